/*
 * Exposes the page's gen_shareOrder_fn as a no-argument function value that forwards each call.
 */
package uni.UNI2EDA430

internal typealias GenPagesOrderDetailsShareOrderClass = () -> Unit

internal class GenPagesOrderDetailsShareOrder(private val `$this`: GenPagesOrderDetails) : GenPagesOrderDetailsShareOrderClass {
    override fun invoke() {
        return `$this`.gen_shareOrder_fn()
    }
}
