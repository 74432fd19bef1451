package uni.UNI2EDA430

import io.dcloud.uniapp.extapi.getWindowInfo
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.GenericComponentInstance
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.plus

open class GenUniModulesUnixUiComponentsUxStatusBarUxStatusBar : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins as GenericComponentInstance){
        onMounted(fun(){
        this.height = getWindowInfo().statusBarHeight
        }
        , __ins)
        // Emits "ready" with the new height whenever it changes
        this.`$watch`(fun(): Any? {
            return this.height
        }
        , fun(height: Number) {
            this.`$emit`("ready", height)
        }
        )
    }
    open var background: String by `$props`
    open var height: Number by `$data`
    override fun `$render`(): Any? {
        val _ctx = this
        val _cache = this.`$`.renderCache
        return _cE("view", _uM("style" to _nS(_uM("height" to _ctx.height + "px", "background" to _ctx.background))), null, 4)
    }
    override fun data(): Map<String, Any?> {
        return _uM("height" to -1)
    }
    companion object {
        var name = "ux-status-bar"
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("ready" to null)
        var props = _nP(_uM("background" to _uM("type" to "String", "default" to "")))
        var propsNeedCastKeys: UTSArray<String> = _uA("background")
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(_uA(
            )) }
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
