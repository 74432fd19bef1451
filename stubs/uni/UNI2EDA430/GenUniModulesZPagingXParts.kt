// Stand-in for the third-party uni_module z-paging-x: its parts, used by the z-paging-x stand-in. The
// refresher line (state and last update; a tap emits "refresh"), the load-more line (a tap emits
// "loadMore") and the empty state.
package uni.UNI2EDA430

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

private val zPagingTipStyles: Map<String, Map<String, Map<String, Any>>> by lazy {
    _nCS(_uA(_uM("z-paging-tip" to _pS(_uM("fontSize" to "24rpx", "color" to "#949494", "textAlign" to "center", "paddingTop" to "20rpx", "paddingBottom" to "20rpx")))))
}

open class GenUniModulesZPagingXComponentsZPagingXComponentsZPagingRefresher : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    override fun `$render`(): Any? {
        val _ctx = this
        return _cE("list-item", _uM("style" to _nS(_uM("background-color" to _ctx.background)), "onClick" to _ctx.refresh), _uA(
            _cE("text", _uM("class" to "z-paging-tip"), _tD(_ctx.status + "  " + _ctx.timeText), 1)
        ), 12, _uA("onClick"))
    }
    open var status: String by `$props`
    open var timeText: String by `$props`
    open var background: String by `$props`
    open var refresh = ::gen_refresh_fn
    open fun gen_refresh_fn() {
        this.`$emit`("refresh")
    }
    companion object {
        var name = "z-paging-refresher"
        val styles: Map<String, Map<String, Map<String, Any>>> get() = zPagingTipStyles
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("refresh" to null)
        var props = _nP(_uM("status" to _uM("type" to "String", "default" to ""), "timeText" to _uM("type" to "String", "default" to ""), "background" to _uM("type" to "String", "default" to "#FFFFFF")))
        var propsNeedCastKeys = _uA("status", "timeText", "background")
        var components: Map<String, CreateVueComponent> = _uM()
    }
}

open class GenUniModulesZPagingXComponentsZPagingXComponentsZPagingLoadMore : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    override fun `$render`(): Any? {
        val _ctx = this
        return _cE("list-item", _uM("onClick" to _ctx.loadMore), _uA(
            _cE("text", _uM("class" to "z-paging-tip"), _tD(_ctx.status), 1)
        ), 8, _uA("onClick"))
    }
    open var status: String by `$props`
    open var loadMore = ::gen_loadMore_fn
    open fun gen_loadMore_fn() {
        this.`$emit`("loadMore")
    }
    companion object {
        var name = "z-paging-load-more"
        val styles: Map<String, Map<String, Map<String, Any>>> get() = zPagingTipStyles
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("loadMore" to null)
        var props = _nP(_uM("status" to _uM("type" to "String", "default" to "")))
        var propsNeedCastKeys = _uA("status")
        var components: Map<String, CreateVueComponent> = _uM()
    }
}

open class GenUniModulesZPagingXComponentsZPagingXEmptyZPagingXEmpty : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    override fun `$render`(): Any? {
        return _cE("list-item", null, _uA(
            _cE("text", _uM("class" to "z-paging-tip"), _tD(this.text), 1)
        ))
    }
    open var text: String by `$props`
    companion object {
        var name = "z-paging-x-empty"
        val styles: Map<String, Map<String, Map<String, Any>>> get() = zPagingTipStyles
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM("text" to _uM("type" to "String", "default" to "")))
        var propsNeedCastKeys = _uA("text")
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
