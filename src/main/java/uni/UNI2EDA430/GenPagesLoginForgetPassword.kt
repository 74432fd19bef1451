package uni.UNI2EDA430

import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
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
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesLoginForgetPassword : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
        onLoad(fun(_: OnLoadOptions){
            // 防护：只有 token 存在且非空，才认为是“修改密码”场景
            if (authState.token != null && authState.token.length > 0) {
                this.isModifyMode = true
                if ((authState.userInfo != null) && (authState.userInfo!!.phonenumber != null) && (authState.userInfo!!.phonenumber!!.length > 0)) {
                    this.phone = authState.userInfo!!.phonenumber!!
                } else {
                    showToast(ShowToastOptions(title = "用户信息中未找到手机号，请先完善个人信息", icon = "none", duration = 2000))
                    setTimeout(fun() {
                        navigateBack(null)
                    }, 2000)
                }
            } else {
                // 无 token 或 token 为空，视为忘记密码
                this.isModifyMode = false
            }
        }
        , __ins);
    }
    override fun `$render`(): Any {
        val _cache = this.`$`.renderCache
        with (this) {
            return _cE("view", _uM("class" to "content"), _uA(
                _cE("view", _uM("class" to "ux-form-item item"), _uA(
                    _cE("text", _uM("class" to "ux-h6 ux-color-black", "style" to _nS(_uM("margin-right" to "40rpx", "width" to "128rpx"))), "手机号码", 4),
                    _cE("view", _uM("class" to "ux-bg-white demo"), _uA(
                        _cE("input", _uM("type" to "number", "class" to "ux-form-input", "placeholder" to "请输入手机号", "modelValue" to phone, "onInput" to fun(`$event`: UniInputEvent){
                            phone = `$event`.detail.value
                        }
                        , "disabled" to isModifyMode), null, 40, _uA(
                            "modelValue",
                            "onInput",
                            "disabled"
                        ))
                    ))
                )),
                _cE("view", _uM("class" to "ux-form-item item"), _uA(
                    _cE("text", _uM("class" to "ux-h6 ux-color-black", "style" to _nS(_uM("margin-right" to "40rpx", "width" to "128rpx"))), "验证码", 4),
                    _cE("input", _uM("class" to "ux-form-input", "type" to "number", "style" to _nS(_uM("flex" to "1")), "placeholder" to "请输入短信验证码", "modelValue" to code, "onInput" to fun(`$event`: UniInputEvent){
                        code = `$event`.detail.value
                    }
                    , "maxlength" to "6"), null, 44, _uA(
                        "modelValue",
                        "onInput"
                    )),
                    _cE("view", _uM("class" to "get-code-btn", "onClick" to this.sendCode, "style" to _nS(_uM("color" to if (countdown > 0) {
                        "#ccc"
                    } else {
                        "#1C82F5"
                    }))), _uA(
                        _cE("text", _uM("class" to "get-code-msg"), _tD(if (countdown > 0) {
                            countdown.toString(10) + "s后重新获取"
                        } else {
                            "获取验证码"
                        }), 1)
                    ), 12, _uA(
                        "onClick"
                    ))
                )),
                _cE("view", _uM("class" to "ux-form-item item"), _uA(
                    _cE("text", _uM("class" to "ux-h6 ux-color-black", "style" to _nS(_uM("margin-right" to "40rpx", "width" to "128rpx"))), "新密码", 4),
                    _cE("input", _uM("type" to "password", "class" to "ux-form-input", "placeholder" to "请输入新密码", "modelValue" to newPassword, "onInput" to fun(`$event`: UniInputEvent){
                        newPassword = `$event`.detail.value
                    }
                    ), null, 40, _uA(
                        "modelValue",
                        "onInput"
                    ))
                )),
                _cE("view", _uM("class" to "ux-form-item item"), _uA(
                    _cE("text", _uM("class" to "ux-h6 ux-color-black", "style" to _nS(_uM("margin-right" to "40rpx", "width" to "128rpx"))), "确认密码", 4),
                    _cE("input", _uM("type" to "password", "class" to "ux-form-input", "placeholder" to "请再次输入新密码", "modelValue" to confirmPassword, "onInput" to fun(`$event`: UniInputEvent){
                        confirmPassword = `$event`.detail.value
                    }
                    ), null, 40, _uA(
                        "modelValue",
                        "onInput"
                    ))
                )),
                _cE("button", _uM("class" to "okbtn", "disabled" to !this.isFormValid(), "onClick" to this.finish), " 完成 ", 8, _uA(
                    "disabled",
                    "onClick"
                ))
            ))
        }
    }
    open var phone: String by `$data`
    open var code: String by `$data`
    open var newPassword: String by `$data`
    open var confirmPassword: String by `$data`
    open var timer: Number? by `$data`
    open var countdown: Number by `$data`
    open var isModifyMode: Boolean by `$data`
    override fun `data`(): Map<String, Any?> {
        return _uM("phone" to "", "code" to "", "newPassword" to "", "confirmPassword" to "", "timer" to null as Number?, "countdown" to 0, "isModifyMode" to false);
    }
    open var checkPhone = ::gen_checkPhone_fn
    open fun gen_checkPhone_fn(): Boolean {
        val trimmed = this.phone.trim()
        if (trimmed.length == 0) {
            showToast(ShowToastOptions(title = "请输入手机号", icon = "none"))
            return false
        }
        val phoneReg = UTSRegExp("^1[3-9]\\d{9}$", "")
        if (!phoneReg.test(trimmed)) {
            showToast(ShowToastOptions(title = "请输入正确的手机号", icon = "none"))
            return false
        }
        return true
    }
    open var sendCode = ::gen_sendCode_fn
    open fun gen_sendCode_fn() {
        if (!this.checkPhone() || this.countdown > 0) 
            return
        console.log("发送验证码至：" + this.phone)
        val scene = if (this.isModifyMode) {
            "changePassword"
        } else {
            "findPassword"
        }
        sendSmsCode(_uO("phone" to this.phone, "scene" to scene)).then(fun(json: UTSJSONObject){
            console.log(json)
            val msg = json["msg"]
            val code = json["code"] as Number
            if (!numberEquals(code, 200)) {
                showToast(ShowToastOptions(title = (msg as String), icon = "none"))
                return
            }
            this.countdown = 60
            this.timer = setInterval(fun(){
                this.countdown--
                if (this.countdown <= 0) {
                    clearInterval(this.timer!!)
                    this.timer = null
                }
            }
            , 1000)
            showToast(ShowToastOptions(title = "验证码发送成功", icon = "none"))
        }
        ).`catch`(fun(_err: Any?){
            showToast(ShowToastOptions(title = "发送请求失败", icon = "none"))
        }
        )
    }
    open var isFormValid = ::gen_isFormValid_fn
    open fun gen_isFormValid_fn(): Boolean {
        if (this.phone.trim().length == 0) 
            return false
        if (this.code.trim().length != 6) 
            return false
        if (this.newPassword.trim().length < 6) 
            return false
        if (this.confirmPassword.trim().length < 6) 
            return false
        return true
    }
    open var finish = ::gen_finish_fn
    open fun gen_finish_fn(): UTSPromise<Unit> {
        return wrapUTSPromise(suspend w@{
            if (!this.checkPhone()) 
                return@w
            val code = this.code.trim()
            if (code.length != 6) {
                showToast(ShowToastOptions(title = "请输入6位验证码", icon = "none"))
                return@w
            }
            if (this.newPassword.length < 6) {
                showToast(ShowToastOptions(title = "密码长度至少6位", icon = "none"))
                return@w
            }
            if (this.newPassword != this.confirmPassword) {
                showToast(ShowToastOptions(title = "两次密码输入不一致", icon = "none"))
                return@w
            }
            console.log("手机号：" + this.phone)
            val resetData = _uO("phone" to this.phone, "code" to this.code, "newPassword" to this.newPassword)
            try {
                val response = await(appResetPassword(resetData))
                if (numberEquals(response["code"] as Number, 200)) {
                    showToast(ShowToastOptions(title = "密码设置成功", icon = "none"))
                    setTimeout(fun() {
                        this.resetForm()
                        navigateBack(null)
                    }
                    , 1500)
                } else {
                    showToast(ShowToastOptions(title = response["msg"] as String, icon = "none"))
                }
            } catch (e: Throwable) {
                console.log(e)
                showToast(ShowToastOptions(title = "密码设置失败，请稍后重试", icon = "none"))
            }
        }
        )
    }
    open var resetForm = ::gen_resetForm_fn
    open fun gen_resetForm_fn() {
        this.phone = ""
        this.code = ""
        this.newPassword = ""
        this.confirmPassword = ""
        this.countdown = 0
        if (this.timer != null) {
            clearInterval(this.timer!!)
        }
        this.timer = null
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
                return _uM("content" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#F8F8F8", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "paddingTop" to "40rpx", "paddingRight" to "24rpx", "paddingBottom" to "40rpx", "paddingLeft" to "24rpx")), "item" to _pS(_uM("backgroundColor" to "#ffffff", "paddingTop" to 0, "paddingRight" to "24rpx", "paddingBottom" to 0, "paddingLeft" to "24rpx", "marginBottom" to "20rpx", "display" to "flex", "alignItems" to "center")), "get-code-btn" to _pS(_uM("height" to "40rpx")), "get-code-msg" to _pS(_uM("fontWeight" to "400", "fontSize" to "28rpx", "color" to "#1C82F5")), "okbtn" to _pS(_uM("height" to "84rpx", "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "backgroundImage" to "none", "backgroundColor" to "#1C82F5", "fontSize" to "32rpx", "color" to "#FFFFFF", "borderTopLeftRadius" to "8rpx", "borderTopRightRadius" to "8rpx", "borderBottomRightRadius" to "8rpx", "borderBottomLeftRadius" to "8rpx", "marginTop" to "84rpx", "width" to "100%", "marginBottom" to "24rpx")));
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any> = _uM()
        var props: Map<String, Map<String, Any>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
