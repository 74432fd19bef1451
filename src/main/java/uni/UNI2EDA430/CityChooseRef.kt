package uni.UNI2EDA430

internal class CityChooseRef(private val receiver: GenPagesIndexIndex) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        return receiver.gen_cityChoose_fn(value)
    }
}
