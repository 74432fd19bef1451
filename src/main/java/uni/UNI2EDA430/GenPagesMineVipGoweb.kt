/*
 * Lets a GenPagesMineVip act as a function of one String, passing that string unchanged to
 * gen_goweb_fn.
 */
package uni.UNI2EDA430

internal class GenPagesMineVipGoweb : Function1<String, Unit> {
    private var receiver: GenPagesMineVip
    constructor(receiver: GenPagesMineVip) {
        this.receiver = receiver
    }
    override fun invoke(p0: String) {
        return this.receiver.gen_goweb_fn(p0)
    }
}
