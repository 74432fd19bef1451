package uni.UNI2EDA430

import io.dcloud.uniapp.runtime.UniSwiperChangeEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue.resolveComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.plus

open class GenUniModulesUnixUiComponentsUxSpeakerUxSpeaker : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {
        onMounted(fun(){
            this.itemsIn = this.items
        }
        , __ins)
        this.`$watch`(fun(): Any? {
            return this.items
        }
        , fun(items: UTSArray<UXSpeakerItem>) {
            this.itemsIn = items
        }
        , WatchOptions(deep = true))
    }
    open var items: UTSArray<UXSpeakerItem> by `$props`
    open var interval: Number by `$props`
    open var itemClass: UTSArray<String> by `$props`
    open var height: Number by `$props`
    open var itemsIn: UTSArray<UXSpeakerItem> by `$data`
    open var change = ::gen_change_fn
    @Suppress("USELESS_CAST")
    override fun `$render`(): Any? {
        val _ctx = this
        val _cache = _ctx.`$`.renderCache
        val _component_navigator = resolveComponent("navigator")
        return _cE("view", _uM("class" to "ux-flex ux-row ux-nowrap ux-align-items-center"), _uA(
            _cE("view", null, _uA(
                renderSlot(_ctx.`$slots`, "icon")
            )),
            _cE("view", _uM("class" to "ux-flex1"), _uA(
                _cE("swiper", _uM("onChange" to _ctx.change, "autoplay" to true, "circular" to true, "interval" to _ctx.interval, "style" to _nS(_uM("height" to _ctx.height + "rpx"))), _uA(
                    _cE(Fragment, null, RenderHelpers.renderList(_ctx.itemsIn, fun(item, index, __index, _cached): Any {
                        return _cE("swiper-item", _uM("key" to index, "style" to _nS(_uM("height" to _ctx.height + "rpx"))), _uA(
                            _cV(_component_navigator, _uM("url" to item.path, "open-type" to item.openType), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                                return _uA(
                                    _cE("text", _uM("style" to _nS(_uM("height" to _ctx.height + "rpx", "lineHeight" to _ctx.height + "rpx")), "class" to _nC(_uA<Any>(
                                        "ux-ellipsis itemsIn",
                                        _ctx.itemClass
                                    ))), _tD(item.title), 7)
                                )
                            }
                            ), "_" to 2), 1032, _uA(
                                "url",
                                "open-type"
                            ))
                        ), 4)
                    }
                    ), 128)
                ), 44, _uA(
                    "onChange",
                    "interval"
                ))
            ))
        ))
    }
    override fun data(): Map<String, Any?> {
        return _uM("itemsIn" to UTSArray<UXSpeakerItem>())
    }
    open fun gen_change_fn(e: UniSwiperChangeEvent) {
        this.`$emit`("change", e.detail.current)
    }
    companion object {
        var name = "ux-speaker"
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("itemsIn" to _pS(_uM("lineHeight" to "66rpx", "height" to "66rpx", "overflow" to "hidden")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        @Suppress("USELESS_CAST")
        var emits: Map<String, Any?> = _uM("change" to null)
        var props = _nP(_uM("items" to _uM("type" to "Array", "default" to fun(): UTSArray<Any?> {
            return UTSArray<Any?>()
        }
        ), "interval" to _uM("type" to "Number", "default" to 5000), "itemClass" to _uM("type" to "Array", "default" to fun(): UTSArray<String> {
            return _uA<String>("ux-text", "ux-primary-text", "ux-primary-textcolor2")
        }
        ), "height" to _uM("type" to "Number", "default" to 66)))
        var propsNeedCastKeys = _uA(
            "items",
            "interval",
            "itemClass",
            "height"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
