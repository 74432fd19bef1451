/*
 * Binds a GenPagesMineVip into a no-argument function that returns the UTSPromise from its
 * gen_handleVipPay_fn, so callers get the promise rather than a settled result.
 */
package uni.UNI2EDA430

import io.dcloud.uts.UTSPromise

internal class GenPagesMineVipHandleVipPay : Function0<UTSPromise<Unit>> {
    private var receiver: GenPagesMineVip
    constructor(receiver: GenPagesMineVip) {
        this.receiver = receiver
    }
    override fun invoke(): UTSPromise<Unit> {
        return this.receiver.gen_handleVipPay_fn()
    }
}
