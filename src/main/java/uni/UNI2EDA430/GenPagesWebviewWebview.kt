package uni.UNI2EDA430

import io.dcloud.uniapp.extapi.request as uni_request
import io.dcloud.uniapp.extapi.setNavigationBarTitle as uni_setNavigationBarTitle
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.SetNavigationBarTitleOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import uts.sdk.modules.DCloudUniNetwork.RequestFail
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess

// The text screen cannot render HTML: the page named by `url` is shown as its text, tags stripped.
open class GenPagesWebviewWebview : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onLoad(fun(options: OnLoadOptions) {
            this.url = options["url"] ?: ""
            this.load()
        }, __ins)
    }
    override fun `$render`(): Any? {
        val _ctx = this
        val _cache = this.`$`.renderCache
        return _cE("scroll-view", _uM("class" to "container", "scroll-y" to true), _uA(
            _cE(Fragment, null, RenderHelpers.renderList(_ctx.lines, fun(line, __key, __index, _cached): Any {
                return _cE("text", _uM("key" to __key, "class" to if (numberEquals(__key, 0)) "heading" else "line"), _tD(line), 3)
            }), 128)
        ))
    }
    open var url: String by `$data`
    open var lines: UTSArray<String> by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("url" to "", "lines" to _uA<String>("加载中..."))
    }
    open var load = ::gen_load_fn
    open fun gen_load_fn() {
        val src = this.url
        if (src.startsWith("/static/")) {
            // Files under /static/ are the app's own assets
            val file = java.io.File("src/main/assets" + src.substringBefore("?").substringBefore("#"))
            this.show(if (file.isFile()) file.readText() else "<h1>页面不存在</h1><p>" + src + "</p>")
        } else if (src.startsWith("http://") || src.startsWith("https://")) {
            uni_request<Any>(RequestOptions(url = src, method = "GET", success = fun(res: RequestSuccess<Any>) {
                val body = res.data
                this.show(if (body is String) body else JSON.stringify(body))
            }, fail = fun(err: RequestFail) {
                console.log(err)
                this.show("<h1>加载失败</h1><p>" + err.errMsg + "</p>")
            }))
        } else {
            this.show("<h1>无效的地址</h1><p>" + src + "</p>")
        }
    }
    // The first line is the page title (<title>, else the first heading), then one line per block of text
    open var show = ::gen_show_fn
    open fun gen_show_fn(html: String) {
        val title = (Regex("<title[^>]*>([\\s\\S]*?)</title>", RegexOption.IGNORE_CASE).find(html) ?: Regex("<h[1-6][^>]*>([\\s\\S]*?)</h[1-6]>", RegexOption.IGNORE_CASE).find(html))?.groupValues?.get(1)?.trim() ?: ""
        val text = html.replace(Regex("<(head|script|style)[^>]*>[\\s\\S]*?</\\1>", RegexOption.IGNORE_CASE), "")
            .replace(Regex("<br\\s*/?>|</(p|div|h[1-6]|li|tr|section|article)>", RegexOption.IGNORE_CASE), "\n")
            .replace(Regex("<[^>]*>"), "")
            .replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&")
        val result = UTSArray<String>()
        if (title != "") {
            result.push(title)
        }
        text.split("\n").map { it.trim() }.filter { it != "" && it != title }.forEach { result.push(it) }
        this.lines = result
        if (title != "") {
            uni_setNavigationBarTitle(SetNavigationBarTitleOptions(title = title))
        }
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0), _uA(GenApp.styles))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "#FFFFFF", "paddingTop" to "24rpx", "paddingRight" to "32rpx", "paddingBottom" to "24rpx", "paddingLeft" to "32rpx")), "heading" to _pS(_uM("fontSize" to "36rpx", "fontWeight" to "bold", "color" to "#111111", "marginBottom" to "24rpx")), "line" to _pS(_uM("fontSize" to "28rpx", "color" to "#454545", "lineHeight" to "48rpx", "marginBottom" to "16rpx")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
