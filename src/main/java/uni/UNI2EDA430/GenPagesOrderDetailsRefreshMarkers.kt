/*
 * Wraps the page's gen_refreshMarkers_fn as a no-argument function value, forwarding every call.
 */
package uni.UNI2EDA430

internal typealias GenPagesOrderDetailsRefreshMarkersClass = () -> Unit

internal class GenPagesOrderDetailsRefreshMarkers(private val `$this`: GenPagesOrderDetails) : GenPagesOrderDetailsRefreshMarkersClass {
    override fun invoke() {
        return `$this`.gen_refreshMarkers_fn()
    }
}
