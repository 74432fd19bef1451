package uni.UNI2EDA430

import io.dcloud.uniapp.extapi.hideToast
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.isNaN
import io.dcloud.uts.numberEquals
import io.dcloud.uts.parseFloat
import io.dcloud.uts.parseInt
import io.dcloud.uts.setTimeout
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise

import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class GenComponentsOrderIndexBtnItem : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var info: UTSJSONObject by `$props`
    open var noJump: Boolean by `$props`
    open var shareIncome: Number by `$props`
    open var inviterId: String by `$props`
    open var bidAmount: String by `$data`
    open var acceptOrders = ::gen_acceptOrders_fn
    open fun gen_acceptOrders_fn(): UTSPromise<Unit> {
        return wrapUTSPromise {
            if (noJump) {
                return@wrapUTSPromise
            }
            if (await(isCertification())) {
                (`$refs`["uxmodal2"] as GenUniModulesUnixUiComponentsUxModalUxModal).`$callMethod`("open")
            }
        }
    }
    open var acceptOrders2 = ::gen_acceptOrders2_fn
    open fun gen_acceptOrders2_fn() {
        if (noJump) {
            return
        }
        showToast(ShowToastOptions(title = "请等待后台派单", icon = "none"))
    }
    open var close1 = ::gen_close1_fn
    open fun gen_close1_fn() {
        (`$refs`["uxmodal1"] as GenUniModulesUnixUiComponentsUxModalUxModal).`$callMethod`("close")
        bidAmount = ""
    }
    open var close2 = ::gen_close2_fn
    open fun gen_close2_fn() {
        (`$refs`["uxmodal2"] as GenUniModulesUnixUiComponentsUxModalUxModal).`$callMethod`("close")
    }
    open var quotation = ::gen_quotation_fn
    open fun gen_quotation_fn(): UTSPromise<Unit> {
        return wrapUTSPromise {
            if (noJump) {
                return@wrapUTSPromise
            }
            if (await(isCertification())) {
                bidAmount = ""
                (`$refs`["uxmodal1"] as GenUniModulesUnixUiComponentsUxModalUxModal).`$callMethod`("open")
            }
        }
    }
    open var grabOrder = ::gen_grabOrder_fn
    open fun gen_grabOrder_fn() {
        var data = _uO("orderNo" to info.get("orderNo"), "id" to info.get("id"))
        if (inviterId != null && inviterId != "") {
            data.set("shareUserId", parseInt(inviterId))
            data.set("shareIncome", shareIncome)
        }
        postOrderRob(data).then(fun(res: UTSJSONObject){
            console.log(res)
            if (numberEquals(res.get("code"), 200)) {
                showToast(ShowToastOptions(title = res.get("msg") as String, icon = "none", duration = 3000))
                (close2)()
                setTimeout(fun() {
                    hideToast()
                }
                , 3000)
            } else {
                showToast(ShowToastOptions(title = res.get("msg") as String, icon = "none", duration = 3000))
                setTimeout(fun() {
                    hideToast()
                }
                , 3000)
                (close2)()
            }
        }
        )
    }
    open var confirm1 = ::gen_confirm1_fn
    open fun gen_confirm1_fn() {
        var price = (if (bidAmount != "") {
            bidAmount.trim()
        } else {
            ""
        })
        if (price == "") {
            showToast(ShowToastOptions(title = "报价不能为空", icon = "none"))
            return
        }
        var priceNum = parseFloat(price)
        if (!isNaN(priceNum) && priceNum > 0) {
            var data = _uO("id" to info.get("id"), "orderNo" to info.get("orderNo"), "bidAmount" to priceNum.toString(10))
            if (inviterId != null && inviterId != "") {
                data.set("shareUserId", parseInt(inviterId))
                data.set("shareIncome", shareIncome)
            }
            postOrderAddBid(data).then(fun(res: UTSJSONObject){
                console.log(res)
                if (numberEquals(res.get("code"), 200)) {
                    showToast(ShowToastOptions(title = "报价成功！请等待单主选择", icon = "none", duration = 3000))
                    setTimeout(fun() {
                        hideToast()
                    }
                    , 3000)
                    (close1)()
                } else {
                    showToast(ShowToastOptions(title = res.get("msg") as String, icon = "none"))
                }
            }
            )
        } else {
            showToast(ShowToastOptions(title = "请输入有效的报价金额", icon = "none"))
        }
    }
    override fun data(): Map<String, Any?> {
        return _uM("bidAmount" to "")
    }
    override fun `$render`(): Any? {
        var _ctx = this
        var _cache = this.`$`.renderCache
        val _component_ux_modal = resolveEasyComponent("ux-modal", GenUniModulesUnixUiComponentsUxModalUxModalClass)
        return _cE("view", null, _uA(
            if (isTrue(info.get("orderType") == "2" && info.get("hasBid") == false)) {
                _cE("view", _uM("key" to 0, "class" to "btn", "onClick" to _ctx.acceptOrders), _uA(
                    _cE("text", _uM("class" to "msg10"), "立即抢单")
                ), 8, _uA(
                    "onClick"
                ))
            } else {
                _cC("v-if", true)
            },
            if (isTrue(info.get("orderType") == "2" && info.get("hasBid") == true)) {
                _cE("view", _uM("key" to 1, "class" to "btn", "onClick" to _ctx.acceptOrders2), _uA(
                    _cE("text", _uM("class" to "msg10"), "等待派单")
                ), 8, _uA(
                    "onClick"
                ))
            } else {
                _cC("v-if", true)
            },
            if (info.get("orderType") == "1") {
                _cE("view", _uM("key" to 2, "class" to "btn", "onClick" to _ctx.quotation), _uA(
                    _cE("text", _uM("class" to "msg10"), "立即报价")
                ), 8, _uA(
                    "onClick"
                ))
            } else {
                _cC("v-if", true)
            },
            _cV(_component_ux_modal, _uM("customClass" to _uA(
                "ux-bg-white",
                "ux-border-radius"
            ), "ref" to "uxmodal1", "title" to "我要报价"), _uM("content" to withSlotCtx(fun(): Any {
                return _uA(
                    _cE("view", _uM("class" to "modelBox ux-row ux-align-items-center"), _uA(
                        _cE("text", _uM("class" to "label"), "金额"),
                        _cE("input", _uM("type" to "number", "placeholder" to "请输入整数", "class" to "modelInput", "modelValue" to _ctx.bidAmount, "onInput" to fun(`$event`: UniInputEvent) {
                            _ctx.bidAmount = `$event`.detail.value
                        }
                        ), null, 40, _uA(
                            "modelValue",
                            "onInput"
                        ))
                    ))
                )
            }
            ), "btns" to withSlotCtx(fun(): Any {
                return _uA(
                    _cE("view", _uM("class" to "ux-flex ux-row ux-space-between"), _uA(
                        _cE("view", _uM("hover-class" to "ux-tap", "class" to "ux-flex1", "style" to _nS(_uM("margin-right" to "80rpx"))), _uA(
                            _cE("text", _uM("class" to "modal-btns ux-color-gray", "onClick" to _ctx.close1), "取消", 8, _uA(
                                "onClick"
                            ))
                        ), 4),
                        _cE("view", _uM("hover-class" to "ux-tap", "class" to "ux-flex1", "style" to _nS(_uM("margin-left" to "80rpx"))), _uA(
                            _cE("text", _uM("class" to "modal-btns ux-primary-color", "onClick" to _ctx.confirm1), "确认", 8, _uA(
                                "onClick"
                            ))
                        ), 4)
                    ))
                )
            }
            ), "_" to 1), 512),
            _cV(_component_ux_modal, _uM("customClass" to _uA(
                "ux-bg-white",
                "ux-border-radius"
            ), "ref" to "uxmodal2", "title" to "我要抢单"), _uM("content" to withSlotCtx(fun(): Any {
                return _uA(
                    _cE("view", _uM("class" to "ux-padding ux-bg-grey6"), _uA(
                        _cE("text", _uM("class" to "ux-text-center ux-text ux-color-grey", "style" to _nS(_uM("line-height" to "100rpx", "padding" to "10rpx"))), "是否抢下此单？", 4)
                    ))
                )
            }
            ), "btns" to withSlotCtx(fun(): Any {
                return _uA(
                    _cE("view", _uM("class" to "ux-flex ux-row ux-space-between"), _uA(
                        _cE("view", _uM("hover-class" to "ux-tap", "class" to "ux-flex1", "style" to _nS(_uM("margin-right" to "80rpx"))), _uA(
                            _cE("text", _uM("class" to "modal-btns ux-color-gray", "onClick" to _ctx.close2), "我再想想", 8, _uA(
                                "onClick"
                            ))
                        ), 4),
                        _cE("view", _uM("hover-class" to "ux-tap", "class" to "ux-flex1", "style" to _nS(_uM("margin-left" to "80rpx"))), _uA(
                            _cE("text", _uM("class" to "modal-btns ux-primary-color", "onClick" to _ctx.grabOrder), "我抢", 8, _uA(
                                "onClick"
                            ))
                        ), 4)
                    ))
                )
            }
            ), "_" to 1), 512)
        ))
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("btn" to _pS(_uM("paddingTop" to "12rpx", "paddingRight" to "24rpx", "paddingBottom" to "12rpx", "paddingLeft" to "24rpx", "backgroundImage" to "none", "backgroundColor" to "#1C82F5", "boxSizing" to "border-box", "borderTopWidth" to "2rpx", "borderRightWidth" to "2rpx", "borderBottomWidth" to "2rpx", "borderLeftWidth" to "2rpx", "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#1C82F5", "borderRightColor" to "#1C82F5", "borderBottomColor" to "#1C82F5", "borderLeftColor" to "#1C82F5", "borderTopLeftRadius" to "4rpx", "borderTopRightRadius" to "4rpx", "borderBottomRightRadius" to "4rpx", "borderBottomLeftRadius" to "4rpx")), "msg10" to _pS(_uM("fontWeight" to "400", "fontSize" to "28rpx", "color" to "#FFFFFF")), "modelBox" to _pS(_uM("height" to "88rpx", "backgroundImage" to "none", "backgroundColor" to "#F8F8F8", "borderTopLeftRadius" to "4rpx", "borderTopRightRadius" to "4rpx", "borderBottomRightRadius" to "4rpx", "borderBottomLeftRadius" to "4rpx", "marginTop" to 0, "marginRight" to "32rpx", "marginBottom" to "32rpx", "marginLeft" to "32rpx")), "label" to _pS(_uM("width" to "174rpx", "fontWeight" to "400", "fontSize" to "28rpx", "color" to "#323233", "paddingLeft" to "32rpx", "boxSizing" to "border-box")), "btn3" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#1C82F5", "borderTopLeftRadius" to "4rpx", "borderTopRightRadius" to "4rpx", "borderBottomRightRadius" to "4rpx", "borderBottomLeftRadius" to "4rpx", "paddingTop" to "22rpx", "paddingRight" to "20rpx", "paddingBottom" to "22rpx", "paddingLeft" to "20rpx", "borderTopWidth" to "2rpx", "borderRightWidth" to "2rpx", "borderBottomWidth" to "2rpx", "borderLeftWidth" to "2rpx", "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#1C82F5", "borderRightColor" to "#1C82F5", "borderBottomColor" to "#1C82F5", "borderLeftColor" to "#1C82F5")), "btn3msg" to _pS(_uM("fontWeight" to "400", "fontSize" to "28rpx", "color" to "#FFFFFF")), "modal-btns" to _pS(_uM("lineHeight" to "88rpx", "fontSize" to "26rpx", "textAlign" to "center", "width" to "200rpx")), "modelInput" to _pS(_uM("borderTopWidth" to "medium", "borderRightWidth" to "medium", "borderBottomWidth" to "medium", "borderLeftWidth" to "medium", "borderTopStyle" to "none", "borderRightStyle" to "none", "borderBottomStyle" to "none", "borderLeftStyle" to "none", "borderTopColor" to "#000000", "borderRightColor" to "#000000", "borderBottomColor" to "#000000", "borderLeftColor" to "#000000")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM("info" to _uM<String, Any?>("type" to "Object", "default" to UTSJSONObject()), "noJump" to _uM<String, Any?>("type" to "Boolean", "default" to false), "shareIncome" to _uM<String, Any?>("type" to "Number", "default" to 0), "inviterId" to _uM<String, Any?>("type" to "String", "default" to "")))
        var propsNeedCastKeys = _uA(
            "info",
            "noJump",
            "shareIncome",
            "inviterId"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
