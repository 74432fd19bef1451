/*
 * Turns a GenPagesMineVip into a function of one String; each call hands the string straight to
 * gen_handleVipPayConfirm_fn.
 */
package uni.UNI2EDA430

internal class GenPagesMineVipHandleVipPayConfirm : Function1<String, Unit> {
    private var receiver: GenPagesMineVip
    constructor(receiver: GenPagesMineVip) {
        this.receiver = receiver
    }
    override fun invoke(p0: String) {
        return this.receiver.gen_handleVipPayConfirm_fn(p0)
    }
}
