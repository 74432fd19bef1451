package uni.UNI2EDA430

import io.dcloud.uniapp.runtime.UniInputConfirmEvent
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.onCreated
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import kotlin.reflect.KFunction

open class GenUniModulesUnixUiComponentsUxSearchBarUxSearchBar : VueComponent {
    constructor(instance: ComponentInternalInstance) : super(instance) {
        onCreated(fun(){
            this.inputVal = this.kwd;
        }, instance);
        // keep the input text in sync with the kwd prop
        this.`$watch`(fun(): Any? {
            return this.kwd;
        }, fun(kwd: String){
            this.inputVal = kwd;
        });
    }
    open var customClass: UTSArray<String> by `$props`
    open var fontSize: String by `$props`
    open var iconWidth: String by `$props`
    open var iconFontSize: String by `$props`
    open var inputFontSize: String by `$props`
    open var placeholder: String by `$props`
    open var placeholderClass: String by `$props`
    open var kwd: String by `$props`
    open var borderRadius: String by `$props`
    open var disabled: Boolean by `$props`
    open var focus: Boolean by `$props`
    open var clearBtn: Boolean by `$props`
    open var padding: String by `$props`
    open var inputColor: String by `$props`
    open var iconColor: String by `$props`
    open var disabledColor: String by `$props`
    open var inputVal: String by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("inputVal" to "");
    }
    open var clearKwd: KFunction<Unit> = ::gen_clearKwd_fn
    open fun gen_clearKwd_fn() {
        this.inputVal = "";
        this.`$emit`("clear", "");
    }
    open var inputting: KFunction<Unit> = ::gen_inputting_fn
    open fun gen_inputting_fn(e: UniInputEvent) {
        this.`$emit`("inputting", e.detail.value);
    }
    open var confirm: KFunction<Unit> = ::gen_confirm_fn
    open fun gen_confirm_fn(e: UniInputConfirmEvent) {
        this.`$emit`("confirm", e.detail.value);
    }
    open var tapme: KFunction<Unit> = ::gen_tapme_fn
    open fun gen_tapme_fn() {
        this.`$emit`("tap");
    }
    override fun `$render`(): Any? {
        this.`$`.renderCache;
        with(this){
            return _cE("view", _uM("class" to _nC(_uA(
                "ux-flex ux-row ux-nowrap ux-align-items-center ux-flex1",
                customClass
            )), "style" to _nS(_uM("borderRadius" to borderRadius, "padding" to padding))), _uA(
                _cE("text", _uM("class" to "ux-icons ux-text-center ux-color-grey3", "onClick" to tapme, "style" to _nS(_uM("fontSize" to iconFontSize, "width" to iconWidth, "color" to iconColor))), _tD("\uE604"), 12, _uA(
                    "onClick"
                )),
                if (isTrue(!disabled)) {
                    _cE("input", _uM("key" to 0, "type" to "text", "class" to "ux-search-input ux-flex1 ux-primary-text", "placeholder" to placeholder, "modelValue" to inputVal, "onInput" to _uA(
                        fun(event: UniInputEvent){
                            inputVal = event.detail.value;
                        },
                        inputting
                    ), "focus" to focus, "style" to _nS(_uM("fontSize" to inputFontSize, "color" to inputColor)), "onConfirm" to confirm), null, 44, _uA(
                        "placeholder",
                        "modelValue",
                        "onInput",
                        "focus",
                        "onConfirm"
                    ))
                } else {
                    _cC("v-if", true)
                },
                if (isTrue(disabled)) {
                    _cE("text", _uM("key" to 1, "class" to "ux-search-input ux-flex1 ux-color-grey2", "onClick" to tapme, "style" to _nS(_uM("fontSize" to inputFontSize, "color" to disabledColor))), _tD(placeholder), 13, _uA(
                        "onClick"
                    ))
                } else {
                    _cC("v-if", true)
                },
                if (isTrue(inputVal.length > 0 && clearBtn)) {
                    _cE("text", _uM("key" to 2, "class" to "ux-icons ux-text-center ux-color-grey3", "onClick" to clearKwd, "style" to _nS(_uM("fontSize" to iconFontSize, "width" to iconWidth, "color" to iconColor))), _tD("\uE78A"), 12, _uA(
                        "onClick"
                    ))
                } else {
                    _cC("v-if", true)
                }
            ), 6);
        }
    }
    companion object {
        var name = "ux-search-bar";
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = _uM();
        var emits: Map<String, Any?> = _uM("clear" to null, "confirm" to null, "tap" to null, "inputting" to null);
        var props: Map<String, Map<String, Any?>> = _nP(_uM("customClass" to _uM("type" to "Array", "default" to fun(): UTSArray<String> {
            return _uA(
                "ux-bg-grey5"
            );
        }), "fontSize" to _uM("type" to "String", "default" to "28rpx"), "iconWidth" to _uM("type" to "String", "default" to "66rpx"), "iconFontSize" to _uM("type" to "String", "default" to "30rpx"), "inputFontSize" to _uM("type" to "String", "default" to "26rpx"), "placeholder" to _uM("type" to "String", "default" to "关键字"), "placeholderClass" to _uM("type" to "String", "default" to ""), "kwd" to _uM("type" to "String", "default" to ""), "borderRadius" to _uM("type" to "String", "default" to "66rpx"), "disabled" to _uM("type" to "Boolean", "default" to false), "focus" to _uM("type" to "Boolean", "default" to false), "clearBtn" to _uM("type" to "Boolean", "default" to true), "padding" to _uM("type" to "String", "default" to "15rpx 12rpx"), "inputColor" to _uM("type" to "String", "default" to "#353535"), "iconColor" to _uM("type" to "String", "default" to "#BDBDBD"), "disabledColor" to _uM("type" to "String", "default" to "#999999")));
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "customClass",
            "fontSize",
            "iconWidth",
            "iconFontSize",
            "inputFontSize",
            "placeholder",
            "placeholderClass",
            "kwd",
            "borderRadius",
            "disabled",
            "focus",
            "clearBtn",
            "padding",
            "inputColor",
            "iconColor",
            "disabledColor"
        );
        var components: Map<String, CreateVueComponent> = _uM();
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ));
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("ux-search-input" to _pS(_uM("width" to "100rpx", "borderTopWidth" to "0rpx", "borderRightWidth" to "0rpx", "borderBottomWidth" to "0rpx", "borderLeftWidth" to "0rpx", "paddingTop" to 0, "paddingRight" to 0, "paddingBottom" to 0, "paddingLeft" to 0, "backgroundColor" to "rgba(255,255,255,0)")));
            }
    }
}
