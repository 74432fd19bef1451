package uni.UNI2EDA430

import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.resolveComponent
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.isNaN
import io.dcloud.uts.parseFloat
import io.dcloud.uts.toFixed
import io.dcloud.uts.toString

/**
 * “我的订单”列表项：订单号、状态、起终点、类型、价格，以及 btnOption 的操作按钮。
 */
open class GenComponentsListItemMyOrderItem : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var item: UTSJSONObject by `$props`
    override fun `$render`(): Any? {
        val _ctx = this
        val _cache = this.`$`.renderCache
        val _component_btnOption = resolveComponent("btnOption")
        return _cE("view", _uM("class" to "content", "onClick" to _ctx.jump), _uA(
            _cE("view", _uM("class" to "ux-row ux-space-between ux-align-items-center"), _uA(
                _cE("text", _uM("class" to "msg1"), "订单号：" + _tD(_ctx.item["orderNo"]), 1),
                _cE("text", _uM("class" to "status"), _tD(_ctx.statusText()), 1)
            )),
            _cE("view", _uM("class" to "line")),
            _cE("view", _uM("class" to "ux-row ux-align-items-center"), _uA(
                _cE("text", _uM("class" to "msg3"), _tD(_ctx.item["startAddress"]), 1),
                _cE("text", _uM("class" to "msg4", "style" to _nS(_uM("margin" to "0 20rpx"))), "→ " + _tD(_ctx.formatKm(_ctx.item["distance"])) + "km", 5),
                _cE("text", _uM("class" to "msg3"), _tD(_ctx.item["endAddress"]), 1)
            )),
            _cE("view", _uM("class" to "typeBox ux-row"), _uA(
                _cE("text", _uM("class" to "msg5"), "类型:" + _tD(_ctx.item["serviceTypeName"]) + "  车辆类型:" + _tD(_ctx.item["vehicleType"]), 1)
            )),
            _cE("view", _uM("class" to "ux-row ux-space-between ux-align-items-center"), _uA(
                _cE("text", _uM("class" to "msg9"), "¥" + _tD(_ctx.item["estimatedPrice"]), 1),
                _cV(_component_btnOption, _uM("item" to _ctx.item), null, 8, _uA(
                    "item"
                ))
            ))
        ), 8, _uA(
            "onClick"
        ))
    }
    open var statusText = ::gen_statusText_fn
    open fun gen_statusText_fn(): String {
        // 状态值为字符串，与 btnOption / 上传页一致：类型 3 走 1→2→3→5→6，类型 5、6 走 1→2→4→6
        return when (item["status"]) {
            "0" -> "待接单"
            "1" -> "待到达"
            "2" -> "救援中"
            "3" -> "运输中"
            "4", "5" -> "审核中"
            "6" -> "已完成"
            else -> ""
        }
    }
    open var formatKm = ::gen_formatKm_fn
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
    open var jump = ::gen_jump_fn
    open fun gen_jump_fn() {
        navigateTo(NavigateToOptions(url = "/pages/order/details?id=" + (item["id"] ?: "").toString(10) + "&type=my"))
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("content" to _pS(_uM("paddingTop" to "26rpx", "paddingRight" to "24rpx", "paddingBottom" to "26rpx", "paddingLeft" to "24rpx", "backgroundColor" to "#ffffff", "borderTopLeftRadius" to "8rpx", "borderTopRightRadius" to "8rpx", "borderBottomRightRadius" to "8rpx", "borderBottomLeftRadius" to "8rpx")), "msg1" to _pS(_uM("fontSize" to "24rpx", "color" to "#454545")), "status" to _pS(_uM("fontSize" to "26rpx", "color" to "#1C82F5")), "line" to _pS(_uM("height" to "2rpx", "backgroundColor" to "#F6F6F6", "marginTop" to "20rpx", "marginBottom" to "20rpx")), "msg3" to _pS(_uM("maxWidth" to "240rpx", "lines" to 2, "textOverflow" to "ellipsis", "fontWeight" to "bold", "fontSize" to "32rpx", "color" to "#111111")), "msg4" to _pS(_uM("fontSize" to "20rpx", "color" to "#F90000")), "typeBox" to _pS(_uM("marginTop" to "20rpx", "marginBottom" to "20rpx", "paddingTop" to "12rpx", "paddingRight" to "12rpx", "paddingBottom" to "12rpx", "paddingLeft" to "12rpx", "backgroundColor" to "#F8F8F8", "borderTopLeftRadius" to "8rpx", "borderTopRightRadius" to "8rpx", "borderBottomRightRadius" to "8rpx", "borderBottomLeftRadius" to "8rpx")), "msg5" to _pS(_uM("fontSize" to "22rpx", "color" to "#454545")), "msg9" to _pS(_uM("fontWeight" to "bold", "fontSize" to "36rpx", "color" to "#F90000")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM("item" to _uM("type" to "Object", "default" to UTSJSONObject())))
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "item"
        )
        var components: Map<String, CreateVueComponent> = _uM("btnOption" to GenComponentsOrderBtnOptionClass)
    }
}
