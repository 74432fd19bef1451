/*
 * Declares the app's data shapes and their reactive proxies. UserInfoState and ItemType extend
 * UTSReactiveObject, and their __v_create passes the instance and three flags to a matching
 * *ReactiveObject. The UTSJSONObject and UTSObject classes are plain holders.
 * PluginTypeReactiveObject shows how a proxy works: each property reads through _tRG, and writes
 * go through __v_canSet, then the raw object, then _tRS. The data therefore lives only in __v_raw,
 * and every wrapper cloned from the same raw instance sees the same values.
 */
package uni.UNI2EDA430

import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

// The logged-in user as getUserInfStore builds it; the order is that of UserInfoStateReactiveObject's super call.
open class UserInfoState(
    open var userId: Number? = null, open var withdrawAmounts: Number? = null, open var depositAmounts: Number? = null,
    open var isBanned: Number? = null, open var userName: String? = null, open var realName: String? = null,
    open var nickName: String? = null, open var userType: String? = null, open var phonenumber: String? = null,
    open var avatar: String? = null, open var levelName: String? = null, open var levelId: Number? = null,
    open var endTime: String? = null, open var isAutonym: String? = null, open var isDeposit: String? = null,
    open var driverIsVerify: Boolean? = null, open var identifyNum: String? = null, open var idCardFront: String? = null,
    open var idCardBack: String? = null, open var idCardHandFront: String? = null
) : UTSReactiveObject() {
    /**
     * Hands this very instance, together with the readonly, shallow and skip flags, to
     * UserInfoStateReactiveObject.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return UserInfoStateReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
    /**
     * Each value is cast with as to the field's nullable type. A null value gives null, but a
     * value of another type, such as a number stored as a string, makes the cast throw
     * ClassCastException.
     */
    companion object {
        // Back from its JSON form (storage).
        fun fromJSONObject(o: UTSJSONObject): UserInfoState = UserInfoState(o["userId"] as Number?, o["withdrawAmounts"] as Number?,
            o["depositAmounts"] as Number?, o["isBanned"] as Number?, o["userName"] as String?, o["realName"] as String?,
            o["nickName"] as String?, o["userType"] as String?, o["phonenumber"] as String?, o["avatar"] as String?,
            o["levelName"] as String?, o["levelId"] as Number?, o["endTime"] as String?, o["isAutonym"] as String?,
            o["isDeposit"] as String?, o["driverIsVerify"] as Boolean?, o["identifyNum"] as String?, o["idCardFront"] as String?,
            o["idCardBack"] as String?, o["idCardHandFront"] as String?)
    }
}

