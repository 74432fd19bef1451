/*
 * Function object that passes each checkbox group change event, as received, to
 * gen_checkboxChange_fn and returns nothing.
 */
package uni.UNI2EDA430

import io.dcloud.uniapp.framework.UniCheckboxGroupChangeEvent

internal class GenPagesCarAddCheckboxChange(private val target: GenPagesCarAdd) : (UniCheckboxGroupChangeEvent) -> Unit {
    override fun invoke(`$event`: UniCheckboxGroupChangeEvent) {
        return target.gen_checkboxChange_fn(`$event`)
    }
}
