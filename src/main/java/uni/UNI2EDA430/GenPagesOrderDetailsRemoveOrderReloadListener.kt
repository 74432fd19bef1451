/*
 * Wraps gen_removeOrderReloadListener_fn as a no-argument function value; each invocation
 * delegates straight to the held page.
 */
package uni.UNI2EDA430

internal typealias GenPagesOrderDetailsRemoveOrderReloadListenerClass = () -> Unit

internal class GenPagesOrderDetailsRemoveOrderReloadListener(private val `$this`: GenPagesOrderDetails) : GenPagesOrderDetailsRemoveOrderReloadListenerClass {
    override fun invoke() {
        return `$this`.gen_removeOrderReloadListener_fn()
    }
}
