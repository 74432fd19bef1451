package uni.UNI2EDA430

internal class DoUpdateLocationRef(private val receiver: GenPagesIndexIndex) : Function2<Number, Number, Unit> {
    override fun invoke(latitude: Number, longitude: Number) {
        return receiver.gen_doUpdateLocation_fn(latitude, longitude)
    }
}
