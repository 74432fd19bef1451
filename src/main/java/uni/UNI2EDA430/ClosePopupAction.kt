/*
 * Captures the download and install state refs plus a page lookup. Each call hands them all, in
 * constructor order, to gen_closePopup_fn.
 */
package uni.UNI2EDA430

import io.dcloud.uniapp.runtime.UniPage
import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

internal class ClosePopupAction(
    private val downloadSuccess: Ref<Boolean>,
    private val downloading: Ref<Boolean>,
    private val downLoadPercent: Ref<Number>,
    private val downloadedSize: Ref<Number>,
    private val packageFileSize: Ref<Number>,
    private val tempFilePath: Ref<String>,
    private val installing: Ref<Boolean>,
    private val installed: Ref<Boolean>,
    private val getCurrentDialogPage: KFunction<UniPage>
) : () -> Unit {
    override fun invoke(): Unit {
        return GenUniModulesUniUpgradeCenterAppPagesUniAppXUpgradePopup.gen_closePopup_fn(downloadSuccess, downloading, downLoadPercent, downloadedSize, packageFileSize, tempFilePath, installing, installed, getCurrentDialogPage)
    }
}
