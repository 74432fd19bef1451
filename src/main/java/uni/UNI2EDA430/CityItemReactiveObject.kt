/*
 * Wraps a CityItem so that reads and writes of name, code and pinyin pass through the framework's
 * reactive hooks, while the values live in the wrapped raw item. Getters return what _tRG gives
 * for the raw value and flags. Setters check __v_canSet, write the raw item, then pass the old and
 * new values to _tRS.
 */
package uni.UNI2EDA430

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class CityItemReactiveObject : CityItem, IUTSReactive<CityItem> {
    /**
     * The base fields receive the raw values, but the overridden accessors below use __v_raw only.
     */
    constructor(__v_raw: CityItem, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.name, __v_raw.code, __v_raw.pinyin) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override var __v_raw: CityItem
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * Clones share the same raw item, so a write through one is visible through the others.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): CityItemReactiveObject {
        return CityItemReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var name: String
        get() {
            return _tRG(__v_raw, "name", __v_raw.name, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("name")) {
                return
            }
            val oldValue = __v_raw.name
            __v_raw.name = value
            _tRS(__v_raw, "name", oldValue, value)
        }
    override var code: String
        get() {
            return _tRG(__v_raw, "code", __v_raw.code, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("code")) {
                return
            }
            val oldValue = __v_raw.code
            __v_raw.code = value
            _tRS(__v_raw, "code", oldValue, value)
        }
    override var pinyin: String
        get() {
            return _tRG(__v_raw, "pinyin", __v_raw.pinyin, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // A refused write returns before it touches the raw item or calls _tRS.
            if (!__v_canSet("pinyin")) {
                return
            }
            val oldValue = __v_raw.pinyin
            __v_raw.pinyin = value
            _tRS(__v_raw, "pinyin", oldValue, value)
        }
}
