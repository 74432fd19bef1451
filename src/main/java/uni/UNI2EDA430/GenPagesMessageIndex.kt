package uni.UNI2EDA430

import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals

open class GenPagesMessageIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageShow(fun() {
            this.loadUnreadCount()
        }, __ins)
    }
    override fun `$render`(): Any? {
        val _ctx = this
        val _cache = this.`$`.renderCache
        val _component_ux_header = resolveEasyComponent("ux-header", GenUniModulesUnixUiComponentsUxHeaderUxHeaderClass)
        return _cE("view", _uM("class" to "container"), _uA(
            _cV(_component_ux_header, _uM("background" to "#3888FF"), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                return _uA(
                    _cE("view", _uM("class" to "nav ux-row ux-align-items-center"), _uA(
                        _cE("text", _uM("class" to "nav-back", "onClick" to _ctx.back), "‹", 8, _uA(
                            "onClick"
                        )),
                        _cE("text", _uM("class" to "nav-title"), "消息中心")
                    ))
                )
            }), "_" to 1)),
            _ctx.renderCategory("1", "系统通知", "实名、车辆、银行卡、提现等审核结果", _ctx.unreadOne),
            _ctx.renderCategory("2", "订单消息", "报价、派单等订单动态", _ctx.unreadTwo)
        ))
    }
    open var unreadOne: Number by `$data`
    open var unreadTwo: Number by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("unreadOne" to 0, "unreadTwo" to 0)
    }
    open var renderCategory = ::gen_renderCategory_fn
    open fun gen_renderCategory_fn(msgCategory: String, title: String, desc: String, count: Number): Any {
        return _cE("view", _uM("class" to "item ux-row ux-align-items-center ux-space-between", "onClick" to fun(){
            this.openList(msgCategory)
        }), _uA(
            _cE("view", null, _uA(
                _cE("text", _uM("class" to "title"), title),
                _cE("text", _uM("class" to "desc"), desc)
            )),
            if (count > 0) {
                _cE("text", _uM("key" to 0, "class" to "badge"), _tD(count) + "条未读", 1)
            } else {
                _cC("v-if", true)
            }
        ), 8, _uA(
            "onClick"
        ))
    }
    open var loadUnreadCount = ::gen_loadUnreadCount_fn
    open fun gen_loadUnreadCount_fn() {
        getUnreadCount(UnreadCategoryOne()).then(fun(res: UTSJSONObject) {
            if (numberEquals(res["code"], 200)) {
                this.unreadOne = res["data"] as Number
            }
        }).`catch`(fun(e) {
            console.log(e)
        })
        getUnreadCount(UnreadCategoryTwo()).then(fun(res: UTSJSONObject) {
            if (numberEquals(res["code"], 200)) {
                this.unreadTwo = res["data"] as Number
            }
        }).`catch`(fun(e) {
            console.log(e)
        })
    }
    open var openList = ::gen_openList_fn
    open fun gen_openList_fn(msgCategory: String) {
        uni_navigateTo(NavigateToOptions(url = "/pages/message/list?msgCategory=" + msgCategory))
    }
    open var back = ::gen_back_fn
    open fun gen_back_fn() {
        uni_navigateBack(null)
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0), _uA(GenApp.styles))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "#F8F8F8")), "nav" to _pS(_uM("height" to "88rpx", "paddingLeft" to "24rpx")), "nav-back" to _pS(_uM("fontSize" to "48rpx", "color" to "#FFFFFF", "width" to "60rpx")), "nav-title" to _pS(_uM("fontSize" to "34rpx", "color" to "#FFFFFF", "fontWeight" to "bold")), "item" to _pS(_uM("marginTop" to "24rpx", "marginRight" to "24rpx", "marginBottom" to 0, "marginLeft" to "24rpx", "paddingTop" to "32rpx", "paddingRight" to "32rpx", "paddingBottom" to "32rpx", "paddingLeft" to "32rpx", "backgroundColor" to "#FFFFFF", "borderTopLeftRadius" to "16rpx", "borderTopRightRadius" to "16rpx", "borderBottomRightRadius" to "16rpx", "borderBottomLeftRadius" to "16rpx")), "title" to _pS(_uM("fontSize" to "32rpx", "fontWeight" to "bold", "color" to "#222222", "marginBottom" to "8rpx")), "desc" to _pS(_uM("fontSize" to "24rpx", "color" to "#949494")), "badge" to _pS(_uM("fontSize" to "24rpx", "color" to "#FFFFFF", "backgroundColor" to "#F90000", "paddingTop" to "4rpx", "paddingRight" to "16rpx", "paddingBottom" to "4rpx", "paddingLeft" to "16rpx", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM("uxHeader" to GenUniModulesUnixUiComponentsUxHeaderUxHeaderClass)
    }
}
