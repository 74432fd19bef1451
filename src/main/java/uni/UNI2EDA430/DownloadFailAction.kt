/*
 * Captures the progress state refs and the button label, and on each invocation passes them with
 * the task box and notification setting to gen_downloadFail_fn.
 */
package uni.UNI2EDA430

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import uts.sdk.modules.DCloudUniNetwork.DownloadTask
import kotlin.jvm.internal.Ref.ObjectRef

internal class DownloadFailAction(
    private val downloadSuccess: Ref<Boolean>,
    private val downloading: Ref<Boolean>,
    private val downLoadPercent: Ref<Number>,
    private val downloadedSize: Ref<Number>,
    private val packageFileSize: Ref<Number>,
    private val downLoadBtnText: Ref<String>,
    private val downloadTask: ObjectRef<DownloadTask?>,
    private val needNotificationProgress: ComputedRef<Boolean>
) : () -> Unit {
    override fun invoke(): Unit {
        return GenUniModulesUniUpgradeCenterAppPagesUniAppXUpgradePopup.gen_downloadFail_fn(downloadSuccess, downloading, downLoadPercent, downloadedSize, packageFileSize, downLoadBtnText, downloadTask, needNotificationProgress)
    }
}
