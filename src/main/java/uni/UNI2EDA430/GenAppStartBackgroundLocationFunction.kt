/*
 * A no-argument function value that calls receiver's gen_startBackgroundLocation_fn on each
 * invoke.
 */
package uni.UNI2EDA430

internal class GenAppStartBackgroundLocationFunction(val receiver: GenApp) : Function0<Unit> {
    override fun invoke(): Unit {
        return receiver.gen_startBackgroundLocation_fn()
    }
}
