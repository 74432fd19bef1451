/*
 * Proxies an IconPath for the reactive runtime: it subclasses IconPath so it can stand in wherever
 * one is expected, but its four overridden properties read and write __v_raw instead of its own
 * fields. Getters hand the raw value to _tRG along with the readonly and shallow flags. Setters
 * check __v_canSet, write the raw object, then pass old and new values to _tRS. JSON and log
 * output use the IUTSReactive defaults.
 */
package uni.UNI2EDA430

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class IconPathReactiveObject(
override var __v_raw: IconPath
, override var __v_isReadonly: Boolean
, override var __v_isShallow: Boolean
, override var __v_skip: Boolean
) : IconPath (__v_raw.target, __v_raw.position, __v_raw.navigation, __v_raw.back), IUTSReactive<IconPath>{
override fun toJSON(): Any? {
    return IUTSReactive.DefaultImpls.toJSON(this)
}
override fun toLog(): Any? {
    return IUTSReactive.DefaultImpls.toLog(this)
}
override fun toLogV2Simple(): Any? {
    return IUTSReactive.DefaultImpls.toLogV2Simple(this)
}
/**
 * Cloning keeps the same __v_raw, so the clone and this proxy change one shared IconPath.
 */
override fun __v_clone(__v_isReadonly : kotlin.Boolean, __v_isShallow : kotlin.Boolean, __v_skip : kotlin.Boolean): IconPathReactiveObject {return IconPathReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)}
override var target: String
get() {
val __v_value = __v_raw.target
return _tRG(__v_raw, "target", __v_value, __v_isReadonly, __v_isShallow) 
}
set(value) {
// When __v_canSet rejects the key, the assignment is dropped silently and _tRS is never called.
if (!__v_canSet("target")) return 
// The old value is read before the write, as in the other setters; reading it afterward would hand
// _tRS the new value twice.
val __v_oldValue = 
__v_raw.target


__v_raw.target = value 
_tRS(__v_raw, "target", __v_oldValue , value)
}
override var position: String
get() {
val __v_value = __v_raw.position
return _tRG(__v_raw, "position", __v_value, __v_isReadonly, __v_isShallow) 
}
set(value) {
if (!__v_canSet("position")) return 
val __v_oldValue = 
__v_raw.position


__v_raw.position = value 
_tRS(__v_raw, "position", __v_oldValue , value)
}
override var navigation: String
get() {
val __v_value = __v_raw.navigation
return _tRG(__v_raw, "navigation", __v_value, __v_isReadonly, __v_isShallow) 
}
set(value) {
if (!__v_canSet("navigation")) return 
val __v_oldValue = 
__v_raw.navigation


__v_raw.navigation = value 
_tRS(__v_raw, "navigation", __v_oldValue , value)
}
override var back: String
get() {
val __v_value = __v_raw.back
return _tRG(__v_raw, "back", __v_value, __v_isReadonly, __v_isShallow) 
}
set(value) {
if (!__v_canSet("back")) return 
val __v_oldValue = 
__v_raw.back


__v_raw.back = value 
_tRS(__v_raw, "back", __v_oldValue , value)
}
}
