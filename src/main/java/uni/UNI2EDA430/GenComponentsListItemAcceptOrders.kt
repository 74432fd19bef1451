package uni.UNI2EDA430

import io.dcloud.uniapp.extapi.AsyncApiSuccessResult
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.framework.extapi.NavigateToFail
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.resolveComponent
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.indexOf
import io.dcloud.uts.isNaN
import io.dcloud.uts.numberEquals
import io.dcloud.uts.parseFloat
import io.dcloud.uts.plus
import io.dcloud.uts.setTimeout
import io.dcloud.uts.split
import io.dcloud.uts.substring
import io.dcloud.uts.toFixed
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenComponentsListItemAcceptOrders : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var formatKm = ::gen_formatKm_fn
    open var formatAddress = ::gen_formatAddress_fn
    open var jump = ::gen_jump_fn
    open var isJumping: Boolean by `$data`
    open var `item`: UTSJSONObject by `$props`
    open var tabIndex: Number by `$props`
    override fun `$render`(): Any? {
        val _ctx = this
        val _cache = this.`$`.renderCache
        val _component_ux_tag = resolveEasyComponent("ux-tag", GenUniModulesUnixUiComponentsUxTagUxTagClass)
        val _component_indexBtnItem = resolveComponent("indexBtnItem")
        return _cE("view", _uM("class" to "content", "onClick" to _ctx.jump), _uA(
            _cE("view", _uM("class" to "ux-row ux-space-between ux-align-items-center"), _uA(
                _cE("view", _uM("class" to "ux-flex ux-row ux-align-items-center"), _uA(
                    _cE("view", null, _uA(
                        _cE("text", _uM("class" to "my-icon icon1"), _tD("\ue656"))
                    )),
                    _cE("view", _uM("class" to ""), _uA(
                        _cE("text", _uM("class" to "msg1"), " 出发时间：" + _tD(_ctx.`item`["departTime"]), 1)
                    ))
                )),
                _cE("view", _uM("class" to ""), _uA(
                    _cE("text", _uM("class" to "msg2"), _tD((_ctx.`item`["createTime"] as String? ?: "").split(" ").getOrNull(1)) + "分发布", 1)
                ))
            )),
            _cE("view", _uM("class" to "line")),
            _cE("view", _uM("class" to "regionBox"), _uA(
                _cE("text", _uM("class" to "msg3"), _tD(_ctx.formatAddress(_ctx.`item`["startAddress"])), 1),
                _cE("view", _uM("style" to _nS(_uM("margin" to "0 20rpx"))), _uA(
                    _cE("text", _uM("class" to "msg4"), _tD(_ctx.formatKm(_ctx.`item`["distance"] ?: 0)) + "km", 1),
                    _cE("image", _uM("class" to "rightLine", "src" to "/static/image/Vector@2x.png", "mode" to ""))
                ), 4 /* STYLE */),
                _cE("text", _uM("class" to "msg3"), _tD(_ctx.formatAddress(_ctx.`item`["endAddress"])), 1)
            )),
            _cE("view", _uM("class" to "typeBox ux-row"), _uA(
                _cE("view", _uM("class" to "ux-row", "style" to _nS(_uM("margin-right" to "40rpx"))), _uA(
                    _cE("text", _uM("class" to "msg5"), "类型:"),
                    _cE("text", _uM("class" to "msg6"), _tD(_ctx.`item`["serviceTypeName"]), 1)
                ), 4 /* STYLE */),
                _cE("view", _uM("class" to "ux-row", "style" to _nS(_uM("margin-right" to "40rpx"))), _uA(
                    _cE("text", _uM("class" to "msg5"), "车辆类型:"),
                    _cE("text", _uM("class" to "msg6"), _tD(_ctx.`item`["vehicleType"]), 1)
                ), 4 /* STYLE */),
                _cE("view", _uM("class" to "ux-row"), _uA(
                    _cE("text", _uM("class" to "msg5"), "要求:"),
                    _cE("text", _uM("class" to "msg6"), _tD(_ctx.`item`["requirement"]), 1)
                ))
            )),
            _cE("view", _uM("class" to "ux-row ux-space-between ux-align-items-center"), _uA(
                _cE("view", _uM("class" to "ux-row"), _uA(
                    if (isTrue(_ctx.`item`["serviceTags"] != "" && _ctx.`item`["serviceTags"] != null)) {
                        _cV(_component_ux_tag, _uM("key" to 0, "text" to _ctx.`item`["serviceTags"], "customClass" to _uA("ux-transparent-bg", "ux-color-primary"), "size" to 18, "borderColor" to "#008AFF", "padding" to "8rpx 12rpx", "margin" to "0 12rpx 0 0"), null, 8 /* PROPS */, _uA(
                            "text"
                        ))
                    } else {
                        _cC("v-if", true)
                    },
                    if (_ctx.`item`["orderType"] == "2") {
                        _cV(_component_ux_tag, _uM("key" to 1, "text" to "一口价订单", "customClass" to _uA("ux-transparent-bg", "ux-color-primary"), "size" to 18, "borderColor" to "#008AFF", "padding" to "8rpx 12rpx", "margin" to "0"))
                    } else {
                        _cC("v-if", true)
                    }
                )),
                _cE("text", _uM("class" to "msg7"), "距您" + _tD(_ctx.formatKm(_ctx.`item`["distanceKm"] ?: 0)) + "km", 1)
            )),
            _cE("view", _uM("class" to "line")),
            _cE("view", _uM("class" to "ux-row ux-space-between ux-align-items-center"), _uA(
                if (!numberEquals(_ctx.`item`["shareIncome"], 0)) {
                    _cV(_component_ux_tag, _uM("key" to 0, "text" to "分享赚" + _ctx.`item`["shareIncome"].toString(10) + "元", "size" to 20, "customClass" to _uA("ux-xuxu1"), "padding" to "8rpx 12rpx", "margin" to "0"), null, 8 /* PROPS */, _uA(
                        "text"
                    ))
                } else {
                    _cE("view", _uM("key" to 1))
                },
                _cE("view", _uM("class" to "ux-row ux-align-items-center"), _uA(
                    _cE("view", _uM("class" to "ux-row ux-align-items-center", "style" to _nS(_uM("margin-right" to "20rpx"))), _uA(
                        _cE("text", _uM("class" to "msg8"), _tD(if (numberEquals(_ctx.`item`["payMode"], 1)) {
                            "线上支付"
                        } else {
                            "线下支付"
                        }), 1),
                        _cE("text", _uM("class" to "msg9"), " ¥" + _tD(_ctx.`item`["estimatedPrice"]), 1)
                    ), 4 /* STYLE */),
                    _cV(_component_indexBtnItem, _uM("info" to _ctx.`item`, "noJump" to true), null, 8 /* PROPS */, _uA(
                        "info"
                    ))
                ))
            ))
        ), 8, _uA(
            "onClick"
        ))
    }
    override fun data(): Map<String, Any?> {
        return _uM("isJumping" to false)
    }
    open fun gen_formatKm_fn(value: Any?): String {
        var num: Number = 0
        if (UTSAndroid.`typeof`(value) == "number") {
            num = value as Number
        } else if (UTSAndroid.`typeof`(value) == "string") {
            val parsed = parseFloat(value as String)
            if (!isNaN(parsed)) {
                num = parsed
            }
        }
        return num.toFixed(2)
    }
    open fun gen_formatAddress_fn(address: Any?): String {
        if (address == null) {
            return ""
        }
        val str: String = if (UTSAndroid.`typeof`(address) == "string") {
            address as String
        } else {
            address.toString(10)
        }
        // keep only the part after the province marker
        val index = str.indexOf("省")
        return if (index >= 0) str.substring(index + 1) else str
    }
    open fun gen_jump_fn(): UTSPromise<Unit> {
        return wrapUTSPromise(suspend w@{
            // ignore repeated taps while a navigation is in progress
            if (this.isJumping) {
                return@w
            }
            this.isJumping = true
            val certified = await(isCertification())
            if (certified) {
                navigateTo(NavigateToOptions(url = "/pages/order/details?id=" + this.`item`["id"].toString(10) + "&type=order", success = fun(_: AsyncApiSuccessResult) {
                    setTimeout(fun() {
                        this.isJumping = false
                    }, 500)
                }, fail = fun(_: NavigateToFail) {
                    this.isJumping = false
                }))
            } else {
                this.isJumping = false
            }
        })
    }

    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("content" to _pS(_uM("paddingTop" to "26rpx", "paddingRight" to "24rpx", "paddingBottom" to "26rpx", "paddingLeft" to "24rpx", "backgroundColor" to "#ffffff")), "msg1" to _pS(_uM("fontWeight" to "400", "fontSize" to "24rpx", "color" to "#454545")), "icon1" to _pS(_uM("color" to "#747474")), "msg2" to _pS(_uM("fontWeight" to "400", "fontSize" to "20rpx", "color" to "#949494")), "line" to _pS(_uM("width" to "100%", "height" to "2rpx", "backgroundImage" to "none", "backgroundColor" to "#F6F6F6", "borderTopLeftRadius" to "0rpx", "borderTopRightRadius" to "0rpx", "borderBottomRightRadius" to "0rpx", "borderBottomLeftRadius" to "0rpx", "marginTop" to "20rpx", "marginRight" to 0, "marginBottom" to "20rpx", "marginLeft" to 0)), "regionBox" to _pS(_uM("display" to "flex", "alignItems" to "center", "flexDirection" to "row")), "msg3" to _pS(_uM("maxWidth" to "240rpx", "lines" to 2, "textOverflow" to "ellipsis", "overflow" to "hidden", "fontWeight" to "bold", "fontSize" to "32rpx", "color" to "#111111")), "msg4" to _pS(_uM("fontWeight" to "400", "fontSize" to "20rpx", "color" to "#F90000")), "rightLine" to _pS(_uM("width" to "76.58rpx", "height" to "12rpx")), "typeBox" to _pS(_uM("marginTop" to "20rpx", "marginRight" to 0, "marginBottom" to "20rpx", "marginLeft" to 0, "paddingTop" to "12rpx", "paddingRight" to "12rpx", "paddingBottom" to "12rpx", "paddingLeft" to "12rpx", "backgroundImage" to "none", "backgroundColor" to "#F8F8F8", "borderTopLeftRadius" to "8rpx", "borderTopRightRadius" to "8rpx", "borderBottomRightRadius" to "8rpx", "borderBottomLeftRadius" to "8rpx")), "msg5" to _pS(_uM("fontWeight" to "400", "fontSize" to "22rpx", "color" to "#949494")), "msg6" to _pS(_uM("fontWeight" to "400", "fontSize" to "22rpx", "color" to "#454545")), "msg7" to _pS(_uM("fontWeight" to "400", "fontSize" to "24rpx", "color" to "#949494")), "msg8" to _pS(_uM("fontWeight" to "400", "fontSize" to "20rpx", "color" to "#111111")), "msg9" to _pS(_uM("fontWeight" to "bold", "fontSize" to "36rpx", "color" to "#F90000")), "btn" to _pS(_uM("paddingTop" to "12rpx", "paddingRight" to "24rpx", "paddingBottom" to "12rpx", "paddingLeft" to "24rpx", "backgroundImage" to "none", "backgroundColor" to "#1C82F5", "borderTopLeftRadius" to "4rpx", "borderTopRightRadius" to "4rpx", "borderBottomRightRadius" to "4rpx", "borderBottomLeftRadius" to "4rpx")), "msg10" to _pS(_uM("fontWeight" to "400", "fontSize" to "28rpx", "color" to "#FFFFFF")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM("item" to _uM("type" to "Object", "default" to UTSJSONObject()), "tabIndex" to _uM("type" to "Number", "default" to 0)))
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "item",
            "tabIndex"
        )
        var components: Map<String, CreateVueComponent> = _uM("indexBtnItem" to GenComponentsOrderIndexBtnItemClass)
    }
}
