/*
 * Adapts gen_formatKm_fn to a function type; the value, possibly null, passes through and its
 * string comes back.
 */
package uni.UNI2EDA430

internal typealias GenPagesOrderDetailsFormatKmClass = (value: Any?) -> String

internal class GenPagesOrderDetailsFormatKm(private val `$this`: GenPagesOrderDetails) : GenPagesOrderDetailsFormatKmClass {
    override fun invoke(value: Any?): String {
        return `$this`.gen_formatKm_fn(value)
    }
}
