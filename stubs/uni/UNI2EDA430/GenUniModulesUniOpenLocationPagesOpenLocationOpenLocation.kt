// Stand-in for the third-party uni_module uni-openLocation: its page. Shows the name, address and
// coordinates it is opened with (?latitude=&longitude=&name=&address=) and a map element (drawn by
// the renderer); the back arrow closes it.
package uni.UNI2EDA430

import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

/**
 * Renders the place it is opened with. data() starts latitude and longitude at 0, and onLoad then
 * replaces them from the query. A missing or unparsable number becomes NaN, and a missing name or
 * address becomes an empty string. The map, its one marker and the text rows all read these four
 * fields.
 */
open class GenUniModulesUniOpenLocationPagesOpenLocationOpenLocation : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onLoad(fun(options: OnLoadOptions) {
            this.latitude = options["latitude"]?.toDoubleOrNull() ?: Double.NaN
            this.longitude = options["longitude"]?.toDoubleOrNull() ?: Double.NaN
            this.name = options["name"] ?: ""
            this.address = options["address"] ?: ""
        }, __ins)
    }
    override fun `$render`(): Any? {
        val _ctx = this
        return _cE("view", _uM("class" to "open-location"), _uA(
            _cE("view", _uM("class" to "open-location-nav"), _uA(
                _cE("text", _uM("class" to "open-location-back", "onClick" to _ctx.back), "‹ 返回", 8, _uA("onClick"))
            )),
            _cE("map", _uM("class" to "open-location-map", "latitude" to _ctx.latitude, "longitude" to _ctx.longitude, "scale" to 16, "markers" to _uA(_uM("id" to 1, "latitude" to _ctx.latitude, "longitude" to _ctx.longitude, "title" to _ctx.name))), null, 8, _uA("latitude", "longitude", "markers")),
            _cE("view", _uM("class" to "open-location-info"), _uA(
                _cE("text", _uM("class" to "open-location-name"), _tD(_ctx.name), 1),
                _cE("text", _uM("class" to "open-location-address"), _tD(_ctx.address), 1),
                _cE("text", _uM("class" to "open-location-address"), "纬度 " + _tD(_ctx.latitude) + "  经度 " + _tD(_ctx.longitude), 1)
            ))
        ))
    }
    open var latitude: Number by `$data`
    open var longitude: Number by `$data`
    open var name: String by `$data`
    open var address: String by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("latitude" to 0, "longitude" to 0, "name" to "", "address" to "")
    }
    open var back = ::gen_back_fn
    open fun gen_back_fn() {
        uni_navigateBack(null)
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0), _uA(GenApp.styles))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("open-location" to _pS(_uM("flex" to 1)), "open-location-nav" to _pS(_uM("height" to "88rpx", "justifyContent" to "center", "paddingLeft" to "24rpx")), "open-location-back" to _pS(_uM("fontSize" to "32rpx")), "open-location-map" to _pS(_uM("width" to "750rpx", "height" to "800rpx")), "open-location-info" to _pS(_uM("padding" to "30rpx")), "open-location-name" to _pS(_uM("fontSize" to "34rpx", "fontWeight" to "bold", "color" to "#111111")), "open-location-address" to _pS(_uM("fontSize" to "26rpx", "color" to "#454545", "marginTop" to "12rpx")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
