package uni.UNI2EDA430

import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenPagesMineAbout : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
    override fun `$render`(): Any? {
        val _ctx = this
        val _cache = this.`$`.renderCache
        return _cE("view", _uM("class" to "container"), _uA(
            _cE("view", _uM("class" to "head ux-column ux-align-items-center"), _uA(
                _cE("image", _uM("class" to "logo", "src" to "/static/logo.png", "mode" to "aspectFit")),
                _cE("text", _uM("class" to "name"), "拖车救援司机端"),
                _cE("text", _uM("class" to "version"), "版本号：" + _tD(_ctx.versionCode), 1)
            )),
            _cE("view", _uM("class" to "list"), _uA(
                _cE("view", _uM("class" to "row ux-row ux-space-between", "onClick" to fun(){
                    _ctx.go("/pages/settings/agreement")
                }), _uA(
                    _cE("text", _uM("class" to "label"), "用户协议"),
                    _cE("text", _uM("class" to "arrow"), ">")
                ), 8, _uA(
                    "onClick"
                )),
                _cE("view", _uM("class" to "row ux-row ux-space-between", "onClick" to fun(){
                    _ctx.go("/pages/settings/platform")
                }), _uA(
                    _cE("text", _uM("class" to "label"), "平台规则"),
                    _cE("text", _uM("class" to "arrow"), ">")
                ), 8, _uA(
                    "onClick"
                )),
                _cE("view", _uM("class" to "row ux-row ux-space-between", "onClick" to fun(){
                    _ctx.go("/pages/index/update")
                }), _uA(
                    _cE("text", _uM("class" to "label"), "检查更新"),
                    _cE("text", _uM("class" to "arrow"), ">")
                ), 8, _uA(
                    "onClick"
                ))
            ))
        ))
    }
    open var versionCode: Number by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("versionCode" to getCurrentVersionCode())
    }
    open var go = ::gen_go_fn
    open fun gen_go_fn(url: String) {
        uni_navigateTo(NavigateToOptions(url = url))
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0), _uA(GenApp.styles))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "#F8F8F8")), "head" to _pS(_uM("paddingTop" to "80rpx", "paddingBottom" to "60rpx")), "logo" to _pS(_uM("width" to "160rpx", "height" to "160rpx", "marginBottom" to "24rpx")), "name" to _pS(_uM("fontSize" to "36rpx", "fontWeight" to "bold", "color" to "#222222", "marginBottom" to "12rpx")), "version" to _pS(_uM("fontSize" to "26rpx", "color" to "#949494")), "list" to _pS(_uM("backgroundColor" to "#FFFFFF", "marginTop" to 0, "marginRight" to "24rpx", "marginBottom" to 0, "marginLeft" to "24rpx", "borderTopLeftRadius" to "16rpx", "borderTopRightRadius" to "16rpx", "borderBottomRightRadius" to "16rpx", "borderBottomLeftRadius" to "16rpx")), "row" to _pS(_uM("paddingTop" to "30rpx", "paddingRight" to "32rpx", "paddingBottom" to "30rpx", "paddingLeft" to "32rpx", "borderBottomWidth" to "1rpx", "borderBottomStyle" to "solid", "borderBottomColor" to "#F0F0F0")), "label" to _pS(_uM("fontSize" to "30rpx", "color" to "#222222")), "arrow" to _pS(_uM("fontSize" to "30rpx", "color" to "#C0C0C0")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
