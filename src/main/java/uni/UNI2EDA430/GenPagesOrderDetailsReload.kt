/*
 * Exposes gen_reload_fn of the held page as a no-argument function that forwards each call.
 */
package uni.UNI2EDA430

internal typealias GenPagesOrderDetailsReloadClass = () -> Unit

internal class GenPagesOrderDetailsReload(private val `$this`: GenPagesOrderDetails) : GenPagesOrderDetailsReloadClass {
    override fun invoke() {
        return `$this`.gen_reload_fn()
    }
}
