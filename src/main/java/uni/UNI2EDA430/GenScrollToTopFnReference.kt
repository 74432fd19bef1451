/*
 * Adapts a z-paging component into a one-argument Boolean function; arity 1 and descriptor (Z)V
 * match gen_scrollToTop_fn.
 */
package uni.UNI2EDA430

// Bound reference to gen_scrollToTop_fn of a z-paging component.
@Suppress("UNUSED_PARAMETER")
internal class GenScrollToTopFnReference(receiver: Any) : kotlin.jvm.internal.FunctionReferenceImpl(1, receiver, GenUniModulesZPagingXComponentsZPagingXZPagingX::class.java, "gen_scrollToTop_fn", "gen_scrollToTop_fn(Z)V", 0), (Boolean) -> Any? {
    /**
     * The animate flag passes through unchanged; a receiver of another type fails the cast.
     */
    override fun invoke(animate: Boolean): Unit {
        return (receiver as GenUniModulesZPagingXComponentsZPagingXZPagingX).gen_scrollToTop_fn(animate)
    }
}
