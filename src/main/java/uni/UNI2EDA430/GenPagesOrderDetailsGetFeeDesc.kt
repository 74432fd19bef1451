/*
 * Exposes gen_getFeeDesc_fn as a function value: the type string is forwarded and the page's
 * description string returned.
 */
package uni.UNI2EDA430

internal typealias GenPagesOrderDetailsGetFeeDescClass = (type: String) -> String

internal class GenPagesOrderDetailsGetFeeDesc(private val `$this`: GenPagesOrderDetails) : GenPagesOrderDetailsGetFeeDescClass {
    override fun invoke(type: String): String {
        return `$this`.gen_getFeeDesc_fn(type)
    }
}
