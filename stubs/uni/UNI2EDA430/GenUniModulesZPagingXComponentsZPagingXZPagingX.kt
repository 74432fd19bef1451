// Stand-in for the third-party uni_module z-paging-x: a paged list. It asks its parent for page 1
// ("query") when mounted and on reload(), takes the rows through complete(rows) / completeByError(),
// hands the whole list back through "update:modelValue", asks for the next page when the list's end
// is reached (onScrolltolower) until a short page, and shows an empty state when there are no rows.
// A tap on the refresher line stands in for pull-down refresh; it draws its parts (refresher, load-more,
// empty state) itself.
package uni.UNI2EDA430

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM

// The z-paging state texts and kinds, built from the app's EnumType parts.
val zPagingXEnum = EnumType(
    LoadingType(Refresher = "refresher", LoadMore = "load-more"),
    More(Default = "点击加载更多", Loading = "正在加载...", NoMore = "没有更多了", Fail = "加载失败，点击重新加载"),
    Refresher(Default = "点击刷新", ReleaseToRefresh = "释放立即刷新", Loading = "正在刷新...", Complete = "刷新成功"),
    QueryFrom(UserPullDown = "user-pull-down", Reload = "reload", Refresh = "refresh", LoadMore = "load-more"),
    CacheMode(Always = "always", Default = "default")
)

