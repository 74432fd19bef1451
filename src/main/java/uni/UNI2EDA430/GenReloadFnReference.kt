/*
 * Wraps a z-paging component as a zero-argument function; the arity 0 and the descriptor passed to
 * FunctionReferenceImpl describe gen_reload_fn.
 */
package uni.UNI2EDA430

// Bound reference to gen_reload_fn of a z-paging component.
@Suppress("UNUSED_PARAMETER")
internal class GenReloadFnReference(receiver: Any) : kotlin.jvm.internal.FunctionReferenceImpl(0, receiver, GenUniModulesZPagingXComponentsZPagingXZPagingX::class.java, "gen_reload_fn", "gen_reload_fn()V", 0), () -> Any? {
    /**
     * The cast throws ClassCastException if the receiver is not a
     * GenUniModulesZPagingXComponentsZPagingXZPagingX.
     */
    override fun invoke(): Unit {
        return (receiver as GenUniModulesZPagingXComponentsZPagingXZPagingX).gen_reload_fn()
    }
}
