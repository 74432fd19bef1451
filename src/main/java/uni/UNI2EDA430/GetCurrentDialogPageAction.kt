/*
 * A stateless singleton that exposes gen_getCurrentDialogPage_fn as a no-argument function
 * returning a UniPage.
 */
package uni.UNI2EDA430

import io.dcloud.uniapp.runtime.UniPage

internal object GetCurrentDialogPageAction : () -> UniPage {
    override fun invoke(): UniPage {
        return GenUniModulesUniUpgradeCenterAppPagesUniAppXUpgradePopup.gen_getCurrentDialogPage_fn()
    }
}
