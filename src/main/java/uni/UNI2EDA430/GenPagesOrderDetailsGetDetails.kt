/*
 * Wraps the page's gen_getDetails_fn as a no-argument function value that forwards each call.
 */
package uni.UNI2EDA430

internal typealias GenPagesOrderDetailsGetDetailsClass = () -> Unit

internal class GenPagesOrderDetailsGetDetails(private val `$this`: GenPagesOrderDetails) : GenPagesOrderDetailsGetDetailsClass {
    override fun invoke() {
        return `$this`.gen_getDetails_fn()
    }
}
