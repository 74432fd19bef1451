/*
 * Holds a required token and optional user info. __v_create wraps this instance in an
 * AuthStateReactiveObject with the given readonly, shallow and skip flags.
 */
package uni.UNI2EDA430

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class AuthState (
    @JsonNotNull
    open var token: String,
    open var userInfo: UserInfoState? = null
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return AuthStateReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
