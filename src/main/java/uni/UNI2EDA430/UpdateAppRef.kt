/*
 * Bundles the store-scheme check, the package download and a mutable promise holder into a
 * no-argument callable that passes them to the popup's update-app function.
 */
package uni.UNI2EDA430

import io.dcloud.uts.UTSPromise
import kotlin.jvm.internal.Ref
import kotlin.reflect.KFunction

internal class UpdateAppRef(
    private val checkStoreScheme: KFunction<UTSPromise<Boolean>>,
    private val downloadPackage: KFunction<Unit>,
    private val openSchemePromise: Ref.ObjectRef<UTSPromise<Boolean>?>
) : Function0<Unit> {
    override operator fun invoke() {
        GenUniModulesUniUpgradeCenterAppPagesUniAppXUpgradePopup.`setup$lambda$28$gen_updateApp_fn`(
            checkStoreScheme,
            downloadPackage,
            openSchemePromise
        )
    }
}
