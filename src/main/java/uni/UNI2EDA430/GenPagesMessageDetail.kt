package uni.UNI2EDA430

import io.dcloud.uniapp.extapi.`$emit` as uni_emit
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts.parseInt
import io.dcloud.uts.toString

import kotlin.reflect.KFunction

import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

@Suppress("USELESS_CAST")
open class GenPagesMessageDetail : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onLoad(fun(args) {
            val data = args.getAny("data") as String?
            if (data != null) {
                try {
                    messageData = JSON.parse(data) as UTSJSONObject
                    val messageId = messageData.get("id")
                    if (messageId != null) {
                        // Normalize the id: numbers as is, strings parsed, anything else as text
                        if (UTSAndroid.`typeof`(messageId) == "number") {
                            this.messageId = messageId as Number
                        }
                        else if (UTSAndroid.`typeof`(messageId) == "string") {
                            this.messageId = parseInt(messageId as String)
                        }
                        else {
                            this.messageId = messageId.toString(10)
                        }
                        markAsRead() // 标记消息已读
                    }
                }
                catch (e: Throwable) {
                    console.error("解析消息数据失败:", e)
                    showToast(
                        ShowToastOptions(
                            title = "数据格式错误",
                            icon = "none"
                        )
                    )
                }
            }
        }, __ins)
    }
    override fun `$render`(): Any? {
        val _cache = this.`$`.renderCache
        return _cE("view", _uM("class" to "container"), _uA(
            _cE("view", _uM("class" to "detail-content"), _uA(
                _cE("view", _uM("class" to "time"), _tD(getMessageField("createTime")), 1),
                _cE("view", _uM("class" to "title"), _tD(getMessageField("title")), 1),
                _cE("view", _uM("class" to "content"), _tD(getMessageField("content")), 1)
            ))
        ))
    }
    open var statusBarBg: String by `$data`
    open var background: String by `$data`
    open var messageData: UTSJSONObject by `$data`
    open var messageId: Any? by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("statusBarBg" to "rgba(0,0,255,0)", "background" to "rgba(0,0,255,0)", "messageData" to UTSJSONObject(), "messageId" to null)
    }
    open var `back`: KFunction<Unit> = ::gen_back_fn
    open fun gen_back_fn() {
        uni_navigateBack(null)
    }
    open var getMessageField = ::gen_getMessageField_fn
    open fun gen_getMessageField_fn(key: String): String {
        if (messageData == null) {
            return ""
        }
        val value = messageData.get(key)
        if (value == null) {
            return ""
        }
        return if (UTSAndroid.`typeof`(value) == "string") {
            value as String
        }
        else {
            value.toString(10)
        }
    }
    open var markAsRead = ::gen_markAsRead_fn
    open fun gen_markAsRead_fn() {
        if (messageId == null) {
            return
        }
        markMessageAsRead(messageId!!)
            .then(fun(res: UTSJSONObject) {
                if (numberEquals(res["code"], 200)) {
                    uni_emit("messageRead", _uO("messageId" to messageId))
                }
            }, fun(err: Any?) {
                console.error("标记消息已读失败:", err)
            }
            )
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                GenPagesMessageDetail.styles0
            ), _uA(
                GenApp.styles
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "#F8F8F8", "paddingTop" to "20rpx", "paddingRight" to "20rpx", "paddingBottom" to "20rpx", "paddingLeft" to "20rpx")), "detail-content" to _pS(_uM("backgroundColor" to "#FFFFFF", "borderTopLeftRadius" to "16rpx", "borderTopRightRadius" to "16rpx", "borderBottomRightRadius" to "16rpx", "borderBottomLeftRadius" to "16rpx", "paddingTop" to "32rpx", "paddingRight" to "32rpx", "paddingBottom" to "32rpx", "paddingLeft" to "32rpx")), "time" to _pS(_uM("fontSize" to "24rpx", "color" to "#949494", "textAlign" to "center", "marginBottom" to "32rpx")), "title" to _pS(_uM("fontSize" to "36rpx", "fontWeight" to "bold", "color" to "#111111", "marginBottom" to "24rpx", "lineHeight" to 1.5)), "content" to _pS(_uM("fontSize" to "28rpx", "color" to "#333333", "lineHeight" to 1.8)), "header-icon-button" to _pS(_uM("width" to "100rpx", "height" to "100rpx", "fontSize" to "32rpx", "lineHeight" to "100rpx", "color" to "#000000")))
            }

        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
