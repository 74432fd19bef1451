package uni.UNI2EDA430

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.GenericComponentInstance
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.plus
import kotlin.reflect.KFunction

open class GenUniModulesUnixUiComponentsUxTagUxTag : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins as GenericComponentInstance){}
    open var width: Number by `$props`
    open var text: String by `$props`
    open var size: Number by `$props`
    open var padding: String by `$props`
    open var margin: String by `$props`
    open var customClass: UTSArray<String> by `$props`
    open var borderRadius: Number by `$props`
    open var data: UTSArray<Any?>? by `$props`
    open var borderColor: String by `$props`
    open var tapping: Boolean by `$data`
    open var tapme: KFunction<Unit> = ::gen_tapme_fn
    override fun `$render`(): Any? {
        val _ctx = this
        val _cache = this.`$`.renderCache
        return _cE("text", _uM("class" to _nC(_uA(
                "ux-tag ux-ellipsis ux-border",
                _ctx.customClass
            )), "style" to _nS(_uM("width" to if (_ctx.width < 1) {
                ""
            } else {
                _ctx.width + "rpx"
            }, "padding" to _ctx.padding, "fontSize" to _ctx.size + "rpx", "borderRadius" to _ctx.borderRadius + "rpx", "margin" to _ctx.margin, "borderColor" to _ctx.borderColor)), "onClick" to _ctx.tapme), _tD(_ctx.text), 15, _uA(
            "onClick"
        ))
    }
    override fun data(): Map<String, Any?> {
        return _uM("tapping" to false)
    }
    open fun gen_tapme_fn() {
        this.`$emit`("tapme", this.data)
    }
    companion object {
        var name = "ux-tag"
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("tapme" to null)
        var props = _nP(_uM("width" to _uM("type" to "Number", "default" to 0), "text" to _uM("type" to "String", "default" to ""), "size" to _uM("type" to "Number", "default" to 26), "padding" to _uM("type" to "String", "default" to "6rpx"), "margin" to _uM("type" to "String", "default" to "10rpx"), "customClass" to _uM("type" to "Array", "default" to fun(): UTSArray<String> {
            return _uA(
                "ux-bg-primary",
                "ux-color-white"
            )
        }
        ), "borderRadius" to _uM("type" to "Number", "default" to 6), "data" to _uM("type" to "Array", "default" to null), "borderColor" to _uM("type" to "String", "default" to "rgba(255,255,255,0)")))
        var propsNeedCastKeys: UTSArray<String> = _uA("width", "text", "size", "padding", "margin", "customClass", "borderRadius", "data", "borderColor")
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(_uA(
                styles0
            )) }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("ux-tag" to _pS(_uM("textAlign" to "center")))
            }
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
