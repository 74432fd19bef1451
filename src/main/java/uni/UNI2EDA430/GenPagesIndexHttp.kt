package uni.UNI2EDA430

import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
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
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals

open class GenPagesIndexHttp : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onLoad(fun(_: OnLoadOptions) {
            this.loadList()
        }, __ins)
    }
    override fun `$render`(): Any? {
        val _ctx = this
        val _cache = this.`$`.renderCache
        return _cE("scroll-view", _uM("class" to "container", "scroll-y" to true), _uA(
            _cE("text", _uM("class" to "tip", "onClick" to _ctx.loadList), _tD(_ctx.tip), 9, _uA(
                "onClick"
            )),
            _cE(Fragment, null, RenderHelpers.renderList(_ctx.list, fun(item: PluginType, __key: Number, __index: Number, _cached: Any?): Any {
                return _cE("view", _uM("key" to __key, "class" to "item"), _uA(
                    _cE("text", _uM("class" to "name"), _tD(item.plugin_name) + (if (numberEquals(item.is_paid, 1)) "（付费）" else ""), 1),
                    _cE("text", _uM("class" to "intro"), _tD(item.plugin_intro), 1),
                    _cE("text", _uM("class" to "meta"), _tD(item.author_name) + " · " + _tD(item.category_level1_name) + "/" + _tD(item.category_level2_name) + " · 评分 " + _tD(item.score) + " · 下载 " + _tD(item.download_count) + " · " + item.tags.join(" "), 1)
                ))
            }), 128)
        ))
    }
    open var list: UTSArray<PluginType> by `$data`
    open var tip: String by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("list" to UTSArray<PluginType>(), "tip" to "加载中...")
    }
    // The server answers a page {rows, total}; each row becomes a PluginType
    open var loadList = ::gen_loadList_fn
    open fun gen_loadList_fn() {
        this.tip = "加载中..."
        (getPluginList(_uO("pageNum" to 1, "pageSize" to 20)) as UTSPromise<Any?>).then(fun(res: Any?) {
            val rows: UTSArray<Any?> = if (res is UTSArray<*>) (res as UTSArray<Any?>) else ((res as UTSJSONObject).getArray<Any?>("rows") ?: UTSArray<Any?>())
            val result = UTSArray<PluginType>()
            rows.forEach(fun(row: Any?) {
                val item = row as UTSJSONObject
                result.push(PluginType(item.getNumber("plugin_id") ?: 0, item.getString("plugin_name") ?: "", item.getString("plugin_img_link") ?: "", item.getString("plugin_intro") ?: "", item.getNumber("is_paid") ?: 0, item.getNumber("collection_count") ?: 0, item.getNumber("support_count") ?: 0, item.getNumber("buy_count") ?: 0, item.getNumber("download_count") ?: 0, item.getNumber("score") ?: 0, item.getNumber("rater_count") ?: 0, item.getArray<String>("tags") ?: UTSArray<String>(), item.getString("category_level1_name") ?: "", item.getString("category_level2_name") ?: "", item.getString("update_date") ?: "", item.getString("author_avatar_link") ?: "", item.getString("author_name") ?: ""))
            })
            this.list = result
            this.tip = "共 " + _tD(result.length) + " 个插件（点击刷新）"
        }).`catch`(fun(e) {
            console.log(e)
            this.tip = "请求失败，点击重试"
        })
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0), _uA(GenApp.styles))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "#F8F8F8", "paddingTop" to "24rpx", "paddingRight" to "24rpx", "paddingBottom" to "24rpx", "paddingLeft" to "24rpx")), "tip" to _pS(_uM("fontSize" to "26rpx", "color" to "#1C82F5", "marginBottom" to "16rpx")), "item" to _pS(_uM("marginBottom" to "20rpx", "paddingTop" to "24rpx", "paddingRight" to "24rpx", "paddingBottom" to "24rpx", "paddingLeft" to "24rpx", "backgroundColor" to "#FFFFFF", "borderTopLeftRadius" to "12rpx", "borderTopRightRadius" to "12rpx", "borderBottomRightRadius" to "12rpx", "borderBottomLeftRadius" to "12rpx")), "name" to _pS(_uM("fontSize" to "30rpx", "fontWeight" to "bold", "color" to "#222222", "marginBottom" to "8rpx")), "intro" to _pS(_uM("fontSize" to "26rpx", "color" to "#454545", "marginBottom" to "8rpx")), "meta" to _pS(_uM("fontSize" to "22rpx", "color" to "#949494")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
