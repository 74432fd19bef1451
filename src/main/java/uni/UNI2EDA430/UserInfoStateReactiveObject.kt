/*
 * Wraps a UserInfoState so that reads and writes of its twenty fields go through the reactive
 * helpers of the io.dcloud.uniapp.vue library. Each getter hands the wrapped object, the field's
 * key, its current raw value and the readonly and shallow flags to _tRG, and returns what that
 * call gives back. Each setter first asks __v_canSet, then writes the new value into the wrapped
 * object, and only afterwards reports the old and new values to _tRS. The wrapped object is the
 * one store these accessors share, so every clone of a wrapper sees the same data.
 */
package uni.UNI2EDA430

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The class is both a UserInfoState, so it can stand wherever one is expected, and an IUTSReactive
 * over that same type.
 */
@Suppress("UNCHECKED_CAST", "USELESS_CAST")
class UserInfoStateReactiveObject: UserInfoState, IUTSReactive<UserInfoState> {
    /**
     * All accessors below read from and write to this object. It is held by reference, so changes
     * made through this wrapper are visible to anyone else holding the same UserInfoState.
     */
    override var __v_raw: UserInfoState
    /**
     * Passed to every _tRG call alongside __v_isShallow. The setters never read it themselves and
     * leave the decision to allow a write to __v_canSet.
     */
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The superclass receives the values __v_raw holds at this moment. Later writes go to __v_raw
     * through the overrides below. For example, if __v_raw.userId is 5 here, super was given 5,
     * even after a setter changes __v_raw.userId to 7.
     */
    constructor(__v_raw: UserInfoState, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.userId, __v_raw.withdrawAmounts, __v_raw.depositAmounts, __v_raw.isBanned, __v_raw.userName, __v_raw.realName, __v_raw.nickName, __v_raw.userType, __v_raw.phonenumber, __v_raw.avatar, __v_raw.levelName, __v_raw.levelId, __v_raw.endTime, __v_raw.isAutonym, __v_raw.isDeposit, __v_raw.driverIsVerify, __v_raw.identifyNum, __v_raw.idCardFront, __v_raw.idCardBack, __v_raw.idCardHandFront) {
        // This runs after the super call because a Kotlin secondary constructor must delegate
        // first. The raw object is kept as a reference, not copied.
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Builds a second wrapper over the same __v_raw with new flags. A readonly view and a writable
     * view of one UserInfoState therefore share every field value, and only the three flags
     * differ.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UserInfoStateReactiveObject {
        return UserInfoStateReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    /**
     * This is the getter pattern for every field below. The property returns _tRG's result rather
     * than the raw value directly, so what a reader sees is decided by _tRG together with the
     * readonly and shallow flags.
     */
    override var userId: Number?
        get(): Number? { return _tRG(this.__v_raw, "userId", this.__v_raw.userId, this.__v_isReadonly, this.__v_isShallow) }
        set(newValue) {
            // When __v_canSet refuses, the setter returns before touching __v_raw. The field keeps
            // its old value and _tRS is not called.
            if (!__v_canSet("userId")) {
                return
            }
            // The old value must be captured before the write on the next line, or it would equal
            // newValue. Setting userId from 5 to 7 gives oldValue 5 and __v_raw.userId 7, then
            // calls _tRS(__v_raw, "userId", 5, 7).
            var oldValue = this.__v_raw.userId
            this.__v_raw.userId = newValue
            // _tRS is called after the raw field already holds newValue, so anything it reads from
            // __v_raw sees the update.
            _tRS(this.__v_raw, "userId", oldValue, newValue)
        }
    /**
     * The amount fields are Number?, so null is a legal value. It is stored and reported to _tRS
     * like any number.
     */
    override var withdrawAmounts: Number?
        get(): Number? { return _tRG(this.__v_raw, "withdrawAmounts", this.__v_raw.withdrawAmounts, this.__v_isReadonly, this.__v_isShallow) }
        set(newValue) {
            // The key string passed here, to _tRG and to _tRS must match the property name
            // exactly. A mismatch would check or report a different field from the one written.
            if (!__v_canSet("withdrawAmounts")) {
                return
            }
            var oldValue = this.__v_raw.withdrawAmounts
            this.__v_raw.withdrawAmounts = newValue
            _tRS(this.__v_raw, "withdrawAmounts", oldValue, newValue)
        }
    override var depositAmounts: Number?
        get(): Number? { return _tRG(this.__v_raw, "depositAmounts", this.__v_raw.depositAmounts, this.__v_isReadonly, this.__v_isShallow) }
        set(newValue) {
            if (!__v_canSet("depositAmounts")) {
                return
            }
            var oldValue = this.__v_raw.depositAmounts
            this.__v_raw.depositAmounts = newValue
            _tRS(this.__v_raw, "depositAmounts", oldValue, newValue)
        }
    /**
     * isBanned is held as Number? rather than Boolean, unlike driverIsVerify. The wrapper passes
     * the number through unchanged and does not interpret it.
     */
    override var isBanned: Number?
        get(): Number? { return _tRG(this.__v_raw, "isBanned", this.__v_raw.isBanned, this.__v_isReadonly, this.__v_isShallow) }
        set(newValue) {
            if (!__v_canSet("isBanned")) {
                return
            }
            var oldValue = this.__v_raw.isBanned
            this.__v_raw.isBanned = newValue
            _tRS(this.__v_raw, "isBanned", oldValue, newValue)
        }
    /**
     * The string fields follow the same getter and setter order as the numeric ones; only the
     * declared type of the value differs.
     */
    override var userName: String?
        get(): String? { return _tRG(this.__v_raw, "userName", this.__v_raw.userName, this.__v_isReadonly, this.__v_isShallow) }
        set(newValue) {
            if (!__v_canSet("userName")) {
                return
            }
            var oldValue = this.__v_raw.userName
            this.__v_raw.userName = newValue
            _tRS(this.__v_raw, "userName", oldValue, newValue)
        }
    override var realName: String?
        get(): String? { return _tRG(this.__v_raw, "realName", this.__v_raw.realName, this.__v_isReadonly, this.__v_isShallow) }
        set(newValue) {
            if (!__v_canSet("realName")) {
                return
            }
            var oldValue = this.__v_raw.realName
            this.__v_raw.realName = newValue
            _tRS(this.__v_raw, "realName", oldValue, newValue)
        }
    override var nickName: String?
        get(): String? { return _tRG(this.__v_raw, "nickName", this.__v_raw.nickName, this.__v_isReadonly, this.__v_isShallow) }
        set(newValue) {
            if (!__v_canSet("nickName")) {
                return
            }
            var oldValue = this.__v_raw.nickName
            this.__v_raw.nickName = newValue
            _tRS(this.__v_raw, "nickName", oldValue, newValue)
        }
    override var userType: String?
        get(): String? { return _tRG(this.__v_raw, "userType", this.__v_raw.userType, this.__v_isReadonly, this.__v_isShallow) }
        set(newValue) {
            if (!__v_canSet("userType")) {
                return
            }
            var oldValue = this.__v_raw.userType
            this.__v_raw.userType = newValue
            _tRS(this.__v_raw, "userType", oldValue, newValue)
        }
    override var phonenumber: String?
        get(): String? { return _tRG(this.__v_raw, "phonenumber", this.__v_raw.phonenumber, this.__v_isReadonly, this.__v_isShallow) }
        set(newValue) {
            if (!__v_canSet("phonenumber")) {
                return
            }
            var oldValue = this.__v_raw.phonenumber
            this.__v_raw.phonenumber = newValue
            _tRS(this.__v_raw, "phonenumber", oldValue, newValue)
        }
    override var avatar: String?
        get(): String? { return _tRG(this.__v_raw, "avatar", this.__v_raw.avatar, this.__v_isReadonly, this.__v_isShallow) }
        set(newValue) {
            if (!__v_canSet("avatar")) {
                return
            }
            var oldValue = this.__v_raw.avatar
            this.__v_raw.avatar = newValue
            _tRS(this.__v_raw, "avatar", oldValue, newValue)
        }
    override var levelName: String?
        get(): String? { return _tRG(this.__v_raw, "levelName", this.__v_raw.levelName, this.__v_isReadonly, this.__v_isShallow) }
        set(newValue) {
            if (!__v_canSet("levelName")) {
                return
            }
            var oldValue = this.__v_raw.levelName
            this.__v_raw.levelName = newValue
            _tRS(this.__v_raw, "levelName", oldValue, newValue)
        }
    /**
     * levelId is a Number? and levelName is a String?. They are stored independently here, so
     * setting one never updates the other.
     */
    override var levelId: Number?
        get(): Number? { return _tRG(this.__v_raw, "levelId", this.__v_raw.levelId, this.__v_isReadonly, this.__v_isShallow) }
        set(newValue) {
            if (!__v_canSet("levelId")) {
                return
            }
            var oldValue = this.__v_raw.levelId
            this.__v_raw.levelId = newValue
            _tRS(this.__v_raw, "levelId", oldValue, newValue)
        }
    /**
     * endTime is kept as a String?. Nothing is parsed or checked on write, so any string or null
     * reaches __v_raw as given.
     */
    override var endTime: String?
        get(): String? { return _tRG(this.__v_raw, "endTime", this.__v_raw.endTime, this.__v_isReadonly, this.__v_isShallow) }
        set(newValue) {
            if (!__v_canSet("endTime")) {
                return
            }
            var oldValue = this.__v_raw.endTime
            this.__v_raw.endTime = newValue
            _tRS(this.__v_raw, "endTime", oldValue, newValue)
        }
    /**
     * isAutonym and isDeposit are String? flags, and whatever text they hold is passed to _tRG and
     * _tRS as is.
     */
    override var isAutonym: String?
        get(): String? { return _tRG(this.__v_raw, "isAutonym", this.__v_raw.isAutonym, this.__v_isReadonly, this.__v_isShallow) }
        set(newValue) {
            if (!__v_canSet("isAutonym")) {
                return
            }
            var oldValue = this.__v_raw.isAutonym
            this.__v_raw.isAutonym = newValue
            _tRS(this.__v_raw, "isAutonym", oldValue, newValue)
        }
    override var isDeposit: String?
        get(): String? { return _tRG(this.__v_raw, "isDeposit", this.__v_raw.isDeposit, this.__v_isReadonly, this.__v_isShallow) }
        set(newValue) {
            if (!__v_canSet("isDeposit")) {
                return
            }
            var oldValue = this.__v_raw.isDeposit
            this.__v_raw.isDeposit = newValue
            _tRS(this.__v_raw, "isDeposit", oldValue, newValue)
        }
    /**
     * This is the only Boolean? field, so null, true and false are three distinct stored states.
     * This setter does not block a write of null.
     */
    override var driverIsVerify: Boolean?
        get(): Boolean? { return _tRG(this.__v_raw, "driverIsVerify", this.__v_raw.driverIsVerify, this.__v_isReadonly, this.__v_isShallow) }
        set(newValue) {
            if (!__v_canSet("driverIsVerify")) {
                return
            }
            // The write order is the same here: read the old value, update the raw field, then
            // call _tRS. Replacing true with null therefore reports the pair (true, null).
            var oldValue = this.__v_raw.driverIsVerify
            this.__v_raw.driverIsVerify = newValue
            _tRS(this.__v_raw, "driverIsVerify", oldValue, newValue)
        }
    override var identifyNum: String?
        get(): String? { return _tRG(this.__v_raw, "identifyNum", this.__v_raw.identifyNum, this.__v_isReadonly, this.__v_isShallow) }
        set(newValue) {
            if (!__v_canSet("identifyNum")) {
                return
            }
            var oldValue = this.__v_raw.identifyNum
            this.__v_raw.identifyNum = newValue
            _tRS(this.__v_raw, "identifyNum", oldValue, newValue)
        }
    override var idCardFront: String?
        get(): String? { return _tRG(this.__v_raw, "idCardFront", this.__v_raw.idCardFront, this.__v_isReadonly, this.__v_isShallow) }
        set(newValue) {
            if (!__v_canSet("idCardFront")) {
                return
            }
            var oldValue = this.__v_raw.idCardFront
            this.__v_raw.idCardFront = newValue
            _tRS(this.__v_raw, "idCardFront", oldValue, newValue)
        }
    override var idCardBack: String?
        get(): String? { return _tRG(this.__v_raw, "idCardBack", this.__v_raw.idCardBack, this.__v_isReadonly, this.__v_isShallow) }
        set(newValue) {
            if (!__v_canSet("idCardBack")) {
                return
            }
            var oldValue = this.__v_raw.idCardBack
            this.__v_raw.idCardBack = newValue
            _tRS(this.__v_raw, "idCardBack", oldValue, newValue)
        }
    /**
     * This is the last of the twenty fields. The constructor passes them to super in the same
     * order they are declared here, so adding a field needs both a new override and a new
     * constructor argument.
     */
    override var idCardHandFront: String?
        get(): String? { return _tRG(this.__v_raw, "idCardHandFront", this.__v_raw.idCardHandFront, this.__v_isReadonly, this.__v_isShallow) }
        set(newValue) {
            // As for every field, a refused write is silent: nothing is thrown, nothing changes
            // and _tRS is not called.
            if (!__v_canSet("idCardHandFront")) {
                return
            }
            var oldValue = this.__v_raw.idCardHandFront
            this.__v_raw.idCardHandFront = newValue
            _tRS(this.__v_raw, "idCardHandFront", oldValue, newValue)
        }
}
