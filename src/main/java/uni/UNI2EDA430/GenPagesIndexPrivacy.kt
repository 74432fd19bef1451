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

open class GenPagesIndexPrivacy : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
    override fun `$render`(): Any? {
        val _cache = this.`$`.renderCache
        return _cE("view", _uM("class" to "content"), _uA(_cE("text", _uM("class" to "title"), "隐私政策"), _cE("view", null, _uA(_cE("text", _uM("class" to "msg1"), " 1.信息收集：为向您推荐附近订单并完成救援调度，我们会在您同意后收集您的位置信息、手机号及实名认证资料。 "))), _cE("view", null, _uA(_cE("text", _uM("class" to "msg1"), " 2.信息使用：收集的信息仅用于订单匹配、身份核验、费用结算与安全保障，不会用于与服务无关的用途。 "))), _cE("view", null, _uA(_cE("text", _uM("class" to "msg1"), " 3.信息保护：我们采取加密传输与访问控制等措施保护您的个人信息，未经您同意不会向第三方提供。 "))), _cE("view", null, _uA(_cE("text", _uM("class" to "msg1"), " 4.您的权利：您可以在设置中修改个人信息、关闭定位权限或注销账号。 ")))))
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
