package uni.UNI2EDA430

import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.off as uni_off
import io.dcloud.uniapp.extapi.on as uni_on
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onLoad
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
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts.numberEquals

open class GenPagesMessageList : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onLoad(fun(options: OnLoadOptions) {
            this.msgCategory = options["msgCategory"] ?: "1"
            uni_on("messageRead", this.handleMessageRead)
        }, __ins)
        onUnload(fun() {
            uni_off("messageRead", this.handleMessageRead)
        }, __ins)
    }
    override fun `$render`(): Any? {
        val _ctx = this
        val _cache = this.`$`.renderCache
        val _component_z_paging_x = resolveEasyComponent("z-paging-x", GenUniModulesZPagingXComponentsZPagingXZPagingXClass)
        return _cV(_component_z_paging_x, _uM("ref" to "pagingX", "modelValue" to _ctx.dataList, "onUpdate:modelValue" to fun(`$event`: UTSArray<*>){
            _ctx.dataList = `$event` as UTSArray<UTSJSONObject>
        }, "onQuery" to _ctx.queryList, "refresherBackground" to "#F8F8F8"), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
            return _uA(
                _cE(Fragment, null, RenderHelpers.renderList(_ctx.dataList, fun(item, __key, __index, _cached): Any {
                    val read = numberEquals(item["isRead"], 1)
                    return _cE("list-item", _uM("key" to __key), _uA(
                        _cE("view", _uM("class" to _nC(_uA("item", if (read) "item-read" else "")), "onClick" to fun(){
                            _ctx.openDetail(item)
                        }), _uA(
                            _cE("view", _uM("class" to "ux-row ux-align-items-center ux-space-between"), _uA(
                                _cE("text", _uM("class" to "title"), _tD(item["title"]), 1),
                                _cE("text", _uM("class" to _nC(_uA("state", if (read) "" else "state-unread"))), if (read) "已读" else "未读", 3)
                            )),
                            _cE("text", _uM("class" to "content"), _tD(item["content"]), 1),
                            _cE("text", _uM("class" to "time"), _tD(item["createTime"]), 1)
                        ), 10, _uA(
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
    open var msgCategory: String by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("dataList" to UTSArray<UTSJSONObject>(), "msgCategory" to "1")
    }
    open var queryList = ::gen_queryList_fn
    open fun gen_queryList_fn(pageNo: Number, pageSize: Number) {
        val size = pageSize
        val category = this.msgCategory
        getMessageList(object : UTSJSONObject() {
            var msgCategory = category
            var pageNum = pageNo
            var pageSize = size
        }).then(fun(res: UTSJSONObject) {
            (this.`$refs`["pagingX"] as GenUniModulesZPagingXComponentsZPagingXZPagingX).complete(res["rows"] as UTSArray<Any>)
        }).`catch`(fun(_e) {
            (this.`$refs`["pagingX"] as GenUniModulesZPagingXComponentsZPagingXZPagingX).completeByError()
        })
    }
    open var openDetail = ::gen_openDetail_fn
    open fun gen_openDetail_fn(item: UTSJSONObject) {
        uni_navigateTo(NavigateToOptions(url = "/pages/message/detail?data=" + encodeURIComponent(JSON.stringify(item))))
    }
    // The detail page emits "messageRead" with {messageId} once the server has marked it read
    open var handleMessageRead = ::gen_handleMessageRead_fn
    open fun gen_handleMessageRead_fn(res: UTSJSONObject) {
        val id = res["messageId"]
        this.dataList.forEach(fun(item: UTSJSONObject) {
            if (numberEquals(item["id"], id)) {
                item["isRead"] = 1
            }
        })
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0), _uA(GenApp.styles))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("item" to _pS(_uM("marginTop" to "24rpx", "marginRight" to "24rpx", "marginBottom" to 0, "marginLeft" to "24rpx", "paddingTop" to "28rpx", "paddingRight" to "28rpx", "paddingBottom" to "28rpx", "paddingLeft" to "28rpx", "backgroundColor" to "#FFFFFF", "borderTopLeftRadius" to "16rpx", "borderTopRightRadius" to "16rpx", "borderBottomRightRadius" to "16rpx", "borderBottomLeftRadius" to "16rpx")), "item-read" to _pS(_uM("opacity" to 0.6)), "title" to _pS(_uM("fontSize" to "30rpx", "fontWeight" to "bold", "color" to "#222222")), "state" to _pS(_uM("fontSize" to "24rpx", "color" to "#949494")), "state-unread" to _pS(_uM("color" to "#F90000")), "content" to _pS(_uM("fontSize" to "26rpx", "color" to "#454545", "marginTop" to "12rpx", "lines" to 1)), "time" to _pS(_uM("fontSize" to "24rpx", "color" to "#949494", "marginTop" to "12rpx")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
