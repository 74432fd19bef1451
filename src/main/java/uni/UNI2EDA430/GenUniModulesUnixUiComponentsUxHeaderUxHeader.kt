package uni.UNI2EDA430

import io.dcloud.uniapp.extapi.rpx2px
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import kotlin.reflect.KFunction

open class GenUniModulesUnixUiComponentsUxHeaderUxHeader : VueComponent {
    constructor(instance: ComponentInternalInstance) : super(instance) {
        onMounted(fun(){
            
        }, instance)
    }
    override fun `$render`(): Any? {
        val _ctx = this
        val _cache = this.`$`.renderCache
        val _component_ux_status_bar = resolveEasyComponent("ux-status-bar", GenUniModulesUnixUiComponentsUxStatusBarUxStatusBarClass)
        return _cE(Fragment, null, _uA(
            if (isTrue(space)) {
                _cE("view", _uM("key" to 0, "style" to _nS(_uM("height" to (_ctx.heightWrap + "px")))), null, 4)
            } else {
                _cC("v-if", true)
            }
            ,
            _cE("view", _uM("style" to _nS(_uM("height" to (_ctx.heightWrap + "px"), "zIndex" to _ctx.zIndex, "backgroundColor" to _ctx.background)), "class" to "ux-header"), _uA(
                _cV(_component_ux_status_bar, _uM("onReady" to _ctx.statusBarReady, "background" to _ctx.statusBarBg), null, 8, _uA(
                    "onReady",
                    "background"
                )),
                _cE("view", _uM("class" to "ux-flex ux-rows ux-nowrap"), _uA(
                    _cE("view", _uM("class" to "ux-flex1"), _uA(
                        renderSlot(_ctx.`$slots`, "default")
                    ))
                ))
            ))
        ), 64)
    }
    open var height: Number by `$props`
    open var zIndex: Number by `$props`
    open var space: Boolean by `$props`
    open var statusBarBg: String by `$props`
    open var background: String by `$props`
    open var heightWrap: Number by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("heightWrap" to 0)
    }
    open var statusBarReady: KFunction<Unit> = ::gen_statusBarReady_fn
    open fun gen_statusBarReady_fn(h: Number) {
        this.heightWrap = h + rpx2px(this.height)
        this.`$emit`("heightWrap", this.heightWrap)
    }
    companion object {
        var name: String = "ux-header"
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("ux-header" to _pS(_uM("position" to "fixed", "top" to 0, "left" to 0, "right" to 0, "width" to "100%", "overflow" to "hidden")))
            }
        var inheritAttrs: Boolean = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM("height" to _uM("type" to "Number", "default" to 100), "zIndex" to _uM("type" to "Number", "default" to 999), "space" to _uM("type" to "Boolean", "default" to true), "statusBarBg" to _uM("type" to "String", "default" to "rgba(0,0,255,0.35)"), "background" to _uM("type" to "String", "default" to "#3888FF")))
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "height",
            "zIndex",
            "space",
            "statusBarBg",
            "background"
        )
        var components: Map<String, CreateVueComponent> = _uM("uxStatusBar" to GenUniModulesUnixUiComponentsUxStatusBarUxStatusBarClass)
    }
}
