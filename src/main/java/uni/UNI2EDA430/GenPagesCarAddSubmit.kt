/*
 * Function object whose call, taking no argument, runs gen_submit_fn.
 */
package uni.UNI2EDA430

internal class GenPagesCarAddSubmit(private val target: GenPagesCarAdd) : () -> Unit {
    override fun invoke() {
        return target.gen_submit_fn()
    }
}
