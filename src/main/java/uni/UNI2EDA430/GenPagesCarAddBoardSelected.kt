/*
 * Function object that passes the chosen number unchanged to gen_boardSelected_fn.
 */
package uni.UNI2EDA430

internal class GenPagesCarAddBoardSelected(private val target: GenPagesCarAdd) : (Number) -> Unit {
    override fun invoke(value: Number) {
        return target.gen_boardSelected_fn(value)
    }
}
