package uni.UNI2EDA430

import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts.parseInt
import io.dcloud.uts.setTimeout
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesMineUploadInvoice : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onLoad(fun(options: OnLoadOptions) {
            this.id = options["id"] ?: ""
        }, __ins)
    }
    override fun `$render`(): Any? {
        val _ctx = this
        val _cache = this.`$`.renderCache
        return _cE("view", _uM("class" to "container"), _uA(
            _cE("view", _uM("class" to "card"), _uA(
                _cE("text", _uM("class" to "title"), "发票图片"),
                _cE("view", _uM("class" to "upload", "onClick" to _ctx.chooseInvoice), _uA(
                    if (_ctx.invoiceUrl != "") {
                        _cE("image", _uM("key" to 0, "class" to "invoice", "src" to _ctx.invoiceUrl, "mode" to "aspectFit"), null, 8, _uA(
                            "src"
                        ))
                    } else {
                        _cC("v-if", true)
                    },
                    _cE("text", _uM("class" to "tip"), _tD(if (_ctx.invoiceUrl != "") "点击重新上传" else "+ 点击上传发票"), 1)
                ), 8, _uA(
                    "onClick"
                )),
                _cE("text", _uM("class" to "desc"), "请上传与提现金额一致的发票，提交后由平台审核")
            )),
            _cE("button", _uM("class" to "submit", "type" to "default", "onClick" to _ctx.submit, "disabled" to _ctx.loading), _tD(if (_ctx.loading) "提交中..." else "提交"), 9, _uA(
                "onClick",
                "disabled"
            ))
        ))
    }
    open var id: String by `$data`
    open var invoiceUrl: String by `$data`
    open var loading: Boolean by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("id" to "", "invoiceUrl" to "", "loading" to false)
    }
    open var chooseInvoice = ::gen_chooseInvoice_fn
    open fun gen_chooseInvoice_fn() {
        uploadImages(1, _uA(
            "album",
            "camera"
        )).then(fun(imageFiles: UTSArray<UploadedImage>) {
            this.invoiceUrl = imageFiles[0].url
        }).`catch`(fun(e) {
            console.log(e)
        })
    }
    open var submit = ::gen_submit_fn
    open fun gen_submit_fn() {
        if (this.loading) {
            return
        }
        if (this.invoiceUrl == "") {
            uni_showToast(ShowToastOptions(title = "请先上传发票图片", icon = "none"))
            return
        }
        this.loading = true
        postuploadInvoice(_uO("id" to parseInt(this.id), "invoiceUrl" to this.invoiceUrl)).then(fun(res: UTSJSONObject) {
            this.loading = false
            if (numberEquals(res["code"], 200)) {
                uni_showToast(ShowToastOptions(title = "提交成功，等待审核", icon = "none"))
                setTimeout(fun() {
                    uni_navigateBack(null)
                }, 1000)
            } else {
                uni_showToast(ShowToastOptions(title = res["msg"] as String, icon = "none"))
            }
        }).`catch`(fun(e) {
            this.loading = false
            console.log(e)
            uni_showToast(ShowToastOptions(title = "提交失败，请稍后重试", icon = "none"))
        })
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0), _uA(GenApp.styles))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "#F8F8F8", "paddingTop" to "24rpx", "paddingRight" to "24rpx", "paddingBottom" to "24rpx", "paddingLeft" to "24rpx")), "card" to _pS(_uM("backgroundColor" to "#FFFFFF", "borderTopLeftRadius" to "16rpx", "borderTopRightRadius" to "16rpx", "borderBottomRightRadius" to "16rpx", "borderBottomLeftRadius" to "16rpx", "paddingTop" to "32rpx", "paddingRight" to "32rpx", "paddingBottom" to "32rpx", "paddingLeft" to "32rpx")), "title" to _pS(_uM("fontSize" to "32rpx", "fontWeight" to "bold", "color" to "#222222", "marginBottom" to "24rpx")), "upload" to _pS(_uM("height" to "360rpx", "alignItems" to "center", "justifyContent" to "center", "backgroundColor" to "#F5F7FA", "borderTopLeftRadius" to "12rpx", "borderTopRightRadius" to "12rpx", "borderBottomRightRadius" to "12rpx", "borderBottomLeftRadius" to "12rpx")), "invoice" to _pS(_uM("width" to "100%", "height" to "300rpx")), "tip" to _pS(_uM("fontSize" to "28rpx", "color" to "#1C82F5")), "desc" to _pS(_uM("fontSize" to "24rpx", "color" to "#949494", "marginTop" to "20rpx")), "submit" to _pS(_uM("marginTop" to "60rpx", "height" to "88rpx", "lineHeight" to "88rpx", "borderTopLeftRadius" to "44rpx", "borderTopRightRadius" to "44rpx", "borderBottomRightRadius" to "44rpx", "borderBottomLeftRadius" to "44rpx", "backgroundColor" to "#1C82F5", "color" to "#FFFFFF", "fontSize" to "30rpx")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