// An option of an action sheet (CarAdd tonnage list).
open class ItemType(@JsonNotNull open var value: String, @JsonNotNull open var label: String) : UTSReactiveObject() {
    /**
     * Same pattern as UserInfoState: ItemTypeReactiveObject is given this instance and the flags.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ItemTypeReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}

// A tag of ux-stag.
open class UXStagData(@JsonNotNull open var id: Number = 0, @JsonNotNull open var label: String = "", @JsonNotNull open var checked: Boolean = false) : UTSJSONObject()

// A notice of ux-speaker, shown as a navigator.
open class UXSpeakerItem(@JsonNotNull open var title: String = "", @JsonNotNull open var path: String = "", @JsonNotNull open var openType: String = "navigate") : UTSJSONObject()

// The answer of common/upload.
open class UploadedImage(@JsonNotNull open var url: String) : UTSObject()

// The map key row of app/system/mapConfig/list.
open class AmapKeyInfo(open var key: String = "", open var id: String? = null) : UTSObject()

/**
 * Starts with success false, an empty message and an empty data object; every field is a var and
 * can be overwritten.
 */
open class PaymentResultImpl : PaymentResult {
    override var success: Boolean = false
    override var message: String = ""
    override var data: UTSJSONObject = UTSJSONObject()
}

/**
 * Only a name for String, so any string is accepted where a PaymentProvider is expected.
 */
typealias PaymentProvider = String

open class RefresherTimeTextMapType(
    @JsonNotNull open var title: String, @JsonNotNull open var yesterday: String,
    @JsonNotNull open var today: String, @JsonNotNull open var none: String
) : UTSObject()

/**
 * touchStart and touchMove are the handlers to bind. The start, delta, offset and direction values
 * are Refs, so a reader always sees the value the Ref holds now. isVertical and isHorizontal are
 * functions, so they are evaluated each time they are called.
 */
open class UseTouchResult(
    open var touchStart: (event: UniTouchEvent) -> Unit, open var touchMove: (event: UniTouchEvent) -> Unit,
    open var startX: Ref<Number>, open var startY: Ref<Number>, open var deltaX: Ref<Number>, open var deltaY: Ref<Number>,
    open var offsetX: Ref<Number>, open var offsetY: Ref<Number>, open var direction: Ref<String>,
    open var isVertical: () -> Boolean, open var isHorizontal: () -> Boolean, open var isTap: Ref<Boolean>
) : UTSObject()

// z-paging refresher states.
open class Refresher(
    @JsonNotNull open var Default: String, @JsonNotNull open var ReleaseToRefresh: String,
    @JsonNotNull open var Loading: String, @JsonNotNull open var Complete: String
) : UTSObject()

// What started a z-paging query.
open class QueryFrom(
    @JsonNotNull open var UserPullDown: String, @JsonNotNull open var Reload: String,
    @JsonNotNull open var Refresh: String, @JsonNotNull open var LoadMore: String
) : UTSObject()

/**
 * The superclass constructor receives each raw field's value, but all 17 properties are overridden
 * below to go to __v_raw. Those values handed to the superclass are never read through these
 * properties.
 */
class PluginTypeReactiveObject(
    override var __v_raw: PluginType, override var __v_isReadonly: Boolean,
    override var __v_isShallow: Boolean, override var __v_skip: Boolean
) : PluginType(__v_raw.plugin_id, __v_raw.plugin_name, __v_raw.plugin_img_link, __v_raw.plugin_intro, __v_raw.is_paid,
    __v_raw.collection_count, __v_raw.support_count, __v_raw.buy_count, __v_raw.download_count, __v_raw.score,
    __v_raw.rater_count, __v_raw.tags, __v_raw.category_level1_name, __v_raw.category_level2_name, __v_raw.update_date,
    __v_raw.author_avatar_link, __v_raw.author_name), IUTSReactive<PluginType> {
    // The clone keeps the same __v_raw with new flags. A write through one wrapper is therefore
    // what a read through any other wrapper of that raw object returns.
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): PluginTypeReactiveObject {
        return PluginTypeReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    // Every getter reads through this. _tRG gets the raw object, the key, the value just read from
    // __v_raw, and the readonly and shallow flags; its result is what the property returns.
    private fun <T> g(key: String, v: T): T = _tRG(__v_raw, key, v, __v_isReadonly, __v_isShallow)
    // Every setter goes through this. The old value is evaluated at the call site, before set
    // runs. For example, if plugin_id changes from 3 to 5, old is 3 and v is 5 when both reach
    // _tRS.
    private fun <T> s(key: String, old: T, v: T, set: (T) -> Unit) {
        // When __v_canSet refuses the key, nothing is written and _tRS is never called.
        if (!__v_canSet(key)) return
        set(v)
        // The raw field is written first, so by the time _tRS is given old and v, the raw object
        // already holds v.
        _tRS(__v_raw, key, old, v)
    }
    // Each property repeats this shape: a key string equal to the property name, a read through g,
    // and a write through s with a lambda that assigns the raw field. A mismatched key would pass
    // the wrong name to _tRG and _tRS.
    override var plugin_id: Number get() = g("plugin_id", __v_raw.plugin_id); set(v) = s("plugin_id", __v_raw.plugin_id, v) { __v_raw.plugin_id = it }
    override var plugin_name: String get() = g("plugin_name", __v_raw.plugin_name); set(v) = s("plugin_name", __v_raw.plugin_name, v) { __v_raw.plugin_name = it }
    override var plugin_img_link: String get() = g("plugin_img_link", __v_raw.plugin_img_link); set(v) = s("plugin_img_link", __v_raw.plugin_img_link, v) { __v_raw.plugin_img_link = it }
    override var plugin_intro: String get() = g("plugin_intro", __v_raw.plugin_intro); set(v) = s("plugin_intro", __v_raw.plugin_intro, v) { __v_raw.plugin_intro = it }
    override var is_paid: Number get() = g("is_paid", __v_raw.is_paid); set(v) = s("is_paid", __v_raw.is_paid, v) { __v_raw.is_paid = it }
    override var collection_count: Number get() = g("collection_count", __v_raw.collection_count); set(v) = s("collection_count", __v_raw.collection_count, v) { __v_raw.collection_count = it }
    override var support_count: Number get() = g("support_count", __v_raw.support_count); set(v) = s("support_count", __v_raw.support_count, v) { __v_raw.support_count = it }
    override var buy_count: Number get() = g("buy_count", __v_raw.buy_count); set(v) = s("buy_count", __v_raw.buy_count, v) { __v_raw.buy_count = it }
    override var download_count: Number get() = g("download_count", __v_raw.download_count); set(v) = s("download_count", __v_raw.download_count, v) { __v_raw.download_count = it }
    override var score: Number get() = g("score", __v_raw.score); set(v) = s("score", __v_raw.score, v) { __v_raw.score = it }
    override var rater_count: Number get() = g("rater_count", __v_raw.rater_count); set(v) = s("rater_count", __v_raw.rater_count, v) { __v_raw.rater_count = it }
    // Only assigning a new array goes through this setter. Changing elements inside the existing
    // array does not.
    override var tags: UTSArray<String> get() = g("tags", __v_raw.tags); set(v) = s("tags", __v_raw.tags, v) { __v_raw.tags = it }
    override var category_level1_name: String get() = g("category_level1_name", __v_raw.category_level1_name); set(v) = s("category_level1_name", __v_raw.category_level1_name, v) { __v_raw.category_level1_name = it }
    override var category_level2_name: String get() = g("category_level2_name", __v_raw.category_level2_name); set(v) = s("category_level2_name", __v_raw.category_level2_name, v) { __v_raw.category_level2_name = it }
    override var update_date: String get() = g("update_date", __v_raw.update_date); set(v) = s("update_date", __v_raw.update_date, v) { __v_raw.update_date = it }
    override var author_avatar_link: String get() = g("author_avatar_link", __v_raw.author_avatar_link); set(v) = s("author_avatar_link", __v_raw.author_avatar_link, v) { __v_raw.author_avatar_link = it }
    override var author_name: String get() = g("author_name", __v_raw.author_name); set(v) = s("author_name", __v_raw.author_name, v) { __v_raw.author_name = it }
}
