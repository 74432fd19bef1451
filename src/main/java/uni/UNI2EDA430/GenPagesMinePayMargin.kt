package uni.UNI2EDA430

import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.resolveComponent
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.console
import io.dcloud.uts.parseFloat
import io.dcloud.uts.isNaN
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.toString
import io.dcloud.uts.numberEquals
import io.dcloud.uts.setTimeout
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesMinePayMargin : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer){
        onLoad(fun(_: OnLoadOptions){
            this.fetchDepositConfig()
        }, __ins)
    }
    open override fun `data`(): Map<String, Any?> {
        return _uM("loading" to false, "depositAmount" to 0.0, "payAmount" to "", "transferAmount" to "", "paySheetVisible" to false, "payMethod" to "alipay", "payPrice" to 0, "minDepositAmount" to 0, "userInfo" to computed(fun(): UserInfoState {
            return authState.userInfo as UserInfoState
        }
        ))
    }
    open var loading: Boolean by `$data`
    open var depositAmount: Number by `$data`
    open var payAmount: String by `$data`
    open var transferAmount: String by `$data`
    open var paySheetVisible: Boolean by `$data`
    open var payMethod: String by `$data`
    open var payPrice: Number by `$data`
    open var minDepositAmount: Number by `$data`
    open var userInfo: UserInfoState by `$data`
    open var openPaySheet = ::gen_openPaySheet_fn
    open fun gen_openPaySheet_fn() {
        if (this.loading) {
            return
        }
        val amount = parseFloat(this.payAmount)
        if (isNaN(amount) || amount.compareTo(0) <= 0) {
            uni_showToast(ShowToastOptions(title = "请输入正确的转入金额", icon = "none"))
            return
        }
        this.payPrice = amount
        this.payMethod = "alipay"
        this.paySheetVisible = true
    }
    open var closePaySheet = ::gen_closePaySheet_fn
    open fun gen_closePaySheet_fn() {
        this.paySheetVisible = false
    }
    open var handlePayConfirm = ::gen_handlePayConfirm_fn
    open fun gen_handlePayConfirm_fn(method: String) {
        this.payMethod = method
        this.handlePay()
    }
    open var fetchDepositConfig = ::gen_fetchDepositConfig_fn
    open fun gen_fetchDepositConfig_fn() {
        getDepositConfig().then(fun(res): Unit {
            if (numberEquals(res["code"], 200)) {
                val data = res.getAny("data") as UTSJSONObject
                val per = data.getAny("perPayAmount") as Number?
                val minDeposit = data.getAny("minDeposit") as Number?
                if (per != null) {
                    this.depositAmount = per
                }
                if (minDeposit != null) {
                    this.minDepositAmount = minDeposit
                }
            } else {
                uni_showToast(ShowToastOptions(title = res["msg"] as String, icon = "none"))
            }
        }).`catch`(fun(e) {
            console.log(e)
            uni_showToast(ShowToastOptions(title = "获取保证金配置异常，请稍后重试", icon = "none"))
        })
    }
    open var handlePay = ::gen_handlePay_fn
    open fun gen_handlePay_fn(): UTSPromise<Unit> {
        return wrapUTSPromise(suspend w@{
            var payOrderNo: String = "deposit"
            if (this.loading) {
                return@w
            }
            this.closePaySheet()
            this.loading = true
            var payResult: PaymentResult? = null
            try {
                if (this.payMethod === "wxpay") {
                    val res = await(createWechatOrder(_uO(
                        "bizType" to "DEPOSIT",
                        "amount" to this.payPrice,
                        "subject" to "缴纳保证金"
                    )))
                    if (numberEquals(res["code"], 200)) {
                        val payParams = res["payParams"] as UTSJSONObject
                        val params = JSON.stringify(payParams)
                        payOrderNo = res.getString("payOrderNo") ?: payOrderNo
                        if (params == "" || params.length == 0) {
                            uni_showToast(ShowToastOptions(title = "未获取到支付参数", icon = "none"))
                        } else {
                            payResult = await(wxPay(payParams))
                        }
                    } else {
                        uni_showToast(ShowToastOptions(title = res["msg"] as String, icon = "none"))
                    }
                } else if (this.payMethod === "alipay") {
                    val res = await(createAlipayOrder(_uO(
                        "bizType" to "DEPOSIT",
                        "amount" to this.payPrice,
                        "subject" to "缴纳保证金"
                    )))
                    if (numberEquals(res["code"], 200)) {
                        val orderString = res.getString("orderString") ?: ""
                        payOrderNo = res.getString("payOrderNo") ?: payOrderNo
                        if (orderString == "" || orderString.length == 0) {
                            uni_showToast(ShowToastOptions(title = "未获取到支付参数", icon = "none"))
                        } else {
                            payResult = await(alipay(orderString))
                        }
                    } else {
                        uni_showToast(ShowToastOptions(title = res["msg"] as String, icon = "none"))
                    }
                } else {
                    uni_showToast(ShowToastOptions(title = "不支持的支付方式", icon = "none"))
                }
                if (payResult != null) {
                    console.log("支付结果:", payResult)
                    if (payResult.success) {
                        uni_showToast(ShowToastOptions(title = "支付成功", icon = "success"))
                        getUserInfStore()
                        setTimeout(fun(){
                            navigateBack(null)
                        }, 800)
                    } else {
                        uni_showToast(ShowToastOptions(title = payResult.message ?: "支付失败", icon = "none"))
                    }
                }
            } catch (e: Throwable) {
                console.log(e)
                uni_showToast(ShowToastOptions(title = "支付异常，请稍后重试", icon = "none"))
            } finally {
                this.loading = false
            }
        }
        )
    }
    open var handleTransfer = ::gen_handleTransfer_fn
    open fun gen_handleTransfer_fn() {
        if (this.loading) {
            return
        }
        val currentDeposit = this.userInfo?.depositAmounts ?: 0
        val amount = parseFloat(this.transferAmount)
        val minDeposit = this.minDepositAmount
        if (currentDeposit.compareTo(0) <= 0) {
            uni_showToast(ShowToastOptions(title = "当前无可转出的保证金", icon = "none"))
            return
        }
        if (isNaN(amount) || amount.compareTo(0) <= 0) {
            uni_showToast(ShowToastOptions(title = "请输入正确的转出金额", icon = "none"))
            return
        }
        if (amount.compareTo(currentDeposit) > 0) {
            uni_showToast(ShowToastOptions(title = "转出金额不能大于保证金余额", icon = "none"))
            return
        }
        if ((currentDeposit.minus(amount)).compareTo(minDeposit) < 0) {
            uni_showToast(ShowToastOptions(title = "转出后保证金不能低于最低金额 ￥" + minDeposit.toString(10), icon = "none"))
            return
        }
        this.loading = true
        transferDeposit(amount).then(fun(res): Unit {
            if (numberEquals(res["code"], 200)) {
                uni_showToast(ShowToastOptions(title = "转出成功", icon = "success"))
                this.transferAmount = ""
                getUserInfStore()
            } else {
                console.log(res)
                uni_showToast(ShowToastOptions(title = res["msg"] as String, icon = "none"))
            }
        }).`catch`(fun(e) {
            console.log(e)
            uni_showToast(ShowToastOptions(title = "网络异常，请稍后重试", icon = "none"))
        }).`finally`(fun(){
            this.loading = false
        })
    }
    open override fun `$render`(): Any? {
        val _cache = this.`$`.renderCache
        val _component_PayMethodSheet = resolveComponent("pay-method-sheet")
        return _cE(Fragment, null, _uA(_cE("view", _uM("class" to "container ux-column ux-align-items-center ux-justify-content-between"), _uA(_cE("view", _uM("class" to "content"), _uA(_cE("view", _uM("class" to "card transfer-card ux-column ux-justify-content-center"), _uA(_cE("text", _uM("class" to "title"), "保证金余额（元）："), _cE("text", _uM("class" to "balance-amount"), "￥" + _tD(this.userInfo?.depositAmounts ?: 0), 1 /* TEXT */), _cE("view", _uM("class" to "min-deposit-tip"), _uA(_cE("text", _uM("class" to "min-deposit-text"), "保证金余额需保留最低金额 ￥" + _tD(this.depositAmount) + " 才可接单", 1 /* TEXT */))), _cE("view", _uM("class" to "transfer-input-row ux-row ux-align-items-center"), _uA(_cE("text", _uM("class" to "transfer-label"), "转入金额"), _cE("input", _uM("class" to "transfer-input", "type" to "number", "modelValue" to this.payAmount, "onInput" to fun(evt: UniInputEvent){
            this.payAmount = evt.detail.value
        }, "placeholder" to "请输入转入金额"), null, 40, _uA(
            "modelValue",
            "onInput"
        )))), _cE("view", _uM("class" to "transfer-input-row ux-row ux-align-items-center"), _uA(_cE("text", _uM("class" to "transfer-label"), "转出金额"), _cE("input", _uM("class" to "transfer-input", "type" to "number", "modelValue" to this.transferAmount, "onInput" to fun(evt: UniInputEvent){
            this.transferAmount = evt.detail.value
        }, "placeholder" to "请输入转出金额"), null, 40, _uA(
            "modelValue",
            "onInput"
        )))), _cE("text", _uM("class" to "tip"), "转出后将从保证金中扣减，并增加账户余额"))))), _cE("view", _uM("class" to "bottom"), _uA(_cE("view", _uM("class" to "btn-row"), _uA(_cE("button", _uM("class" to "pay-btn secondary left-btn", "type" to "default", "onClick" to this.handleTransfer, "disabled" to this.loading), _uA(_cE("text", _uM("class" to "pay-btn-text2"), _tD(if (this.loading) {
            "处理中..."
        } else {
            "转出"
        }), 1 /* TEXT */)), 8, _uA(
            "onClick",
            "disabled"
        )), _cE("button", _uM("class" to "pay-btn right-btn", "type" to "default", "onClick" to withModifiers(this.openPaySheet, _uA(
            "stop"
        )), "disabled" to this.loading), _uA(_cE("text", _uM("class" to "pay-btn-text"), _tD(if (this.loading) {
            "提交中..."
        } else {
            "转入"
        }), 1 /* TEXT */)), 8, _uA(
            "onClick",
            "disabled"
        )))))))), _cV(_component_PayMethodSheet, _uM("visible" to this.paySheetVisible, "price" to this.payPrice, "loading" to this.loading, "defaultMethod" to this.payMethod, "onClose" to this.closePaySheet, "onConfirm" to this.handlePayConfirm), null, 8, _uA(
            "visible",
            "price",
            "loading",
            "defaultMethod",
            "onClose",
            "onConfirm"
        ))), 64 /* STABLE_FRAGMENT */)
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ), _uA(
                GenApp.styles
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "#F8F8F8", "paddingTop" to "40rpx", "paddingRight" to "32rpx", "paddingBottom" to "40rpx", "paddingLeft" to "32rpx", "boxSizing" to "border-box")), "content" to _pS(_uM("width" to "100%")), "card" to _pS(_uM("width" to "100%", "backgroundColor" to "#FFFFFF", "borderTopLeftRadius" to "16rpx", "borderTopRightRadius" to "16rpx", "borderBottomRightRadius" to "16rpx", "borderBottomLeftRadius" to "16rpx", "paddingTop" to "60rpx", "paddingRight" to "40rpx", "paddingBottom" to "60rpx", "paddingLeft" to "40rpx", "boxSizing" to "border-box", "boxShadow" to "0 8rpx 24rpx rgba(0, 0, 0, 0.04)")), "transfer-card" to _pS(_uM("marginTop" to "32rpx", "alignItems" to "flex-start")), "title" to _pS(_uM("fontSize" to "36rpx", "color" to "#111111", "fontWeight" to "bold", "marginBottom" to "20rpx")), "subtitle" to _pS(_uM("fontSize" to "26rpx", "color" to "#666666", "marginBottom" to "12rpx")), "balance-amount" to _pS(_uM("fontSize" to "56rpx", "color" to "#F90000", "fontWeight" to "bold", "marginBottom" to "24rpx")), "amount" to _pS(_uM("fontSize" to "56rpx", "color" to "#F90000", "fontWeight" to "bold", "marginBottom" to "16rpx")), "tip" to _pS(_uM("fontSize" to "26rpx", "color" to "#949494", "marginTop" to "16rpx")), "min-deposit-tip" to _pS(_uM("width" to "100%", "backgroundColor" to "#FFF7E6", "borderTopLeftRadius" to "8rpx", "borderTopRightRadius" to "8rpx", "borderBottomRightRadius" to "8rpx", "borderBottomLeftRadius" to "8rpx", "paddingTop" to "16rpx", "paddingRight" to "20rpx", "paddingBottom" to "16rpx", "paddingLeft" to "20rpx", "marginTop" to "20rpx")), "min-deposit-text" to _pS(_uM("fontSize" to "28rpx", "color" to "#FF9500")), "bottom" to _pS(_uM("width" to "100%", "marginTop" to "80rpx")), "btn-row" to _pS(_uM("width" to "100%", "display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between")), "left-btn" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "marginRight" to "16rpx")), "right-btn" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "marginLeft" to "16rpx")), "pay-btn" to _pS(_uM("width" to "100%", "height" to "88rpx", "borderTopLeftRadius" to "44rpx", "borderTopRightRadius" to "44rpx", "borderBottomRightRadius" to "44rpx", "borderBottomLeftRadius" to "44rpx", "backgroundColor" to "#1C82F5", "color" to "#ffffff", "display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "pay-btn-text" to _pS(_uM("color" to "#FFFFFF", "fontSize" to "30rpx", "fontWeight" to "400")), "pay-btn-text2" to _pS(_uM("color" to "#1C82F5", "fontSize" to "30rpx", "fontWeight" to "400")), "secondary" to _pS(_uM("backgroundColor" to "#FFFFFF", "borderTopWidth" to "2rpx", "borderRightWidth" to "2rpx", "borderBottomWidth" to "2rpx", "borderLeftWidth" to "2rpx", "borderTopColor" to "#1C82F5", "borderRightColor" to "#1C82F5", "borderBottomColor" to "#1C82F5", "borderLeftColor" to "#1C82F5", "color" to "#111111")), "transfer-input-row" to _pS(_uM("width" to "100%", "marginTop" to "24rpx", "paddingTop" to 0, "paddingRight" to "8rpx", "paddingBottom" to 0, "paddingLeft" to "8rpx", "boxSizing" to "border-box")), "transfer-label" to _pS(_uM("fontSize" to "30rpx", "color" to "#333333", "marginRight" to "20rpx")), "transfer-input" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "height" to "88rpx", "paddingTop" to 0, "paddingRight" to "24rpx", "paddingBottom" to 0, "paddingLeft" to "24rpx", "boxSizing" to "border-box", "backgroundColor" to "#F8F8F8", "borderTopLeftRadius" to "8rpx", "borderTopRightRadius" to "8rpx", "borderBottomRightRadius" to "8rpx", "borderBottomLeftRadius" to "8rpx", "fontSize" to "30rpx")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM("PayMethodSheet" to GenComponentsPayMethodSheetClass)
    }
}
