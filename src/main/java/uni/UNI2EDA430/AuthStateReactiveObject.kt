/*
 * Wraps a raw AuthState. Reads go through _tRG and writes through _tRS against the raw object,
 * while the inherited fields are only initialised once from the raw values. Each setter first
 * checks __v_canSet and returns silently if it is refused. Otherwise it stores the value on the
 * raw object and passes the old and new values to _tRS. __v_clone reuses the same raw object with
 * new flags.
 */
package uni.UNI2EDA430

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

 class AuthStateReactiveObject (
    override var __v_raw: AuthState,
    override var __v_isReadonly: Boolean,
    override var __v_isShallow: Boolean,
    override var __v_skip: Boolean
): AuthState (__v_raw.token,__v_raw.userInfo),IUTSReactive<AuthState> {
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): AuthStateReactiveObject {
        return AuthStateReactiveObject(this.__v_raw,__v_isReadonly,__v_isShallow,__v_skip)
    }
    override open var token: String
    get() = _tRG(__v_raw,"token", __v_raw.token, __v_isReadonly, __v_isShallow)
    set(value)  {
        if (!this.__v_canSet("token")) {
            return
        }
        val old = __v_raw.token
        __v_raw.token = value
        _tRS(__v_raw,"token",old,value)
    }
    override open var userInfo: UserInfoState?
    get() = _tRG(__v_raw,"userInfo", __v_raw.userInfo, __v_isReadonly, __v_isShallow)
    set(value)  {
        if (!this.__v_canSet("userInfo")) {
            return
        }
        val old = __v_raw.userInfo
        __v_raw.userInfo = value
        _tRS(__v_raw,"userInfo",old,value)
    }
}
