/*
 * Bundles the download progress refs, the task box, the notification setting, an install callback
 * and the mandatory flag into one no-argument action. Invoking it delegates to
 * gen_downLoadComplete_fn with the same arguments in the same order.
 */
package uni.UNI2EDA430

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import uts.sdk.modules.DCloudUniNetwork.DownloadTask
import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.reflect.KFunction

internal class DownLoadCompleteAction(
    private val downloadSuccess: Ref<Boolean>,
    private val downloading: Ref<Boolean>,
    private val downLoadPercent: Ref<Number>,
    private val downloadedSize: Ref<Number>,
    private val packageFileSize: Ref<Number>,
    private val downloadTask: ObjectRef<DownloadTask?>,
    private val needNotificationProgress: ComputedRef<Boolean>,
    private val installPackage: KFunction<Unit>,
    private val is_mandatory: Ref<Boolean>
) : () -> Unit {
    override fun invoke(): Unit {
        return GenUniModulesUniUpgradeCenterAppPagesUniAppXUpgradePopup.gen_downLoadComplete_fn(downloadSuccess, downloading, downLoadPercent, downloadedSize, packageFileSize, downloadTask, needNotificationProgress, installPackage, is_mandatory)
    }
}
