/*
 * Turns a GenPagesMineVip into a function of one Number that passes the number unchanged to
 * gen_heightWrap_fn.
 */
package uni.UNI2EDA430

internal class GenPagesMineVipHeightWrap : Function1<Number, Unit> {
    private var receiver: GenPagesMineVip
    constructor(receiver: GenPagesMineVip) {
        this.receiver = receiver
    }
    override fun invoke(p0: Number) {
        return this.receiver.gen_heightWrap_fn(p0)
    }
}
