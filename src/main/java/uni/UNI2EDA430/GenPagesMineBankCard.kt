package uni.UNI2EDA430

import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.UniSwitchChangeEvent
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.resolveComponent
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals

import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesMineBankCard : io.dcloud.uniapp.framework.Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        io.dcloud.uniapp.framework.onLoad({ options: OnLoadOptions ->
            this.type = options["type"] ?: ""
        }, __ins)
    }
    override fun `$render`(): Any? {
        val _ctx = this
        val _cache = _ctx.`$`.renderCache
        val _component_switch = resolveComponent("switch")
        val _component_z_paging_x = resolveEasyComponent("z-paging-x",  GenUniModulesZPagingXComponentsZPagingXZPagingXClass)
        return _cV(_component_z_paging_x, _uM("ref" to "pagingX", "modelValue" to _ctx.dataList, "onUpdate:modelValue" to fun(`$event`: UTSArray<*>){
            _ctx.dataList = `$event` as UTSArray<UTSJSONObject>
        }, "onQuery" to _ctx.queryList, "pagingStyle" to _ctx.pagingStyle, "refresherBackground" to "#F8F8F8"), _uM("bottom" to withSlotCtx(fun(): UTSArray<Any?> {
            return _uA(
                _cE("view", _uM("class" to "add ux-row ux-align-items-center", "onClick" to _ctx.add), _uA(
                    _cE("view", _uM("class" to "addicon", "style" to _nS(_uM("margin-right" to "20rpx"))), "+", 4),
                    _cE("text", _uM("class" to "msg3"), "添加银行卡")
                ), 8, _uA(
                    "onClick"
                ))
            )
        }
        ), "default" to withSlotCtx(fun(): UTSArray<Any?> {
            return _uA(
                _cE(Fragment, null, RenderHelpers.renderList(_ctx.dataList, fun(item, __key, __index, _cached): Any {
                    return _cE("list-item", _uM("key" to __key), _uA(
                        _cE("view", _uM("class" to "list-item ux-row ux-align-items-center ux-space-between", "onClick" to fun(){
                            _ctx.itemclick(item)
                        }), _uA(
                            _cE("view", _uM("class" to "ux-row ux-align-items-center"), _uA(
                                _cE("image", _uM("class" to "image", "src" to item["bankCardIcon"], "mode" to "aspectFit"), null, 8, _uA(
                                    "src"
                                )),
                                _cE("view", _uM("class" to ""), _uA(
                                    _cE("text", _uM("class" to "msg1"), _tD(item["bankName"]), 1),
                                    _cE("text", _uM("class" to "msg2"), _tD(item["bankAccountNo"]), 1)
                                ))
                            )),
                            _cE("view", null, _uA(
                                _cV(_component_switch, _uM("checked" to numberEquals(item["isDefault"], 1), "disabled" to numberEquals(item["isDefault"], 1), "onChange" to fun(`$event`: UniSwitchChangeEvent){
                                    _ctx.switch1Change(`$event`, __key, item["id"] as Number)
                                }), null, 8, _uA(
                                    "checked",
                                    "disabled",
                                    "onChange"
                                ))
                            ))
                        ), 8, _uA(
                            "onClick"
                        ))
                    ))
                }
                ), 128)
            )
        }
        ), "_" to 1), 8, _uA(
            "modelValue",
            "onUpdate:modelValue",
            "onQuery",
            "pagingStyle"
        ))
    }
    open var dataList:UTSArray<UTSJSONObject> by `$data`
    open var pagingStyle:UTSJSONObject by `$data`
    open var type:String by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("dataList" to UTSArray<UTSJSONObject>(), "pagingStyle" to object : UTSJSONObject() {
            var background: String = "#F8F8F8"
        }, "type" to "")
    }
    open var itemclick = ::gen_itemclick_fn
    open fun gen_itemclick_fn(e: UTSJSONObject) {
        if (this.type == "choose") {
            io.dcloud.uniapp.extapi.`$emit`("bankCardChoose", e)
            io.dcloud.uniapp.extapi.navigateBack(null)
        }
    }
    open var switch1Change = ::gen_switch1Change_fn
    open fun gen_switch1Change_fn(e: UniSwitchChangeEvent, index: Number, id: Number) {
        val value = e.detail.value
        setBankList(_uO("id" to id)).then(fun(res: UTSJSONObject) {
            console.log(res)
            if (numberEquals(res["code"] as Number, 200)) {
                // Only the switched card keeps the default flag; all others are cleared.
                this.dataList.forEach(fun(item: UTSJSONObject, i: Number){
                    if (numberEquals(i, index)) {
                        if (value) {
                            uni_showToast(ShowToastOptions(title = "已设为默认", icon = "none"))
                            item["isDefault"] = if (value) {
                                1
                            } else {
                                0
                            }
                        } else {
                            uni_showToast(ShowToastOptions(title = "不能取消默认", icon = "none"))
                        }
                    } else {
                        item["isDefault"] = 0
                    }
                }
                )
            }
        })
    }
    open var queryList = ::gen_queryList_fn
    open fun gen_queryList_fn(pageNo: Number, pageSize: Number) {
        getBankList(object : UTSJSONObject() {
            var pageNum = pageNo
            var pageSize: Number = 10
        }).then(fun(res: UTSJSONObject) {
            console.log(res)
            (this.`$refs`["pagingX"] as GenUniModulesZPagingXComponentsZPagingXZPagingX).complete(res["rows"] as UTSArray<Any>)
        })
    }
    open var add = ::gen_add_fn
    open fun gen_add_fn() {
        uni_navigateTo(NavigateToOptions(url = "/pages/mine/addBank"))
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0), _uA(GenApp.styles))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("list-item" to _pS(_uM("marginTop" to "24rpx", "marginRight" to "24rpx", "marginBottom" to 0, "marginLeft" to "24rpx", "paddingTop" to "20rpx", "paddingRight" to "20rpx", "paddingBottom" to "20rpx", "paddingLeft" to "20rpx", "backgroundColor" to "#ffffff")), "image" to _pS(_uM("width" to "154rpx", "height" to "104rpx", "borderTopLeftRadius" to "8rpx", "borderTopRightRadius" to "8rpx", "borderBottomRightRadius" to "8rpx", "borderBottomLeftRadius" to "8rpx", "marginRight" to "20rpx")), "msg1" to _pS(_uM("fontWeight" to "bold", "fontSize" to "32rpx", "color" to "#222222", "marginBottom" to "12rpx")), "msg2" to _pS(_uM("fontWeight" to "400", "fontSize" to "28rpx", "color" to "#454545")), "add" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#FFFFFF", "borderTopLeftRadius" to "0rpx", "borderTopRightRadius" to "0rpx", "borderBottomRightRadius" to "0rpx", "borderBottomLeftRadius" to "0rpx", "paddingTop" to "26rpx", "paddingRight" to "20rpx", "paddingBottom" to "26rpx", "paddingLeft" to "20rpx", "marginTop" to "40rpx", "marginRight" to "10rpx", "marginBottom" to "40rpx", "marginLeft" to "10rpx")), "msg3" to _pS(_uM("fontWeight" to "400", "fontSize" to "32rpx", "color" to "#454545")))
            }
        
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
