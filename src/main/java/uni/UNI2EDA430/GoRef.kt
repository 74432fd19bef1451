package uni.UNI2EDA430

internal class GoRef(private val receiver: GenPagesIndexIndex) : Function1<String, Unit> {
    override fun invoke(url: String) {
        return receiver.gen_go_fn(url)
    }
}
