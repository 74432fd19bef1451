package uni.UNI2EDA430

import io.dcloud.uniapp.extapi.hideToast
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.onCreated
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.inc
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.setTimeout
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenComponentsAllScreenedAllScreened : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {
        var screened: GenComponentsAllScreenedAllScreened = this
        onCreated(fun() {
            getOrderTypeList().then(fun(response: UTSJSONObject){
                var rows = response.getArray<UTSJSONObject>("rows") as UTSArray<UTSJSONObject>;
                var list = rows.map(fun(item: UTSJSONObject): UXStagData {
                    var id = item.get("id") as Number;
                    var typeName = item.get("typeName") as String;
                    return UXStagData(id, typeName, false);
                }
                );
                list.push(UXStagData(0, "不限", true));
                screened.tags1 = list;
                screened.selectedIndex1 = screened.tags1.length - 1;
                screened.tags2 = _uA(
                    UXStagData(1, "1小时内", false),
                    UXStagData(2, "今天", false),
                    UXStagData(3, "昨天", false),
                    UXStagData(0, "不限", true)
                );
                screened.tags3 = _uA(
                    UXStagData(10, "10km", false),
                    UXStagData(30, "30km", false),
                    UXStagData(50, "50km", false),
                    UXStagData(0, "不限", true)
                );
                screened.selectedIndex2 = screened.tags2.length - 1;
                screened.selectedIndex3 = screened.tags3.length - 1;
            })
        }
        , __ins)
    }
    open var tags1: UTSArray<UXStagData> by `$data`
    open var tags2: UTSArray<UXStagData> by `$data`
    open var tags3: UTSArray<UXStagData> by `$data`
    open var selectedIndex1: Number by `$data`
    open var selectedIndex2: Number by `$data`
    open var selectedIndex3: Number by `$data`
    open var serviceTypeId: Number by `$data`
    open var timeRange: Number by `$data`
    open var maxDistance: Number by `$data`
    open var minFinalPrice: String by `$data`
    open var maxFinalPrice: String by `$data`
    open var resetTagSelected = ::gen_resetTagSelected_fn
    open fun gen_resetTagSelected_fn(tagList: UTSArray<UXStagData>, type: String) {
        if (numberEquals(tagList.length, 0)) {
            return
        }
        // clear the selected flag on every tag
        var i: Number = 0
        while (i < tagList.length) {
            tagList[i] = UXStagData(tagList[i].id, tagList[i].label, false);
            i++
        }
        if (type == "1"){
            tags1 = tagList;
        }
        else if (type == "2"){
            tags2 = tagList;
        }
        else if (type == "3"){
            tags3 = tagList;
        }
    }
    open var resetAllTags = ::gen_resetAllTags_fn
    open fun gen_resetAllTags_fn() {
        this.resetTagSelected(tags1, "1");
        this.resetTagSelected(tags2, "2");
        this.resetTagSelected(tags3, "3");
        showToast(ShowToastOptions(title = "筛选条件已重置", icon = "none",duration = 1500))
        setTimeout(fun() {
            hideToast();
        }
        , 1500);
    }
    open var reset = ::gen_reset_fn
    open fun gen_reset_fn() {
        serviceTypeId = 0;
        timeRange = 0;
        maxDistance = 0;
        minFinalPrice = "";
        maxFinalPrice = "";
        selectedIndex1 = tags1.length - 1;
        selectedIndex2 = tags2.length - 1;
        selectedIndex3 = tags3.length - 1;
        resetAllTags();
        `$emit`("reset");
        close();
    }
    open var ok = ::gen_ok_fn
    open fun gen_ok_fn() {
        `$emit`("ok", _uO("serviceTypeId" to serviceTypeId, "timeRange" to timeRange, "maxDistance" to maxDistance, "minFinalPrice" to minFinalPrice, "maxFinalPrice" to maxFinalPrice));
        close();
    }
    open var change = ::gen_change_fn
    open fun gen_change_fn(idx: Number, data: Any) {
        if (!numberEquals(idx, -1)){
            serviceTypeId = tags1[idx].id;
            selectedIndex1 = idx;
        } else {
            serviceTypeId = 0;
            selectedIndex1 = -1;
        }
    }
    open var change2 = ::gen_change2_fn
    open fun gen_change2_fn(idx: Number, data: Any) {
        if (!numberEquals(idx, -1)){
            timeRange = tags2[idx].id;
            selectedIndex2 = idx;
        } else {
            timeRange = 0;
            selectedIndex2 = -1;
        }
    }
    open var change3 = ::gen_change3_fn
    open fun gen_change3_fn(idx: Number, data: Any) {
        if (!numberEquals(idx, -1)){
            maxDistance = tags3[idx].id;
            selectedIndex3 = idx;
        } else {
            maxDistance = 0;
            selectedIndex3 = -1;
        }
    }
    open var isSelected = ::gen_isSelected_fn
    open fun gen_isSelected_fn(`tag`: Any): Boolean {
        return false;
    }
    open var open = ::gen_open_fn
    open fun gen_open_fn(e: Any?) {
        (this.`$refs`["popup"] as GenUniModulesUnixUiComponentsUxPopupUxPopup).`$callMethod`("open");
    }
    open var close = ::gen_close_fn
    open fun gen_close_fn() {
        (this.`$refs`["popup"] as GenUniModulesUnixUiComponentsUxPopupUxPopup).`$callMethod`("close");
    }
    override fun data(): Map<String, Any?> {
        return _uM("tags1" to UTSArray<UXStagData>(), "tags2" to UTSArray<UXStagData>(), "tags3" to UTSArray<UXStagData>(), "selectedIndex1" to -1, "selectedIndex2" to -1, "selectedIndex3" to -1, "serviceTypeId" to 0, "timeRange" to 0, "maxDistance" to 0, "minFinalPrice" to "", "maxFinalPrice" to "");
    }
    override fun `$render`(): Any {
        val _ctx = this;
        val _cache = this.`$`.renderCache;
        val _component_ux_popup = resolveEasyComponent("ux-popup", GenUniModulesUnixUiComponentsUxPopupUxPopupClass);
        return _cV(_component_ux_popup, _uM("position" to "bottom", "width" to "750rpx", "ref" to "popup"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
            return _uA(
                _cE("view", _uM("class" to "relative"), _uA(
                    _cE("view", _uM("style" to _nS(_uM("margin-bottom" to "60rpx"))), _uA(
                        _cE("text", _uM("class" to "title2"), " 救援类型 "),
                        _cE("view", _uM("style" to _nS(_uM("margin-top" to "20rpx"))), _uA(
                            _cE("view", _uM("class" to "stag-row"), _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(_ctx.tags1, fun(data, index, _1, _2): VNode {
                                    return _cE("view", _uM("key" to index, "class" to _nC(_uA(
                                        "stag-item",
                                        if (numberEquals(_ctx.selectedIndex1, index)) {
                                            "selected";
                                        } else {
                                            "";
                                        }
                                    )), "onClick" to fun(){
                                        _ctx.change(index, data);
                                    }), _uA(
                                        _cE("text", _uM("class" to _nC(_uA(
                                            "stag-text",
                                            if (numberEquals(_ctx.selectedIndex1, index)) {
                                                "selectedz";
                                            } else {
                                                "";
                                            }
                                        ))), _tD(data.label), 3)
                                    ), 10, _uA(
                                        "onClick"
                                    ));
                                }
                                ), 128)
                            ))
                        ), 4)
                    ), 4),
                    _cE("view", _uM("style" to _nS(_uM("margin-bottom" to "60rpx"))), _uA(
                        _cE("text", _uM("class" to "title2"), " 发布时间 "),
                        _cE("view", _uM("style" to _nS(_uM("margin-top" to "20rpx"))), _uA(
                            _cE("view", _uM("class" to "stag-row"), _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(_ctx.tags2, fun(data, index, _1, _2): VNode {
                                    return _cE("view", _uM("key" to index, "class" to _nC(_uA(
                                        "stag-item",
                                        if (numberEquals(_ctx.selectedIndex2, index)) {
                                            "selected";
                                        } else {
                                            "";
                                        }
                                    )), "onClick" to fun(){
                                        _ctx.change2(index, data);
                                    }), _uA(
                                        _cE("text", _uM("class" to _nC(_uA(
                                            "stag-text",
                                            if (numberEquals(_ctx.selectedIndex2, index)) {
                                                "selectedz";
                                            } else {
                                                "";
                                            }
                                        ))), _tD(data.label), 3)
                                    ), 10, _uA(
                                        "onClick"
                                    ));
                                }
                                ), 128)
                            ))
                        ), 4)
                    ), 4),
                    _cE("view", _uM("style" to _nS(_uM("margin-bottom" to "60rpx"))), _uA(
                        _cE("text", _uM("class" to "title2"), " 距离范围 "),
                        _cE("view", _uM("style" to _nS(_uM("margin-top" to "20rpx"))), _uA(
                            _cE("view", _uM("class" to "stag-row"), _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(_ctx.tags3, fun(data, index, _1, _2): VNode {
                                    return _cE("view", _uM("key" to index, "class" to _nC(_uA(
                                        "stag-item",
                                        if (numberEquals(_ctx.selectedIndex3, index)) {
                                            "selected";
                                        } else {
                                            "";
                                        }
                                    )), "onClick" to fun(){
                                        _ctx.change3(index, data);
                                    }), _uA(
                                        _cE("text", _uM("class" to _nC(_uA(
                                            "stag-text",
                                            if (numberEquals(_ctx.selectedIndex3, index)) {
                                                "selectedz";
                                            } else {
                                                "";
                                            }
                                        ))), _tD(data.label), 3)
                                    ), 10, _uA(
                                        "onClick"
                                    ));
                                }
                                ), 128)
                            ))
                        ), 4)
                    ), 4),
                    _cE("view", _uM("style" to _nS(_uM("margin-bottom" to "40rpx"))), _uA(
                        _cE("text", _uM("class" to "title2"), " 价格区间 "),
                        _cE("view", _uM("class" to "priceBox ux-row ux-space-between ux-align-items-center"), _uA(
                            _cE("view", _uM("class" to "numberBox"), _uA(
                                _cE("input", _uM("type" to "number", "class" to "input", "placeholderClass" to "input", "placeholder" to "最低价", "modelValue" to _ctx.minFinalPrice, "onInput" to fun(`$event`: UniInputEvent){
                                    _ctx.minFinalPrice = `$event`.detail.value;
                                }), null, 40, _uA(
                                    "modelValue",
                                    "onInput"
                                ))
                            )),
                            _cE("view", _uM("class" to "line")),
                            _cE("view", _uM("class" to "numberBox"), _uA(
                                _cE("input", _uM("type" to "number", "class" to "input", "placeholderClass" to "input", "placeholder" to "最高价", "modelValue" to _ctx.maxFinalPrice, "onInput" to fun(`$event`: UniInputEvent){
                                    _ctx.maxFinalPrice = `$event`.detail.value;
                                }), null, 40, _uA(
                                    "modelValue",
                                    "onInput"
                                ))
                            ))
                        ))
                    ), 4),
                    _cE("view", _uM("class" to "ux-row ux-space-around button-container"), _uA(
                        _cE("view", _uM("class" to "reset", "onClick" to _ctx.reset), _uA(
                            _cE("text", _uM("class" to "resetmsg"), "重置")
                        ), 8, _uA(
                            "onClick"
                        )),
                        _cE("view", _uM("class" to "confirm", "onClick" to _ctx.ok), _uA(
                            _cE("text", _uM("class" to "confirmmsg"), "确认选择")
                        ), 8, _uA(
                            "onClick"
                        ))
                    )),
                    _cE("view", _uM("class" to "demo-close icon2"), _uA(
                        _cE("text", _uM("class" to "my-icon ux-color-black", "onClick" to withModifiers(_ctx.close, _uA(
                            "stop"
                        ))), _tD("\uee45"), 8, _uA(
                            "onClick"
                        ))
                    ))
                ))
            );
        }
        ), "_" to 1), 512);
    }
    companion object {
        var name = "all-screened"
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("demo-close" to _pS(_uM("width" to "100rpx", "height" to "100rpx", "lineHeight" to "100rpx", "opacity" to 0.88, "textAlign" to "center", "fontSize" to "50rpx")), "relative" to _pS(_uM("position" to "relative", "backgroundColor" to "#ffffff", "paddingTop" to "60rpx", "paddingRight" to "30rpx", "paddingBottom" to "20rpx", "paddingLeft" to "30rpx")), "icon2" to _pS(_uM("position" to "absolute", "left" to "50%", "transform" to "translateX(-50%)", "right" to 0, "display" to "flex", "alignItems" to "center", "top" to "5rpx")), "title" to _pS(_uM("fontWeight" to "bold", "fontSize" to "32rpx", "color" to "#111111", "marginBottom" to "20rpx")), "title2" to _pS(_uM("fontWeight" to "400", "fontSize" to "28rpx", "color" to "#111111", "whiteSpace" to "nowrap")), "numberBox" to _pS(_uM("width" to "244rpx", "paddingTop" to "16rpx", "paddingRight" to "80rpx", "paddingBottom" to "16rpx", "paddingLeft" to "80rpx", "height" to "72rpx", "boxSizing" to "border-box", "borderTopLeftRadius" to "8rpx", "borderTopRightRadius" to "8rpx", "borderBottomRightRadius" to "8rpx", "borderBottomLeftRadius" to "8rpx", "borderTopWidth" to "2rpx", "borderRightWidth" to "2rpx", "borderBottomWidth" to "2rpx", "borderLeftWidth" to "2rpx", "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#B8B8B8", "borderRightColor" to "#B8B8B8", "borderBottomColor" to "#B8B8B8", "borderLeftColor" to "#B8B8B8", "display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "input" to _pS(_uM("display" to "flex", "alignItems" to "center", "justifyContent" to "center", "fontWeight" to "400", "fontSize" to "28rpx", "width" to "120rpx", "textAlign" to "center", "color" to "#949494")), "line" to _pS(_uM("fontWeight" to "400", "fontSize" to "28rpx", "color" to "#949494", "width" to "56rpx", "marginTop" to 0, "marginRight" to "38rpx", "marginBottom" to 0, "marginLeft" to "38rpx", "height" to "4rpx")), "priceBox" to _pS(_uM("paddingTop" to "20rpx", "paddingRight" to "80rpx", "paddingBottom" to 0, "paddingLeft" to 0)), "reset" to _pS(_uM("width" to "240rpx", "height" to "84rpx", "borderTopLeftRadius" to "4rpx", "borderTopRightRadius" to "4rpx", "borderBottomRightRadius" to "4rpx", "borderBottomLeftRadius" to "4rpx", "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "backgroundImage" to "none", "backgroundColor" to "#F8F8F8")), "resetmsg" to _pS(_uM("fontWeight" to "400", "fontSize" to "28rpx", "color" to "#949494", "whiteSpace" to "nowrap")), "confirm" to _pS(_uM("width" to "240rpx", "height" to "84rpx", "backgroundImage" to "none", "backgroundColor" to "#1C82F5", "borderTopLeftRadius" to "4rpx", "borderTopRightRadius" to "4rpx", "borderBottomRightRadius" to "4rpx", "borderBottomLeftRadius" to "4rpx", "display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "confirmmsg" to _pS(_uM("fontWeight" to "400", "fontSize" to "28rpx", "color" to "#FFFFFF", "whiteSpace" to "nowrap")), "button-container" to _pS(_uM("paddingTop" to 0, "paddingRight" to "20rpx", "paddingBottom" to 0, "paddingLeft" to "20rpx", "boxSizing" to "border-box", "marginBottom" to "10rpx")), "stag-row" to _pS(_uM("display" to "flex", "flexWrap" to "wrap", "flexDirection" to "row", "whiteSpace" to "normal", "paddingBottom" to "10rpx", "alignItems" to "flex-start")), "stag-item" to _pS(_uM("display" to "flex", "alignItems" to "center", "justifyContent" to "center", "paddingTop" to "12rpx", "paddingRight" to "20rpx", "paddingBottom" to "12rpx", "paddingLeft" to "20rpx", "backgroundImage" to "none", "backgroundColor" to "#F8F8F8", "marginRight" to "12rpx", "minWidth" to "60rpx", "boxSizing" to "border-box", "whiteSpace" to "normal")), "selected" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#EBF5FF", "borderTopWidth" to "1rpx", "borderRightWidth" to "1rpx", "borderBottomWidth" to "1rpx", "borderLeftWidth" to "1rpx", "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#1C82F5", "borderRightColor" to "#1C82F5", "borderBottomColor" to "#1C82F5", "borderLeftColor" to "#1C82F5")), "selectedz" to _pS(_uM("color" to "#1C82F5")), "stag-text" to _pS(_uM("fontSize" to "24rpx", "color" to "#111111")));
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
