/*
 * Makes a no-argument function that returns, on each call, whatever Number the bound page's
 * gen_getMaxVipId_fn yields.
 */
package uni.UNI2EDA430

internal class GenPagesMineVipMaxVipId : Function0<Number> {
    private var receiver: GenPagesMineVip
    constructor(receiver: GenPagesMineVip) {
        this.receiver = receiver
    }
    override fun invoke(): Number {
        return this.receiver.gen_getMaxVipId_fn()
    }
}
