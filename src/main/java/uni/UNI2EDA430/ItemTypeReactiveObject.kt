/*
 * Reactive proxy for ItemType built like the icon path proxy: value and label read from and write
 * to __v_raw, getters pass through _tRG, and setters go through __v_canSet, the raw write and then
 * _tRS.
 */
package uni.UNI2EDA430

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class ItemTypeReactiveObject(
override var __v_raw: ItemType
, override var __v_isReadonly: Boolean
, override var __v_isShallow: Boolean
, override var __v_skip: Boolean
) : ItemType (__v_raw.value, __v_raw.label), IUTSReactive<ItemType>{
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
 * Clones share __v_raw with this proxy and differ only in the three flags.
 */
override fun __v_clone(__v_isReadonly : kotlin.Boolean, __v_isShallow : kotlin.Boolean, __v_skip : kotlin.Boolean): ItemTypeReactiveObject {return ItemTypeReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)}
override var value: String
get() {
val __v_value = __v_raw.value
return _tRG(__v_raw, "value", __v_value, __v_isReadonly, __v_isShallow) 
}
set(value) {
// A rejected key leaves the raw value unchanged and skips _tRS.
if (!__v_canSet("value")) return 
val __v_oldValue = 
__v_raw.value


// Here value names the setter parameter, not the property; __v_raw.value is the raw field.
__v_raw.value = value 
_tRS(__v_raw, "value", __v_oldValue , value)
}
override var label: String
get() {
val __v_value = __v_raw.label
return _tRG(__v_raw, "label", __v_value, __v_isReadonly, __v_isShallow) 
}
set(value) {
if (!__v_canSet("label")) return 
val __v_oldValue = 
__v_raw.label


__v_raw.label = value 
_tRS(__v_raw, "label", __v_oldValue , value)
}
}
