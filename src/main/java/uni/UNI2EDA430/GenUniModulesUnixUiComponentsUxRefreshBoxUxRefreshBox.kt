package uni.UNI2EDA430

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.*

open class GenUniModulesUnixUiComponentsUxRefreshBoxUxRefreshBox : VueComponent {
    constructor(instance: ComponentInternalInstance) : super(instance)
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    override fun `$render`(): Any? = with(this) {
        val _cache = this.`$`.renderCache
        val _cmp_ux_circular_loading = resolveEasyComponent("ux-circular-loading", GenUniModulesUnixUiComponentsUxCircularLoadingUxCircularLoadingClass)
        return _cE("view", _uM("class" to "ux-flex ux-row ux-nowrap ux-align-items-center ux-justify-content-center", "style" to _nS(_uM("height" to (if (status > 0) {
            "40px"
        } else {
            "0px"
        })))), _uA(if (numberEquals(status, 3)) {
            _cV(_cmp_ux_circular_loading, _uM("key" to 0, "size" to iconSize, "color" to loadingColor, "speed" to speed), null, 8, _uA(
                "size",
                "color",
                "speed"
            ))
        } else {
            _cC("v-if", true)
        }, if (isTrue(numberEquals(status, 1) || numberEquals(status, 2))) {
            _cE("text", _uM("key" to 1, "style" to _nS(_uM("color" to color, "fontSize" to (fontSize + "rpx"))), "class" to "u-text ux-icon"), _tD("\ue669"), 4)
        } else {
            _cC("v-if", true)
        }, if (numberEquals(status, 4)) {
            _cE("text", _uM("key" to 2, "size" to iconSize, "style" to _nS(_uM("color" to doneColor, "fontSize" to (iconSize + "rpx"))), "class" to "u-text ux-icon"), _tD("\ue66a"), 12, _uA(
                "size"
            ))
        } else {
            _cC("v-if", true)
        }, /* Text */ _cE("text", _uM("class" to "ux-ml-small", "style" to _nS(_uM("color" to if (numberEquals(status, 4)) {
            doneColor
        } else {
            color
        }, "fontSize" to (fontSize + "rpx")))), _tD(labels[status]), 5)), 4)
    }
    open var iconSize: Number by `$props`
    open var fontSize: Number by `$props`
    open var color: String by `$props`
    open var loadingColor: String by `$props`
    open var doneColor: String by `$props`
    open var speed: Number by `$props`
    open var labels: UTSArray<String> by `$props`
    open var status: Number by `$props`
    companion object {
        var name = "ux-refresh-box"
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(
                
            ))
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM("iconSize" to _uM("type" to "Number", "default" to 38), "fontSize" to _uM("type" to "Number", "default" to 26), "color" to _uM("type" to "String", "default" to "#585858"), "loadingColor" to _uM("type" to "String", "default" to "#3688FF"), "doneColor" to _uM("type" to "String", "default" to "#11AA99"), "speed" to _uM("type" to "Number", "default" to 6), "labels" to _uM("type" to "Array", "default" to fun(): UTSArray<String> {
            return _uA(
                "",
                "继续下拉刷新",
                "松开手指开始刷新",
                "数据刷新中",
                "数据已刷新"
            )
        }
        ), "status" to _uM("type" to "Number", "default" to 0)))
        var propsNeedCastKeys = _uA(
            "iconSize",
            "fontSize",
            "color",
            "loadingColor",
            "doneColor",
            "speed",
            "labels",
            "status"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
