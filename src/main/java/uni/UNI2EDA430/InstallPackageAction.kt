/*
 * Holds the installing, file path, mandatory and installed refs and passes them, in that order, to
 * gen_installPackage_fn whenever it is invoked.
 */
package uni.UNI2EDA430

import io.dcloud.uniapp.vue.Ref

internal class InstallPackageAction(
    private val installing: Ref<Boolean>,
    private val tempFilePath: Ref<String>,
    private val is_mandatory: Ref<Boolean>,
    private val installed: Ref<Boolean>
) : () -> Unit {
    override fun invoke(): Unit {
        return GenUniModulesUniUpgradeCenterAppPagesUniAppXUpgradePopup.gen_installPackage_fn(installing, tempFilePath, is_mandatory, installed)
    }
}
