package uni.UNI2EDA430

import io.dcloud.uniapp.extapi.rpx2px
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.times

/**
 * 横向标签栏：list 为标签文字，around 存在时各标签平分宽度，点击后发出 change(index)。
 */
open class GenComponentsCommonTabsCommonTabs : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var list: UTSArray<String> by `$props`
    open var around: String? by `$props`
    open var current: Number by `$data`
    open var lineLeft: Number by `$data`
    open var scrollLeft: Number by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("current" to 0, "lineLeft" to (160 - 40) / 2, "scrollLeft" to 0)
    }
    override fun `$render`(): Any? {
        val _ctx = this
        val _cache = this.`$`.renderCache
        return _cE("view", _uM("class" to "common-tabs"), _uA(
            _cE("scroll-view", _uM("class" to "tabs-scroll", "direction" to "horizontal", "show-scrollbar" to false, "scroll-left" to _ctx.scrollLeft), _uA(
                _cE("view", _uM("class" to "tabs-row"), _uA(
                    _cE(Fragment, null, RenderHelpers.renderList(_ctx.list, fun(item, index, __index, _cached): Any {
                        return _cE("view", _uM("key" to index, "class" to "tab-item", "style" to _nS(_uM("width" to (_ctx.itemWidth() + "rpx"))), "onClick" to fun(){
                            _ctx.change(index)
                        }), _uA(
                            _cE("text", _uM("class" to _nC(_uA("tab-text", if (numberEquals(index, _ctx.current)) "tab-active" else ""))), _tD(item), 3)
                        ), 12, _uA(
                            "onClick"
                        ))
                    }), 128),
                    _cE("view", _uM("class" to "tab-line", "style" to _nS(_uM("left" to (_ctx.lineLeft + "rpx")))), null, 4)
                ))
            ), 8, _uA(
                "scroll-left"
            ))
        ))
    }
    open var itemWidth = ::gen_itemWidth_fn
    open fun gen_itemWidth_fn(): Number {
        // 710rpx = 750rpx 屏宽减去父级左右 20rpx 内边距
        return if (around != null && list.length > 0) 710 / list.length else 160
    }
    open var change = ::gen_change_fn
    open fun gen_change_fn(index: Number) {
        val idx = clamp(index, 0, list.length - 1)
        if (numberEquals(idx, current)) {
            return
        }
        current = idx
        val w = itemWidth()
        lineLeft = idx * w + (w - 40) / 2
        // 让选中的标签滚动到可视区中间
        scrollLeft = Math.max(0, calcScrollOffset(rpx2px(710), rpx2px(idx * w), rpx2px(w), 0))
        this.`$emit`("change", idx)
    }
    companion object {
        var name = "common-tabs"
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("common-tabs" to _pS(_uM("marginTop" to "24rpx", "backgroundColor" to "#FFFFFF")), "tabs-scroll" to _pS(_uM("height" to "88rpx")), "tabs-row" to _pS(_uM("flexDirection" to "row", "position" to "relative", "height" to "88rpx")), "tab-item" to _pS(_uM("height" to "80rpx", "alignItems" to "center", "justifyContent" to "center")), "tab-text" to _pS(_uM("fontSize" to "28rpx", "color" to "#454545")), "tab-active" to _pS(_uM("fontWeight" to "bold", "color" to "#1C82F5")), "tab-line" to _pS(_uM("position" to "absolute", "bottom" to "4rpx", "width" to "40rpx", "height" to "6rpx", "borderTopLeftRadius" to "3rpx", "borderTopRightRadius" to "3rpx", "borderBottomRightRadius" to "3rpx", "borderBottomLeftRadius" to "3rpx", "backgroundColor" to "#1C82F5")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("change" to null)
        var props = _nP(_uM("list" to _uM("type" to "Array", "default" to fun(): UTSArray<String> {
            return UTSArray()
        }), "around" to _uM("type" to "String")))
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "list"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
