/*
 * Forwards each UniSwiperChangeEvent to the page's gen_swiperChange_fn, so it can serve as a
 * Function1 callback.
 */
package uni.UNI2EDA430

import io.dcloud.uniapp.runtime.UniSwiperChangeEvent

internal class GenPagesIndexIndexSwiperChange(private val page: GenPagesIndexIndex) : Function1<UniSwiperChangeEvent, Unit> {
    override fun invoke(e: UniSwiperChangeEvent) {
        page.gen_swiperChange_fn(e)
    }
}
