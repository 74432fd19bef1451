/*
 * Adapts gen_getFee_fn to a function taking a type string and returning the page's string result
 * unchanged.
 */
package uni.UNI2EDA430

internal typealias GenPagesOrderDetailsGetFeeClass = (type: String) -> String

internal class GenPagesOrderDetailsGetFee(private val `$this`: GenPagesOrderDetails) : GenPagesOrderDetailsGetFeeClass {
    override fun invoke(type: String): String {
        return `$this`.gen_getFee_fn(type)
    }
}
