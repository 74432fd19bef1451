/*
 * Exposes gen_openLocation_fn as a function value, forwarding latitude, longitude, address and
 * name in that exact order to the held page.
 */
package uni.UNI2EDA430

internal typealias GenPagesOrderDetailsOpenLocationClass = (latitude: Number, longitude: Number, address: String, name: String) -> Unit

internal class GenPagesOrderDetailsOpenLocation(private val `$this`: GenPagesOrderDetails) : GenPagesOrderDetailsOpenLocationClass {
    override fun invoke(latitude: Number, longitude: Number, address: String, name: String) {
        return `$this`.gen_openLocation_fn(latitude, longitude, address, name)
    }
}
