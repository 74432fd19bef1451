/*
 * Adapts a GenPagesMineVip to a no-argument function; every call forwards to that page's
 * gen_closePaySheet_fn.
 */
package uni.UNI2EDA430

internal class GenPagesMineVipClosePaySheet : Function0<Unit> {
    private var receiver: GenPagesMineVip
    constructor(receiver: GenPagesMineVip) {
        this.receiver = receiver
    }
    override fun invoke() {
        return this.receiver.gen_closePaySheet_fn()
    }
}
