package uni.UNI2EDA430

internal class OpenAllRef(private val receiver: GenPagesIndexIndex) : Function0<Unit> {
    override fun invoke() {
        return receiver.gen_openAll_fn()
    }
}
