package uni.UNI2EDA430

import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.off
import io.dcloud.uniapp.extapi.on
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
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
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.times
import kotlin.reflect.KFunction

open class GenPagesDebugIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?): super(__ins, __renderer) {
        onLoad(fun(options: OnLoadOptions){
            on("debug-log", fun(msg: String) {
                this.addLog(msg, "info");
            }
            )
            this.addLog("调试页面已启动", "info");
        }
        , __ins);
        onUnload(fun(){
            off("debug-log", null);
        }
        , __ins);
    }
    open var statusBarBg: String by `$data`;
    open var background: String by `$data`;
    open var debugLogs: UTSArray<UTSJSONObject> by `$data`;
    open var scrollTop: Number by `$data`;
    override fun `$render`(): Any {
        val _cache = this.`$`.renderCache;
        val _component_ux_header = resolveEasyComponent("ux-header", GenUniModulesUnixUiComponentsUxHeaderUxHeaderClass);
        return _cE("view", _uM("class" to "container"), _uA(_cV(_component_ux_header, _uM("statusBarBg" to statusBarBg, "background" to background), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                return _uA(
                    _cE("view", _uM("class" to "ux-flex ux-row ux-align-items-center ux-space-between", "style" to _nS(_uM("padding" to "32rpx", "position" to "relative"))), _uA(
                        _cE("view", _uM("class" to "ux-flex ux-row ux-align-items-center"), _uA(
                            _cE("text", _uM("onClick" to goBack, "class" to "back-icon", "style" to _nS(_uM("font-size" to "36rpx", "margin-right" to "16rpx"))), "←", 12, _uA(
                                "onClick"
                            )),
                            _cE("text", _uM("class" to "title1"), "定位调试")
                        )),
                        _cE("view", null, _uA(
                            _cE("text", _uM("onClick" to clearLogs, "class" to "clear-btn"), "清空", 8, _uA(
                                "onClick"
                            ))
                        ))
                    ), 4)
                );
            }
            ), "_" to 1), 8, _uA(
            "statusBarBg",
            "background"
        )), _cE("scroll-view", _uM("class" to "logs-section", "scroll-y" to "true", "scroll-top" to scrollTop), _uA(
            _cE(Fragment, null, RenderHelpers.renderList(debugLogs, fun(log, index, __index, _cached): Any {
                return _cE("view", _uM("class" to "log-item", "key" to index), _uA(
                    _cE("view", _uM("class" to "log-time"), _tD(getLogTime(log)), 1),
                    _cE("view", _uM("class" to "log-content"), _tD(getLogContent(log)), 1)
                ));
            }
            ), 128)
        ), 8, _uA(
            "scroll-top"
        ))));
    }
    override fun data(): Map<String, Any> {
        return _uM("statusBarBg" to "rgba(28, 130, 245, 0.8)", "background" to "rgba(28, 130, 245, 0.8)", "debugLogs" to UTSArray<UTSJSONObject>(), "scrollTop" to 0);
    }
    open var goBack = ::gen_goBack_fn;
    open fun gen_goBack_fn() {
        navigateBack(null);
    }
    open var clearLogs = ::gen_clearLogs_fn;
    open fun gen_clearLogs_fn() {
        this.debugLogs = UTSArray<UTSJSONObject>();
    }
    open var getLogTime = ::gen_getLogTime_fn;
    open fun gen_getLogTime_fn(log: UTSJSONObject): String {
        return log.get("time") as String;
    }
    open var getLogContent = ::gen_getLogContent_fn;
    open fun gen_getLogContent_fn(log: UTSJSONObject): String {
        return log.get("content") as String;
    }
    open fun addLog(content: String, type: String = "info") {
        this.debugLogs.unshift(_uO("time" to Date().toLocaleTimeString(), "type" to type, "content" to content));
        if (this.debugLogs.length > 100) {
            this.debugLogs = this.debugLogs.slice(0, 100);
        }
        this.`$nextTick`(fun(){
            this.scrollTop = this.debugLogs.length * 100;
        }
        );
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
                return _uM("container" to _pS(_uM("backgroundColor" to "#f5f5f5")), "back-icon" to _pS(_uM("color" to "#FFFFFF", "fontWeight" to "bold")), "title1" to _pS(_uM("fontWeight" to "bold", "fontSize" to "36rpx", "color" to "#FFFFFF")), "clear-btn" to _pS(_uM("color" to "#FFFFFF", "fontSize" to "28rpx", "paddingTop" to "8rpx", "paddingRight" to "16rpx", "paddingBottom" to "8rpx", "paddingLeft" to "16rpx", "backgroundColor" to "rgba(255,255,255,0.2)", "borderTopLeftRadius" to "8rpx", "borderTopRightRadius" to "8rpx", "borderBottomRightRadius" to "8rpx", "borderBottomLeftRadius" to "8rpx")), "logs-section" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "#FFFFFF", "marginTop" to 0, "marginRight" to "16rpx", "marginBottom" to "16rpx", "marginLeft" to "16rpx", "borderTopLeftRadius" to "12rpx", "borderTopRightRadius" to "12rpx", "borderBottomRightRadius" to "12rpx", "borderBottomLeftRadius" to "12rpx")), "log-item" to _pS(_uM("paddingTop" to "16rpx", "paddingRight" to "24rpx", "paddingBottom" to "16rpx", "paddingLeft" to "24rpx", "borderBottomWidth" to "1rpx", "borderBottomStyle" to "solid", "borderBottomColor" to "#EEEEEE", "display" to "flex", "flexDirection" to "column")), "log-time" to _pS(_uM("fontSize" to "24rpx", "color" to "#999999")), "log-content" to _pS(_uM("fontSize" to "26rpx", "color" to "#333333", "lineHeight" to 1.4)));
            }
        
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any>> = _uM();
        var emits: Map<String, Any> = _uM();
        var props: Map<String, Map<String, Any>> = _nP(_uM());
        var propsNeedCastKeys: UTSArray<String> = UTSArray<String>();
        var components: Map<String, CreateVueComponent> = _uM();
    }
}
