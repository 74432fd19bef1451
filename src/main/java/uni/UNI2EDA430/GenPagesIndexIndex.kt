package uni.UNI2EDA430

import io.dcloud.uniapp.extapi.`$emit` as uni_emit
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.off as uni_off
import io.dcloud.uniapp.extapi.on as uni_on
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onShow
import io.dcloud.uniapp.framework.onUnload
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniNestedPreScrollEvent
import io.dcloud.uniapp.runtime.UniSwiperChangeEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.clearInterval
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.setInterval
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniLocation.GetLocationSuccess

// Home (pages/index/index): the open orders in three tabs (nearby / nationwide / return), the filter sheet,
// the city popup, the unread message count, the position report and the update check.
@Suppress("UNCHECKED_CAST", "USELESS_CAST", "UNUSED_PARAMETER", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_VARIABLE")
open class GenPagesIndexIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onLoad(fun(_: OnLoadOptions) {
            uni_on("messageRead", this.handleMessageRead)
            // Later positions are reported every IntervalConfig interval while logged in with the privacy policy agreed.
            this.timer = setInterval(fun() {
                if (isAgreePrivacyState.value && authState.token != "") {
                    this.locate()
                }
            }, IntervalConfig().interval)
        }, __ins)
        onShow(fun() {
            this.loadUnreadCount()
            // The first show and each login or logout since: the update check, the lists and a city not had yet
            // (the server answers them only when logged in).
            if (this.token != authState.token) {
                val first = this.token == null
                this.token = authState.token
                if (authState.token != "") {
                    this.checkForUpdates()
                }
                this.refreshLists(true)
                if (this.city == "" && (first || isAgreePrivacyState.value)) {
                    this.locate()
                }
            }
        }, __ins)
        onUnload(fun() {
            uni_off("messageRead", this.handleMessageRead)
            clearInterval(this.timer)
        }, __ins)
        // getLocationAsync opens the privacy dialog while it is not agreed; once it is, the city is located.
        this.`$watch`(fun(): Any? {
            return isAgreePrivacyState.value
        }, fun(agreed: Boolean) {
            if (agreed && this.city == "") {
                this.locate()
            }
        })
    }
    override fun `$render`(): Any? {
        val _ctx = this
        val _cache = _ctx.`$`.renderCache
        val _component_ux_status_bar = resolveEasyComponent("ux-status-bar", GenUniModulesUnixUiComponentsUxStatusBarUxStatusBarClass)
        val _component_ux_speaker = resolveEasyComponent("ux-speaker", GenUniModulesUnixUiComponentsUxSpeakerUxSpeakerClass)
        val _component_swiper_list_item = resolveEasyComponent("swiper-list-item", GenComponentsStickSwiperListItemStickSwiperListItemClass)
        val _component_all_screened = resolveEasyComponent("all-screened", GenComponentsAllScreenedAllScreenedClass)
        val _component_city_popup = resolveEasyComponent("city-popup", GenComponentsCityPopupCityPopupClass)
        return _cE("view", _uM("class" to "page ux-page-color"), _uA(
            _cV(_component_ux_status_bar, _uM("background" to "#1C82F5")),
            _cE("view", _uM("class" to "header ux-row ux-align-items-center ux-space-between"), _uA(
                _cE("view", _uM("class" to "ux-row ux-align-items-center", "onClick" to fun() {
                    _ctx.openPop("cityPopup")
                }), _uA(
                    _cE("text", _uM("class" to "city"), _tD(if (_ctx.city == "") "定位中" else _ctx.city) + " ▼", 1)
                ), 8, _uA("onClick")),
                _cE("view", _uM("class" to "ux-row ux-align-items-center", "onClick" to fun() {
                    _ctx.go("/pages/message/index")
                }), _uA(
                    _cE("text", _uM("class" to "msg"), "消息"),
                    if (_ctx.unreadCount > 0) {
                        _cE("text", _uM("key" to 0, "class" to "badge"), _tD(_ctx.unreadCount), 1)
                    } else {
                        _cC("v-if", true)
                    }
                ), 8, _uA("onClick"))
            )),
            _cE("view", _uM("class" to "notice", "style" to _nS(_uM("margin-top" to "-" + _ctx.headerScroll + "px"))), _uA(
                _cV(_component_ux_speaker, _uM("items" to _ctx.notices, "height" to 60), null, 8, _uA("items"))
            ), 4),
            _cE("view", _uM("ref" to "tabs", "class" to "tabs ux-row ux-align-items-center ux-bg-white"), _uA(
                _cE(Fragment, null, RenderHelpers.renderList(_ctx.tabList, fun(item, index, __index, _cached): Any {
                    return _cE("view", _uM("key" to index, "class" to "tab", "onClick" to fun() {
                        _ctx.tabChange(index)
                    }), _uA(
                        _cE("text", _uM("class" to _nC(_uA("tab-text", if (numberEquals(index, _ctx.current)) "tab-active" else ""))), _tD(item["label"]), 3)
                    ), 8, _uA("onClick"))
                }), 128),
                _cE("view", _uM("class" to "filter", "onClick" to _ctx.openAll), _uA(
                    _cE("text", _uM("class" to "filter-text"), "筛选")
                ), 8, _uA("onClick"))
            ), 512),
            _cE("swiper", _uM("class" to "swiper", "current" to _ctx.current, "onChange" to _ctx.swiperChange, "onNestedprescroll" to fun(e: UniNestedPreScrollEvent) {
                val stop = _ctx.`$refs`["tabs"] as? UniElement
                if (stop != null) {
                    _ctx.onNestedPreScroll(e, stop)
                }
            }), _uA(
                _cE(Fragment, null, RenderHelpers.renderList(_ctx.tabList, fun(item, index, __index, _cached): Any {
                    return _cE("swiper-item", _uM("key" to index), _uA(
                        _cV(_component_swiper_list_item, _uM("ref" to "list" + index.toString(10), "tabIndex" to index, "currentIndex" to _ctx.listIndex, "id" to "list" + index.toString(10), "obj" to _ctx.tabObj(index), "city" to _ctx.city), null, 8, _uA(
                            "tabIndex",
                            "currentIndex",
                            "id",
                            "obj",
                            "city"
                        ))
                    ))
                }), 128)
            ), 40, _uA("current", "onChange", "onNestedprescroll")),
            // Keyed by the login: the sheet is made anew after a login, so it loads the service types (logged in only).
            _cV(_component_all_screened, _uM("key" to _ctx.token, "ref" to "allScreened", "onOk" to _ctx.screened, "onReset" to _ctx.reset), null, 512),
            _cV(_component_city_popup, _uM("ref" to "cityPopup", "onChoose" to _ctx.cityChoose), null, 512)
        ))
    }
    open var tabList: UTSArray<UTSJSONObject> by `$data`
    open var current: Number by `$data`
    open var listIndex: Number by `$data`
    open var city: String by `$data`
    open var filter: UTSJSONObject by `$data`
    open var unreadCount: Number by `$data`
    open var timer: Number by `$data`
    open var headerScroll: Number by `$data`
    open var token: String? by `$data`
    open var notices: UTSArray<UXSpeakerItem> by `$data`
    override fun data(): Map<String, Any?> {
        // listIndex stays -1 until the city is known (or cannot be), so the first tab loads with its city.
        return _uM("tabList" to _uA<UTSJSONObject>(NearbyOrderOption(), AllOrderOption(), ReturnOrderOption()), "current" to 0, "listIndex" to -1, "city" to "", "filter" to FilterState(), "unreadCount" to 0, "timer" to 0, "headerScroll" to 0, "token" to null, "notices" to _uA(UXSpeakerItem("平台规则：接单前请阅读平台规则", "/pages/settings/platform"), UXSpeakerItem("应用更新：点击查看当前版本", "/pages/index/update")))
    }
    open var tabObj = ::gen_tabObj_fn
    // The filter one tab's list is asked with: the first tab adds its city itself; return orders end in the city.
    open fun gen_tabObj_fn(index: Number): FilterState {
        val f = this.filter
        val obj = FilterState()
        obj.serviceTypeId = f["serviceTypeId"] as Number
        obj.timeRange = f["timeRange"] as Number
        obj.maxDistance = f["maxDistance"] as Number
        obj.minFinalPrice = f["minFinalPrice"] as String
        obj.maxFinalPrice = f["maxFinalPrice"] as String
        if (numberEquals(index, 2)) {
            obj.endRegionName = this.city
        }
        return obj
    }
    open var refreshLists = ::gen_refreshLists_fn
    // Reloads the lists already loaded once the children have the new filter / city; `all` false: the city tabs only.
    open fun gen_refreshLists_fn(all: Boolean) {
        this.`$nextTick`(fun() {
            var i = 0
            while (i < 3) {
                val list = this.`$refs`["list" + i] as GenComponentsStickSwiperListItemStickSwiperListItem?
                if (list != null && (all || i != 1)) {
                    list.firstLoadedrefresh(fun() {})
                }
                i++
            }
        })
    }
    open var tabChange = ::gen_tabChange_fn
    open fun gen_tabChange_fn(index: Number) {
        this.current = index
        this.listIndex = index
    }
    open var swiperChange = ::gen_swiperChange_fn
    open fun gen_swiperChange_fn(e: UniSwiperChangeEvent) {
        this.tabChange(e.detail.current)
    }
    open var screened = ::gen_screened_fn
    open fun gen_screened_fn(data: UTSJSONObject) {
        val f = FilterState()
        f.serviceTypeId = (data["serviceTypeId"] ?: 0) as Number
        f.timeRange = (data["timeRange"] ?: 0) as Number
        f.maxDistance = (data["maxDistance"] ?: 0) as Number
        f.minFinalPrice = (data["minFinalPrice"] ?: "") as String
        f.maxFinalPrice = (data["maxFinalPrice"] ?: "") as String
        this.filter = f
        this.refreshLists(true)
    }
    open var reset = ::gen_reset_fn
    open fun gen_reset_fn() {
        this.filter = ResetFilterState()
        this.refreshLists(true)
    }
    open var openAll = ::gen_openAll_fn
    open fun gen_openAll_fn() {
        this.openPop("allScreened")
    }
    open var openPop = ::gen_openPop_fn
    open fun gen_openPop_fn(ref: String) {
        (this.`$refs`[ref] as VueComponent).`$callMethod`("open", this.city)
    }
    open var cityChoose = ::gen_cityChoose_fn
    // The city popup (and the located city) hands [name, …]: the city tabs follow it.
    open fun gen_cityChoose_fn(value: Any) {
        val name = (value as UTSArray<Any>)[0] as String
        val started = this.listIndex >= 0
        this.city = name
        this.listIndex = this.current
        if (started) {
            this.refreshLists(false)
        }
    }
    open var go = ::gen_go_fn
    open fun gen_go_fn(url: String) {
        uni_navigateTo(NavigateToOptions(url = url))
    }
    open var locate = ::gen_locate_fn
    open fun gen_locate_fn() {
        getLocationAsync().then(fun(res: GetLocationSuccess) {
            this.updateUserLocationWithCoords(res.latitude, res.longitude)
        }, fun(err: Any?) {
            console.error("定位失败:", err)
            // Without a position the lists still load, without a city.
            this.listIndex = this.current
        })
    }
    open var updateUserLocationWithCoords = ::gen_updateUserLocationWithCoords_fn
    open fun gen_updateUserLocationWithCoords_fn(latitude: Number, longitude: Number) {
        if (this.city == "") {
            this.initializeCity(latitude, longitude)
        }
        this.doUpdateLocation(latitude, longitude)
    }
    open var initializeCity = ::gen_initializeCity_fn
    open fun gen_initializeCity_fn(latitude: Number, longitude: Number) {
        val options = FetchAmapKeyOptions()
        fetchAmapKey().then(fun(_key: String) {
            getCity(CityLocationParams(longitude, latitude)).then(fun(res: UTSJSONObject) {
                val result = res["result"] as UTSJSONObject?
                val component = result?.get("address_component") as UTSJSONObject?
                val name = component?.getString("city") ?: ""
                if (name != "") {
                    this.cityChoose(_uA<Any>(name))
                } else {
                    this.listIndex = this.current
                }
            }, fun(err: Any?) {
                console.error("获取城市失败:", err)
                this.listIndex = this.current
            })
        }, fun(err: Any?) {
            console.error("获取" + options.provider + "地图Key失败:", err)
            this.listIndex = this.current
        })
    }
    open var doUpdateLocation = ::gen_doUpdateLocation_fn
    // Reports the position (logged in only); the debug page shows each report.
    open fun gen_doUpdateLocation_fn(latitude: Number, longitude: Number) {
        if (authState.token == "") {
            return
        }
        val text = longitude.toString(10) + "," + latitude.toString(10)
        putUserLongLat(LocationUpdateParams(longitude, latitude)).then(fun(res: UTSJSONObject) {
            uni_emit("debug-log", "首页位置上报 " + text + ": " + res["msg"])
        }, fun(err: Any?) {
            uni_emit("debug-log", "首页位置上报失败 " + text + ": " + err)
        })
    }
    open var loadUnreadCount = ::gen_loadUnreadCount_fn
    // The unread messages of both categories.
    open fun gen_loadUnreadCount_fn() {
        if (authState.token == "") {
            this.unreadCount = 0
            return
        }
        UTSPromise.all(_uA(getUnreadCount(UnreadCategoryOne()), getUnreadCount(UnreadCategoryTwo()))).then(fun(list: UTSArray<UTSJSONObject>) {
            var total: Number = 0
            list.forEach(fun(res: UTSJSONObject) {
                if (numberEquals(res["code"], 200)) {
                    total = total + (res["data"] ?: 0) as Number
                }
            })
            this.unreadCount = total
        }, fun(err: Any?) {
            console.error("获取未读消息数失败:", err)
        })
    }
    open var handleMessageRead = ::gen_handleMessageRead_fn
    open fun gen_handleMessageRead_fn() {
        this.loadUnreadCount()
    }
    open var checkForUpdates = ::gen_checkForUpdates_fn
    open fun gen_checkForUpdates_fn() {
        checkUpdate().`catch`(fun(err: Any?) {
            console.log("检查更新:", err)
        })
    }
    open var onNestedPreScroll = ::gen_onNestedPreScroll_fn
    // The notice above the tabs scrolls away before the list does and comes back when the list is pulled down.
    open fun gen_onNestedPreScroll_fn(e: UniNestedPreScrollEvent, stop: UniElement) {
        val next = Math.min(Math.max(this.headerScroll + e.deltaY, 0), 30)
        if (!numberEquals(next, this.headerScroll)) {
            e.consumed(0, next - this.headerScroll)
            this.headerScroll = next
        }
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0), _uA(GenApp.styles))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("page" to _pS(_uM("flex" to 1, "display" to "flex", "flexDirection" to "column")), "header" to _pS(_uM("height" to "88rpx", "paddingTop" to 0, "paddingRight" to "30rpx", "paddingBottom" to 0, "paddingLeft" to "30rpx", "backgroundColor" to "#1C82F5")), "city" to _pS(_uM("fontSize" to "32rpx", "fontWeight" to "bold", "color" to "#FFFFFF")), "msg" to _pS(_uM("fontSize" to "28rpx", "color" to "#FFFFFF")), "badge" to _pS(_uM("marginLeft" to "8rpx", "paddingTop" to 0, "paddingRight" to "10rpx", "paddingBottom" to 0, "paddingLeft" to "10rpx", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "backgroundColor" to "#FF3B30", "fontSize" to "22rpx", "color" to "#FFFFFF")), "notice" to _pS(_uM("paddingTop" to 0, "paddingRight" to "30rpx", "paddingBottom" to 0, "paddingLeft" to "30rpx", "backgroundColor" to "#FFF7E6")), "tabs" to _pS(_uM("height" to "88rpx", "paddingTop" to 0, "paddingRight" to "20rpx", "paddingBottom" to 0, "paddingLeft" to "20rpx")), "tab" to _pS(_uM("marginRight" to "40rpx")), "tab-text" to _pS(_uM("fontSize" to "30rpx", "color" to "#666666")), "tab-active" to _pS(_uM("fontWeight" to "bold", "color" to "#1C82F5")), "filter" to _pS(_uM("marginLeft" to "auto")), "filter-text" to _pS(_uM("fontSize" to "28rpx", "color" to "#333333")), "swiper" to _pS(_uM("flex" to 1)))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
