/*
 * Function object whose call, taking no argument, runs gen_openPlateColorSelect_fn.
 */
package uni.UNI2EDA430

internal class GenPagesCarAddOpenPlateColorSelect(private val target: GenPagesCarAdd) : () -> Unit {
    override fun invoke() {
        return target.gen_openPlateColorSelect_fn()
    }
}
