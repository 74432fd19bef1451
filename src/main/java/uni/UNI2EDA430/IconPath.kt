/*
 * Holds four required icon path strings in a reactive object; JsonNotNull marks each one as
 * non-null for JSON.
 */
package uni.UNI2EDA430

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class IconPath (
    @JsonNotNull
    open var target: String,
    @JsonNotNull
    open var position: String,
    @JsonNotNull
    open var navigation: String,
    @JsonNotNull
    open var back: String
) : UTSReactiveObject() {
    /**
     * Reactive wrapping yields an IconPathReactiveObject over this instance, so reads and writes
     * go through its proxy accessors.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return IconPathReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
