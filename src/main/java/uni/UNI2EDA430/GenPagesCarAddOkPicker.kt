/*
 * Function object that passes the picked string unchanged to gen_okPicker_fn.
 */
package uni.UNI2EDA430

internal class GenPagesCarAddOkPicker(private val target: GenPagesCarAdd) : (String) -> Unit {
    override fun invoke(`val`: String) {
        return target.gen_okPicker_fn(`val`)
    }
}
