package uni.UNI2EDA430

internal class LoadUnreadCountRef(private val receiver: GenPagesIndexIndex) : Function0<Unit> {
    override fun invoke() {
        return receiver.gen_loadUnreadCount_fn()
    }
}
