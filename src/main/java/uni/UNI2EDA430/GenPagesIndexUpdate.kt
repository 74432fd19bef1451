package uni.UNI2EDA430

import io.dcloud.uniapp.framework.Page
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
import io.dcloud.uts.console

open class GenPagesIndexUpdate : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
    override fun `$render`(): Any? {
        val _ctx = this
        val _cache = this.`$`.renderCache
        return _cE("view", _uM("class" to "container ux-column ux-align-items-center"), _uA(
            _cE("image", _uM("class" to "logo", "src" to "/static/logo.png", "mode" to "aspectFit")),
            _cE("text", _uM("class" to "version"), "当前版本号：" + _tD(_ctx.versionCode), 1),
            _cE("text", _uM("class" to "status"), _tD(_ctx.status), 1),
            _cE("button", _uM("class" to "btn", "type" to "default", "onClick" to _ctx.check, "disabled" to _ctx.checking), _tD(if (_ctx.checking) "检查中..." else "检查更新"), 9, _uA(
                "onClick",
                "disabled"
            ))
        ))
    }
    open var versionCode: Number by `$data`
    open var checking: Boolean by `$data`
    open var status: String by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("versionCode" to getCurrentVersionCode(), "checking" to false, "status" to "")
    }
    // checkUpdate shows the update dialog itself, or a toast when this version is current
    open var check = ::gen_check_fn
    open fun gen_check_fn() {
        if (this.checking) {
            return
        }
        this.checking = true
        this.status = ""
        checkUpdate().then(fun(_: Unit) {
            this.checking = false
            this.status = "检查完成"
        }).`catch`(fun(e) {
            console.log(e)
            this.checking = false
            this.status = if (e is Throwable) (e.message ?: "检查更新失败") else "检查更新失败"
        })
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0), _uA(GenApp.styles))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "#F8F8F8", "paddingTop" to "80rpx", "paddingRight" to "48rpx", "paddingBottom" to "48rpx", "paddingLeft" to "48rpx")), "logo" to _pS(_uM("width" to "160rpx", "height" to "160rpx", "marginBottom" to "32rpx")), "version" to _pS(_uM("fontSize" to "30rpx", "color" to "#222222", "marginBottom" to "16rpx")), "status" to _pS(_uM("fontSize" to "26rpx", "color" to "#949494", "marginBottom" to "48rpx")), "btn" to _pS(_uM("width" to "100%", "height" to "88rpx", "lineHeight" to "88rpx", "borderTopLeftRadius" to "44rpx", "borderTopRightRadius" to "44rpx", "borderBottomRightRadius" to "44rpx", "borderBottomLeftRadius" to "44rpx", "backgroundColor" to "#1C82F5", "color" to "#FFFFFF", "fontSize" to "30rpx")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
