/*
 * Exposes the held page's gen_back_fn as a no-argument function value that forwards each call.
 */
package uni.UNI2EDA430

internal typealias GenPagesOrderDetailsBackClass = () -> Unit

internal class GenPagesOrderDetailsBack(private val `$this`: GenPagesOrderDetails) : GenPagesOrderDetailsBackClass {
    override fun invoke() {
        return `$this`.gen_back_fn()
    }
}
