package uni.UNI2EDA430

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.`$off` as uni__off
import io.dcloud.uniapp.extapi.`$on` as uni__on
import io.dcloud.uniapp.extapi.showModal as uni_showModal
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onUnload
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.resolveComponent
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.div
import io.dcloud.uts.isNaN
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.parseFloat
import io.dcloud.uts.plus
import io.dcloud.uts.toFixed
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.uniOpenLocation.OpenLocationFail
import uts.sdk.modules.uniOpenLocation.OpenLocationOptions
import uts.sdk.modules.uniOpenLocation.openLocation as uni_openLocation

/**
 * 订单详情（?id=&type=order，分享链接另带 inviterId）：起终点标注、费用、里程、状态，
 * 抢单/报价（indexBtnItem，带分享人 id 与分享收益）、取消、分享、导航到起终点；收到 "orderReload" 时刷新。
 */
open class GenPagesOrderDetails : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onLoad(fun(options: OnLoadOptions) {
            this.id = options["id"] ?: ""
            this.type = options["type"] ?: "order"
            this.handleInviter(options["inviterId"] ?: "")
            uni__on("orderReload", this.orderReloadListener)
            this.getDetails()
        }, __ins)
        onUnload(fun() {
            this.removeOrderReloadListener()
            this.destroyMap()
        }, __ins)
    }
    // 注册与注销用同一个函数对象，只移除本页的监听
    val orderReloadListener = fun(_: Any?) {
        this.reload()
    }
    override fun `$render`(): Any? {
        val _ctx = this
        val _cache = this.`$`.renderCache
        val _component_indexBtnItem = resolveComponent("indexBtnItem")
        val info = _ctx.info
        return _cE("view", _uM("class" to "page"), _uA(
            _cE("view", _uM("class" to "nav ux-row ux-space-between ux-align-items-center"), _uA(
                _cE("text", _uM("class" to "nav-btn", "onClick" to _ctx.back), "‹ 返回", 8, _uA(
                    "onClick"
                )),
                _cE("text", _uM("class" to "title"), "订单详情"),
                _cE("text", _uM("class" to "nav-btn", "onClick" to _ctx.shareOrder), "分享", 8, _uA(
                    "onClick"
                ))
            )),
            if (_ctx.mapResult != null) {
                _cE("map", _uM("key" to 0, "id" to "orderMap", "class" to "map", "latitude" to _ctx.mapResult!!.latitude, "longitude" to _ctx.mapResult!!.longitude, "scale" to _ctx.mapResult!!.scale, "markers" to _ctx.markers), null, 8, _uA(
                    "latitude",
                    "longitude",
                    "scale",
                    "markers"
                ))
            } else {
                _cC("v-if", true)
            },
            if (info["id"] == null) {
                _cE("text", _uM("key" to 1, "class" to "empty"), "加载中...")
            } else {
                _cE("view", _uM("key" to 2, "class" to "box"), _uA(
                    _cE("view", _uM("class" to "ux-row ux-space-between"), _uA(
                        _cE("text", _uM("class" to "status"), _tD(_ctx.getStatusText()), 1),
                        _cE("text", _uM("class" to "msg2"), "订单号：" + _tD(info["orderNo"]), 1)
                    )),
                    _cE("text", _uM("class" to "msg2"), "出发时间：" + _tD(info["departTime"]), 1),
                    _cE("view", _uM("class" to "addr ux-row ux-space-between ux-align-items-center"), _uA(
                        _cE("text", _uM("class" to "msg3"), "起点：" + _tD(info["startAddress"]), 1),
                        _cE("text", _uM("class" to "link", "onClick" to fun(){
                            _ctx.openLocation(_ctx.num(info["startLatitude"]), _ctx.num(info["startLongitude"]), _ctx.str(info["startAddress"]), "起点")
                        }), "导航", 8, _uA(
                            "onClick"
                        ))
                    )),
                    _cE("text", _uM("class" to "msg4"), "全程 " + _tD(_ctx.formatKm(info["distance"])) + "km", 1),
                    _cE("view", _uM("class" to "addr ux-row ux-space-between ux-align-items-center"), _uA(
                        _cE("text", _uM("class" to "msg3"), "终点：" + _tD(info["endAddress"]), 1),
                        _cE("text", _uM("class" to "link", "onClick" to fun(){
                            _ctx.openLocation(_ctx.num(info["endLatitude"]), _ctx.num(info["endLongitude"]), _ctx.str(info["endAddress"]), "终点")
                        }), "导航", 8, _uA(
                            "onClick"
                        ))
                    )),
                    _cE("text", _uM("class" to "msg4"), "距您 " + _tD(_ctx.formatKm(info["distanceKm"])) + "km", 1),
                    _cE("text", _uM("class" to "msg2"), "类型：" + _tD(info["serviceTypeName"]) + "  车辆类型：" + _tD(info["vehicleType"]), 1),
                    _cE("text", _uM("class" to "msg2"), "要求：" + _tD(info["requirement"]) + "  " + _tD(if (numberEquals(info["payMode"], 1)) "线上支付" else "线下支付"), 1)
                ))
            },
            if (info["id"] != null) {
                _cE("view", _uM("key" to 3, "class" to "box"), _uA(
                    _cE(Fragment, null, RenderHelpers.renderList(_ctx.feeTypes, fun(feeType, index, __index, _cached): Any {
                        return if (_ctx.showFee(feeType)) {
                            _cE("view", _uM("key" to index, "class" to "ux-row ux-space-between"), _uA(
                                _cE("text", _uM("class" to "msg2"), _tD(_ctx.getFeeDesc(feeType)), 1),
                                _cE("text", _uM("class" to "fee"), "¥" + _tD(_ctx.getFee(feeType)), 1)
                            ))
                        } else {
                            _cC("v-if", true)
                        }
                    }), 128)
                ))
            } else {
                _cC("v-if", true)
            },
            _cE("view", _uM("class" to "bottom ux-row ux-align-items-center"), _uA(
                if (isTrue(info["id"] != null && _ctx.type == "order" && _ctx.isOpen())) {
                    _cV(_component_indexBtnItem, _uM("key" to 0, "info" to info, "shareIncome" to _ctx.shareIncome, "inviterId" to _ctx.inviterId), null, 8, _uA(
                        "info",
                        "shareIncome",
                        "inviterId"
                    ))
                } else {
                    _cC("v-if", true)
                },
                if (isTrue(info["status"] == "1" || info["status"] == "2")) {
                    _cE("view", _uM("key" to 1, "class" to "cancel", "onClick" to _ctx.cancelOrder), _uA(
                        _cE("text", _uM("class" to "cancel-text"), "取消订单")
                    ), 8, _uA(
                        "onClick"
                    ))
                } else {
                    _cC("v-if", true)
                }
            ))
        ))
    }
    open var id: String by `$data`
    open var type: String by `$data`
    open var info: UTSJSONObject by `$data`
    open var inviterId: String by `$data`
    open var shareIncome: Number by `$data`
    open var feeTypes: UTSArray<String> by `$data`
    open var markers: UTSArray<UTSJSONObject> by `$data`
    open var mapResult: MapResult? by `$data`
    open var iconPath: IconPath by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("id" to "", "type" to "order", "info" to UTSJSONObject(), "inviterId" to "", "shareIncome" to 0, "feeTypes" to _uA(
            "estimatedPrice",
            "finalPrice",
            "myBidAmount",
            "shareIncome"
        ), "markers" to UTSArray<UTSJSONObject>(), "mapResult" to null, "iconPath" to IconPath(target = "/static/image/Frame@2x.png", position = "/static/image/Frame@2x(1).png", navigation = "/static/image/Frame@2x(2).png", back = "/static/image/Vector@2x.png"))
    }
    open var num = ::gen_num_fn
    open fun gen_num_fn(value: Any?): Number {
        if (UTSAndroid.`typeof`(value) == "number") {
            return value as Number
        }
        if (UTSAndroid.`typeof`(value) == "string") {
            return parseFloat(value as String)
        }
        return parseFloat("")
    }
    open var str = ::gen_str_fn
    open fun gen_str_fn(value: Any?): String {
        return if (value == null) "" else _tD(value)
    }
    open var isOpen = ::gen_isOpen_fn
    open fun gen_isOpen_fn(): Boolean {
        val status = this.info["status"]
        return status == null || status == "" || status == "0"
    }
    open var getDetails = ::gen_getDetails_fn
    open fun gen_getDetails_fn() {
        if (this.id == "") {
            uni_showToast(ShowToastOptions(title = "订单不存在", icon = "none"))
            return
        }
        getOrderInfo(this.id).then(fun(res: UTSJSONObject) {
            if (numberEquals(res["code"], 200) && res["data"] != null) {
                this.info = res["data"] as UTSJSONObject
                this.handleInviter(this.inviterId)
                this.refreshMarkers()
            } else {
                uni_showToast(ShowToastOptions(title = (res["msg"] ?: "获取订单详情失败") as String, icon = "none"))
            }
        }).`catch`(fun(err: Any?) {
            console.error("获取订单详情失败:", err)
            uni_showToast(ShowToastOptions(title = "获取订单详情失败", icon = "none"))
        })
    }
    open var reload = ::gen_reload_fn
    open fun gen_reload_fn() {
        this.getDetails()
    }
    open var removeOrderReloadListener = ::gen_removeOrderReloadListener_fn
    open fun gen_removeOrderReloadListener_fn() {
        uni__off("orderReload", this.orderReloadListener)
    }
    open var handleInviter = ::gen_handleInviter_fn
    open fun gen_handleInviter_fn(inviterId: String) {
        // 通过分享链接打开时记下分享人，抢单/报价时一并提交分享人 id 与分享收益
        this.inviterId = inviterId
        val income = this.num(this.info["shareIncome"])
        this.shareIncome = if (inviterId != "" && !isNaN(income)) income else 0
    }
    open var formatKm = ::gen_formatKm_fn
    open fun gen_formatKm_fn(value: Any?): String {
        var num: Number = 0
        if (UTSAndroid.`typeof`(value) == "number") {
            num = value as Number
        } else if (UTSAndroid.`typeof`(value) == "string") {
            val parsed = parseFloat(value as String)
            if (!isNaN(parsed)) {
                num = parsed
            }
        }
        return num.toFixed(2)
    }
    open var showFee = ::gen_showFee_fn
    open fun gen_showFee_fn(type: String): Boolean {
        // 成交价格在接单（或报价被选中）后才有意义
        return this.info[type] != null && !(type == "finalPrice" && this.isOpen())
    }
    open var getFee = ::gen_getFee_fn
    open fun gen_getFee_fn(type: String): String {
        val value = this.num(this.info[type])
        return if (isNaN(value)) "0.00" else value.toFixed(2)
    }
    open var getFeeDesc = ::gen_getFeeDesc_fn
    open fun gen_getFeeDesc_fn(type: String): String {
        return when (type) {
            "estimatedPrice" -> if (this.info["orderType"] == "2") "一口价" else "预估价格"
            "finalPrice" -> "成交价格"
            "myBidAmount" -> "我的报价"
            "shareIncome" -> "分享收益"
            else -> type
        }
    }
    open var getStatusText = ::gen_getStatusText_fn
    open fun gen_getStatusText_fn(): String {
        return when (this.info["status"]) {
            "0" -> if (this.info["hasBid"] == true) "已报价，等待派单" else "待接单"
            "1" -> "待到达"
            "2" -> "救援中"
            "3" -> "运输中"
            "4", "5" -> "审核中"
            "6" -> "已完成"
            else -> ""
        }
    }
    open var isValidCoordinate = ::gen_isValidCoordinate_fn
    open fun gen_isValidCoordinate_fn(lat: Number, lng: Number): Boolean {
        if (isNaN(lat) || isNaN(lng)) {
            return false
        }
        if (lat < -90 || lat > 90 || lng < -180 || lng > 180) {
            return false
        }
        // 0,0 是未填写坐标时的默认值
        return !(numberEquals(lat, 0) && numberEquals(lng, 0))
    }
    open var openLocation = ::gen_openLocation_fn
    open fun gen_openLocation_fn(latitude: Number, longitude: Number, address: String, name: String) {
        if (!this.isValidCoordinate(latitude, longitude)) {
            uni_showToast(ShowToastOptions(title = "位置信息无效", icon = "none"))
            return
        }
        uni_openLocation(OpenLocationOptions(latitude = latitude, longitude = longitude, name = name, address = address, fail = fun(err: OpenLocationFail) {
            console.error("打开位置失败:", err)
            uni_showToast(ShowToastOptions(title = "打开位置失败", icon = "none"))
        }))
    }
    open var addMarkers = ::gen_addMarkers_fn
    open fun gen_addMarkers_fn() {
        val start = _uA(this.num(this.info["startLatitude"]), this.num(this.info["startLongitude"]))
        val end = _uA(this.num(this.info["endLatitude"]), this.num(this.info["endLongitude"]))
        if (this.isValidCoordinate(start[0], start[1])) {
            this.markers.push(_uO("id" to 1, "latitude" to start[0], "longitude" to start[1], "iconPath" to this.iconPath.position, "title" to this.str(this.info["startAddress"]), "width" to 30, "height" to 30))
        }
        if (this.isValidCoordinate(end[0], end[1])) {
            this.markers.push(_uO("id" to 2, "latitude" to end[0], "longitude" to end[1], "iconPath" to this.iconPath.target, "title" to this.str(this.info["endAddress"]), "width" to 30, "height" to 30))
        }
    }
    open var refreshMarkers = ::gen_refreshMarkers_fn
    open fun gen_refreshMarkers_fn() {
        this.markers = UTSArray<UTSJSONObject>()
        this.addMarkers()
        if (this.markers.length == 0) {
            this.mapResult = null
            return
        }
        // 地图中心取起终点中点
        val first = this.markers[0]
        val last = this.markers[this.markers.length - 1]
        val lat = ((first["latitude"] as Number) + (last["latitude"] as Number)) / 2
        val lng = ((first["longitude"] as Number) + (last["longitude"] as Number)) / 2
        val km = this.num(this.info["distance"])
        this.mapResult = MapResult(latitude = lat, longitude = lng, scale = if (!isNaN(km) && km > 50) 8 else 11, distance = if (isNaN(km)) 0 else km)
    }
    open var destroyMap = ::gen_destroyMap_fn
    open fun gen_destroyMap_fn() {
        this.markers = UTSArray<UTSJSONObject>()
        this.mapResult = null
    }
    open var cancelOrder = ::gen_cancelOrder_fn
    open fun gen_cancelOrder_fn() {
        uni_showModal(ShowModalOptions(title = "取消订单", content = "确定要取消该订单吗？", cancelText = "再想想", confirmText = "确定取消", success = fun(result: UniShowModalResult) {
            if (!result.confirm) {
                return
            }
            putCancelOrder(GenCancelOrderData(this)).then(fun(res: UTSJSONObject) {
                if (numberEquals(res["code"], 200)) {
                    uni_showToast(ShowToastOptions(title = "订单已取消", icon = "none"))
                    // 本页与订单 tab 都监听 orderReload
                    uni__emit("orderReload", null)
                } else {
                    uni_showToast(ShowToastOptions(title = (res["msg"] ?: "取消失败") as String, icon = "none"))
                }
            }).`catch`(fun(err: Any?) {
                console.error("取消订单失败:", err)
                uni_showToast(ShowToastOptions(title = "取消失败", icon = "none"))
            })
        }))
    }
    open var shareOrder = ::gen_shareOrder_fn
    open fun gen_shareOrder_fn() {
        val userId = authState.userInfo?.userId
        var path = "/pages/order/details?id=" + this.id + "&type=order"
        if (userId != null) {
            path = path + "&inviterId=" + userId.toString(10)
        }
        uni_showModal(ShowModalOptions(title = "分享订单", content = "分享链接：" + path + "\n好友通过该链接接单后，您可获得 ¥" + this.getFee("shareIncome") + " 分享收益", showCancel = false, confirmText = "知道了"))
    }
    open var back = ::gen_back_fn
    open fun gen_back_fn() {
        uni_navigateBack(null)
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0), _uA(GenApp.styles))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("page" to _pS(_uM("flex" to 1, "backgroundColor" to "#F8F8F8")), "nav" to _pS(_uM("paddingTop" to "88rpx", "paddingRight" to "24rpx", "paddingBottom" to "24rpx", "paddingLeft" to "24rpx", "backgroundColor" to "#FFFFFF")), "nav-btn" to _pS(_uM("fontSize" to "28rpx", "color" to "#1C82F5")), "title" to _pS(_uM("fontWeight" to "bold", "fontSize" to "34rpx", "color" to "#111111")), "map" to _pS(_uM("width" to "750rpx", "height" to "400rpx")), "empty" to _pS(_uM("marginTop" to "80rpx", "textAlign" to "center", "color" to "#949494")), "box" to _pS(_uM("marginTop" to "24rpx", "marginRight" to "24rpx", "marginLeft" to "24rpx", "paddingTop" to "24rpx", "paddingRight" to "24rpx", "paddingBottom" to "24rpx", "paddingLeft" to "24rpx", "backgroundColor" to "#FFFFFF", "borderTopLeftRadius" to "8rpx", "borderTopRightRadius" to "8rpx", "borderBottomRightRadius" to "8rpx", "borderBottomLeftRadius" to "8rpx")), "status" to _pS(_uM("fontWeight" to "bold", "fontSize" to "32rpx", "color" to "#1C82F5")), "msg2" to _pS(_uM("fontSize" to "24rpx", "color" to "#454545", "marginTop" to "12rpx")), "addr" to _pS(_uM("marginTop" to "16rpx")), "msg3" to _pS(_uM("maxWidth" to "560rpx", "fontWeight" to "bold", "fontSize" to "30rpx", "color" to "#111111")), "link" to _pS(_uM("fontSize" to "26rpx", "color" to "#1C82F5")), "msg4" to _pS(_uM("fontSize" to "22rpx", "color" to "#F90000", "marginTop" to "8rpx")), "fee" to _pS(_uM("fontWeight" to "bold", "fontSize" to "30rpx", "color" to "#F90000", "marginTop" to "12rpx")), "bottom" to _pS(_uM("justifyContent" to "flex-end", "paddingTop" to "24rpx", "paddingRight" to "24rpx", "paddingBottom" to "24rpx", "paddingLeft" to "24rpx")), "cancel" to _pS(_uM("marginLeft" to "24rpx", "paddingTop" to "12rpx", "paddingRight" to "24rpx", "paddingBottom" to "12rpx", "paddingLeft" to "24rpx", "borderTopWidth" to "2rpx", "borderRightWidth" to "2rpx", "borderBottomWidth" to "2rpx", "borderLeftWidth" to "2rpx", "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#949494", "borderRightColor" to "#949494", "borderBottomColor" to "#949494", "borderLeftColor" to "#949494", "borderTopLeftRadius" to "4rpx", "borderTopRightRadius" to "4rpx", "borderBottomRightRadius" to "4rpx", "borderBottomLeftRadius" to "4rpx")), "cancel-text" to _pS(_uM("fontSize" to "28rpx", "color" to "#454545")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM("indexBtnItem" to GenComponentsOrderIndexBtnItemClass)
    }
}
