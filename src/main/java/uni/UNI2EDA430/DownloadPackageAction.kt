/*
 * Gathers everything the download step is handed into one no-argument action that delegates to
 * gen_downloadPackage_fn: the task box, the source URL, the progress and result refs, and four
 * callback references.
 */
package uni.UNI2EDA430

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import uts.sdk.modules.DCloudUniNetwork.DownloadTask
import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.reflect.KFunction

internal class DownloadPackageAction(
    private val downloadTask: ObjectRef<DownloadTask?>,
    private val url: Ref<String>,
    private val downloading: Ref<Boolean>,
    private val needNotificationProgress: ComputedRef<Boolean>,
    private val closePopup: KFunction<Unit>,
    private val tempFilePath: Ref<String>,
    private val downLoadComplete: KFunction<Unit>,
    private val downloadFail: KFunction<Unit>,
    private val downLoadPercent: Ref<Number>,
    private val downloadedSize: Ref<Number>,
    private val packageFileSize: Ref<Number>,
    private val downloadSuccess: Ref<Boolean>,
    private val askAbortDownload: KFunction<Unit>
) : () -> Unit {
    override fun invoke(): Unit {
        return GenUniModulesUniUpgradeCenterAppPagesUniAppXUpgradePopup.gen_downloadPackage_fn(downloadTask, url, downloading, needNotificationProgress, closePopup, tempFilePath, downLoadComplete, downloadFail, downLoadPercent, downloadedSize, packageFileSize, downloadSuccess, askAbortDownload)
    }
}
