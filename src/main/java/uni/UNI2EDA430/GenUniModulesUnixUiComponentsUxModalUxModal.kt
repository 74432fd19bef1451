package uni.UNI2EDA430

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.GenericComponentInstance
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesUnixUiComponentsUxModalUxModal : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins as GenericComponentInstance) {
        onMounted(fun() {
            this.popupRef = this.`$refs`["popupRef"] as GenUniModulesUnixUiComponentsUxPopupUxPopup
        }, __ins)
    }
    open override fun data(): Map<String, Any?> {
        return _uM("popupRef" to null)
    }
    open override fun `$render`(): Any? {
        val _cache = this.`$`.renderCache
        val _ctx = this
        return _cV(resolveEasyComponent("ux-popup", GenUniModulesUnixUiComponentsUxPopupUxPopupClass), _uM("ref" to "popupRef", "width" to _ctx.width, "canCloseByShade" to _ctx.canCloseByShade, "zIndex" to _ctx.zIndex, "onClose" to _ctx.eClose), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
            return _uA(_cE("view", _uM("style" to _nS(_uM("width" to _ctx.width)), "class" to _nC(_uA(_ctx.customClass, "ux-relative")), "onClick" to withModifiers(_ctx.stopfun, _uA("stop"))), _uA(_cE("view", null, _uA(if (_ctx.title != "") {
                _cE("text", _uM("key" to 0, "class" to "ux-text-center ux-primary-text", "style" to _nS(_ctx.titleStyle)), _tD(_ctx.title), 5)
            } else {
                _cC("v-if", true)
            })), _cE("view", null, _uA(renderSlot(_ctx.`$slots`, "content"))), _cE("view", null, _uA(renderSlot(_ctx.`$slots`, "btns"))), if (isTrue(_ctx.isCloseBtn)) {
                _cE("text", _uM("key" to 0, "class" to "ux-absolute ux-top ux-right ux-icons ux-color-grey2", "style" to _nS("width:76rpx; height:76rpx; line-height:76rpx; text-align:center;" + _ctx.closeBtnStyle), "onClick" to withModifiers(_ctx.close, _uA("stop"))), _tD("\ue7a5"), 12, _uA("onClick"))
            } else {
                _cC("v-if", true)
            }), 14, _uA("onClick")))
        }), "_" to 3), 8, _uA("width", "canCloseByShade", "zIndex", "onClose"))
    }
    // Props and data are stored in the component's reactive maps, keyed by property name
    open var width: String by `$props`
    open var isCloseBtn: Boolean by `$props`
    open var closeBtnStyle: String by `$props`
    open var title: String by `$props`
    open var titleStyle: String by `$props`
    open var canCloseByShade: Boolean by `$props`
    open var zIndex: Number by `$props`
    open var customClass: UTSArray<String> by `$props`
    open var popupRef: GenUniModulesUnixUiComponentsUxPopupUxPopup? by `$data`
    open var open = ::gen_open_fn
    open fun gen_open_fn() {
        this.popupRef?.`$callMethod`("open")
        this.`$emit`("open")
    }
    open var close = ::gen_close_fn
    open fun gen_close_fn() {
        this.popupRef?.`$callMethod`("close")
        this.`$emit`("close")
    }
    open var stopfun = ::gen_stopfun_fn
    open fun gen_stopfun_fn() {}
    open var eClose = ::gen_eClose_fn
    open fun gen_eClose_fn() {
        this.`$emit`("close")
    }
    companion object {
        var name = "ux-modal"
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("open" to null, "close" to null)
        var props = _nP(_uM("width" to _uM("type" to "String", "default" to "580rpx"), "isCloseBtn" to _uM("type" to "Boolean", "default" to true), "closeBtnStyle" to _uM("type" to "String", "default" to "font-size:28rpx;"), "title" to _uM("type" to "String", "default" to ""), "titleStyle" to _uM("type" to "String", "default" to "line-height:100rpx; font-size:28rpx; font-weight:700;"), "canCloseByShade" to _uM("type" to "Boolean", "default" to true), "zIndex" to _uM("type" to "Number", "default" to 99), "customClass" to _uM("type" to "Array", "default" to fun(): UTSArray<String> {
            return _uA("ux-bg-white")
        })))
        var propsNeedCastKeys = _uA("width", "isCloseBtn", "closeBtnStyle", "title", "titleStyle", "canCloseByShade", "zIndex", "customClass")
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
