/*
 * Function object whose call, taking no argument, runs gen_openBoardSelect_fn.
 */
package uni.UNI2EDA430

internal class GenPagesCarAddOpenBoardSelect(private val target: GenPagesCarAdd) : () -> Unit {
    override fun invoke() {
        return target.gen_openBoardSelect_fn()
    }
}
