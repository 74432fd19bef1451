/*
 * Packages the popup's reactive refs, required-key list and close function into a one-argument
 * callable. Invoking it with an upgrade-center result forwards every captured value, plus that
 * result, to the popup's show function.
 */
package uni.UNI2EDA430

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.reflect.KFunction

internal class ShowCallback(
    private val requiredKey: UTSArray<String>,
    private val closePopup: KFunction<Unit>,
    private val title: Ref<String?>,
    private val url: Ref<String>,
    private val contents: Ref<String>,
    private val isMandatory: Ref<Boolean>,
    private val platform: Ref<UTSArray<String>>,
    private val version: Ref<String>,
    private val storeList: Ref<UTSArray<StoreListItem>>
) : Function1<UniUpgradeCenterResult, Unit> {
    /**
     * The result goes last in the forwarded call, after the nine captured values.
     */
    override operator fun invoke(result: UniUpgradeCenterResult) {
        GenUniModulesUniUpgradeCenterAppPagesUniAppXUpgradePopup.`setup$lambda$28$gen_show_fn`(
            requiredKey,
            closePopup,
            title,
            url,
            contents,
            isMandatory,
            platform,
            version,
            storeList,
            result
        )
    }
}
