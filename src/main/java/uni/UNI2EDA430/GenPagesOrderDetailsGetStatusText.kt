/*
 * Wraps gen_getStatusText_fn as a no-argument function returning whatever string the held page
 * produces.
 */
package uni.UNI2EDA430

internal typealias GenPagesOrderDetailsGetStatusTextClass = () -> String

internal class GenPagesOrderDetailsGetStatusText(private val `$this`: GenPagesOrderDetails) : GenPagesOrderDetailsGetStatusTextClass {
    override fun invoke(): String {
        return `$this`.gen_getStatusText_fn()
    }
}
