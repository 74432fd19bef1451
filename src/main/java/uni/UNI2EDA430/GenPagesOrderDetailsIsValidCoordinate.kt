/*
 * Adapts gen_isValidCoordinate_fn to a function type, passing lat then lng in that order and
 * returning the page's Boolean unchanged.
 */
package uni.UNI2EDA430

internal typealias GenPagesOrderDetailsIsValidCoordinateClass = (lat: Number, lng: Number) -> Boolean

internal class GenPagesOrderDetailsIsValidCoordinate(private val `$this`: GenPagesOrderDetails) : GenPagesOrderDetailsIsValidCoordinateClass {
    override fun invoke(lat: Number, lng: Number): Boolean {
        return `$this`.gen_isValidCoordinate_fn(lat, lng)
    }
}
