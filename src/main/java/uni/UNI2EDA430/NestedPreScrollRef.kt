package uni.UNI2EDA430

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniNestedPreScrollEvent

internal class NestedPreScrollRef(private val receiver: GenPagesIndexIndex) : Function2<UniNestedPreScrollEvent, UniElement, Unit> {
    override fun invoke(e: UniNestedPreScrollEvent, stop: UniElement) {
        return receiver.gen_onNestedPreScroll_fn(e, stop)
    }
}
