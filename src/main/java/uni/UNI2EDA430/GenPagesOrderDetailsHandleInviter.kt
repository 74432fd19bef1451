/*
 * Exposes gen_handleInviter_fn as a function value that passes the inviter id string straight to
 * the held page.
 */
package uni.UNI2EDA430

internal typealias GenPagesOrderDetailsHandleInviterClass = (inviterId: String) -> Unit

internal class GenPagesOrderDetailsHandleInviter(private val `$this`: GenPagesOrderDetails) : GenPagesOrderDetailsHandleInviterClass {
    override fun invoke(inviterId: String) {
        return `$this`.gen_handleInviter_fn(inviterId)
    }
}
