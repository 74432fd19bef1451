package uni.UNI2EDA430

import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

open class GenComponentsPayMethodSheet : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {
        // Reset the selection to the default method whenever the sheet opens
        this.`$watch`(fun(): Any? {
            return this.visible
        }
        , fun(isOpen: Boolean) {
            if (isOpen) {
                this.currentMethod = if (this.defaultMethod != "") this.defaultMethod else "alipay"
            }
        }
        )
    }
    open var visible: Boolean by `$props`
    open var price: Number by `$props`
    open var loading: Boolean by `$props`
    open var defaultMethod: String by `$props`
    open var confirmPrefix: String by `$props`
    open var showWechat: Boolean by `$props`
    open var handleClose = ::gen_handleClose_fn
    open fun gen_handleClose_fn() {
        this.`$emit`("close")
    }
    open var selectMethod = ::gen_selectMethod_fn
    open fun gen_selectMethod_fn(method: String) {
        this.currentMethod = method
        this.`$emit`("methodChange", method)
    }
    open var confirm = ::gen_confirm_fn
    open fun gen_confirm_fn() {
        if (this.loading) {
            return
        }
        this.`$emit`("confirm", this.currentMethod)
    }
    open var openAgreement = ::gen_openAgreement_fn
    open fun gen_openAgreement_fn() {
        this.goweb("/static/vip-agreement.html")
    }
    open var goweb = ::gen_goweb_fn
    open fun gen_goweb_fn(href: String) {
        uni_navigateTo(NavigateToOptions(url = "/pages/webview/webview?url=" + encodeURIComponent(href)))
    }
    open var currentMethod: String by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("currentMethod" to "alipay")
    }
    override fun `$render`(): Any? {
        val _ctx = this
        val _cache = this.`$`.renderCache
        return if (isTrue(_ctx.visible)) {
            _cE("view", _uM("key" to 0, "class" to "pay-sheet-mask", "onClick" to _ctx.handleClose), _uA(
                _cE("view", _uM("class" to "pay-sheet", "onClick" to withModifiers({
                    
                }
                , _uA(
                    "stop"
                ))), _uA(
                    _cE("view", _uM("class" to "sheet-title"), "选择支付方式"),
                    if (isTrue(_ctx.showWechat)) {
                        _cE("view", _uM("key" to 0, "class" to "pay-option", "onClick" to fun(){
                            _ctx.selectMethod("wxpay")
                        }
                        ), _uA(
                            _cE("view", _uM("class" to "pay-option-left"), _uA(
                                _cE("image", _uM("class" to "pay-icon", "src" to "/static/image/wechat.png", "mode" to "aspectFit")),
                                _cE("text", _uM("class" to "pay-text"), "微信")
                            )),
                            _cE("view", _uM("class" to _nC(_uA(
                                "radio",
                                _uM("radio-checked" to (_ctx.currentMethod == "wxpay"))
                            ))), _uA(
                                if (_ctx.currentMethod == "wxpay") {
                                    _cE("text", _uM("key" to 0, "class" to "radio-check"), "✓")
                                }
                                 else {
                                    _cC("v-if", true)
                                }
                            ), 2)
                        ), 8, _uA(
                            "onClick"
                        ))
                    }
                     else {
                        _cC("v-if", true)
                    }
                    ,
                    _cE("view", _uM("class" to "pay-option", "onClick" to fun(){
                        _ctx.selectMethod("alipay")
                    }
                    ), _uA(
                        _cE("view", _uM("class" to "pay-option-left"), _uA(
                            _cE("image", _uM("class" to "pay-icon", "src" to "/static/image/alipay.png", "mode" to "aspectFit")),
                            _cE("text", _uM("class" to "pay-text"), "支付宝")
                        )),
                        _cE("view", _uM("class" to _nC(_uA(
                            "radio",
                            _uM("radio-checked" to (_ctx.currentMethod == "alipay"))
                        ))), _uA(
                            if (_ctx.currentMethod == "alipay") {
                                _cE("text", _uM("key" to 0, "class" to "radio-check"), "✓")
                            }
                             else {
                                _cC("v-if", true)
                            }
                        ), 2)
                    ), 8, _uA(
                        "onClick"
                    )),
                    _cE("view", _uM("class" to "agreement-section"), _uA(
                        _cE("view", _uM("class" to "agreement-text"), _uA(
                            _cE("text", _uM("class" to "agreement-label"), "点击支付即表示您已阅读并同意"),
                            _cE("text", _uM("class" to "agreement-link", "onClick" to _ctx.openAgreement), "《会员服务协议》", 8, _uA(
                                "onClick"
                            ))
                        ))
                    )),
                    _cE("button", _uM("class" to "pay-btn sheet-btn", "type" to "default", "onClick" to withModifiers(_ctx.confirm, _uA(
                        "stop"
                    )), "disabled" to _ctx.loading), _uA(
                        _cE("text", _uM("class" to "pay-btn-text", "onClick" to withModifiers(_ctx.confirm, _uA(
                            "stop"
                        ))), _tD(if (_ctx.loading) {
                            "提交中..."
                        }
                         else {
                            _ctx.confirmPrefix + " ¥" + _ctx.price.toString(10)
                        }), 9, _uA(
                            "onClick"
                        ))
                    ), 8, _uA(
                        "onClick",
                        "disabled"
                    ))
                ), 8, _uA(
                    "onClick"
                ))
            ), 8, _uA(
                "onClick"
            ))
        }
         else {
            _cC("v-if", true)
        }
    }
    companion object {
        var name = "PayMethodSheet"
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var props = _nP(_uM("visible" to _uM("type" to "Boolean", "default" to false), "price" to _uM("type" to "Number", "default" to 0), "loading" to _uM("type" to "Boolean", "default" to false), "defaultMethod" to _uM("type" to "String", "default" to "alipay"), "confirmPrefix" to _uM("type" to "String", "default" to "同意协议并支付"), "showWechat" to _uM("type" to "Boolean", "default" to true)))
        var propsNeedCastKeys = _uA(
            "visible",
            "price",
            "loading",
            "defaultMethod",
            "confirmPrefix",
            "showWechat"
        )
        var emits: Map<String, Any?> = _uM("close" to null, "confirm" to null, "methodChange" to null)
        var components: Map<String, CreateVueComponent> = _uM()
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                GenComponentsPayMethodSheet.getStyles0()
            ))
        }
        fun getStyles0(): Map<String, Map<String, Map<String, Any>>> {
            return _uM("pay-sheet-mask" to _pS(_uM("position" to "fixed", "left" to 0, "right" to 0, "bottom" to 0, "top" to 0, "backgroundImage" to "none", "backgroundColor" to "rgba(0,0,0,0.4)", "display" to "flex", "alignItems" to "flex-end", "justifyContent" to "flex-end", "zIndex" to 999)), "pay-sheet" to _pS(_uM("width" to "750rpx", "backgroundImage" to "none", "backgroundColor" to "#ffffff", "borderTopLeftRadius" to "32rpx", "borderTopRightRadius" to "32rpx", "paddingTop" to "40rpx", "paddingRight" to "32rpx", "paddingBottom" to "48rpx", "paddingLeft" to "32rpx", "boxSizing" to "border-box", "position" to "relative")), "sheet-title" to _pS(_uM("fontSize" to "32rpx", "fontWeight" to "400", "color" to "#111111", "marginBottom" to "24rpx")), "pay-option" to _pS(_uM("display" to "flex", "alignItems" to "center", "justifyContent" to "space-between", "paddingTop" to "24rpx", "paddingRight" to "24rpx", "paddingBottom" to "24rpx", "paddingLeft" to "24rpx", "borderBottomWidth" to "medium", "borderBottomStyle" to "none", "borderBottomColor" to "#000000", "borderTopWidth" to "2rpx", "borderRightWidth" to "2rpx", "borderLeftWidth" to "2rpx", "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#e5e9f2", "borderRightColor" to "#e5e9f2", "borderLeftColor" to "#e5e9f2", "borderTopLeftRadius" to "16rpx", "borderTopRightRadius" to "16rpx", "borderBottomRightRadius" to "16rpx", "borderBottomLeftRadius" to "16rpx", "backgroundImage" to "none", "backgroundColor" to "#f7f9ff", "marginBottom" to "20rpx", "flexDirection" to "row")), "pay-option-left" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center")), "pay-icon" to _pS(_uM("width" to "44rpx", "height" to "44rpx", "marginRight" to "16rpx")), "pay-text" to _pS(_uM("fontSize" to "28rpx", "color" to "#111111")), "radio" to _pS(_uM("width" to "36rpx", "height" to "36rpx", "borderTopWidth" to "2rpx", "borderRightWidth" to "2rpx", "borderBottomWidth" to "2rpx", "borderLeftWidth" to "2rpx", "borderTopStyle" to "dashed", "borderRightStyle" to "dashed", "borderBottomStyle" to "dashed", "borderLeftStyle" to "dashed", "borderTopColor" to "#c8d0de", "borderRightColor" to "#c8d0de", "borderBottomColor" to "#c8d0de", "borderLeftColor" to "#c8d0de", "position" to "relative", "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "borderTopLeftRadius" to "8rpx", "borderTopRightRadius" to "8rpx", "borderBottomRightRadius" to "8rpx", "borderBottomLeftRadius" to "8rpx", "backgroundImage" to "none", "backgroundColor" to "#ffffff")), "pay-btn" to _pS(_uM("width" to "100%", "height" to "88rpx", "borderTopLeftRadius" to "44rpx", "borderTopRightRadius" to "44rpx", "borderBottomRightRadius" to "44rpx", "borderBottomLeftRadius" to "44rpx", "backgroundColor" to "#1C82F5", "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "marginTop" to "32rpx")), "radio-check" to _pS(_uM("color" to "#FFFFFF")), "pay-btn-text" to _pS(_uM("color" to "#FFFFFF", "fontSize" to "30rpx", "fontWeight" to "400")), "radio-checked" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#1C82F5", "borderTopColor" to "#1C82F5", "borderRightColor" to "#1C82F5", "borderBottomColor" to "#1C82F5", "borderLeftColor" to "#1C82F5")), "agreement-section" to _pS(_uM("marginTop" to "24rpx", "paddingTop" to "16rpx", "paddingRight" to "16rpx", "paddingBottom" to "16rpx", "paddingLeft" to "16rpx", "backgroundImage" to "none", "backgroundColor" to "#f8f9fa", "borderTopLeftRadius" to "8rpx", "borderTopRightRadius" to "8rpx", "borderBottomRightRadius" to "8rpx", "borderBottomLeftRadius" to "8rpx")), "agreement-text" to _pS(_uM("display" to "flex", "alignItems" to "center", "justifyContent" to "center", "flexWrap" to "wrap")), "agreement-label" to _pS(_uM("fontSize" to "24rpx", "color" to "#666666", "marginRight" to "8rpx")), "agreement-link" to _pS(_uM("fontSize" to "24rpx", "color" to "#1C82F5", "textDecoration" to "underline")), "sheet-btn" to _pS(_uM("marginTop" to "28rpx")))
        }
    }
}
