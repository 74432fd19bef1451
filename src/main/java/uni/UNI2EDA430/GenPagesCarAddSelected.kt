/*
 * Function object that passes the chosen number unchanged to gen_selected_fn.
 */
package uni.UNI2EDA430

internal class GenPagesCarAddSelected(private val target: GenPagesCarAdd) : (Number) -> Unit {
    override fun invoke(value: Number) {
        return target.gen_selected_fn(value)
    }
}
