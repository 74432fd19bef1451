/*
 * Forwards a latitude and longitude, in that order, to the page's
 * gen_updateUserLocationWithCoords_fn as a two-argument callback.
 */
package uni.UNI2EDA430

internal class GenPagesIndexIndexUpdateUserLocationWithCoords(private val page: GenPagesIndexIndex) : Function2<Number, Number, Unit> {
    override fun invoke(latitude: Number, longitude: Number) {
        page.gen_updateUserLocationWithCoords_fn(latitude, longitude)
    }
}
