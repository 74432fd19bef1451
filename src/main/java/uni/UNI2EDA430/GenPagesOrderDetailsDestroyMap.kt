/*
 * Turns the page's gen_destroyMap_fn into a no-argument function value, delegating every
 * invocation to that page.
 */
package uni.UNI2EDA430

internal typealias GenPagesOrderDetailsDestroyMapClass = () -> Unit

internal class GenPagesOrderDetailsDestroyMap(private val `$this`: GenPagesOrderDetails) : GenPagesOrderDetailsDestroyMapClass {
    override fun invoke() {
        return `$this`.gen_destroyMap_fn()
    }
}