open class GenUniModulesZPagingXComponentsZPagingXZPagingX : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {
        onMounted(fun() {
            this.reload()
        }, __ins)
    }
    override fun `$render`(): Any? {
        val _ctx = this
        val e = zPagingXEnum
        return _cE("view", _uM("class" to "z-paging-x", "style" to _nS(_ctx.pagingStyle)), _uA(
            renderSlot(_ctx.`$slots`, "top"),
            _cE("list-view", _uM("id" to _ctx.listId, "class" to "z-paging-x-list", "scroll-top" to _ctx.scrollTop, "custom-nested-scroll" to _ctx.customNestedScroll, "onScrolltolower" to _ctx.loadMore), _uA(
                _cE("list-item", _uM("style" to _nS(_uM("background-color" to _ctx.refresherBackground)), "onClick" to _ctx.pullDown), _uA(
                    _cE("text", _uM("class" to "z-paging-x-tip"), _tD(_ctx.refresherStatus + "  " + getRefesrherFormatTimeByKey(_ctx.timeKey())), 1)
                ), 12, _uA("onClick")),
                renderSlot(_ctx.`$slots`, "default"),
                if (_ctx.totalData.size == 0) {
                    _cE("list-item", _uM("key" to 0), _uA(
                        _cE("text", _uM("class" to "z-paging-x-tip"), _tD(if (_ctx.loading) e.Refresher.Loading else if (_ctx.moreStatus == e.More.Fail) e.More.Fail else "没有数据哦~"), 1)
                    ))
                } else {
                    _cE("list-item", _uM("key" to 1, "onClick" to _ctx.loadMore), _uA(
                        _cE("text", _uM("class" to "z-paging-x-tip"), _tD(_ctx.moreStatus), 1)
                    ), 8, _uA("onClick"))
                }
            ), 40, _uA("id", "scroll-top", "onScrolltolower")),
            renderSlot(_ctx.`$slots`, "bottom")
        ), 4)
    }
    open var modelValue: UTSArray<Any> by `$props`
    open var pagingStyle: UTSJSONObject? by `$props`
    open var refresherBackground: String by `$props`
    open var listId: String by `$props`
    open var customNestedScroll: Boolean by `$props`
    open var cleanListWhenReload: Boolean by `$props`
    open var totalData: UTSArray<Any> by `$data`
    open var pageNo: Number by `$data`
    open var loading: Boolean by `$data`
    open var queryFrom: String by `$data`
    open var moreStatus: String by `$data`
    open var refresherStatus: String by `$data`
    open var scrollTop: Number by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("totalData" to UTSArray<Any>(), "pageNo" to 1, "loading" to false, "queryFrom" to zPagingXEnum.QueryFrom.Reload, "moreStatus" to zPagingXEnum.More.Default, "refresherStatus" to zPagingXEnum.Refresher.Default, "scrollTop" to 0)
    }
    // Page size: the z-paging config's "default-page-size", else 10.
    open fun pageSize(): Int = gc<Number>("default-page-size", 10).toInt()
    open fun timeKey(): String = if (this.listId == "") "z-paging-x" else this.listId
    open var reload = ::gen_reload_fn
    open fun gen_reload_fn() {
        this.startReload(zPagingXEnum.QueryFrom.Reload)
    }
    open var pullDown = ::gen_pullDown_fn
    open fun gen_pullDown_fn() {
        if (!this.loading) {
            this.startReload(zPagingXEnum.QueryFrom.UserPullDown)
        }
    }
    open fun startReload(from: String) {
        this.pageNo = 1
        this.moreStatus = zPagingXEnum.More.Default
        this.refresherStatus = zPagingXEnum.Refresher.Loading
        if (this.cleanListWhenReload && this.totalData.size > 0) {
            this.totalData = UTSArray()
            this.`$emit`("update:modelValue", this.totalData)
        }
        this.query(from)
    }
    open var loadMore = ::gen_loadMore_fn
    open fun gen_loadMore_fn() {
        val more = zPagingXEnum.More
        if (this.loading || this.moreStatus == more.NoMore || this.totalData.size == 0) {
            return
        }
        // After a failed page the same page is asked for again.
        if (this.moreStatus != more.Fail) {
            this.pageNo = this.pageNo.toInt() + 1
        }
        this.moreStatus = more.Loading
        this.query(zPagingXEnum.QueryFrom.LoadMore)
    }
    open fun query(from: String) {
        this.loading = true
        this.queryFrom = from
        this.`$emit`("query", this.pageNo, this.pageSize())
    }
    open var complete = ::gen_complete_fn
    open fun gen_complete_fn(data: UTSArray<Any>) {
        val list = UTSArray<Any>()
        if (this.pageNo.toInt() != 1) {
            list.addAll(this.totalData)
        }
        list.addAll(data)
        if (this.pageNo.toInt() == 1) {
            updateRefesrherTime(this.timeKey())
            // A refresh the user asked for says it is done; a reload goes back to the plain state.
            this.refresherStatus = if (this.queryFrom == zPagingXEnum.QueryFrom.UserPullDown) zPagingXEnum.Refresher.Complete else zPagingXEnum.Refresher.Default
        }
        this.moreStatus = if (data.size < this.pageSize()) zPagingXEnum.More.NoMore else zPagingXEnum.More.Default
        this.loading = false
        this.totalData = list
        this.`$emit`("update:modelValue", list)
    }
    open var completeByError = ::gen_completeByError_fn
    open fun gen_completeByError_fn() {
        this.loading = false
        this.refresherStatus = zPagingXEnum.Refresher.Default
        this.moreStatus = zPagingXEnum.More.Fail
    }
    // scrollToTop, scrollToBottom and scrollToY in this stub ignore animate and only set
    // scrollTop, unlike z-paging, where animate set to true makes the list scroll with an
    // animation.
    open var scrollToTop = ::gen_scrollToTop_fn
    open fun gen_scrollToTop_fn(animate: Boolean) {
        this.scrollTop = 0
    }
    // A scroll-top past the content is clamped by the list to its end.
    open var scrollToBottom = ::gen_scrollToBottom_fn
    open fun gen_scrollToBottom_fn(animate: Boolean) {
        this.scrollTop = Int.MAX_VALUE
    }
    open var scrollToY = ::gen_scrollToY_fn
    open fun gen_scrollToY_fn(y: Number, animate: Boolean) {
        this.scrollTop = y
    }
    companion object {
        var name = "z-paging-x"
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("z-paging-x" to _pS(_uM("flex" to 1)), "z-paging-x-list" to _pS(_uM("flex" to 1)), "z-paging-x-tip" to _pS(_uM("fontSize" to "24rpx", "color" to "#949494", "textAlign" to "center", "paddingTop" to "20rpx", "paddingBottom" to "20rpx")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("query" to null, "update:modelValue" to null)
        var props = _nP(_uM("modelValue" to _uM("type" to "Array", "default" to fun(): UTSArray<Any> {
            return _uA()
        }), "pagingStyle" to _uM("type" to "Object"), "refresherBackground" to _uM("type" to "String", "default" to "#FFFFFF"), "listId" to _uM("type" to "String", "default" to ""), "customNestedScroll" to _uM("type" to "Boolean", "default" to false), "cleanListWhenReload" to _uM("type" to "Boolean", "default" to true)))
        var propsNeedCastKeys = _uA("modelValue", "refresherBackground", "listId", "customNestedScroll", "cleanListWhenReload")
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
