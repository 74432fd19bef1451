/*
 * Function object that passes the JSON object unchanged to gen_fillFormData_fn.
 */
package uni.UNI2EDA430

import io.dcloud.uts.UTSJSONObject

internal class GenPagesCarAddFillFormData(private val target: GenPagesCarAdd) : (UTSJSONObject) -> Unit {
    override fun invoke(data: UTSJSONObject) {
        return target.gen_fillFormData_fn(data)
    }
}
