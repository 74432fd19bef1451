/*
 * Each inset getter passes the raw object, the key, the raw value and the readonly and shallow
 * flags to _tRG. Each setter returns early when __v_canSet refuses the key. Otherwise it writes
 * the raw field and gives the old and new values to _tRS. The superclass constructor copies the
 * raw values only once, so values copied there go stale after later writes.
 */
package uni.UNI2EDA430

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

 /**
  * Reactive view over a raw SafeArea; reads and writes go to the raw object, not inherited fields.
  */
 class SafeAreaReactiveObject (
    override var __v_raw: SafeArea,
    override var __v_isReadonly: Boolean,
    override var __v_isShallow: Boolean,
    override var __v_skip: Boolean
): SafeArea (__v_raw.top,__v_raw.bottom,__v_raw.left,__v_raw.right),IUTSReactive<SafeArea> {
    /**
     * The clone shares __v_raw with this wrapper, so writes through either one reach the same raw
     * SafeArea.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): SafeAreaReactiveObject {
        return SafeAreaReactiveObject(this.__v_raw,__v_isReadonly,__v_isShallow,__v_skip)
    }
    override open var top: Number
    get() = _tRG(__v_raw,"top", __v_raw.top, __v_isReadonly, __v_isShallow)
    set(value)  {
        if (!this.__v_canSet("top")) {
            return
        }
        // The old value is read before the write so that _tRS receives both values.
        val old = __v_raw.top
        __v_raw.top = value
        _tRS(__v_raw,"top",old,value)
    }
    override open var bottom: Number
    get() = _tRG(__v_raw,"bottom", __v_raw.bottom, __v_isReadonly, __v_isShallow)
    set(value)  {
        if (!this.__v_canSet("bottom")) {
            return
        }
        val old = __v_raw.bottom
        __v_raw.bottom = value
        _tRS(__v_raw,"bottom",old,value)
    }
    override open var left: Number
    get() = _tRG(__v_raw,"left", __v_raw.left, __v_isReadonly, __v_isShallow)
    set(value)  {
        if (!this.__v_canSet("left")) {
            return
        }
        val old = __v_raw.left
        __v_raw.left = value
        _tRS(__v_raw,"left",old,value)
    }
    override open var right: Number
    get() = _tRG(__v_raw,"right", __v_raw.right, __v_isReadonly, __v_isShallow)
    set(value)  {
        if (!this.__v_canSet("right")) {
            return
        }
        val old = __v_raw.right
        __v_raw.right = value
        _tRS(__v_raw,"right",old,value)
    }
}
