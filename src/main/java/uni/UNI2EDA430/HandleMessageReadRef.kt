package uni.UNI2EDA430

internal class HandleMessageReadRef(private val receiver: GenPagesIndexIndex) : Function0<Unit> {
    override fun invoke() {
        return receiver.gen_handleMessageRead_fn()
    }
}
