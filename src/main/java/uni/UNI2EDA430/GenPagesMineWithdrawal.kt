package uni.UNI2EDA430

import io.dcloud.uniapp.extapi.`$off`
import io.dcloud.uniapp.extapi.`$once`
import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onUnload
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.setTimeout
import io.dcloud.uts.slice
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesMineWithdrawal : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
        onLoad(fun(options: OnLoadOptions){
            getisDefaultbank()
            .then(fun(res: UTSJSONObject){
                val code = res["code"] as Number
                console.log(res)
                if(numberEquals(code, 200)){
                    val rows = res["rows"] as UTSArray<*>?
                    if(rows != null && rows.length > 0){
                        val item = rows[0] as UTSJSONObject
                        bankCard = BankCard(bankCardIcon = item["bankCardIcon"] as String?,bankName=item["bankName"] as String?, id =item["id"] as Number?,bankAccountNo = item["bankAccountNo"] as String?,bankAccountLast4 = this.getBankAccountLast4(item["bankAccountNo"] as String?))
                    }
                }
            })
        }, __ins);
        onUnload(fun(){
            `$off`("bankCardChoose", null)
        }, __ins);
    }
    open var many: String by `$data`
    open var bankCard: BankCard by `$data`
    open var userInfo: UserInfoState by `$data`
    override fun `$render`(): Any? {
        val _cache = this.`$`.renderCache
        with (this) {
            return _cE(Fragment, null, _uA(
            _cE("view", _uM("class" to "conetnt"), _uA(
                _cE("view", _uM("style" to _nS(_uM("margin-bottom" to "20rpx"))), _uA(
                    _cE("text", _uM("class" to "msg"), "提现至")
                ), 4 /* STYLE */),
                _cE("view", _uM("class" to "box ux-row ux-space-between ux-align-items-center", "style" to _nS(_uM("margin-bottom" to "80rpx")), "onClick" to fun(){
                    go("/pages/mine/bankCard")
                }), _uA(
                    _cE("view", _uM("class" to "ux-row"), _uA(
                        if (isTrue((bankCard.bankCardIcon != null) && (bankCard.bankCardIcon != ""))) {
                            _cE("image", _uM("key" to 0, "class" to "icon", "src" to bankCard.bankCardIcon, "mode" to ""), null, 8, _uA(
                                "src"
                            ))
                        } else {
                            _cC("v-if", true)
                        },
                        _cE("text", _uM("class" to "msg1"), _tD(if (bankCard.bankName != null) {
                            bankCard.bankName
                        } else {
                            "请先绑定银行卡"
                        }) + "（" + _tD(bankCard.bankAccountLast4) + "）", 1 /* TEXT */)
                    )),
                    _cE("view", _uM("class" to ""), _uA(
                        _cE("text", _uM("class" to "ux-list-arrow-right ux-icons ux-color-grey3"), _tD("\ue601"))
                    ))
                ), 12, _uA(
                    "onClick"
                )),
                _cE("view", null, _uA(
                    _cE("text", _uM("class" to "msg2"), "请输入提现金额")
                )),
                _cE("view", _uM("class" to "ux-row ux-space-between ux-align-items-center"), _uA(
                    _cE("view", _uM("class" to "ux-row ux-align-items-center"), _uA(
                        _cE("text", _uM("class" to "label"), "￥"),
                        _cE("input", _uM("type" to "number", "style" to _nS(_uM("font-size" to "48rpx", "width" to "300rpx")), "modelValue" to many, "onInput" to fun(`$event`: UniInputEvent){
                            many = `$event`.detail.value
                        }), null, 44, _uA(
                            "modelValue",
                            "onInput"
                        ))
                    )),
                    _cE("view", _uM("style" to _nS(_uM("width" to "132rpx")), "onClick" to tAll), _uA(
                        _cE("text", _uM("class" to "all"), "全部提现")
                    ), 12, _uA(
                        "onClick"
                    ))
                ))
            )),
            _cE("view", _uM("class" to "btn", "onClick" to withdrawal), _uA(
                _cE("text", _uM("class" to "btnmsg"), "提现")
            ), 8, _uA(
                "onClick"
            ))), 64 /* STABLE_FRAGMENT */)
        }
    }
    open var tAll = ::gen_tAll_fn
    open fun gen_tAll_fn() {
        many = (userInfo.withdrawAmounts?.toString(10) ?: "0")
    }
    open var withdrawal = ::gen_withdrawal_fn
    open fun gen_withdrawal_fn() {
        if(many != "0" && many != ""){
            if (bankCard.bankName == null) {
                showToast(ShowToastOptions(title = "请先绑定银行卡", icon = "none"))
                return
            }
            postWithdraw(_uO("amount" to many, "bankName" to bankCard.bankName, "bankAccount" to bankCard.bankAccountNo))
            .then(fun(res: UTSJSONObject){
                val code = res["code"] as Number
                val msg = res["msg"] as String
                if(numberEquals(res["code"], 200)){
                    showToast(
                            ShowToastOptions(
                                title = "提交成功，需管审核通过后到账",
                                icon = "none"
                            )
                        )
                    getUserInfStore()
                    setTimeout(fun(){
                        navigateBack(null)
                    }, 2000)
                }else{
                    showToast(
                            ShowToastOptions(
                                title = msg,
                                icon = "none"
                            )
                        )
                }
            })
        }
    }
    open var go = ::gen_go_fn
    open fun gen_go_fn(url: String) {
        `$once`("bankCardChoose", fun(res: UTSJSONObject?){
            if(res != null){
                bankCard = BankCard(bankCardIcon = res["bankCardIcon"] as String?, bankName =res["bankName"] as String?,id = res["id"] as Number?,bankAccountNo = res["bankAccountNo"] as String?,bankAccountLast4 = getBankAccountLast4(res["bankAccountNo"] as String?))
            }
        })
        navigateTo(NavigateToOptions(
            url = url + "?type=choose"
        ))
    }
    open var getBankAccountLast4 = ::gen_getBankAccountLast4_fn
    open fun gen_getBankAccountLast4_fn(cardNo: String?): String {
        if (cardNo == null || cardNo.trim() === "" || cardNo.length < 4) {
            return "****"
        }
        return cardNo.slice(-4) // 取末四位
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
                return _uM("conetnt" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#FFFFFF", "borderTopLeftRadius" to "16rpx", "borderTopRightRadius" to "16rpx", "borderBottomRightRadius" to "16rpx", "borderBottomLeftRadius" to "16rpx", "paddingTop" to "40rpx", "paddingRight" to "24rpx", "paddingBottom" to "40rpx", "paddingLeft" to "24rpx", "marginTop" to "20rpx", "marginRight" to "20rpx", "marginBottom" to "20rpx", "marginLeft" to "20rpx")), "msg" to _pS(_uM("fontWeight" to "400", "fontSize" to "28rpx", "color" to "#454545")), "box" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#F8F8F8", "borderTopLeftRadius" to "12rpx", "borderTopRightRadius" to "12rpx", "borderBottomRightRadius" to "12rpx", "borderBottomLeftRadius" to "12rpx", "paddingTop" to "20rpx", "paddingRight" to "20rpx", "paddingBottom" to "20rpx", "paddingLeft" to "20rpx")), "icon" to _pS(_uM("width" to "40rpx", "height" to "40rpx", "marginRight" to "18rpx")), "msg1" to _pS(_uM("fontWeight" to "400", "fontSize" to "32rpx", "color" to "#111111")), "msg2" to _pS(_uM("fontWeight" to "400", "fontSize" to "28rpx", "color" to "#454545", "marginBottom" to "40rpx")), "label" to _pS(_uM("fontWeight" to "bold", "fontSize" to "48rpx", "color" to "#111111")), "all" to _pS(_uM("fontWeight" to "400", "fontSize" to "28rpx", "color" to "#1C82F5")), "btn" to _pS(_uM("display" to "flex", "alignItems" to "center", "justifyContent" to "center", "width" to "702rpx", "height" to "84rpx", "backgroundImage" to "none", "backgroundColor" to "#1C82F5", "borderTopLeftRadius" to "4rpx", "borderTopRightRadius" to "4rpx", "borderBottomRightRadius" to "4rpx", "borderBottomLeftRadius" to "4rpx", "marginTop" to "98rpx", "marginRight" to "auto", "marginBottom" to 0, "marginLeft" to "auto")), "btnmsg" to _pS(_uM("fontWeight" to "400", "fontSize" to "32rpx", "color" to "#FFFFFF")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
    override fun `data`(): Map<String, Any?> {
        return _uM("many" to "0", "bankCard" to BankCard(), "userInfo" to computed(fun(): UserInfoState {
            return (authState.userInfo as UserInfoState)
        }
        ))
    }
}
