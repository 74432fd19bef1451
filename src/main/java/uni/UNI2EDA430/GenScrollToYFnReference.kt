/*
 * Adapts a z-paging component into a two-argument function; arity 2 and descriptor
 * (Ljava/lang/Number;Z)V mean a Number then a boolean.
 */
package uni.UNI2EDA430

// Bound reference to gen_scrollToY_fn of a z-paging component.
@Suppress("UNUSED_PARAMETER")
internal class GenScrollToYFnReference(receiver: Any) : kotlin.jvm.internal.FunctionReferenceImpl(2, receiver, GenUniModulesZPagingXComponentsZPagingXZPagingX::class.java, "gen_scrollToY_fn", "gen_scrollToY_fn(Ljava/lang/Number;Z)V", 0), (Number, Boolean) -> Any? {
    /**
     * Arguments keep that order; a receiver of another type fails the cast.
     */
    override fun invoke(y: Number, animate: Boolean): Unit {
        return (receiver as GenUniModulesZPagingXComponentsZPagingXZPagingX).gen_scrollToY_fn(y, animate)
    }
}
