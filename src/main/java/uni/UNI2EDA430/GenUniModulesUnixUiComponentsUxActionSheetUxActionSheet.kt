package uni.UNI2EDA430

import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.Map
import io.dcloud.uts.*

open class GenUniModulesUnixUiComponentsUxActionSheetUxActionSheet : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {
        // Keep a reference to the popup once the component is mounted
        onMounted(fun() {
            this.popupRef = this.`$refs`["popupRef"] as GenUniModulesUnixUiComponentsUxPopupUxPopup
        }, __ins)
    }
    override fun `$render`(): Any? {
        val _ctx = this
        val _cache = this.`$`.renderCache
        return _cV(resolveEasyComponent("ux-popup", GenUniModulesUnixUiComponentsUxPopupUxPopupClass), _uM("ref" to "popupRef", "position" to "bottom", "zIndex" to _ctx.zIndex, "isSwitchPage" to true, "width" to (_ctx.width + "rpx"), "canCloseByShade" to _ctx.canCloseByShade), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
            return _uA(
                _cE("view", _uM("style" to _nS(_uM("margin-bottom" to "25rpx", "margin-left" to (((750 - _ctx.width) / 2) + "rpx"))), "onClick" to withModifiers(_ctx.stopfun, _uA(
                    "stop"
                ))), _uA(
                    _cE("view", _uM("class" to "ux-bg-white", "style" to _nS(_uM("width" to (_ctx.width + "rpx"), "borderRadius" to _ctx.borderRadius))), _uA(
                        if (_ctx.title != "") {
                            _cE("text", _uM("key" to 0, "class" to _nC(_uA("ux-action-sheet-title ux-border-b", _ctx.titleClass))), _tD(_ctx.title), 3)
                        } else {
                            _cC("v-if", true)
                        },
                        _cE("scroll-view", _uM("scroll-y" to "true", "class" to "ux-border-box", "style" to _nS(_uM("width" to (_ctx.width + "rpx"), "height" to (_ctx.height + "rpx")))), _uA(
                            _cE(Fragment, null, RenderHelpers.renderList(_ctx.items, fun(item, index, __index, _cached): Any {
                                return _cE("view", _uM("hover-class" to "ux-tap", "key" to index, "onClick" to withModifiers(fun() {
                                    _ctx.selected(index)
                                }, _uA(
                                    "stop"
                                ))), _uA(
                                    _cE("text", _uM("class" to _nC(_uA("ux-text-center", _ctx.listClass))), _tD(item), 3)
                                ), 8, _uA(
                                    "onClick"
                                ))
                            }), 128)
                        ), 4),
                        _cE("view", _uM("class" to "ux-bg-white ux-border-t", "hover-class" to "ux-tap"), _uA(
                            if (isTrue(_ctx.isCancelBtn)) {
                                _cE("text", _uM("key" to 0, "style" to _nS(_uM("padding" to "25rpx 0")), "class" to _nC(_ctx.cancelBtnClasses), "onClick" to withModifiers(_ctx.cancel, _uA(
                                    "stop"
                                ))), _tD(_ctx.cancelBtnName), 15, _uA(
                                    "onClick"
                                ))
                            } else {
                                _cC("v-if", true)
                            }
                        ))
                    ), 4)
                ), 12, _uA(
                    "onClick"
                ))
            )
        }), "_" to 1), 8, _uA(
            "zIndex",
            "width",
            "canCloseByShade"
        ))
    }
    open var width: Number by `$props`
    open var height: Number by `$props`
    open var borderRadius: String by `$props`
    open var title: String by `$props`
    open var titleClass: UTSArray<String> by `$props`
    open var items: UTSArray<String> by `$props`
    open var listClass: UTSArray<String> by `$props`
    open var isCancelBtn: Boolean by `$props`
    open var cancelBtnName: String by `$props`
    open var canCloseByShade: Boolean by `$props`
    open var cancelBtnClasses: UTSArray<String> by `$props`
    open var zIndex: Number by `$props`
    open var popupRef: GenUniModulesUnixUiComponentsUxPopupUxPopup? by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("popupRef" to null)
    }
    open var open = ::gen_open_fn
    fun gen_open_fn() {
        this.popupRef?.`$callMethod`("open")
        this.`$emit`("open")
    }
    open var close = ::gen_close_fn
    fun gen_close_fn() {
        this.popupRef?.`$callMethod`("close")
        this.`$emit`("close")
    }
    open var stopfun = ::gen_stopfun_fn
    fun gen_stopfun_fn() {}
    open var cancel = ::gen_cancel_fn
    fun gen_cancel_fn() {
        this.`$emit`("cancel")
        this.close()
    }
    open var selected = ::gen_selected_fn
    fun gen_selected_fn(idx: Number) {
        this.`$emit`("selected", idx)
        this.close()
    }
    companion object {
        var name = "ux-action-sheet"
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("open" to null, "close" to null, "selected" to null, "cancel" to null)
        var props = _nP(
            _uM("width" to _uM("type" to "Number", "default" to 650), "height" to _uM("type" to "Number", "default" to 399), "borderRadius" to _uM("type" to "String", "default" to "10rpx"), "title" to _uM("type" to "String", "default" to ""), "titleClass" to _uM(
                "type" to "Array",
                "default" to fun(): UTSArray<String> {
                    return _uA(
                        "ux-color-primary"
                    )
                }
            ), "items" to _uM("type" to "Array", "default" to fun(): UTSArray<String> {
                return _uA()
            }), "listClass" to _uM(
                "type" to "Array",
                "default" to fun(): UTSArray<String> {
                    return _uA(
                        "ux-primary-text",
                        "ux-border-b",
                        "ux-action-sheet-item"
                    )
                }
            ), "isCancelBtn" to _uM("type" to "Boolean", "default" to true), "cancelBtnName" to _uM("type" to "String", "default" to "取消"), "canCloseByShade" to _uM("type" to "Boolean", "default" to false), "cancelBtnClasses" to _uM(
                "type" to "Array",
                "default" to fun(): UTSArray<String> {
                    return _uA(
                        "ux-text",
                        "ux-color-grey2",
                        "ux-text-center"
                    )
                }
            ), "zIndex" to _uM("type" to "Number", "default" to 999)
        )
        )
        var propsNeedCastKeys = _uA(
            "width",
            "height",
            "borderRadius",
            "title",
            "titleClass",
            "items",
            "listClass",
            "isCancelBtn",
            "cancelBtnName",
            "canCloseByShade",
            "cancelBtnClasses",
            "zIndex"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
