package uni.UNI2EDA430

import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.redirectTo as uni_redirectTo
import io.dcloud.uniapp.extapi.removeStorageSync as uni_removeStorageSync
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.extapi.switchTab as uni_switchTab
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.UniRadioGroupChangeEvent
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.RedirectToOptions
import io.dcloud.uniapp.framework.extapi.SwitchTabOptions
import io.dcloud.uniapp.framework.onUnload
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.resolveComponent
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts.await
import io.dcloud.uts.clearInterval
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.dec
import io.dcloud.uts.numberEquals
import io.dcloud.uts.setInterval
import io.dcloud.uts.setTimeout
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesLoginLogin : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?): super(__ins, __renderer) {
        onUnload(fun(){
            if (this.timer != null) {
                clearInterval(this.timer as Number)
                this.timer = null
            }
        }
        , __ins)
    }
    open var change = ::gen_change_fn
    open fun gen_change_fn(event: UniRadioGroupChangeEvent) {
        this.isAgree = event.detail.value == "1"
    }
    open var go = ::gen_go_fn
    open fun gen_go_fn(url: String) {
        uni_navigateTo(NavigateToOptions(url = url))
    }
    open var goweb = ::gen_goweb_fn
    open fun gen_goweb_fn(href: String) {
        uni_navigateTo(NavigateToOptions(url = "/pages/webview/webview?url=" + href))
    }
    open var switchLoginType = ::gen_switchLoginType_fn
    open fun gen_switchLoginType_fn() {
        this.loginType = if (this.loginType === "code") {
            "password"
        } else {
            "code"
        }
        if (this.loginType === "password") {
            this.code = ""
        } else {
            this.password = ""
        }
    }
    open var forgetPassword = ::gen_forgetPassword_fn
    open fun gen_forgetPassword_fn() {
        uni_navigateTo(NavigateToOptions(url = "/pages/login/forgetPassword"))
    }
    open var checkLoginBtnStatus = ::gen_checkLoginBtnStatus_fn
    open fun gen_checkLoginBtnStatus_fn(): Boolean {
        if (this.phone.trim().length == 0) {
            return false
        }
        if (this.isAgree == false) {
            return false
        }
        if (this.loginType === "code") {
            return this.code.trim().length > 0
        } else {
            return this.password.trim().length > 0
        }
    }
    open var checkPhone = ::gen_checkPhone_fn
    open fun gen_checkPhone_fn(): Boolean {
        val phone = this.phone.trim()
        if (phone.length == 0) {
            uni_showToast(ShowToastOptions(title = "请输入手机号", icon = "none"))
            return false
        }
        val phoneRegex = UTSRegExp("^1[3-9]\\d{9}\$", "")
        if (phoneRegex.test(phone) == false) {
            uni_showToast(ShowToastOptions(title = "请输入正确的手机号", icon = "none"))
            return false
        }
        return true
    }
    open var sendCode = ::gen_sendCode_fn
    open fun gen_sendCode_fn() {
        if (this.checkPhone() && this.countdown <= 0) {
            console.log("发送验证码至：" + this.phone)
            val options = _uO("phone" to this.phone, "scene" to "findPassword")
            sendSmsCode(options).then(fun(res: UTSJSONObject){
                console.log(res)
                val msg = res["msg"]
                val code = res["code"] as Number
                if (!numberEquals(code, 200)) {
                    uni_showToast(ShowToastOptions(title = msg as String, icon = "none"))
                    return
                }
                this.countdown = 60
                this.timer = setInterval(fun(){
                    this.countdown--
                    if (this.countdown <= 0) {
                        clearInterval(this.timer as Number)
                        this.timer = null
                    }
                }
                , 1000)
                uni_showToast(ShowToastOptions(title = "验证码发送成功", icon = "none"))
            }
            ).`catch`(fun(err: Any?){
                uni_showToast(ShowToastOptions(title = "发送请求失败", icon = "none"))
            }
            )
        }
    }
    open var handleLogin = ::gen_handleLogin_fn
    open fun gen_handleLogin_fn() {
        if (this.isAgree == false) {
            uni_showToast(ShowToastOptions(title = "请先勾选用户协议和隐私政策", icon = "none"))
            return
        }
        if (this.loginType === "code") {
            this.codeLogin()
        } else {
            this.passwordLoginFun()
        }
    }
    open var codeLogin = ::gen_codeLogin_fn
    open fun gen_codeLogin_fn(): UTSPromise<Unit> {
        // the promise resolves with whatever the try block yields, including the success handler's promise
        return wrapUTSPromise(suspend {
            val options = _uO("phone" to this.phone, "code" to this.code)
            try {
                val res = await(phoneLogin(options))
                console.log(res)
                this.handleLoginSuccess(res, "验证码错误")
            }
             catch (err: Throwable) {
                this.handleLoginError(err)
            }
        }) as UTSPromise<Unit>
    }
    open var passwordLoginFun = ::gen_passwordLoginFun_fn
    open fun gen_passwordLoginFun_fn() {
        passwordLogin(_uO("username" to this.phone, "password" to this.password)).then(fun(res: UTSJSONObject){
            this.handleLoginSuccess(res)
        }
        ).`catch`(fun(err: Any?){
            this.handleLoginError(err)
        }
        )
    }
    open fun handleLoginSuccess(res: UTSJSONObject, errorMsg: String = "网络错误"): UTSPromise<Unit> {
        return wrapUTSPromise(suspend w@{
            val code = res["code"] as Number
            val msg = res["msg"]
            if (!numberEquals(code, 200)) {
                uni_showToast(ShowToastOptions(title = msg as String, icon = "none"))
                return@w
            }
            setAuthToken(res["token"] as String)
            await(getUserInfStore())
            openSocket()
            setTimeout(fun(){
                val navUrlAfterLogin = uni_getStorageSync("navUrlAfterLogin") as String?
                val switchUrlAfterLogin = uni_getStorageSync("switchUrlAfterLogin") as String?
                if (switchUrlAfterLogin != null && switchUrlAfterLogin != "") {
                    uni_switchTab(SwitchTabOptions(url = switchUrlAfterLogin))
                    uni_removeStorageSync("switchUrlAfterLogin")
                } else if (navUrlAfterLogin != null && navUrlAfterLogin != "") {
                    uni_redirectTo(RedirectToOptions(url = navUrlAfterLogin))
                    uni_removeStorageSync("navUrlAfterLogin")
                } else {
                    uni_switchTab(SwitchTabOptions(url = "/pages/index/index"))
                }
                setTimeout(fun(){
                    startBackgroundLocationAsync(3000).`catch`(fun(err: Any?){
                        console.error("启动后台定位失败:", err)
                    }
                    )
                }
                , 500)
            }
            , 1000)
        })
    }
    open var handleLoginError = ::gen_handleLoginError_fn
    open fun gen_handleLoginError_fn(err: Any?) {
        uni_showToast(ShowToastOptions(title = "登录失败，请稍后重试", icon = "none"))
    }
    open var phone: String by `$data`
    open var code: String by `$data`
    open var password: String by `$data`
    open var countdown: Number by `$data`
    open var timer: Any? by `$data`
    open var loginType: String by `$data`
    open var valueName: String by `$data`
    open var isAgree: Boolean by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("phone" to "", "code" to "", "password" to "", "countdown" to 0, "timer" to null, "loginType" to "code", "valueName" to "0", "isAgree" to false)
    }
    override fun `$render`(): Any? {
        val _cache = this.`$`.renderCache
        val _component_radio = resolveComponent("radio")
        val _component_radio_group = resolveComponent("radio-group")
        return _cE(Fragment, null, _uA(
            _cE("view", _uM("style" to _nS(_uM("height" to "300rpx"))), null, 4),
            _cE("view", _uM("class" to "content"), _uA(
                _cE("image", _uM("class" to "logo", "src" to default__1, "mode" to "widthFix")),
                _cE("view", _uM("class" to "center"), _uA(
                    _cE("input", _uM("class" to "ux-form-input", "placeholder" to "请输入手机号码", "modelValue" to this.phone, "onInput" to fun(`$event`: UniInputEvent){
                        this.phone = `$event`.detail.value
                    }
                    , "maxlength" to "11", "type" to "number", "placeholder-style" to object : UTSJSONObject() {
                        var color = "#ccc"
                    }), null, 40, _uA(
                        "modelValue",
                        "onInput"
                    )),
                    _cE("view", _uM("class" to "line")),
                    if (this.loginType === "code") {
                        _cE("view", _uM("key" to 0), _uA(
                            _cE("view", _uM("class" to "code-container"), _uA(
                                _cE("input", _uM("class" to "ux-form-input", "style" to _nS(_uM("flex" to "1")), "placeholder" to "请输入短信验证码", "modelValue" to this.code, "onInput" to fun(`$event`: UniInputEvent){
                                    this.code = `$event`.detail.value
                                }
                                , "maxlength" to "6", "type" to "number", "placeholder-style" to object : UTSJSONObject() {
                                    var color = "#ccc"
                                }), null, 44, _uA(
                                    "modelValue",
                                    "onInput"
                                )),
                                _cE("view", _uM("class" to "get-code-btn", "onClick" to this.sendCode, "style" to _nS(_uM("color" to if (this.countdown > 0) {
                                    "#ccc"
                                } else {
                                    "#1C82F5"
                                }
                                ))), _uA(
                                    _cE("text", _uM("class" to "get-code-msg"), _tD(if (this.countdown > 0) {
                                        this.countdown.toString(10) + "s后重新获取"
                                    } else {
                                        "获取验证码"
                                    }
                                    ), 1)
                                ), 12, _uA(
                                    "onClick"
                                ))
                            ))
                        ))
                    } else {
                        _cE("view", _uM("key" to 1), _uA(
                            _cE("input", _uM("class" to "ux-form-input", "placeholder" to "请输入密码", "modelValue" to this.password, "onInput" to fun(`$event`: UniInputEvent){
                                this.password = `$event`.detail.value
                            }
                            , "type" to "password", "placeholder-style" to object : UTSJSONObject() {
                                var color = "#ccc"
                            }), null, 40, _uA(
                                "modelValue",
                                "onInput"
                            ))
                        ))
                    }
                )),
                _cE("view", _uM("class" to "btn-group"), _uA(
                    _cE("button", _uM("class" to "okbtn", "onClick" to this.handleLogin), " 登录 ", 8, _uA("onClick")),
                    if (this.loginType === "code") {
                        _cE("text", _uM("key" to 0, "class" to "tabType", "onClick" to this.switchLoginType), " 密码登录 ", 8, _uA("onClick"))
                    } else {
                        _cE("view", _uM("key" to 1, "class" to "ux-flex ux-row ux-space-between"), _uA(
                            _cE("text", _uM("class" to "tabType", "onClick" to this.forgetPassword), " 忘记密码？ ", 8, _uA("onClick")),
                            _cE("text", _uM("class" to "tabType", "onClick" to this.switchLoginType), " 验证码登录 ", 8, _uA("onClick"))
                        ))
                    }
                )),
                _cE("view", _uM("class" to "agreement"), _uA(
                    _cV(_component_radio_group, _uM("onChange" to this.change), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(_cV(_component_radio, _uM("color" to "#5991FE", "value" to "1", "style" to _nS(_uM("margin-right" to "5rpx"))), null, 8, _uA("style")))
                    }
                    ), "_" to 1), 8, _uA("onChange")),
                    _cE("text", null, _uA(
                        _cE("text", _uM("class" to "flex1"), "登录即表示您同意"),
                        _cE("text", _uM("class" to "ftext", "onClick" to fun(){
                            this.goweb("/static/agreement.html")
                        }
                        ), "《用户协议》", 8, _uA("onClick")),
                        _cE("text", _uM("class" to "flex1"), "与"),
                        _cE("text", _uM("class" to "ftext", "onClick" to fun(){
                            this.goweb("/static/index.html")
                        }
                        ), "《隐私政策》", 8, _uA("onClick"))
                    ))
                ))
            ))
        ), 64)
    }
    companion object {
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(
                styles0
            ), _uA(
                GenApp.styles
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                return _uM("content" to _pS(_uM("backgroundImage" to "linear-gradient(to bottom, #FFFFFF, #DBF2FF)", "backgroundColor" to "rgba(0,0,0,0)", "paddingTop" to 0, "paddingRight" to "30rpx", "paddingBottom" to 0, "paddingLeft" to "30rpx", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "center" to _pS(_uM("paddingTop" to 0, "paddingRight" to "24rpx", "paddingBottom" to 0, "paddingLeft" to "24rpx", "marginTop" to "118rpx", "backgroundImage" to "none", "backgroundColor" to "#FFFFFF", "boxShadow" to "0rpx 0rpx 22rpx 0rpx rgba(0, 0, 0, 0.05)", "borderTopLeftRadius" to "8rpx", "borderTopRightRadius" to "8rpx", "borderBottomRightRadius" to "8rpx", "borderBottomLeftRadius" to "8rpx")), "logo" to _pS(_uM("width" to "214rpx", "height" to "80rpx")), "code-container" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center")), "get-code-btn" to _pS(_uM("height" to "40rpx")), "get-code-msg" to _pS(_uM("fontWeight" to "400", "fontSize" to "28rpx", "color" to "#1C82F5")), "okbtn" to _pS(_uM("height" to "84rpx", "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "backgroundImage" to "none", "backgroundColor" to "#1C82F5", "fontSize" to "32rpx", "color" to "#FFFFFF", "borderTopLeftRadius" to "4rpx", "borderTopRightRadius" to "4rpx", "borderBottomRightRadius" to "4rpx", "borderBottomLeftRadius" to "4rpx", "marginTop" to "84rpx", "width" to "100%", "marginBottom" to "24rpx")), "tabType" to _pS(_uM("fontWeight" to "400", "fontSize" to "28rpx", "color" to "#949494", "textAlign" to "center")), "flex1" to _pS(_uM("fontSize" to "24rpx", "color" to "#949494")), "ftext" to _pS(_uM("color" to "#111111", "fontSize" to "24rpx")), "agreement" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "position" to "absolute", "bottom" to "80rpx", "left" to "50%", "transform" to "translateX(-50%)")), "line" to _pS(_uM("width" to "100%", "height" to "2rpx", "backgroundImage" to "none", "backgroundColor" to "#F6F6F6", "borderTopLeftRadius" to "0rpx", "borderTopRightRadius" to "0rpx", "borderBottomRightRadius" to "0rpx", "borderBottomLeftRadius" to "0rpx")))
            }
    }
}
