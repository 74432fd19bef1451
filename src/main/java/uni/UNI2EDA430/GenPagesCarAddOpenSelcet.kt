/*
 * Function object whose call, taking no argument, runs gen_openSelcet_fn.
 */
package uni.UNI2EDA430

internal class GenPagesCarAddOpenSelcet(private val target: GenPagesCarAdd) : () -> Unit {
    override fun invoke() {
        return target.gen_openSelcet_fn()
    }
}
