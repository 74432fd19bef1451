package uni.UNI2EDA430

internal class OpenPopRef(private val receiver: GenPagesIndexIndex) : Function1<String, Unit> {
    override fun invoke(ref: String) {
        return receiver.gen_openPop_fn(ref)
    }
}
