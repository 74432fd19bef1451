/*
 * Function object that passes the chosen number unchanged to gen_plateColorSelected_fn.
 */
package uni.UNI2EDA430

internal class GenPagesCarAddPlateColorSelected(private val target: GenPagesCarAdd) : (Number) -> Unit {
    override fun invoke(value: Number) {
        return target.gen_plateColorSelected_fn(value)
    }
}
