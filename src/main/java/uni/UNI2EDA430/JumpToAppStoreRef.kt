/*
 * Wraps the open-schema function and URL ref as a no-argument callable that, when invoked, hands
 * both to the popup's jump-to-app-store function.
 */
package uni.UNI2EDA430

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise

internal class JumpToAppStoreRef(
    private val openSchema: (url: String) -> UTSPromise<Boolean>,
    private val url: Ref<String>
) : Function0<Unit> {
    override operator fun invoke() {
        GenUniModulesUniUpgradeCenterAppPagesUniAppXUpgradePopup.`setup$lambda$28$gen_jumpToAppStore_fn`(
            openSchema,
            url
        )
    }
}
