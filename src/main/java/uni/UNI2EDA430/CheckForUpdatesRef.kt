package uni.UNI2EDA430

internal class CheckForUpdatesRef(private val receiver: GenPagesIndexIndex) : Function0<Unit> {
    override fun invoke() {
        return receiver.gen_checkForUpdates_fn()
    }
}
