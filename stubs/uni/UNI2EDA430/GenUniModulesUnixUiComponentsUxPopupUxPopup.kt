// Stand-in for the third-party uni_module unix-ui: the ux-popup component (a shade with its slot on top),
// opened and closed through $callMethod("open" / "close"); emits "close" whenever it closes.
package uni.UNI2EDA430

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.runtime.UniPointerEvent
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesUnixUiComponentsUxPopupUxPopup : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    override fun `$render`(): Any? {
        val _ctx = this
        if (!_ctx.show) {
            return _cC("v-if", true)
        }
        return _cE("view", _uM("class" to "ux-popup-shade", "style" to _nS(_uM("background-color" to _ctx.bgColor, "z-index" to _ctx.zIndex)), "onClick" to withModifiers(_ctx.shadeTap, _uA("stop"))), _uA(
            _cE("view", _uM("class" to _nC(_uA("ux-popup-body", "ux-popup-" + _ctx.position)), "style" to _nS(_uM("width" to _ctx.width))), _uA(
                renderSlot(_ctx.`$slots`, "default")
            ), 6)
        ), 12, _uA("onClick"))
    }
    open var position: String by `$props`
    open var width: String by `$props`
    open var bgColor: String by `$props`
    open var zIndex: Number by `$props`
    open var isSwitchPage: Boolean by `$props`
    open var canCloseByShade: Boolean by `$props`
    open var show: Boolean by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("show" to false)
    }
    open var open = ::gen_open_fn
    open fun gen_open_fn() {
        this.show = true
    }
    open var close = ::gen_close_fn
    open fun gen_close_fn() {
        if (this.show) {
            this.show = false
            this.`$emit`("close")
        }
    }
    open var shadeTap = ::gen_shadeTap_fn
    // Only a tap on the shade itself closes; no tap inside the popup reaches what lies beneath it
    open fun gen_shadeTap_fn(e: UniPointerEvent) {
        if (this.canCloseByShade && e.target === e.currentTarget) {
            this.close()
        }
    }
    companion object {
        var name = "ux-popup"
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("ux-popup-shade" to _pS(_uM("position" to "fixed", "left" to 0, "top" to 0, "right" to 0, "bottom" to 0)), "ux-popup-body" to _pS(_uM("position" to "absolute", "left" to 0)), "ux-popup-bottom" to _pS(_uM("bottom" to 0)), "ux-popup-center" to _pS(_uM("top" to "30%")), "ux-popup-top" to _pS(_uM("top" to 0)))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("close" to null)
        var props = _nP(_uM("position" to _uM("type" to "String", "default" to "center"), "width" to _uM("type" to "String", "default" to "750rpx"), "bgColor" to _uM("type" to "String", "default" to "rgba(0, 0, 0, 0.5)"), "zIndex" to _uM("type" to "Number", "default" to 99), "isSwitchPage" to _uM("type" to "Boolean", "default" to false), "canCloseByShade" to _uM("type" to "Boolean", "default" to true)))
        var propsNeedCastKeys = _uA("position", "width", "bgColor", "zIndex", "isSwitchPage", "canCloseByShade")
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
val GenUniModulesUnixUiComponentsUxPopupUxPopupClass = CreateVueComponent(GenUniModulesUnixUiComponentsUxPopupUxPopup::class.java, GenUniModulesUnixUiComponentsUxPopupUxPopup.styles, GenUniModulesUnixUiComponentsUxPopupUxPopup.inheritAttrs, GenUniModulesUnixUiComponentsUxPopupUxPopup.inject, GenUniModulesUnixUiComponentsUxPopupUxPopup.props, GenUniModulesUnixUiComponentsUxPopupUxPopup.propsNeedCastKeys, GenUniModulesUnixUiComponentsUxPopupUxPopup.emits, GenUniModulesUnixUiComponentsUxPopupUxPopup.components)
