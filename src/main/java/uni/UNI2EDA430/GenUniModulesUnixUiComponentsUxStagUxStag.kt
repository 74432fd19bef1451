package uni.UNI2EDA430

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.inc
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus

open class GenUniModulesUnixUiComponentsUxStagUxStag : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins){
        onMounted(fun(){
            tagsIn = tags
        }
        , __ins)
        this.`$watch`({
            tags
        }
        , watch@ fun(value: UTSArray<UXStagData>){
            tagsIn = value
        }
        , WatchOptions(deep = true, immediate = true))
    }
    @Suppress("MISSING_DEPENDENCY_SUPERCLASS_IN_TYPE_ARGUMENT")
    override fun `$render`(): Any? {
        val _ctx = this
        val _cache = this.`$`.renderCache
        return _cE("view", _uM("class" to "ux-flex ux-row"), _uA(
            if (_ctx.type != "remove") {
                _cE(Fragment, _uM("key" to 0), RenderHelpers.renderList(_ctx.tagsIn, fun(data, __key, __index, _cached): Any {
                    return _cE("text", _uM("key" to __key, "class" to _nC(_uA(if (_ctx.width > 0) "ux-ellipsis" else "")), "style" to _nS(
                        _uM("width" to if (_ctx.width >= 1) ((_ctx.width) + "rpx") else "", "padding" to _ctx.padding, "margin" to _ctx.margin, "fontSize" to ((_ctx.size) + "rpx"), "borderRadius" to ((_ctx.borderRadius) + "rpx"), "color" to (if (data.checked) {
                            _ctx.checkedColor
                        } else {
                            _ctx.fontColor
                        }), "backgroundColor" to (if (data.checked) {
                            _ctx.checkedBGColor
                        } else {
                            _ctx.bgColor
                        }), "textAlign" to "center")
                    ), "onClick" to fun(){
                        _ctx.tapme(__key)
                    }
                    ), _tD(data.label), 15, _uA(
                        "onClick"
                    ))
                }
                ), 128)
            } else {
                _cC("v-if", true)
            }
            ,
            if (_ctx.type == "remove") {
                _cE(Fragment, _uM("key" to 1), RenderHelpers.renderList(_ctx.tagsIn, fun(data, __key, __index, _cached): Any {
                    return _cE("view", _uM("class" to "ux-flex ux-row ux-space-between ux-align-items-center", "key" to __key, "style" to _nS(
                        _uM("width" to if (numberEquals(_ctx.width, 0)) "" else ((_ctx.width) + "rpx"), "borderRadius" to ((_ctx.borderRadius) + "rpx"), "padding" to _ctx.padding, "margin" to _ctx.margin, "backgroundColor" to (if (data.checked) {
                            _ctx.checkedBGColor
                        } else {
                            _ctx.bgColor
                        }))
                    ), "onClick" to fun(){
                        _ctx.tapme(__key)
                    }
                    ), _uA(
                        _cE("text", _uM("class" to _nC(_uA(if (_ctx.width > 0) "ux-ellipsis" else "")), "style" to _nS(
                            _uM("fontSize" to ((_ctx.size) + "rpx"), "color" to (if (data.checked) {
                                _ctx.checkedColor
                            } else {
                                _ctx.fontColor
                            }))
                        )), _tD(data.label), 7),
                        _cE("text", _uM("class" to "ux-icons ux-tags-remove-btn", "style" to _nS(
                            _uM("fontSize" to ((_ctx.size - 4) + "rpx"), "color" to (if (data.checked) {
                                _ctx.checkedColor
                            } else {
                                _ctx.fontColor
                            }))
                        )), _tD("\ue7a5"), 4)
                    ), 12, _uA(
                        "onClick"
                    ))
                }
                ), 128)
            } else {
                _cC("v-if", true)
            }

        ))
    }
    open var width: Number by `$props`
    open var size: Number by `$props`
    open var padding: String by `$props`
    open var margin: String by `$props`
    open var fontColor: String by `$props`
    open var checkedColor: String by `$props`
    open var bgColor: String by `$props`
    open var checkedBGColor: String by `$props`
    open var borderRadius: Number by `$props`
    open var data: UTSArray<Any?> by `$props`
    open var tags: UTSArray<UXStagData> by `$props`
    open var type: String by `$props`
    open var tagsIn: UTSArray<UXStagData> by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("tagsIn" to UTSArray<UXStagData>())
    }
    open var tapme = ::gen_tapme_fn
    open fun gen_tapme_fn(idx: Number) {
        tagsIn.let(fun(t0){
            if (type == "radio") {
                if (t0[idx].checked) {
                    t0[idx].checked = false
                    t0.splice(idx, 1, tagsIn[idx])
                    this.`$emit`("change", -1, data)
                } else {
                    var i: Number = 0
                    while(i < tagsIn.length){
                        t0[i].checked = false
                        i++
                    }
                    t0[idx].checked = true
                    t0.splice(idx, 1, t0[idx])
                    `$emit`("change", idx, data)
                }
                this.tagsIn = UTSArray<UXStagData>()
                this.tagsIn = t0
            } else if (type == "checkbox") {
                var data2: UTSArray<Number> = UTSArray<Number>()
                if (t0[idx].checked) {
                    t0[idx].checked = false
                } else {
                    t0[idx].checked = true
                }
                var i: Number = 0
                while(i < t0.length){
                    if (t0[i].checked) {
                        data2.push(i)
                    }
                    i++
                }
                this.tagsIn = UTSArray<UXStagData>()
                this.tagsIn = t0
                `$emit`("change", data2, data)
            } else if (type == "remove") {
                t0.splice(idx, 1)
                this.tagsIn = UTSArray<UXStagData>()
                this.tagsIn = t0
                `$emit`("change", tagsIn, data)
            }
        }
        )
    }
    companion object {
        var inheritAttrs = true
        var props: Map<String, Map<String, Any?>> = _nP(
            _uM("width" to _uM("type" to "Number", "default" to 0), "size" to _uM("type" to "Number", "default" to 26), "padding" to _uM("type" to "String", "default" to "15rpx"), "margin" to _uM("type" to "String", "default" to "0 15rpx 0 0"), "fontColor" to _uM("type" to "String", "default" to "#454545"), "checkedColor" to _uM("type" to "String", "default" to "#1C82F5"), "bgColor" to _uM("type" to "String", "default" to "#F8F8F8"), "checkedBGColor" to _uM("type" to "String", "default" to "#EBF5FF"), "borderRadius" to _uM("type" to "Number", "default" to 6), "data" to _uM("type" to "Array", "default" to fun(): UTSArray<Any?> {
                return UTSArray()
            }
            ), "tags" to _uM("type" to "Array", "default" to fun(): UTSArray<UXStagData> {
                return UTSArray()
            }
            ), "type" to _uM("type" to "String", "default" to "radio"))
        )
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "width",
            "size",
            "padding",
            "margin",
            "fontColor",
            "checkedColor",
            "bgColor",
            "checkedBGColor",
            "borderRadius",
            "data",
            "tags",
            "type"
        )
        var emits: Map<String, Any?> = _uM("change" to null)
        var name = "ux-stags"
        var inject: Map<String, Map<String, Any?>> = _uM()
        var components: Map<String, CreateVueComponent> = _uM()
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                return _uM("ux-tags-remove-btn" to _pS(_uM("marginLeft" to "8rpx")))
            }
    }
}
