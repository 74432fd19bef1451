// Stand-in for the third-party uni_module unix-ui: the ux-choose-city component. Lists the cities of
// UxChooseCityData.kt, search(kwd) filters them by name or pinyin, a tap emits "choose" with
// [name, code, pinyin] of the chosen city.
package uni.UNI2EDA430

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesUnixUiComponentsUxChooseCityUxChooseCity : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    override fun `$render`(): Any? {
        val _ctx = this
        return _cE("scroll-view", _uM("class" to "ux-choose-city", "scroll-y" to "true"), _uA(
            if (_ctx.cities.length == 0) {
                _cE("text", _uM("key" to 0, "class" to "ux-choose-city-none"), "没有找到相关城市")
            } else {
                _cE(Fragment, _uM("key" to 1), RenderHelpers.renderList(_ctx.cities, fun(item: CityItem, index: Number, __index: Number, _cached: Any?): Any {
                    return _cE("text", _uM("key" to index, "class" to "ux-choose-city-item", "onClick" to fun() {
                        _ctx.choose(item)
                    }), _tD(item.name), 9, _uA("onClick"))
                }), 128)
            }
        ))
    }
    open var cities: UTSArray<CityItem> by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("cities" to uxChooseCityList())
    }
    open var search = ::gen_search_fn
    open fun gen_search_fn(kwd: String) {
        val k = kwd.trim().lowercase()
        this.cities = if (k == "") uxChooseCityList() else UTSArray(uxChooseCityList().filter { it.name.contains(k) || it.pinyin.startsWith(k) })
    }
    open var choose = ::gen_choose_fn
    open fun gen_choose_fn(item: CityItem) {
        this.`$emit`("choose", _uA<Any>(item.name, item.code, item.pinyin))
    }
    companion object {
        var name = "ux-choose-city"
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("ux-choose-city" to _pS(_uM("flex" to 1)), "ux-choose-city-item" to _pS(_uM("height" to "80rpx", "lineHeight" to "80rpx", "fontSize" to "28rpx")), "ux-choose-city-none" to _pS(_uM("fontSize" to "26rpx", "color" to "#949494")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("choose" to null)
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
val GenUniModulesUnixUiComponentsUxChooseCityUxChooseCityClass = CreateVueComponent(GenUniModulesUnixUiComponentsUxChooseCityUxChooseCity::class.java, GenUniModulesUnixUiComponentsUxChooseCityUxChooseCity.styles, GenUniModulesUnixUiComponentsUxChooseCityUxChooseCity.inheritAttrs, GenUniModulesUnixUiComponentsUxChooseCityUxChooseCity.inject, GenUniModulesUnixUiComponentsUxChooseCityUxChooseCity.props, GenUniModulesUnixUiComponentsUxChooseCityUxChooseCity.propsNeedCastKeys, GenUniModulesUnixUiComponentsUxChooseCityUxChooseCity.emits, GenUniModulesUnixUiComponentsUxChooseCityUxChooseCity.components)
