package uni.UNI2EDA430

import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.runtime.UniScrollEvent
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
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.resolveComponent
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesMineVip : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onLoad(fun(_: OnLoadOptions) {
            // Levels first, then the user's own level and expiry (getUserInfStore also checks the expiry)
            getlevellist().then(fun(res: UTSJSONObject) {
                if (numberEquals(res["code"], 200)) {
                    this.levelList = res.getArray<UTSJSONObject>("rows") ?: UTSArray<UTSJSONObject>()
                    this.selectNext()
                } else {
                    uni_showToast(ShowToastOptions(title = res["msg"] as String, icon = "none"))
                }
            }).`catch`(fun(e) {
                console.log(e)
                uni_showToast(ShowToastOptions(title = "获取会员等级失败", icon = "none"))
            })
            getUserInfStore().then(fun(_: Unit) {
                this.selectNext()
            }).`catch`(fun(e) {
                console.log(e)
            })
        }, __ins)
    }
    override fun `$render`(): Any? {
        val _ctx = this
        val _cache = this.`$`.renderCache
        val _component_ux_header = resolveEasyComponent("ux-header", GenUniModulesUnixUiComponentsUxHeaderUxHeaderClass)
        val _component_PayMethodSheet = resolveComponent("pay-method-sheet")
        val level = _ctx.selectedLevel()
        return _cE(Fragment, null, _uA(
            _cE("scroll-view", _uM("class" to "container", "scroll-y" to true, "onScroll" to _ctx.scroll), _uA(
                _cV(_component_ux_header, _uM("background" to _ctx.headerBg, "statusBarBg" to _ctx.headerBg, "onHeightWrap" to _ctx.heightWrap), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                    return _uA(
                        _cE("view", _uM("class" to "nav ux-row ux-align-items-center"), _uA(
                            _cE("text", _uM("class" to "nav-back", "onClick" to _ctx.back), "‹", 8, _uA(
                                "onClick"
                            )),
                            _cE("text", _uM("class" to "nav-title"), "会员中心")
                        ))
                    )
                }
                ), "_" to 1), 8, _uA(
                    "background",
                    "statusBarBg",
                    "onHeightWrap"
                )),
                _cE("view", _uM("class" to "user-card"), _uA(
                    _cE("text", _uM("class" to "user-name"), _tD(_ctx.userInfo?.nickName ?: _ctx.userInfo?.userName ?: ""), 1),
                    _cE("text", _uM("class" to "user-level"), "当前等级：" + _tD(_ctx.userInfo?.levelName ?: "未开通"), 1),
                    _cE("text", _uM("class" to "user-expire"), _tD(if ((_ctx.userInfo?.endTime ?: "") != "") {
                        "有效期至：" + _ctx.userInfo?.endTime
                    } else {
                        "长期有效"
                    }), 1)
                )),
                _cE("view", _uM("class" to "level-list ux-row"), _uA(
                    _cE(Fragment, null, RenderHelpers.renderList(_ctx.levelList, fun(item, __key, __index, _cached): Any {
                        return _cE("view", _uM("key" to __key, "class" to _nC(_uA(
                            "level-item",
                            _uM("level-selected" to numberEquals(__key, _ctx.selectedIndex))
                        )), "onClick" to fun(){
                            _ctx.selectedIndex = __key
                        }), _uA(
                            _cE("text", _uM("class" to "level-name"), _tD(item["levelName"]) + _tD(if (numberEquals(item["id"], _ctx.userInfo?.levelId ?: 0)) "（当前）" else ""), 1),
                            _cE("text", _uM("class" to "level-price"), "¥" + _tD(item["price"]) + " / " + _tD(item["durationDays"]) + "天", 1)
                        ), 10, _uA(
                            "onClick"
                        ))
                    }), 128)
                )),
                if (level != null) {
                    _cE("view", _uM("key" to 0, "class" to "privilege"), _uA(
                        _cE("text", _uM("class" to "privilege-title"), _tD(level["levelName"]) + "权益", 1),
                        _cE(Fragment, null, RenderHelpers.renderList(level.getArray<Any?>("privileges") ?: UTSArray<Any?>(), GenPagesMineVipRenderItem), 128)
                    ))
                } else {
                    _cC("v-if", true)
                },
                _cE("view", _uM("class" to "agreement ux-row"), _uA(
                    _cE("text", _uM("class" to "agreement-label"), "开通即表示同意"),
                    _cE("text", _uM("class" to "agreement-link", "onClick" to _ctx.openAgreement), "《会员服务协议》", 8, _uA(
                        "onClick"
                    ))
                )),
                _cE("button", _uM("class" to "vip-btn", "type" to "default", "onClick" to _ctx.handleVipOperate, "disabled" to _ctx.loading), _tD(_ctx.operateText()), 9, _uA(
                    "onClick",
                    "disabled"
                ))
            ), 40, _uA(
                "onScroll"
            )),
            _cV(_component_PayMethodSheet, _uM("visible" to _ctx.paySheetVisible, "price" to _ctx.payPrice, "loading" to _ctx.loading, "defaultMethod" to _ctx.payMethod, "confirmPrefix" to "同意协议并开通", "onClose" to _ctx.closePaySheet, "onConfirm" to _ctx.handleVipPayConfirm), null, 8, _uA(
                "visible",
                "price",
                "loading",
                "defaultMethod",
                "onClose",
                "onConfirm"
            ))
        ), 64)
    }
    open var levelList: UTSArray<UTSJSONObject> by `$data`
    open var selectedIndex: Number by `$data`
    open var headerHeight: Number by `$data`
    open var headerBg: String by `$data`
    open var paySheetVisible: Boolean by `$data`
    open var payMethod: String by `$data`
    open var payPrice: Number by `$data`
    open var loading: Boolean by `$data`
    open var userInfo: UserInfoState? by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("levelList" to UTSArray<UTSJSONObject>(), "selectedIndex" to -1, "headerHeight" to 0, "headerBg" to "rgba(56,136,255,0)", "paySheetVisible" to false, "payMethod" to "alipay", "payPrice" to 0, "loading" to false, "userInfo" to computed(fun(): UserInfoState? {
            return authState.userInfo
        }))
    }
    open var back: () -> Unit = GenPagesMineVipBack(this)
    open fun gen_back_fn() {
        uni_navigateBack(null)
    }
    open var heightWrap: (Number) -> Unit = GenPagesMineVipHeightWrap(this)
    open fun gen_heightWrap_fn(h: Number) {
        this.headerHeight = h
    }
    // The header turns opaque once the page is scrolled past it
    open var scroll: (UniScrollEvent) -> Unit = GenPagesMineVipScroll(this)
    open fun gen_scroll_fn(e: UniScrollEvent) {
        this.headerBg = if (e.detail.scrollTop > this.headerHeight) "#3888FF" else "rgba(56,136,255,0)"
    }
    open var getMaxVipId: () -> Number = GenPagesMineVipMaxVipId(this)
    open fun gen_getMaxVipId_fn(): Number {
        var max: Number = 0
        this.levelList.forEach(fun(item: UTSJSONObject) {
            val id = item["id"] as Number
            if (id > max) {
                max = id
            }
        })
        return max
    }
    open var getMinVipId: () -> Number = GenPagesMineVipMinVipId(this)
    open fun gen_getMinVipId_fn(): Number {
        var min: Number = 0
        this.levelList.forEach(fun(item: UTSJSONObject, i: Number) {
            val id = item["id"] as Number
            if (numberEquals(i, 0) || id < min) {
                min = id
            }
        })
        return min
    }
    open var selectedLevel = ::gen_selectedLevel_fn
    open fun gen_selectedLevel_fn(): UTSJSONObject? {
        return if (this.selectedIndex >= 0 && this.selectedIndex < this.levelList.length) this.levelList[this.selectedIndex] else null
    }
    // Preselects the level above the user's own one (the user's own at the top level)
    open var selectNext = ::gen_selectNext_fn
    open fun gen_selectNext_fn() {
        val current = this.userInfo?.levelId ?: this.getMinVipId()
        var index: Number = -1
        this.levelList.forEach(fun(item: UTSJSONObject, i: Number) {
            if (index < 0 && (item["id"] as Number) > current) {
                index = i
            }
        })
        this.selectedIndex = if (index >= 0) index else this.levelList.length - 1
    }
    open var operateText = ::gen_operateText_fn
    open fun gen_operateText_fn(): String {
        val level = this.selectedLevel() ?: return "请选择会员等级"
        if (numberEquals(level["id"], this.getMinVipId())) {
            return "基础等级无需开通"
        }
        return (if (numberEquals(level["id"], this.userInfo?.levelId ?: 0)) "立即续费 ¥" else "立即开通 ¥") + (level["price"] as Number).toString(10)
    }
    open var handleVipOperate: () -> Unit = GenPagesMineVipHandleVipOperate(this)
    open fun gen_handleVipOperate_fn() {
        val level = this.selectedLevel()
        if (this.loading || level == null) {
            return
        }
        val price = level["price"] as Number
        if (numberEquals(level["id"], this.getMinVipId()) || price.compareTo(0) <= 0) {
            uni_showToast(ShowToastOptions(title = "该等级无需开通", icon = "none"))
            return
        }
        this.payPrice = price
        this.payMethod = "alipay"
        this.paySheetVisible = true
    }
    open var closePaySheet: () -> Unit = GenPagesMineVipClosePaySheet(this)
    open fun gen_closePaySheet_fn() {
        this.paySheetVisible = false
    }
    open var handleVipPayConfirm: (String) -> Unit = GenPagesMineVipHandleVipPayConfirm(this)
    open fun gen_handleVipPayConfirm_fn(method: String) {
        this.payMethod = method
        this.handleVipPay()
    }
    // Creates the VIP order for the chosen level and pays it; the level changes only once the payment succeeds
    open var handleVipPay: () -> UTSPromise<Unit> = GenPagesMineVipHandleVipPay(this)
    open fun gen_handleVipPay_fn(): UTSPromise<Unit> {
        return wrapUTSPromise(suspend w@{
            val level = this.selectedLevel()
            if (this.loading || level == null) {
                return@w
            }
            this.closePaySheet()
            this.loading = true
            val body = _uO("bizType" to "VIP", "amount" to this.payPrice, "subject" to "开通" + (level["levelName"] as String), "levelId" to level["id"])
            var payResult: PaymentResult? = null
            try {
                if (this.payMethod == "wxpay") {
                    val res = await(createWechatOrder(body))
                    if (numberEquals(res["code"], 200)) {
                        payResult = await(wxPay(res["payParams"] as UTSJSONObject))
                    } else {
                        uni_showToast(ShowToastOptions(title = res["msg"] as String, icon = "none"))
                    }
                } else {
                    val res = await(createAlipayOrder(body))
                    if (numberEquals(res["code"], 200)) {
                        payResult = await(alipay(res.getString("orderString") ?: ""))
                    } else {
                        uni_showToast(ShowToastOptions(title = res["msg"] as String, icon = "none"))
                    }
                }
                if (payResult != null) {
                    console.log("支付结果:", JSON.stringify(payResult.data))
                    if (payResult.success) {
                        uni_showToast(ShowToastOptions(title = "开通成功", icon = "success"))
                        getUserInfStore()
                    } else {
                        uni_showToast(ShowToastOptions(title = payResult.message + "，会员等级未变更", icon = "none"))
                    }
                }
            } catch (e: Throwable) {
                console.log(e)
                uni_showToast(ShowToastOptions(title = "支付异常，请稍后重试", icon = "none"))
            } finally {
                this.loading = false
            }
        })
    }
    open var goweb: (String) -> Unit = GenPagesMineVipGoweb(this)
    open fun gen_goweb_fn(href: String) {
        uni_navigateTo(NavigateToOptions(url = "/pages/webview/webview?url=" + encodeURIComponent(href)))
    }
    open var openAgreement: () -> Unit = GenPagesMineVipOpenAgreement(this)
    open fun gen_openAgreement_fn() {
        this.goweb("/static/vip-agreement.html")
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0), _uA(GenApp.styles))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "#F8F8F8")), "nav" to _pS(_uM("height" to "88rpx", "paddingLeft" to "24rpx")), "nav-back" to _pS(_uM("fontSize" to "48rpx", "color" to "#FFFFFF", "width" to "60rpx")), "nav-title" to _pS(_uM("fontSize" to "34rpx", "color" to "#FFFFFF", "fontWeight" to "bold")), "user-card" to _pS(_uM("marginTop" to "24rpx", "marginRight" to "24rpx", "marginBottom" to "24rpx", "marginLeft" to "24rpx", "paddingTop" to "32rpx", "paddingRight" to "32rpx", "paddingBottom" to "32rpx", "paddingLeft" to "32rpx", "borderTopLeftRadius" to "16rpx", "borderTopRightRadius" to "16rpx", "borderBottomRightRadius" to "16rpx", "borderBottomLeftRadius" to "16rpx", "backgroundColor" to "#2B2B36")), "user-name" to _pS(_uM("fontSize" to "34rpx", "color" to "#F6D8A8", "fontWeight" to "bold", "marginBottom" to "12rpx")), "user-level" to _pS(_uM("fontSize" to "28rpx", "color" to "#F6D8A8", "marginBottom" to "8rpx")), "user-expire" to _pS(_uM("fontSize" to "24rpx", "color" to "#C9B48F")), "level-list" to _pS(_uM("flexWrap" to "wrap", "paddingLeft" to "12rpx", "paddingRight" to "12rpx")), "level-item" to _pS(_uM("width" to "330rpx", "marginTop" to "12rpx", "marginRight" to "12rpx", "marginBottom" to "12rpx", "marginLeft" to "12rpx", "paddingTop" to "24rpx", "paddingRight" to "24rpx", "paddingBottom" to "24rpx", "paddingLeft" to "24rpx", "borderTopLeftRadius" to "12rpx", "borderTopRightRadius" to "12rpx", "borderBottomRightRadius" to "12rpx", "borderBottomLeftRadius" to "12rpx", "backgroundColor" to "#FFFFFF", "borderTopWidth" to "2rpx", "borderRightWidth" to "2rpx", "borderBottomWidth" to "2rpx", "borderLeftWidth" to "2rpx", "borderTopColor" to "#FFFFFF", "borderRightColor" to "#FFFFFF", "borderBottomColor" to "#FFFFFF", "borderLeftColor" to "#FFFFFF")), "level-selected" to _pS(_uM("borderTopColor" to "#E3B56B", "borderRightColor" to "#E3B56B", "borderBottomColor" to "#E3B56B", "borderLeftColor" to "#E3B56B", "backgroundColor" to "#FFF8EC")), "level-name" to _pS(_uM("fontSize" to "30rpx", "color" to "#222222", "fontWeight" to "bold", "marginBottom" to "8rpx")), "level-price" to _pS(_uM("fontSize" to "28rpx", "color" to "#F90000")), "privilege" to _pS(_uM("marginTop" to "24rpx", "marginRight" to "24rpx", "marginBottom" to 0, "marginLeft" to "24rpx", "paddingTop" to "24rpx", "paddingRight" to "24rpx", "paddingBottom" to "24rpx", "paddingLeft" to "24rpx", "backgroundColor" to "#FFFFFF", "borderTopLeftRadius" to "12rpx", "borderTopRightRadius" to "12rpx", "borderBottomRightRadius" to "12rpx", "borderBottomLeftRadius" to "12rpx")), "privilege-title" to _pS(_uM("fontSize" to "30rpx", "fontWeight" to "bold", "color" to "#222222", "marginBottom" to "16rpx")), "privilegeIten" to _pS(_uM("paddingTop" to "12rpx", "paddingBottom" to "12rpx")), "icon" to _pS(_uM("width" to "40rpx", "height" to "40rpx", "marginRight" to "16rpx")), "msg11" to _pS(_uM("fontSize" to "28rpx", "color" to "#454545")), "agreement" to _pS(_uM("justifyContent" to "center", "marginTop" to "32rpx")), "agreement-label" to _pS(_uM("fontSize" to "24rpx", "color" to "#666666")), "agreement-link" to _pS(_uM("fontSize" to "24rpx", "color" to "#1C82F5")), "vip-btn" to _pS(_uM("marginTop" to "24rpx", "marginRight" to "24rpx", "marginBottom" to "60rpx", "marginLeft" to "24rpx", "height" to "88rpx", "lineHeight" to "88rpx", "borderTopLeftRadius" to "44rpx", "borderTopRightRadius" to "44rpx", "borderBottomRightRadius" to "44rpx", "borderBottomLeftRadius" to "44rpx", "backgroundColor" to "#E3B56B", "color" to "#FFFFFF", "fontSize" to "30rpx")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM("uxHeader" to GenUniModulesUnixUiComponentsUxHeaderUxHeaderClass, "PayMethodSheet" to GenComponentsPayMethodSheetClass)
    }
}
