package uni.UNI2EDA430

import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.isNaN
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.toString
import io.dcloud.uts.toString_number_nullable
import io.dcloud.uts.replace
import io.dcloud.uts.split

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_VARIABLE")
public open class GenPagesMineBalance : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
    }

    open var tabList: UTSArray<String> by `$data`
    open var tabIndex: Number by `$data`
    open var dataList: UTSArray<UTSJSONObject> by `$data`
    open var userInfo: UserInfoState by `$data`
    open var getIncomeTitle = ::gen_getIncomeTitle_fn
    open var getIncomeAmount = ::gen_getIncomeAmount_fn
    open var gettime = ::gen_gettime_fn
    open var pad2 = ::gen_pad2_fn
    open var goInvoicePage = ::gen_goInvoicePage_fn
    open var go = ::gen_go_fn
    open var tabChange = ::gen_tabChange_fn
    open var queryList = ::gen_queryList_fn
    override fun `$render`(): Any? {
        val _ctx = this;
        val _cache = this.`$`.renderCache;
        val _component_common_tabs = resolveEasyComponent("common-tabs", GenComponentsCommonTabsCommonTabsClass);
        val _component_z_paging_x = resolveEasyComponent("z-paging-x", GenUniModulesZPagingXComponentsZPagingXZPagingXClass);
        return _cV(_component_z_paging_x, _uM("ref" to "pagingX", "modelValue" to _ctx.dataList, "onUpdate:modelValue" to fun(`$event`: UTSArray<UTSJSONObject>){
            _ctx.dataList = `$event`;
        }
        , "onQuery" to _ctx.queryList), _uM("top" to withSlotCtx(fun(): UTSArray<Any> {
            return _uA(
                _cE("view", _uM("class" to "topblue")),
                _cE("view", _uM("class" to "content"), _uA(
                    _cE("view", _uM("class" to "box ux-row ux-space-around"), _uA(
                        _cE("view", _uM("class" to ""), _uA(
                            _cE("text", _uM("class" to "msg"), "账户余额(元)"),
                            _cE("text", _uM("class" to "msg1"), _tD(_ctx.userInfo.withdrawAmounts), 1)
                        )),
                        _cE("view", _uM("class" to ""), _uA(
                            _cE("text", _uM("class" to "msg"), "保证金(元)"),
                            _cE("text", _uM("class" to "msg1"), _tD(_ctx.userInfo.depositAmounts), 1)
                        )),
                        _cE("view", _uM("class" to "ux-column ux-justify-content-center ux-align-items-end box-right"), _uA(
                            _cE("view", _uM("class" to "got", "onClick" to fun(){
                                _ctx.go("/pages/mine/pay-margin");
                            }
                            ), _uA(
                                _cE("text", _uM("class" to "msg2"), "缴纳保证金")
                            ), 8, _uA(
                                "onClick"
                            ))
                        )),
                        _cE("view", _uM("class" to "ux-column ux-justify-content-center ux-align-items-end box-left"), _uA(
                            _cE("view", _uM("class" to "got2", "onClick" to fun(){
                                _ctx.go("/pages/mine/withdrawal");
                            }
                            ), _uA(
                                _cE("text", _uM("class" to "msg2"), "去提现>")
                            ), 8, _uA(
                                "onClick"
                            ))
                        ))
                    )),
                    _cV(_component_common_tabs, _uM("around" to "", "list" to _ctx.tabList, "onChange" to _ctx.tabChange), null, 8, _uA(
                        "list",
                        "onChange"
                    ))
                ))
            );
        }
        ), "default" to withSlotCtx(fun(): UTSArray<Any> {
            return _uA(
                _cE(Fragment, null, RenderHelpers.renderList(_ctx.dataList, fun(_item, index, _i, _cached): Any {
                    return _cE("list-item", _uM("key" to index), _uA(
                        if (numberEquals(_ctx.tabIndex, 0)) {
                            _cE("view", _uM("key" to 0, "class" to "list-item ux-row ux-space-between"), _uA(
                                _cE("view", null, _uA(
                                    _cE("text", _uM("class" to "msg3"), _tD(_ctx.getIncomeTitle(_item)), 1),
                                    _cE("text", _uM("class" to "msg4"), "订单号：" + _tD(_item["orderNo"]), 1)
                                )),
                                _cE("view", _uM("class" to "ux-flex ux-column ux-align-items-end"), _uA(
                                    _cE("text", _uM("class" to "msg5"), "+" + _tD(_ctx.getIncomeAmount(_item)), 1),
                                    _cE("text", _uM("class" to "msg9"), _tD(_ctx.gettime(_item)), 1)
                                ))
                            ))
                        } else {
                            _cC("v-if", true)
                        },
                        if (numberEquals(_ctx.tabIndex, 1)) {
                            _cE("view", _uM("key" to 1, "class" to "list-item ux-row ux-space-between"), _uA(
                                _cE("view", _uM("class" to ""), _uA(
                                    _cE("text", _uM("class" to "msg3"), _tD(
                                        if (numberEquals(_item.get("status"), 0)) {
                                            "审核中"
                                        } else {
                                            if (numberEquals(_item.get("status"), 1)) {
                                                "打款中"
                                            } else {
                                                if (numberEquals(_item.get("status"), 2)) {
                                                    "已驳回"
                                                } else {
                                                    "已到账"
                                                }
                                            }
                                        }
                                    ), 1),
                                    _cE("text", _uM("class" to "msg4"), _tD(_item.get("createTime")), 1)
                                )),
                                _cE("view", _uM("class" to "ux-flex ux-column ux-align-items-end"), _uA(
                                    _cE("text", _uM("class" to "msg5"), "-" + _tD(_item.get("amount")) + "元", 1),
                                    if (isTrue(numberEquals(_item.get("status"), 3) && (numberEquals(_item.get("invoiceStatus"), 0) || numberEquals(_item.get("invoiceStatus"), 3)))) {
                                        _cE("view", _uM("key" to 0, "class" to "btn", "onClick" to fun(){
                                            _ctx.goInvoicePage(_item);
                                        }
                                        ), _uA(
                                            _cE("text", _uM("class" to "btnmsg"), "上传发票")
                                        ), 8, _uA(
                                            "onClick"
                                        ))
                                    } else {
                                        _cC("v-if", true)
                                    },
                                    if (numberEquals(_item.get("invoiceStatus"), 2)) {
                                        _cE("text", _uM("key" to 1, "class" to "msg9"), " 已上传发票 ")
                                    } else {
                                        _cC("v-if", true)
                                    },
                                    if (numberEquals(_item.get("invoiceStatus"), 1)) {
                                        _cE("text", _uM("key" to 2, "class" to "msg9"), " 发票审核中 ")
                                    } else {
                                        _cC("v-if", true)
                                    }
                                ))
                            ))
                        } else {
                            _cC("v-if", true)
                        }
                    ));
                }
                ), 128)
            );
        }
        ), "_" to 1), 8, _uA(
            "modelValue",
            "onUpdate:modelValue",
            "onQuery"
        ));
    }
    override fun data(): Map<String, Any?> {
        return _uM("tabList" to _uA(
            "收入记录",
            "提现记录"
        ), "tabIndex" to 0, "dataList" to UTSArray<UTSJSONObject>(), "userInfo" to computed(fun(): UserInfoState {
            return authState.userInfo as UserInfoState;
        }
        ));
    }
    open fun gen_getIncomeTitle_fn(item: UTSJSONObject): String {
        val remark = item["remark"];
        val text = (if (remark != null) {
            remark
        } else {
            ""
        }) as String;
        val parts = text.split("：", 2);
        if (parts.length > 0) {
            return parts[0];
        }
        return "";
    }
    open fun gen_getIncomeAmount_fn(item: UTSJSONObject): String {
        val remark = item["remark"];
        val text = (if (remark != null) {
            remark
        } else {
            ""
        }) as String;
        val parts = text.split("：", 2);
        if (parts.length > 1) {
            return parts[1];
        }
        return "";
    }
    open fun gen_gettime_fn(item: UTSJSONObject): String {
        val createTime = item["createTime"];
        val text = (if (createTime != null) {
            createTime
        } else {
            ""
        }) as String;
        if (text == "") {
            return "";
        }
        val date = Date(text);
        if (!isNaN(date.getTime())) {
            return date.getFullYear().toString(10) + "-" + this.pad2(date.getMonth() + 1) + "-" + this.pad2(date.getDate()) + " " + this.pad2(date.getHours()) + ":" + this.pad2(date.getMinutes()) + ":" + this.pad2(date.getSeconds());
        }
        // Fallback for strings Date cannot parse: strip the "T", the offset and the fraction
        val base = text.replace("T", " ");
        return base.split("+")[0].split(".")[0];
    }
    open fun gen_pad2_fn(value: Number): String {
        if (value < 10) {
            return "0" + value.toString(10);
        }
        return "" + value.toString(10);
    }
    open fun gen_goInvoicePage_fn(item: UTSJSONObject) {
        uni_navigateTo(NavigateToOptions(url = "/pages/mine/upload-invoice?id=" + toString_number_nullable(item["id"], 10)));
    }
    open fun gen_go_fn(url: String) {
        uni_navigateTo(NavigateToOptions(url = url));
    }
    open fun gen_tabChange_fn(index: Number) {
        this.tabIndex = index;
        val pagingX = this.`$refs`["pagingX"] as GenUniModulesZPagingXComponentsZPagingXZPagingX;
        pagingX.reload();
    }
    open fun gen_queryList_fn(pageNo: Number, pageSize: Number) {
        if (numberEquals(this.tabIndex, 1)) {
            getwithdrawlist(_uO("pageNum" to pageNo, "pageSize" to pageSize)).then(fun(e: UTSJSONObject){
                val pagingX = this.`$refs`["pagingX"] as GenUniModulesZPagingXComponentsZPagingXZPagingX;
                pagingX.complete(e["rows"] as UTSArray<Any>);
            }
            );
        }
        if (numberEquals(this.tabIndex, 0)) {
            getrecordlist(_uO("pageNum" to pageNo, "pageSize" to pageSize)).then(fun(e: UTSJSONObject){
                console.log(e);
                val pagingX = this.`$refs`["pagingX"] as GenUniModulesZPagingXComponentsZPagingXZPagingX;
                pagingX.complete(e["rows"] as UTSArray<Any>);
            }
            );
        }
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ), _uA(
                GenApp.styles
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("content" to _pS(_uM("paddingTop" to "40rpx", "paddingRight" to "20rpx", "paddingBottom" to "40rpx", "paddingLeft" to "20rpx", "marginTop" to "-150rpx")), "topblue" to _pS(_uM("height" to "190rpx", "backgroundColor" to "#1C82F5")), "box" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#FFFFFF", "borderTopLeftRadius" to "12rpx", "borderTopRightRadius" to "12rpx", "borderBottomRightRadius" to "12rpx", "borderBottomLeftRadius" to "12rpx", "boxSizing" to "border-box", "paddingTop" to "74rpx", "paddingRight" to "52rpx", "paddingBottom" to "74rpx", "paddingLeft" to "52rpx", "position" to "relative")), "msg" to _pS(_uM("fontWeight" to "400", "fontSize" to "24rpx", "color" to "#949494")), "msg1" to _pS(_uM("fontWeight" to "bold", "fontSize" to "48rpx", "color" to "#111111")), "box-right" to _pS(_uM("position" to "absolute", "right" to 0, "bottom" to "14rpx")), "box-left" to _pS(_uM("position" to "absolute", "left" to 0, "bottom" to "14rpx")), "got" to _pS(_uM("width" to "160rpx", "height" to "44rpx", "backgroundImage" to "none", "backgroundColor" to "#1C82F5", "borderTopLeftRadius" to "276rpx", "borderTopRightRadius" to "0rpx", "borderBottomRightRadius" to "0rpx", "borderBottomLeftRadius" to "276rpx", "display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "got2" to _pS(_uM("width" to "160rpx", "height" to "44rpx", "backgroundImage" to "none", "backgroundColor" to "#1C82F5", "borderTopLeftRadius" to "0rpx", "borderTopRightRadius" to "276rpx", "borderBottomRightRadius" to "276rpx", "borderBottomLeftRadius" to "0rpx", "display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "got-margin" to _pS(_uM("marginTop" to "12rpx")), "msg2" to _pS(_uM("fontWeight" to "400", "fontSize" to "20rpx", "color" to "#FFFFFF")), "list-item" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#FFFFFF", "borderTopWidth" to "2rpx", "borderRightWidth" to "2rpx", "borderBottomWidth" to "2rpx", "borderLeftWidth" to "2rpx", "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#F8F8F8", "borderRightColor" to "#F8F8F8", "borderBottomColor" to "#F8F8F8", "borderLeftColor" to "#F8F8F8", "paddingTop" to "20rpx", "paddingRight" to "20rpx", "paddingBottom" to "10rpx", "paddingLeft" to "20rpx")), "msg3" to _pS(_uM("fontWeight" to "400", "fontSize" to "28rpx", "color" to "#111111")), "msg4" to _pS(_uM("fontWeight" to "400", "fontSize" to "20rpx", "color" to "#949494")), "msg5" to _pS(_uM("fontWeight" to "bold", "fontSize" to "28rpx", "color" to "#F90000")), "btn" to _pS(_uM("display" to "flex", "alignItems" to "center", "justifyContent" to "center", "width" to "120rpx", "height" to "44rpx", "backgroundImage" to "none", "backgroundColor" to "#1C82F5", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "marginTop" to "8rpx")), "btnmsg" to _pS(_uM("fontWeight" to "400", "fontSize" to "20rpx", "color" to "#FFFFFF")), "msg9" to _pS(_uM("height" to "28rpx", "fontWeight" to "400", "fontSize" to "20rpx", "color" to "#454545", "marginTop" to "8rpx")));
            }
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = _uM();
        var emits: Map<String, Any?> = _uM();
        var props = _nP(_uM());
        var propsNeedCastKeys: UTSArray<String> = _uA();
        var components: Map<String, CreateVueComponent> = _uM();
    }
}
