/*
 * Exposes gen_cancelOrder_fn of the held page as a no-argument function; invoking it calls that
 * method directly.
 */
package uni.UNI2EDA430

internal typealias GenPagesOrderDetailsCancelOrderClass = () -> Unit

internal class GenPagesOrderDetailsCancelOrder(private val `$this`: GenPagesOrderDetails) : GenPagesOrderDetailsCancelOrderClass {
    override fun invoke() {
        return `$this`.gen_cancelOrder_fn()
    }
}
