/*
 * Exposes the gen_handleVipOperate_fn of the GenPagesMineVip given at construction as a
 * no-argument function value.
 */
package uni.UNI2EDA430

internal class GenPagesMineVipHandleVipOperate : Function0<Unit> {
    private var receiver: GenPagesMineVip
    constructor(receiver: GenPagesMineVip) {
        this.receiver = receiver
    }
    override fun invoke() {
        return this.receiver.gen_handleVipOperate_fn()
    }
}
