package uni.UNI2EDA430

import io.dcloud.uniapp.extapi.makePhoneCall
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uts.Map
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniMakePhoneCall.MakePhoneCallOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenComponentsOrderBtnOption : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var item: UTSJSONObject by `$props`
    open var go = this::gen_go_fn
    open var byphone = this::gen_byphone_fn
    override fun `$render`(): Any? {
        val _cache = this.`$`.renderCache
        with (this) {
            return _cE("view", null, _uA(
                _cE("view", _uM("class" to "ux-row ux-align-items-center", "style" to _nS(_uM("margin-bottom" to "4rpx"))), _uA(
                    _cE("view", _uM("class" to "btn2", "onClick" to withModifiers(fun(){
                        byphone()
                    }
                    , _uA(
                        "stop"
                    ))), _uA(
                        _cE("text", _uM("class" to "msg123"), "联系车主")
                    ), 8, _uA(
                        "onClick"
                    )),
                    if (numberEquals(item["serviceTypeId"], 3)) {
                        _cE("view", _uM("key" to 0), _uA(
                            if (item["status"] == "1") {
                                _cE("view", _uM("key" to 0, "class" to "btn", "onClick" to withModifiers(fun(){
                                    go("确认到达")
                                }
                                , _uA(
                                    "stop"
                                ))), _uA(
                                    _cE("text", _uM("class" to "msg12"), "确认到达")
                                ), 8, _uA(
                                    "onClick"
                                ))
                            } else {
                                _cC("v-if", true)
                            }
                            ,
                            if (item["status"] == "2") {
                                _cE("view", _uM("key" to 1, "class" to "btn", "onClick" to withModifiers(fun(){
                                    go("救援完成")
                                }
                                , _uA(
                                    "stop"
                                ))), _uA(
                                    _cE("text", _uM("class" to "msg12"), "救援完成")
                                ), 8, _uA(
                                    "onClick"
                                ))
                            } else {
                                _cC("v-if", true)
                            }
                            ,
                            if (item["status"] == "3") {
                                _cE("view", _uM("key" to 2, "class" to "btn", "onClick" to withModifiers(fun(){
                                    go("运输完成")
                                }
                                , _uA(
                                    "stop"
                                ))), _uA(
                                    _cE("text", _uM("class" to "msg12"), "运输完成")
                                ), 8, _uA(
                                    "onClick"
                                ))
                            } else {
                                _cC("v-if", true)
                            }
                            ,
                            if (item["status"] == "5") {
                                _cE("view", _uM("key" to 3, "class" to "btn"), _uA(
                                    _cE("text", _uM("class" to "msg12"), "审核中")
                                ))
                            } else {
                                _cC("v-if", true)
                            }
                            ,
                            if (item["status"] == "6") {
                                _cE("view", _uM("key" to 4, "class" to "btn"), _uA(
                                    _cE("text", _uM("class" to "msg12"), "已完成")
                                ))
                            } else {
                                _cC("v-if", true)
                            }
                        ))
                    } else {
                        _cC("v-if", true)
                    }
                    ,
                    if (isTrue(numberEquals(item["serviceTypeId"], 5) || numberEquals(item["serviceTypeId"], 6))) {
                        _cE("view", _uM("key" to 1), _uA(
                            if (item["status"] == "1") {
                                _cE("view", _uM("key" to 0, "class" to "btn", "onClick" to withModifiers(fun(){
                                    go("确认到达")
                                }
                                , _uA(
                                    "stop"
                                ))), _uA(
                                    _cE("text", _uM("class" to "msg12"), "确认到达")
                                ), 8, _uA(
                                    "onClick"
                                ))
                            } else {
                                _cC("v-if", true)
                            }
                            ,
                            if (item["status"] == "2") {
                                _cE("view", _uM("key" to 1, "class" to "btn", "onClick" to withModifiers(fun(){
                                    go("救援完成")
                                }
                                , _uA(
                                    "stop"
                                ))), _uA(
                                    _cE("text", _uM("class" to "msg12"), "救援完成")
                                ), 8, _uA(
                                    "onClick"
                                ))
                            } else {
                                _cC("v-if", true)
                            }
                            ,
                            if (item["status"] == "4") {
                                _cE("view", _uM("key" to 2, "class" to "btn"), _uA(
                                    _cE("text", _uM("class" to "msg12"), "审核中")
                                ))
                            } else {
                                _cC("v-if", true)
                            }
                            ,
                            if (item["status"] == "6") {
                                _cE("view", _uM("key" to 3, "class" to "btn"), _uA(
                                    _cE("text", _uM("class" to "msg12"), "已完成")
                                ))
                            } else {
                                _cC("v-if", true)
                            }
                        ))
                    } else {
                        _cC("v-if", true)
                    }
                ), 4)
            ))
        }
    }
    open fun gen_go_fn(name: String) {
        val orderId = (item.get("id") ?: "").toString(10)
        navigateTo(NavigateToOptions(url = "/pages/order/upload?name=" + name + "&orderId=" + orderId))
    }
    open fun gen_byphone_fn() {
        val phone: String = if (UTSAndroid.`typeof`(item["customerPhone"]) === "string") {
            item["customerPhone"] as String
        } else if (UTSAndroid.`typeof`(item["customerPhone"]) === "number") {
            (item["customerPhone"] as Number).toString(10)
        } else {
            ""
        }
        if (phone == "") {
            showToast(ShowToastOptions(title = "未找到联系电话", icon = "none"))
            return
        }
        makePhoneCall(MakePhoneCallOptions(phoneNumber = phone))
    }
    companion object {
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any> = _uM()
        var props = _nP(_uM("item" to _uM("type" to "Object", "default" to UTSJSONObject())))
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "item"
        )
        var components: Map<String, CreateVueComponent> = _uM()
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { 
            _nCS(_uA(
                styles0
            ))
         }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("btn" to _pS(_uM("paddingTop" to "12rpx", "paddingRight" to "24rpx", "paddingBottom" to "12rpx", "paddingLeft" to "24rpx", "borderTopWidth" to "2rpx", "borderRightWidth" to "2rpx", "borderBottomWidth" to "2rpx", "borderLeftWidth" to "2rpx", "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#1C82F5", "borderRightColor" to "#1C82F5", "borderBottomColor" to "#1C82F5", "borderLeftColor" to "#1C82F5", "boxSizing" to "border-box", "backgroundImage" to "none", "backgroundColor" to "#1C82F5", "borderTopLeftRadius" to "4rpx", "borderTopRightRadius" to "4rpx", "borderBottomRightRadius" to "4rpx", "borderBottomLeftRadius" to "4rpx")), "msg12" to _pS(_uM("fontWeight" to "400", "fontSize" to "28rpx", "color" to "#FFFFFF")), "btn2" to _pS(_uM("paddingTop" to "12rpx", "paddingRight" to "24rpx", "paddingBottom" to "12rpx", "paddingLeft" to "24rpx", "borderTopWidth" to "2rpx", "borderRightWidth" to "2rpx", "borderBottomWidth" to "2rpx", "borderLeftWidth" to "2rpx", "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#1C82F5", "borderRightColor" to "#1C82F5", "borderBottomColor" to "#1C82F5", "borderLeftColor" to "#1C82F5", "boxSizing" to "border-box", "backgroundImage" to "none", "backgroundColor" to "#ffffff", "borderTopLeftRadius" to "4rpx", "borderTopRightRadius" to "4rpx", "borderBottomRightRadius" to "4rpx", "borderBottomLeftRadius" to "4rpx", "marginRight" to "24rpx")), "msg123" to _pS(_uM("fontWeight" to "400", "fontSize" to "28rpx", "color" to "#1C82F5")))
            }
    }
}
