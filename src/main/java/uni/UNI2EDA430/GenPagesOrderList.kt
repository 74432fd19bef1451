package uni.UNI2EDA430

import io.dcloud.uniapp.extapi.`$off` as uni__off
import io.dcloud.uniapp.extapi.`$on` as uni__on
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onUnload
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
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals

/**
 * 订单 tab：司机自己的订单（getMyOrderList），按状态筛选，收到全局 "orderReload" 或再次显示时刷新。
 */
open class GenPagesOrderList : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onLoad(fun(_: OnLoadOptions) {
            uni__on("orderReload", this.orderReloadListener)
        }, __ins)
        onPageShow(fun() {
            // 第一次显示时 z-paging 自己会查第一页；之后每次回到本 tab 都重新加载
            if (this.shown) {
                this.reload()
            }
            this.shown = true
        }, __ins)
        onUnload(fun() {
            uni__off("orderReload", this.orderReloadListener)
        }, __ins)
    }
    // 同一个函数对象用于注册和注销，避免 off 掉别的页面的监听
    val orderReloadListener = fun(_: Any?) {
        this.reload()
    }
    override fun `$render`(): Any? {
        val _ctx = this
        val _cache = this.`$`.renderCache
        val _component_ux_stag = resolveEasyComponent("ux-stag", GenUniModulesUnixUiComponentsUxStagUxStagClass)
        val _component_myOrderItem = resolveComponent("myOrderItem")
        val _component_z_paging_x = resolveEasyComponent("z-paging-x", GenUniModulesZPagingXComponentsZPagingXZPagingXClass)
        return _cV(_component_z_paging_x, _uM("ref" to "pagingX", "modelValue" to _ctx.dataList, "onUpdate:modelValue" to fun(`$event`: UTSArray<UTSJSONObject>){
            _ctx.dataList = `$event`
        }, "onQuery" to _ctx.queryList, "pagingStyle" to _ctx.pagingStyle), _uM("top" to withSlotCtx(fun(): UTSArray<Any?> {
            return _uA(
                _cE("view", _uM("class" to "nav"), _uA(
                    _cE("text", _uM("class" to "title"), "我的订单")
                )),
                _cE("view", _uM("class" to "tags"), _uA(
                    _cV(_component_ux_stag, _uM("tags" to _ctx.tags, "type" to "radio", "onChange" to _ctx.statusChange), null, 8, _uA(
                        "tags",
                        "onChange"
                    ))
                ))
            )
        }), "default" to withSlotCtx(fun(): UTSArray<Any?> {
            return _uA(
                _cE(Fragment, null, RenderHelpers.renderList(_ctx.dataList, fun(item, index, __index, _cached): Any {
                    return _cE("list-item", _uM("key" to index), _uA(
                        _cE("view", _uM("style" to _nS(_uM("margin" to "24rpx", "margin-bottom" to "0"))), _uA(
                            _cV(_component_myOrderItem, _uM("item" to item), null, 8, _uA(
                                "item"
                            ))
                        ), 4)
                    ))
                }), 128)
            )
        }), "_" to 1), 8, _uA(
            "modelValue",
            "onUpdate:modelValue",
            "onQuery",
            "pagingStyle"
        ))
    }
    open var dataList: UTSArray<UTSJSONObject> by `$data`
    open var pagingStyle: UTSJSONObject by `$data`
    open var tags: UTSArray<UXStagData> by `$data`
    open var statusList: UTSArray<String> by `$data`
    open var status: String by `$data`
    open var shown: Boolean by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("dataList" to UTSArray<UTSJSONObject>(), "pagingStyle" to object : UTSJSONObject() {
            var background: String = "#F8F8F8"
        }, "tags" to _uA(
            UXStagData(0, "全部", true),
            UXStagData(1, "待到达", false),
            UXStagData(2, "救援中", false),
            UXStagData(3, "运输中", false),
            UXStagData(4, "审核中", false),
            UXStagData(5, "已完成", false)
        ), "statusList" to _uA(
            "",
            "1",
            "2",
            "3",
            "4,5",
            "6"
        ), "status" to "", "shown" to false)
    }
    open var statusChange = ::gen_statusChange_fn
    open fun gen_statusChange_fn(index: Number, _data: Any?) {
        // 再点一次已选中的标签会取消选中（index 为 -1），视为“全部”
        this.status = if (index < 0) "" else this.statusList[index]
        this.reload()
    }
    open var reload = ::gen_reload_fn
    open fun gen_reload_fn() {
        val pagingX = this.`$refs`["pagingX"] as GenUniModulesZPagingXComponentsZPagingXZPagingX?
        pagingX?.reload()
    }
    open var queryList = ::gen_queryList_fn
    open fun gen_queryList_fn(pageNo: Number, pageSize: Number) {
        val query = _uO("pageNum" to pageNo, "pageSize" to pageSize)
        if (this.status != "") {
            query["status"] = this.status
        }
        getMyOrderList(query).then(fun(res: UTSJSONObject) {
            val pagingX = this.`$refs`["pagingX"] as GenUniModulesZPagingXComponentsZPagingXZPagingX
            if (numberEquals(res["code"], 200)) {
                pagingX.complete(res["rows"] as UTSArray<Any>)
            } else {
                pagingX.completeByError()
            }
        }).`catch`(fun(err: Any?) {
            console.error("获取我的订单失败:", err)
            (this.`$refs`["pagingX"] as GenUniModulesZPagingXComponentsZPagingXZPagingX).completeByError()
        })
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0), _uA(GenApp.styles))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("nav" to _pS(_uM("paddingTop" to "88rpx", "paddingBottom" to "24rpx", "alignItems" to "center", "backgroundColor" to "#FFFFFF")), "title" to _pS(_uM("fontWeight" to "bold", "fontSize" to "34rpx", "color" to "#111111")), "tags" to _pS(_uM("paddingTop" to "16rpx", "paddingRight" to "24rpx", "paddingBottom" to "16rpx", "paddingLeft" to "24rpx", "backgroundColor" to "#FFFFFF")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM("myOrderItem" to GenComponentsListItemMyOrderItemClass)
    }
}
