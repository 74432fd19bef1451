/*
 * Passes the tab index, as received, to the page's gen_tabChange_fn.
 */
package uni.UNI2EDA430

internal class GenPagesIndexIndexTabChange(private val page: GenPagesIndexIndex) : Function1<Number, Unit> {
    override fun invoke(index: Number) {
        page.gen_tabChange_fn(index)
    }
}
