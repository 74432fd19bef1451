/*
 * Wraps gen_addMarkers_fn of the held page as a no-argument function value, forwarding each call
 * to it.
 */
package uni.UNI2EDA430

internal typealias GenPagesOrderDetailsAddMarkersClass = () -> Unit

internal class GenPagesOrderDetailsAddMarkers(private val `$this`: GenPagesOrderDetails) : GenPagesOrderDetailsAddMarkersClass {
    override fun invoke() {
        return `$this`.gen_addMarkers_fn()
    }
}
