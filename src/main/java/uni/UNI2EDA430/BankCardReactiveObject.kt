/*
 * Wraps a BankCard so that reads and writes of its five fields go through the framework's reactive
 * hooks, while the data stays in the wrapped raw card. Each getter returns what _tRG gives back
 * for the raw value and the readonly and shallow flags. Each setter first checks __v_canSet, then
 * writes the raw card and passes the old and new values to _tRS.
 */
package uni.UNI2EDA430

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class BankCardReactiveObject : BankCard, IUTSReactive<BankCard> {
    /**
     * The super call fills BankCard's own fields with the raw values. Every accessor overridden
     * below ignores those fields and reads or writes __v_raw instead.
     */
    constructor(__v_raw: BankCard, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.bankCardIcon, __v_raw.bankName, __v_raw.bankAccountNo, __v_raw.id, __v_raw.bankAccountLast4) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override var __v_raw: BankCard
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * Only the flags change: the new wrapper points at the same raw card, so a write through
     * either wrapper is seen by both.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): BankCardReactiveObject {
        return BankCardReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var bankCardIcon: String?
        get() {
            return _tRG(__v_raw, "bankCardIcon", __v_raw.bankCardIcon, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet returns false, the write is dropped silently: the raw card is
            // untouched and _tRS is not called.
            if (!__v_canSet("bankCardIcon")) {
                return
            }
            // The old value is read before the write so that _tRS gets both values. For example,
            // setting bankName from "A" to "B" passes "A" and "B".
            val oldValue = __v_raw.bankCardIcon
            __v_raw.bankCardIcon = value
            _tRS(__v_raw, "bankCardIcon", oldValue, value)
        }
    override var bankName: String?
        get() {
            return _tRG(__v_raw, "bankName", __v_raw.bankName, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("bankName")) {
                return
            }
            val oldValue = __v_raw.bankName
            __v_raw.bankName = value
            _tRS(__v_raw, "bankName", oldValue, value)
        }
    override var bankAccountNo: String?
        get() {
            return _tRG(__v_raw, "bankAccountNo", __v_raw.bankAccountNo, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("bankAccountNo")) {
                return
            }
            val oldValue = __v_raw.bankAccountNo
            __v_raw.bankAccountNo = value
            _tRS(__v_raw, "bankAccountNo", oldValue, value)
        }
    override var id: Number?
        get() {
            return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("id")) {
                return
            }
            val oldValue = __v_raw.id
            __v_raw.id = value
            _tRS(__v_raw, "id", oldValue, value)
        }
    override var bankAccountLast4: String?
        get() {
            return _tRG(__v_raw, "bankAccountLast4", __v_raw.bankAccountLast4, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("bankAccountLast4")) {
                return
            }
            val oldValue = __v_raw.bankAccountLast4
            __v_raw.bankAccountLast4 = value
            _tRS(__v_raw, "bankAccountLast4", oldValue, value)
        }
}
