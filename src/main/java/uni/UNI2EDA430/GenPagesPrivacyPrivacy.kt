package uni.UNI2EDA430

import io.dcloud.uniapp.extapi.closeDialogPage as uni_closeDialogPage
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.CloseDialogPageOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

// Dialog page opened by getLocationAsync while the privacy policy is not agreed to.
open class GenPagesPrivacyPrivacy : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
    override fun `$render`(): Any? {
        val _ctx = this
        val _cache = this.`$`.renderCache
        return _cE("view", _uM("class" to "mask"), _uA(
            _cE("view", _uM("class" to "dialog"), _uA(
                _cE("image", _uM("class" to "image", "src" to default__2, "mode" to "aspectFit")),
                _cE("text", _uM("class" to "title"), "个人信息保护提示"),
                _cE("text", _uM("class" to "content"), "为了向您推荐附近的救援订单并上报您的位置，我们需要获取您的位置信息。请您在使用前仔细阅读"),
                _cE("text", _uM("class" to "link", "onClick" to _ctx.openPolicy), "《隐私政策》", 8, _uA(
                    "onClick"
                )),
                _cE("view", _uM("class" to "btns ux-row"), _uA(
                    _cE("button", _uM("class" to "btn btn-cancel", "type" to "default", "onClick" to _ctx.disagree), "不同意", 8, _uA(
                        "onClick"
                    )),
                    _cE("button", _uM("class" to "btn btn-ok", "type" to "default", "onClick" to _ctx.agree), "同意", 8, _uA(
                        "onClick"
                    ))
                ))
            ))
        ))
    }
    open var agree = ::gen_agree_fn
    open fun gen_agree_fn() {
        isAgreePrivacyState.value = true
        uni_closeDialogPage(CloseDialogPageOptions())
        uni_showToast(ShowToastOptions(title = "已同意隐私政策", icon = "none"))
    }
    open var disagree = ::gen_disagree_fn
    open fun gen_disagree_fn() {
        uni_closeDialogPage(CloseDialogPageOptions())
        uni_showToast(ShowToastOptions(title = "未同意《隐私政策》，无法使用定位功能", icon = "none"))
    }
    open var openPolicy = ::gen_openPolicy_fn
    open fun gen_openPolicy_fn() {
        uni_navigateTo(NavigateToOptions(url = "/pages/webview/webview?url=/static/index.html"))
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0), _uA(GenApp.styles))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("mask" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "alignItems" to "center", "justifyContent" to "center", "backgroundColor" to "rgba(0,0,0,0.4)")), "dialog" to _pS(_uM("width" to "600rpx", "paddingTop" to "40rpx", "paddingRight" to "40rpx", "paddingBottom" to "40rpx", "paddingLeft" to "40rpx", "backgroundColor" to "#FFFFFF", "borderTopLeftRadius" to "24rpx", "borderTopRightRadius" to "24rpx", "borderBottomRightRadius" to "24rpx", "borderBottomLeftRadius" to "24rpx", "alignItems" to "center")), "image" to _pS(_uM("width" to "160rpx", "height" to "160rpx", "marginBottom" to "24rpx")), "title" to _pS(_uM("fontSize" to "34rpx", "fontWeight" to "bold", "color" to "#111111", "marginBottom" to "24rpx")), "content" to _pS(_uM("fontSize" to "28rpx", "color" to "#454545", "lineHeight" to "44rpx")), "link" to _pS(_uM("fontSize" to "28rpx", "color" to "#1C82F5", "marginTop" to "8rpx")), "btns" to _pS(_uM("width" to "100%", "marginTop" to "40rpx", "justifyContent" to "space-between")), "btn" to _pS(_uM("width" to "240rpx", "height" to "80rpx", "lineHeight" to "80rpx", "fontSize" to "28rpx", "borderTopLeftRadius" to "40rpx", "borderTopRightRadius" to "40rpx", "borderBottomRightRadius" to "40rpx", "borderBottomLeftRadius" to "40rpx")), "btn-cancel" to _pS(_uM("backgroundColor" to "#F5F5F5", "color" to "#666666")), "btn-ok" to _pS(_uM("backgroundColor" to "#1C82F5", "color" to "#FFFFFF")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
