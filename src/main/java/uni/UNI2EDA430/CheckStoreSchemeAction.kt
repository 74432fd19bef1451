/*
 * Binds the store list, a box for a pending promise and a scheme-opening function into a
 * no-argument function object. Each call returns the promise that gen_checkStoreScheme_fn produces
 * from them.
 */
package uni.UNI2EDA430

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import kotlin.jvm.internal.Ref.ObjectRef

internal class CheckStoreSchemeAction(
    private val store_list: Ref<UTSArray<StoreListItem>>,
    private val openSchemePromise: ObjectRef<UTSPromise<Boolean>?>,
    private val openSchema: (data: String) -> UTSPromise<Boolean>
) : () -> UTSPromise<Boolean> {
    override fun invoke(): UTSPromise<Boolean> {
        return GenUniModulesUniUpgradeCenterAppPagesUniAppXUpgradePopup.gen_checkStoreScheme_fn(store_list, openSchemePromise, openSchema)
    }
}
