/*
 * Adapts a GenPagesMineVip to a function of one UniScrollEvent, forwarding each event it receives
 * to gen_scroll_fn unchanged.
 */
package uni.UNI2EDA430

import io.dcloud.uniapp.runtime.UniScrollEvent

internal class GenPagesMineVipScroll : Function1<UniScrollEvent, Unit> {
    private var receiver: GenPagesMineVip
    constructor(receiver: GenPagesMineVip) {
        this.receiver = receiver
    }
    override fun invoke(p0: UniScrollEvent) {
        return this.receiver.gen_scroll_fn(p0)
    }
}
