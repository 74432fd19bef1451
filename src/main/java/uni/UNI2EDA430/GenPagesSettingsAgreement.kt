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

open class GenPagesSettingsAgreement : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
    override fun `$render`(): Any? {
        val _cache = this.`$`.renderCache
        return _cE("view", _uM("class" to "content"), _uA(_cE("view", null, _uA(_cE("text", _uM("class" to "msg1"), " 1.协议目的：本用户协议（以下简称 “协议”）是由用户（以下简称 “您”）与 [APP 运营公司名称]（以下简称 “我们” 或 “平台”）就您使用本拖车救援 APP（以下简称 “APP”）所提供的各项服务所订立的有效合约。本协议旨在明确双方的权利、义务和责任，保障双方的合法权益，规范服务使用行为。 "))), _cE("view", null, _uA(_cE("text", _uM("class" to "msg1"), " \u200b 2.协议效力：您在下载、安装、注册、登录或使用本 APP 任何服务时，即表示您已充分阅读、理解并自愿接受本协议的全部条款和内容，包括我们后续根据业务发展和法律法规变化对本协议所做的修订和更新。若您不同意本协议任何条款，您应立即停止下载、安装、注册、登录和使用本 APP 及相关服务。\u200b "))), _cE("view", null, _uA(_cE("text", _uM("class" to "msg1"), " 3.适用范围：本协议适用于所有使用本 APP 服务的用户，包括但不限于通过 APP 发起拖车救援请求的用户（以下简称 “救援需求用户”）以及通过 APP 提供拖车救援服务的服务提供方（以下简称 “救援服务方”）。本协议同时结合 APP 内发布的各类规则、通知、公告等（以下统称 “平台规则”），共同构成约束您与我们之间权利义务的完整法律文件。\u200b ")))))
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
                return _uM("msg1" to _pS(_uM("fontWeight" to "400", "fontSize" to "28rpx", "color" to "#454545", "lineHeight" to "56rpx")), "content" to _pS(_uM("marginTop" to "24rpx", "marginRight" to "24rpx", "marginBottom" to "24rpx", "marginLeft" to "24rpx")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
