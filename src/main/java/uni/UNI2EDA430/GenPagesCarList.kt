package uni.UNI2EDA430

import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.setStorageSync as uni_setStorageSync
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.toString

open class GenPagesCarList : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // Back from the vehicle form: the list shows the resubmitted or added vehicle
        onPageShow(fun() {
            if (this.shown) {
                (this.`$refs`["pagingX"] as GenUniModulesZPagingXComponentsZPagingXZPagingX?)?.reload()
            }
            this.shown = true
        }, __ins)
    }
    override fun `$render`(): Any? {
        val _ctx = this
        val _cache = this.`$`.renderCache
        val _component_z_paging_x = resolveEasyComponent("z-paging-x", GenUniModulesZPagingXComponentsZPagingXZPagingXClass)
        return _cV(_component_z_paging_x, _uM("ref" to "pagingX", "modelValue" to _ctx.dataList, "onUpdate:modelValue" to fun(`$event`: UTSArray<*>){
            _ctx.dataList = `$event` as UTSArray<UTSJSONObject>
        }, "onQuery" to _ctx.queryList, "refresherBackground" to "#F8F8F8"), _uM("bottom" to withSlotCtx(fun(): UTSArray<Any?> {
            return _uA(
                _cE("view", _uM("class" to "add ux-row ux-align-items-center", "onClick" to _ctx.add), _uA(
                    _cE("text", _uM("class" to "msg3"), "+ 添加车辆")
                ), 8, _uA(
                    "onClick"
                ))
            )
        }), "default" to withSlotCtx(fun(): UTSArray<Any?> {
            return _uA(
                _cE(Fragment, null, RenderHelpers.renderList(_ctx.dataList, fun(item, __key, __index, _cached): Any {
                    return _cE("list-item", _uM("key" to __key), _uA(
                        _cE("view", _uM("class" to "list-item ux-row ux-align-items-center ux-space-between", "onClick" to fun(){
                            _ctx.edit(item)
                        }), _uA(
                            _cE("view", null, _uA(
                                _cE("text", _uM("class" to "msg1"), _tD(item["plateNumber"]), 1),
                                _cE("text", _uM("class" to "msg2"), _tD(item["vehicleBrand"]) + " " + _tD(item["vehicleModel"]) + " " + _tD(item["tonnage"]), 1)
                            )),
                            _cE("text", _uM("class" to _nC(_uA("status", "status" + _tD(item["auditStatus"])))), _tD(_ctx.statusText(item["auditStatus"])), 3)
                        ), 8, _uA(
                            "onClick"
                        ))
                    ))
                }), 128)
            )
        }), "_" to 1), 8, _uA(
            "modelValue",
            "onUpdate:modelValue",
            "onQuery"
        ))
    }
    open var dataList: UTSArray<UTSJSONObject> by `$data`
    open var shown: Boolean by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("dataList" to UTSArray<UTSJSONObject>(), "shown" to false)
    }
    open var statusText = ::gen_statusText_fn
    open fun gen_statusText_fn(status: Any?): String {
        return when (status) {
            "1" -> "已通过"
            "2" -> "已驳回"
            else -> "审核中"
        }
    }
    open var queryList = ::gen_queryList_fn
    open fun gen_queryList_fn(pageNo: Number, pageSize: Number) {
        val size = pageSize
        getList(object : UTSJSONObject() {
            var pageNum = pageNo
            var pageSize = size
        }).then(fun(res: UTSJSONObject) {
            (this.`$refs`["pagingX"] as GenUniModulesZPagingXComponentsZPagingXZPagingX).complete(res["rows"] as UTSArray<Any>)
        }).`catch`(fun(_e) {
            (this.`$refs`["pagingX"] as GenUniModulesZPagingXComponentsZPagingXZPagingX).completeByError()
        })
    }
    // The vehicle form reads the vehicle from storage under storageKey (and removes it)
    open var edit = ::gen_edit_fn
    open fun gen_edit_fn(item: UTSJSONObject) {
        val storageKey = "carEdit_" + Date.now().toString(10)
        uni_setStorageSync(storageKey, JSON.stringify(item))
        uni_navigateTo(NavigateToOptions(url = "/pages/car/add?mode=edit&storageKey=" + storageKey))
    }
    open var add = ::gen_add_fn
    open fun gen_add_fn() {
        uni_navigateTo(NavigateToOptions(url = "/pages/car/add"))
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0), _uA(GenApp.styles))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("list-item" to _pS(_uM("marginTop" to "24rpx", "marginRight" to "24rpx", "marginBottom" to 0, "marginLeft" to "24rpx", "paddingTop" to "24rpx", "paddingRight" to "24rpx", "paddingBottom" to "24rpx", "paddingLeft" to "24rpx", "backgroundColor" to "#ffffff", "borderTopLeftRadius" to "12rpx", "borderTopRightRadius" to "12rpx", "borderBottomRightRadius" to "12rpx", "borderBottomLeftRadius" to "12rpx")), "msg1" to _pS(_uM("fontWeight" to "bold", "fontSize" to "32rpx", "color" to "#222222", "marginBottom" to "12rpx")), "msg2" to _pS(_uM("fontSize" to "26rpx", "color" to "#454545")), "status" to _pS(_uM("fontSize" to "26rpx", "color" to "#FF9500")), "status1" to _pS(_uM("color" to "#19BE6B")), "status2" to _pS(_uM("color" to "#F90000")), "add" to _pS(_uM("justifyContent" to "center", "backgroundColor" to "#FFFFFF", "paddingTop" to "26rpx", "paddingBottom" to "26rpx", "marginTop" to "40rpx", "marginRight" to "24rpx", "marginBottom" to "40rpx", "marginLeft" to "24rpx")), "msg3" to _pS(_uM("fontSize" to "32rpx", "color" to "#1C82F5")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
