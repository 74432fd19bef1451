package uni.UNI2EDA430

internal class InitializeCityRef(private val receiver: GenPagesIndexIndex) : Function2<Number, Number, Unit> {
    override fun invoke(latitude: Number, longitude: Number) {
        return receiver.gen_initializeCity_fn(latitude, longitude)
    }
}
