/*
 * Forwards the downloading flag, the notification setting and two callbacks to gen_closeUpdate_fn
 * whenever the object is invoked as a plain function.
 */
package uni.UNI2EDA430

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

internal class CloseUpdateAction(
    private val downloading: Ref<Boolean>,
    private val needNotificationProgress: ComputedRef<Boolean>,
    private val askAbortDownload: KFunction<Unit>,
    private val closePopup: KFunction<Unit>
) : () -> Unit {
    override fun invoke(): Unit {
        return GenUniModulesUniUpgradeCenterAppPagesUniAppXUpgradePopup.gen_closeUpdate_fn(downloading, needNotificationProgress, askAbortDownload, closePopup)
    }
}
