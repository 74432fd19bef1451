/*
 * Adapts GenApp's gen_handleSchemeOptions_fn to a one-argument function value taking
 * OnShowOptions, and forwards each call to receiver unchanged.
 */
package uni.UNI2EDA430

import io.dcloud.uniapp.framework.extapi.OnShowOptions

@Suppress("USELESS_CAST")
internal class GenAppHandleSchemeOptionsFunction(val receiver: GenApp) : Function1<OnShowOptions, Unit> {
    override fun invoke(options: OnShowOptions): Unit {
        return receiver.gen_handleSchemeOptions_fn(options)
    }
}
