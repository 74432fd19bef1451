package uni.UNI2EDA430

import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts.setTimeout
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts.await
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import kotlin.reflect.KFunction
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesMineAddBank : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
        // Load the bank types that fill the action sheet
        onLoad({ options: OnLoadOptions ->
            getbanktypelist().then(fun(json: UTSJSONObject){
                if (numberEquals(json.get("code"), 200)) {
                    val rows = json.get("rows") as UTSArray<UTSJSONObject>;
                    bankList = rows;
                    actionSheetItems = rows.map (fun(item: UTSJSONObject):String{
                        return item["bankTypeName"] as String
                    });
                    console.log(json)
                }
            })
        }, __ins)
    }
    override fun `$render`(): Any? {
        val _cache = this.`$`.renderCache
        val _component_ux_action_sheet = resolveEasyComponent("ux-action-sheet", GenUniModulesUnixUiComponentsUxActionSheetUxActionSheetClass)
        return _cE(Fragment, null, _uA(
            _cE("view", _uM("class" to "box"), _uA(
                _cE("view", _uM("class" to "ux-flex ux-space-between"), _uA(
                    _cE("text", _uM("class" to "msg"), "输入银行卡号添加")
                )),
                _cE("view", _uM("class" to ""), _uA(
                    _cE("view", _uM("class" to "ux-bg-white ux-row ux-align-items-center inputbox", "style" to _nS(_uM("margin-bottom" to "24rpx"))), _uA(
                        _cE("view", _uM("class" to "label"), _uA(
                            _cE("text", _uM("class" to "xu-label"), "卡号")
                        )),
                        _cE("input", _uM("type" to "text", "class" to "xu-form-input", "modelValue" to bankAccountNo, "onInput" to fun(`$event`: UniInputEvent){
                            bankAccountNo = `$event`.detail.value
                        }, "placeholder" to "请输入卡号"), null, 40, _uA(
                            "modelValue",
                            "onInput"
                        ))
                    ), 4),
                    _cE("view", _uM("class" to "ux-bg-white ux-row ux-align-items-center inputbox", "style" to _nS(_uM("margin-bottom" to "24rpx"))), _uA(
                        _cE("view", _uM("class" to "label"), _uA(
                            _cE("text", _uM("class" to "xu-label"), "持卡人姓名")
                        )),
                        _cE("input", _uM("type" to "text", "class" to "xu-form-input", "modelValue" to accountHolder, "onInput" to fun(`$event`: UniInputEvent){
                            accountHolder = `$event`.detail.value
                        }, "placeholder" to "请输入持卡人姓名"), null, 40, _uA(
                            "modelValue",
                            "onInput"
                        ))
                    ), 4),
                    _cE("view", _uM("class" to "ux-bg-white ux-row ux-align-items-center inputbox", "onClick" to openSelcet, "style" to _nS(_uM("margin-bottom" to "24rpx"))), _uA(
                        _cE("view", _uM("class" to "label"), _uA(
                            _cE("text", _uM("class" to "xu-label"), "卡类型")
                        )),
                        _cE("input", _uM("type" to "text", "class" to "xu-form-input", "modelValue" to bankName, "onInput" to fun(`$event`: UniInputEvent){
                            bankName = `$event`.detail.value
                        }, "placeholder" to "请选择银行", "disabled" to true), null, 40, _uA(
                            "modelValue",
                            "onInput"
                        ))
                    ), 12, _uA(
                        "onClick"
                    )),
                    _cE("view", _uM("class" to "ux-bg-white ux-row ux-align-items-center inputbox", "style" to _nS(_uM("margin-bottom" to "24rpx"))), _uA(
                        _cE("view", _uM("class" to "label"), _uA(
                            _cE("text", _uM("class" to "xu-label"), "银行支行")
                        )),
                        _cE("input", _uM("type" to "text", "class" to "xu-form-input", "modelValue" to bankBranch, "onInput" to fun(`$event`: UniInputEvent){
                            bankBranch = `$event`.detail.value
                        }, "placeholder" to "请输入银行支行"), null, 40, _uA(
                            "modelValue",
                            "onInput"
                        ))
                    ), 4),
                    _cE("view", _uM("class" to "ux-row"), _uA(
                        _cE("view", _uM("class" to "upbox ux-column ux-flex ux-align-items-center ux-justify-content-center", "onClick" to fun(){
                            uploadIdCard("front")
                        }), _uA(
                            _cE("image", _uM("class" to "codeimg uplod", "src" to if (bankCardFront == "") {
                                "/static/image/uploader@2x.png"
                            } else {
                                bankCardFront
                            }, "mode" to "aspectFill"), null, 8, _uA(
                                "src"
                            )),
                            _cE("text", _uM("class" to "msg1"), "点击上传银行卡正面")
                        ), 8, _uA(
                            "onClick"
                        )),
                        _cE("view", _uM("class" to "upbox ux-column ux-flex ux-align-items-center ux-justify-content-center", "onClick" to fun(){
                            uploadIdCard("back")
                        }), _uA(
                            _cE("image", _uM("class" to "codeimg uplod", "src" to if (bankCardBack == "") {
                                "/static/image/uploader@2x.png"
                            } else {
                                bankCardBack
                            }, "mode" to "aspectFill"), null, 8, _uA(
                                "src"
                            )),
                            _cE("text", _uM("class" to "msg1"), "点击上传银行卡反面")
                        ), 8, _uA(
                            "onClick"
                        ))
                    ))
                )),
                _cE("view", _uM("class" to "btn", "onClick" to post), _uA(
                    _cE("text", _uM("class" to "btnmsg"), "确定")
                ), 8, _uA(
                    "onClick"
                ))
            )),
            _cV(_component_ux_action_sheet, _uM("ref" to "uxactionsheet", "onSelected" to selected, "title" to "请选择您的银行", "items" to actionSheetItems), null, 8, _uA(
                "onSelected",
                "items"
            ), false)
        ), 64)
    }
    open var bankAccountNo: String by `$data`
    open var bankBranch: String by `$data`
    open var bankName: String by `$data`
    open var accountHolder: String by `$data`
    open var bankCardFront: String by `$data`
    open var bankCardBack: String by `$data`
    open var bankCardIcon: String by `$data`
    open var actionSheetItems: UTSArray<String> by `$data`
    open var bankList: UTSArray<UTSJSONObject> by `$data`
    override fun `data`(): Map<String, Any?> {
        return _uM("bankAccountNo" to "", "bankBranch" to "", "bankName" to "", "accountHolder" to "", "bankCardFront" to "", "bankCardBack" to "", "bankCardIcon" to "", "actionSheetItems" to UTSArray<String>(), "bankList" to UTSArray<UTSJSONObject>())
    }
    open var openSelcet: KFunction<Unit> = ::gen_openSelcet_fn
    open fun gen_openSelcet_fn() {
        val m: VueComponent = this.`$refs`["uxactionsheet"] as VueComponent;
        m.`$callMethod`("open");
    }
    open var selected: KFunction<Unit> = ::gen_selected_fn
    open fun gen_selected_fn(idx: Number) {
        bankName = actionSheetItems[idx];
        bankCardIcon = bankList[idx].get("bankCardIcon") as String;
        console.log(bankName, bankCardIcon);
        val m: VueComponent = this.`$refs`["uxactionsheet"] as VueComponent;
        m.`$callMethod`("close");
    }
    open var uploadIdCard = ::gen_uploadIdCard_fn
    open fun gen_uploadIdCard_fn(type: String) {
        uploadImages(1, _uA(
            "album",
            "camera"
        )).then(fun(imageFiles: UTSArray<UploadedImage>){
            val url: String = imageFiles[0].url;
            if (type == "front") {
                bankCardFront = url;
            } else {
                bankCardBack = url;
            }
        });
    }
    open var post: KFunction<UTSPromise<Unit>> = ::gen_post_fn
    open fun gen_post_fn(): UTSPromise<Unit> {
        return wrapUTSPromise(suspend w@{
            if (bankName == "" || bankBranch == "" || bankAccountNo == "" || accountHolder == "" || bankCardFront == "" || bankCardBack == "") {
                showToast(ShowToastOptions(title = "请填写完整的银行卡信息", icon = "none"));
                return@w;
            }
            val json = _uO("bankName" to bankName, "bankBranch" to bankBranch, "bankAccountNo" to bankAccountNo, "accountHolder" to accountHolder, "bankCardFront" to bankCardFront, "bankCardBack" to bankCardBack, "bankCardIcon" to bankCardIcon);
            console.log(json);
            val result = await(postBankCard(json));
            val code = result["code"] as Number;
            val msg = result["msg"] as String;
            if (numberEquals(result["code"], 200)) {
                showToast(ShowToastOptions(title = "提交成功，需管理员审核通过后使用", icon = "none"));
                setTimeout(fun(){
                    navigateBack(null);
                }
                , 2000);
            } else {
                showToast(ShowToastOptions(title = msg, icon = "none"));
            }
            console.log(result);
        });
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
                return _uM("box" to _pS(_uM("paddingTop" to "20rpx", "backgroundColor" to "#ffffff", "marginTop" to "20rpx", "marginRight" to "20rpx", "marginBottom" to "20rpx", "marginLeft" to "20rpx")), "msg" to _pS(_uM("fontWeight" to "700", "fontSize" to "32rpx", "color" to "#222222", "paddingLeft" to "20rpx", "marginBottom" to "40rpx")), "inputbox" to _pS(_uM("paddingTop" to "20rpx", "paddingRight" to "20rpx", "paddingBottom" to "20rpx", "paddingLeft" to "20rpx")), "label" to _pS(_uM("width" to "152rpx", "marginRight" to "40rpx")), "xu-label" to _pS(_uM("fontWeight" to "400", "fontSize" to "28rpx", "color" to "#333333")), "btn" to _pS(_uM("width" to "100%", "height" to "84rpx", "backgroundImage" to "none", "backgroundColor" to "#1C82F5", "borderTopLeftRadius" to "4rpx", "borderTopRightRadius" to "4rpx", "borderBottomRightRadius" to "4rpx", "borderBottomLeftRadius" to "4rpx", "marginTop" to "60rpx", "display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "btnmsg" to _pS(_uM("fontWeight" to "400", "fontSize" to "32rpx", "color" to "#FFFFFF")), "upbox" to _pS(_uM("width" to "341rpx", "height" to "302rpx", "backgroundImage" to "none", "backgroundColor" to "#F8F8F8", "borderTopLeftRadius" to "8rpx", "borderTopRightRadius" to "8rpx", "borderBottomRightRadius" to "8rpx", "borderBottomLeftRadius" to "8rpx")), "msg1" to _pS(_uM("fontWeight" to "400", "fontSize" to "28rpx", "color" to "#949494")), "codeimg" to _pS(_uM("width" to "230rpx", "height" to "230rpx", "marginBottom" to "8rpx")), "uplod" to _pS(_uM("width" to "200rpx", "height" to "200rpx", "marginRight" to "20rpx")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray<String>()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
