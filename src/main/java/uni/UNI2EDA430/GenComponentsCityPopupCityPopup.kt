package uni.UNI2EDA430

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.clearTimeout
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.setTimeout

import kotlin.reflect.KFunction

open class GenComponentsCityPopupCityPopup : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    override fun `$render`(): Any {
        val _cache = this.`$`.renderCache
        val _component_ux_search_bar = resolveEasyComponent("ux-search-bar", GenUniModulesUnixUiComponentsUxSearchBarUxSearchBarClass)
        val _component_ux_choose_city = resolveEasyComponent("ux-choose-city", GenUniModulesUnixUiComponentsUxChooseCityUxChooseCityClass)
        with (this) {
            return _cV(resolveEasyComponent("ux-popup", GenUniModulesUnixUiComponentsUxPopupUxPopupClass), _uM("position" to "bottom", "width" to "750rpx", "ref" to "popup"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                return _uA(
                    _cE("view", _uM("class" to "relative"), _uA(
                        _cE("view", _uM("style" to _nS(_uM("height" to "800rpx")), "class" to "ux-flex"), _uA(
                            _cE("view", _uM("style" to _nS(_uM("margin-top" to "30rpx"))), _uA(
                                _cV(_component_ux_search_bar, _uM("onInputting" to inputting, "onClear" to clear), null, 8, _uA(
                                    "onInputting",
                                    "onClear"
                                ))
                            ), 4),
                            _cE("view", _uM("class" to "ux-pt-small ux-pb-small"), _uA(
                                _cE("text", _uM("class" to "ux-h6"), _tD(if (choosedCity == "") {
                                    "请选择城市"
                                } else {
                                    "已选择 : " + choosedCity
                                }), 1)
                            )),
                            _cV(_component_ux_choose_city, _uM("ref" to "chooseCityRef", "onChoose" to choose), null, 8, _uA(
                                "onChoose"
                            )),
                            _cE("view", _uM("style" to _nS(_uM("height" to "20rpx"))), null, 4)
                        ), 4),
                        _cE("view", _uM("class" to "demo-close icon2"), _uA(
                            _cE("text", _uM("class" to "my-icon ux-color-black", "onClick" to withModifiers(close, _uA(
                                "stop"
                            ))), _tD("\uee45"), 8, _uA(
                                "onClick"
                            ))
                        ))
                    ))
                )
            }), "_" to 1), 512 /* NEED_PATCH */);
        }
    }
    open var choosedCity: String by `$data`
    open var searchTimer: Number by `$data`
    override fun `data`(): Map<String, Any> {
        return _uM("choosedCity" to "", "searchTimer" to -1)
    }
    open var open = ::gen_open_fn
    open fun gen_open_fn(e: Any?) {
        console.log(e)
        if (e != null && UTSAndroid.`typeof`(e) == "string") {
            this.choosedCity = e as String
        }
        (this.`$refs`["popup"] as GenUniModulesUnixUiComponentsUxPopupUxPopup).`$callMethod`("open")
    }
    open var close = ::gen_close_fn
    open fun gen_close_fn() {
        (this.`$refs`["popup"] as GenUniModulesUnixUiComponentsUxPopupUxPopup).`$callMethod`("close")
    }
    open var choose = ::gen_choose_fn
    open fun gen_choose_fn(data: UTSArray<Any>) {
        this.choosedCity = data[0] as String
        this.`$emit`("choose", data)
        this.close()
    }
    open var inputting = ::gen_inputting_fn
    open fun gen_inputting_fn(kwd: String) {
        if (this.searchTimer > 0) {
            clearTimeout(this.searchTimer)
        }
        this.searchTimer = setTimeout(fun(){
            (this.`$refs`["chooseCityRef"] as GenUniModulesUnixUiComponentsUxChooseCityUxChooseCity).search(kwd)
        }
        , 300)
    }
    open var clear = ::gen_clear_fn
    open fun gen_clear_fn() {
        (this.`$refs`["chooseCityRef"] as GenUniModulesUnixUiComponentsUxChooseCityUxChooseCity).search("")
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("demo-close" to _pS(_uM("width" to "100rpx", "height" to "100rpx", "lineHeight" to "100rpx", "opacity" to 0.88, "textAlign" to "center", "fontSize" to "50rpx")), "demo-lr" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "height" to "200rpx", "width" to "320rpx")), "demo-lr-items" to _pS(_uM("height" to "90rpx", "lineHeight" to "90rpx", "fontSize" to "28rpx", "textAlign" to "center", "overflow" to "hidden")), "relative" to _pS(_uM("position" to "relative", "backgroundColor" to "#ffffff", "paddingTop" to "20rpx", "paddingRight" to "30rpx", "paddingBottom" to "20rpx", "paddingLeft" to "30rpx")), "icon2" to _pS(_uM("position" to "absolute", "left" to "50%", "transform" to "translateX(-50%)", "right" to 0, "display" to "flex", "alignItems" to "center", "top" to "5rpx")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
