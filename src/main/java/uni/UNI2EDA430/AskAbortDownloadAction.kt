/*
 * Wraps three captured values in a no-argument function object. Each call passes them unchanged to
 * gen_askAbortDownload_fn on the popup class and returns its Unit result.
 */
package uni.UNI2EDA430

import io.dcloud.uniapp.vue.ComputedRef
import uts.sdk.modules.DCloudUniNetwork.DownloadTask
import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.reflect.KFunction

internal class AskAbortDownloadAction(
    private val downloadTask: ObjectRef<DownloadTask?>,
    private val needNotificationProgress: ComputedRef<Boolean>,
    private val closePopup: KFunction<Unit>
) : () -> Unit {
    override fun invoke(): Unit {
        return GenUniModulesUniUpgradeCenterAppPagesUniAppXUpgradePopup.gen_askAbortDownload_fn(downloadTask, needNotificationProgress, closePopup)
    }
}
