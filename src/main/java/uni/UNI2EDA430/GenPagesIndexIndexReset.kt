/*
 * Wraps the page's gen_reset_fn as a no-argument callback returning Unit.
 */
package uni.UNI2EDA430

internal class GenPagesIndexIndexReset(private val page: GenPagesIndexIndex) : Function0<Unit> {
    override fun invoke() {
        page.gen_reset_fn()
    }
}
