/*
 * Turns gen_screened_fn into a function value that hands each UTSJSONObject to the page unchanged.
 */
package uni.UNI2EDA430

import io.dcloud.uts.UTSJSONObject

internal class GenPagesIndexIndexScreened(private val page: GenPagesIndexIndex) : Function1<UTSJSONObject, Unit> {
    override fun invoke(data: UTSJSONObject) {
        page.gen_screened_fn(data)
    }
}
