package uni.UNI2EDA430

import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts.setTimeout
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesMineRealName : Page {
    @Suppress("USELESS_CAST")
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onLoad({ _ -> this.loadUserInfo() }, __ins);
    }
    override fun `$render`(): Any? {
        val _ctx = this
        val _cache = this.`$`.renderCache
        return _cE("scroll-view", _uM("class" to "ux-flex1"), _uA(
            if (isTrue(!_ctx.isAutonymPassed)) {
                _cE("view", _uM("key" to 0, "class" to "content"), _uA(
                    _cE("view", _uM("class" to "ux-bg-white ux-row ux-align-items-center inputbox"), _uA(
                        _cE("view", _uM("class" to "label"), _uA(
                            _cE("text", _uM("class" to "xu-label"), "姓名")
                        )),
                        _cE("input", _uM("type" to "text", "class" to "xu-form-input", "modelValue" to _ctx.name, "onInput" to fun(`$event`: UniInputEvent){
                            _ctx.name = `$event`.detail.value
                        }
                        , "placeholder" to "请输入真实姓名"), null, 40, _uA(
                            "modelValue",
                            "onInput"
                        ))
                    )),
                    _cE("view", _uM("class" to "ux-bg-white ux-row ux-align-items-center inputbox"), _uA(
                        _cE("view", _uM("class" to "label"), _uA(
                            _cE("text", _uM("class" to "xu-label"), "身份证")
                        )),
                        _cE("input", _uM("type" to "text", "class" to "xu-form-input", "modelValue" to _ctx.idCard, "onInput" to fun(`$event`: UniInputEvent){
                            _ctx.idCard = `$event`.detail.value
                        }
                        , "placeholder" to "请输入身份证号"), null, 40, _uA(
                            "modelValue",
                            "onInput"
                        ))
                    )),
                    _cE("text", _uM("class" to "msg"), "*上传真实信息"),
                    _cE("view", _uM("class" to "box"), _uA(
                        _cE("text", _uM("class" to "title"), "上传身份证照片"),
                        _cE("view", _uM("class" to "ux-row ux-space-between"), _uA(
                            _cE("view", _uM("class" to "upbox ux-column ux-flex ux-align-items-center ux-justify-content-center", "onClick" to fun(){
                                _ctx.uploadIdCard("front")
                            }
                            ), _uA(
                                _cE("image", _uM("class" to "codeimg", "src" to if (_ctx.idCardFront == "") {
                                    "/static/image/shen1 (2).png"
                                } else {
                                    _ctx.idCardFront
                                }
                                , "mode" to "aspectFill"), null, 8, _uA(
                                    "src"
                                )),
                                _cE("text", _uM("class" to "msg1"), _uA(
                                    "点击上传 ",
                                    _cE("text", _uM("class" to "msg2"), "人像面")
                                ))
                            ), 8, _uA(
                                "onClick"
                            )),
                            _cE("view", _uM("class" to "upbox ux-column ux-flex ux-align-items-center ux-justify-content-center", "onClick" to fun(){
                                _ctx.uploadIdCard("back")
                            }
                            ), _uA(
                                _cE("image", _uM("class" to "codeimg", "src" to if (_ctx.idCardBack == "") {
                                    "/static/image/shen1 (1).png"
                                } else {
                                    _ctx.idCardBack
                                }
                                , "mode" to "aspectFill"), null, 8, _uA(
                                    "src"
                                )),
                                _cE("text", _uM("class" to "msg1"), _uA(
                                    "点击上传 ",
                                    _cE("text", _uM("class" to "msg2"), "国徽面")
                                ))
                            ), 8, _uA(
                                "onClick"
                            ))
                        ))
                    )),
                    _cE("view", _uM("class" to "box"), _uA(
                        _cE("text", _uM("class" to "title"), "上传手持身份证照片"),
                        _cE("view", _uM("class" to "ux-row"), _uA(
                            _cE("view", _uM("class" to "upbox ux-column ux-flex ux-align-items-center ux-justify-content-center", "onClick" to fun(){
                                _ctx.uploadIdCard("holding")
                            }
                            ), _uA(
                                _cE("image", _uM("class" to "codeimg uplod", "src" to if (_ctx.idCardHolding == "") {
                                    "/static/image/uploader@2x.png"
                                } else {
                                    _ctx.idCardHolding
                                }
                                , "mode" to "aspectFill"), null, 8, _uA(
                                    "src"
                                )),
                                _cE("text", _uM("class" to "msg1"), "点击上传手持身份证")
                            ), 8, _uA(
                                "onClick"
                            ))
                        ))
                    ))
                ))
            } else {
                _cE("view", _uM("key" to 1, "class" to "content"), _uA(
                    _cE("view", _uM("class" to "ux-bg-white ux-row ux-align-items-center inputbox"), _uA(
                        _cE("view", _uM("class" to "label"), _uA(
                            _cE("text", _uM("class" to "xu-label"), "姓名")
                        )),
                        _cE("text", _uM("class" to "xu-value"), _tD(_ctx.name), 1)
                    )),
                    _cE("view", _uM("class" to "ux-bg-white ux-row ux-align-items-center inputbox"), _uA(
                        _cE("view", _uM("class" to "label"), _uA(
                            _cE("text", _uM("class" to "xu-label"), "身份证")
                        )),
                        _cE("text", _uM("class" to "xu-value"), _tD(_ctx.idCard), 1)
                    )),
                    _cE("text", _uM("class" to "msg"), "已完成实名认证，可在此查看信息"),
                    _cE("view", _uM("class" to "box"), _uA(
                        _cE("text", _uM("class" to "title"), "身份证照片"),
                        _cE("view", _uM("class" to "ux-row"), _uA(
                            _cE("image", _uM("class" to "codeimg", "style" to _nS(_uM("margin-right" to "30rpx")), "src" to _ctx.idCardFront, "mode" to "aspectFill"), null, 12, _uA(
                                "src"
                            )),
                            _cE("image", _uM("class" to "codeimg", "src" to _ctx.idCardBack, "mode" to "aspectFill"), null, 8, _uA(
                                "src"
                            ))
                        ))
                    )),
                    _cE("view", _uM("class" to "box"), _uA(
                        _cE("text", _uM("class" to "title"), "手持身份证照片"),
                        _cE("image", _uM("class" to "codeimg", "src" to _ctx.idCardHolding, "mode" to "aspectFill"), null, 8, _uA(
                            "src"
                        ))
                    ))
                ))
            },
            if (isTrue(!_ctx.isAutonymPassed)) {
                _cE("view", _uM("key" to 2, "class" to "placeholder"))
            } else {
                _cC("v-if", true)
            },
            if (isTrue(!_ctx.isAutonymPassed)) {
                _cE("view", _uM("key" to 3, "class" to "btn", "onClick" to _ctx.submitAudit), _uA(
                    _cE("text", _uM("class" to "btnmsg"), "提交审核")
                ), 8, _uA(
                    "onClick"
                ))
            } else {
                _cC("v-if", true)
            }
        ))
    }
    // Reactive state, stored in the page's data map under each property's name
    open var name: String by `$data`;
    open var idCard: String by `$data`;
    open var idCardFront: String by `$data`;
    open var idCardBack: String by `$data`;
    open var idCardHolding: String by `$data`;
    open var isAutonymPassed: Boolean by `$data`;
    override fun data(): Map<String, Any> {
        return _uM("name" to "", "idCard" to "", "idCardFront" to "", "idCardBack" to "", "idCardHolding" to "", "isAutonymPassed" to false);
    }
    open var loadUserInfo = ::gen_loadUserInfo_fn;
    open fun gen_loadUserInfo_fn(): UTSPromise<Unit> {
        return wrapUTSPromise(suspend {
            await(getUserInfStore());
            val userInfo = authState.userInfo;
            if (userInfo != null) {
                this.isAutonymPassed = userInfo.isAutonym == "1";
                this.name = userInfo.realName ?: "";
                this.idCard = userInfo.identifyNum ?: "";
                this.idCardFront = userInfo.idCardFront ?: "";
                this.idCardBack = userInfo.idCardBack ?: "";
                this.idCardHolding = userInfo.idCardHandFront ?: "";
            }
        });
    }
    open var uploadIdCard = ::gen_uploadIdCard_fn;
    open fun gen_uploadIdCard_fn(type: String) {
        if (this.isAutonymPassed) 
            return;
        uploadImages(1, _uA(
            "album",
            "camera"
        )).then(fun(array: UTSArray<UploadedImage>){
            val imageUrl = array[0].url;
            if (type === "front") {
                this.idCardFront = imageUrl;
            } else if (type === "back") {
                this.idCardBack = imageUrl;
            } else if (type === "holding") {
                this.idCardHolding = imageUrl;
            }
        }
        );
    }
    open var submitAudit = ::gen_submitAudit_fn;
    open fun gen_submitAudit_fn() {
        val realName: String = this.name.trim();
        val identifyNum: String = this.idCard.trim();
        if (realName == "") {
            showToast(ShowToastOptions(title = "请输入真实姓名", icon = "none"));
            return;
        }
        if (identifyNum == "") {
            showToast(ShowToastOptions(title = "请输入身份证号", icon = "none"));
            return;
        }
        if (this.idCardFront == "" || this.idCardBack == "" || this.idCardHolding == "") {
            showToast(ShowToastOptions(title = "请上传完整的信息", icon = "none"));
            return;
        }
        val submitData = UTSJSONObject();
        submitData["identifyNum"] = identifyNum;
        submitData["userName"] = realName;
        submitData["idCardFront"] = this.idCardFront;
        submitData["idCardBack"] = this.idCardBack;
        submitData["idCardHandFront"] = this.idCardHolding;
        console.log(submitData);
        postIdentityAuthenticationAll(submitData).then(fun(response: UTSJSONObject){
            if (numberEquals(response.get("code"), 200)) {
                showToast(ShowToastOptions(title = "提交成功", icon = "success"));
                getUserInfStore();
                setTimeout(fun(){
                    navigateBack(null);
                }
                , 1500);
            } else {
                val res = if (response.get("msg") != null) {
                    response.get("msg") as String
                } else {
                    "提交失败，请重试"
                }
                showToast(ShowToastOptions(title = res, icon = "none"));
            }
        }
        ).`catch`(fun(err: Any?){
            console.error("提交实名认证失败", err);
            showToast(ShowToastOptions(title = "提交失败，请检查网络", icon = "none"));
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
                return _uM("content" to _pS(_uM("marginTop" to "20rpx", "marginRight" to 0, "marginBottom" to "20rpx", "marginLeft" to 0)), "xu-label" to _pS(_uM("fontWeight" to "400", "fontSize" to "28rpx", "color" to "#111111")), "label" to _pS(_uM("width" to "128rpx", "height" to "40rpx")), "inputbox" to _pS(_uM("paddingTop" to "28rpx", "paddingRight" to "24rpx", "paddingBottom" to "28rpx", "paddingLeft" to "24rpx")), "msg" to _pS(_uM("fontWeight" to "400", "fontSize" to "20rpx", "color" to "#FFCB46", "marginTop" to "8rpx", "marginLeft" to "24rpx", "marginBottom" to "24rpx")), "box" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#FFFFFF", "paddingTop" to "24rpx", "paddingRight" to "24rpx", "paddingBottom" to "24rpx", "paddingLeft" to "24rpx")), "title" to _pS(_uM("fontWeight" to "400", "fontSize" to "32rpx", "color" to "#111111", "marginBottom" to "30rpx")), "upbox" to _pS(_uM("width" to "341rpx", "height" to "302rpx", "backgroundImage" to "none", "backgroundColor" to "#F8F8F8", "borderTopLeftRadius" to "8rpx", "borderTopRightRadius" to "8rpx", "borderBottomRightRadius" to "8rpx", "borderBottomLeftRadius" to "8rpx")), "codeimg" to _pS(_uM("width" to "230rpx", "height" to "230rpx")), "msg1" to _pS(_uM("fontWeight" to "400", "fontSize" to "28rpx", "color" to "#949494")), "msg2" to _pS(_uM("fontWeight" to "400", "fontSize" to "28rpx", "color" to "#1C82F5")), "uplod" to _pS(_uM("width" to "200rpx", "height" to "200rpx", "marginBottom" to "20rpx")), "btnmsg" to _pS(_uM("fontWeight" to "700", "fontSize" to "32rpx", "color" to "#FFFFFF")), "btn" to _pS(_uM("display" to "flex", "alignItems" to "center", "justifyContent" to "center", "position" to "fixed", "bottom" to "30rpx", "width" to "100%", "height" to "84rpx", "backgroundImage" to "none", "backgroundColor" to "#1C82F5", "borderTopLeftRadius" to "4rpx", "borderTopRightRadius" to "4rpx", "borderBottomRightRadius" to "4rpx", "borderBottomLeftRadius" to "4rpx")), "placeholder" to _pS(_uM("height" to "120rpx")), "xu-value" to _pS(_uM("fontWeight" to "400", "fontSize" to "28rpx", "color" to "#111111")));
            }
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = _uM();
        var emits: Map<String, Any?> = _uM();
        var props = _nP(_uM());
        var propsNeedCastKeys: UTSArray<String> = _uA();
        var components: Map<String, CreateVueComponent> = _uM();
    }
}
