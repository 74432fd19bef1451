package uni.UNI2EDA430

import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenPagesSettingsPlatform : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
    override fun `$render`(): Any? {
        val _cache = this.`$`.renderCache
        return _cE("view", _uM("class" to "content"), _uA(_cE("text", _uM("class" to "title"), "平台规则"), _cE("view", null, _uA(_cE("text", _uM("class" to "msg1"), " 1.接单资格：司机须完成实名认证与车辆认证，并缴纳不低于平台最低金额的保证金后方可接单。 "))), _cE("view", null, _uA(_cE("text", _uM("class" to "msg1"), " 2.服务规范：接单后应按约定时间到达救援地点，并在到达、救援完成、送达目的地等环节按要求上传现场照片。 "))), _cE("view", null, _uA(_cE("text", _uM("class" to "msg1"), " 3.费用结算：订单完成后服务费计入账户余额，提现须绑定本人银行卡，提现到账后请按要求上传发票。 "))), _cE("view", null, _uA(_cE("text", _uM("class" to "msg1"), " 4.违规处理：无故取消订单、虚假上传照片或私下加价等行为，平台将视情节扣除保证金或封禁账号。 ")))))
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
                return _uM("title" to _pS(_uM("fontWeight" to "bold", "fontSize" to "34rpx", "color" to "#222222", "marginBottom" to "24rpx")), "msg1" to _pS(_uM("fontWeight" to "400", "fontSize" to "28rpx", "color" to "#454545", "lineHeight" to "56rpx")), "content" to _pS(_uM("marginTop" to "24rpx", "marginRight" to "24rpx", "marginBottom" to "24rpx", "marginLeft" to "24rpx")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
