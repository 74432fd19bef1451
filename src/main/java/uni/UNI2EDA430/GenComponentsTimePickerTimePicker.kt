package uni.UNI2EDA430

import io.dcloud.uniapp.framework.UniPickerViewChangeEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.*
import kotlin.reflect.KFunction

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class GenComponentsTimePickerTimePicker : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    override fun `$render`(): Any? {
        val _cache = this.`$`.renderCache
        with(this) {
            val _component_picker_view_column = resolveComponent("picker-view-column")
            val _component_picker_view = resolveComponent("picker-view")
            val _component_ux_popup = resolveEasyComponent("ux-popup", GenUniModulesUnixUiComponentsUxPopupUxPopupClass)
            return _cE("view", _uM("class" to ""), _uA(
                _cV(_component_ux_popup, _uM("position" to "bottom", "width" to "750rpx", "ref" to "popup1", "bgColor" to "rgba(0, 0, 0, 0.7)"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("view", _uM("class" to "ux-relative ux-bg-white"), _uA(
                            _cE("view", _uM("class" to "ux-row ux-space-between ux-bg-grey5"), _uA(
                                _cE("view", _uM("hover-class" to "ux-tap", "style" to _nS(_uM("width" to "150rpx"))), _uA(
                                    _cE("text", _uM("class" to "ux-button ux-pl ux-pr ux-color-grey", "onClick" to closePicker), "关闭", 8, _uA(
                                        "onClick"
                                    ))
                                ), 4),
                                _cE("view", _uM("hover-class" to "ux-tap", "style" to _nS(_uM("width" to "150rpx"))), _uA(
                                    _cE("text", _uM("class" to "ux-button ux-color-blue ux-pl ux-pr ux-primary-color", "onClick" to okPicker), "确定", 8, _uA(
                                        "onClick"
                                    ))
                                ), 4)
                            )),
                            _cV(_component_picker_view, _uM("class" to "ux-picker-view", "indicator-style" to "height:50px;", "value" to value, "onChange" to bindChange), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    _cV(_component_picker_view_column, _uM("style" to _nS(_uM("width" to "250rpx")), "class" to "ux-picker-view-column"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cE(Fragment, null, RenderHelpers.renderList(years, fun(item, index, __index, _cached): Any {
                                                return _cE("view", _uM("class" to "ux-picker-view-item", "key" to index), _uA(
                                                    _cE("text", _uM("class" to "ux-picker-view-text"), _tD(item) + "年", 1)
                                                ))
                                            }), 128)
                                        )
                                    }), "_" to 1), 8, _uA(
                                        "style"
                                    )),
                                    _cV(_component_picker_view_column, _uM("style" to _nS(_uM("width" to "250rpx")), "class" to "ux-picker-view-column"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cE(Fragment, null, RenderHelpers.renderList(months, fun(item, index, __index, _cached): Any {
                                                return _cE("view", _uM("class" to "ux-picker-view-item", "key" to index), _uA(
                                                    _cE("text", _uM("class" to "ux-picker-view-text"), _tD(item) + "月", 1)
                                                ))
                                            }), 128)
                                        )
                                    }), "_" to 1), 8, _uA(
                                        "style"
                                    )),
                                    _cV(_component_picker_view_column, _uM("style" to _nS(_uM("width" to "250rpx")), "class" to "ux-picker-view-column"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cE(Fragment, null, RenderHelpers.renderList(days, fun(item, index, __index, _cached): Any {
                                                return _cE("view", _uM("class" to "ux-picker-view-item", "key" to index), _uA(
                                                    _cE("text", _uM("class" to "ux-picker-view-text"), _tD(item) + "日", 1)
                                                ))
                                            }), 128)
                                        )
                                    }), "_" to 1), 8, _uA(
                                        "style"
                                    ))
                                )
                            }), "_" to 1), 8, _uA(
                                "value",
                                "onChange"
                            ))
                        ))
                    )
                }), "_" to 1), 512 /* NEED_PATCH */)
            ))
        }
    }
    open var years: UTSArray<Number> by `$data`
    open var year: Number by `$data`
    open var months: UTSArray<Number> by `$data`
    open var month: Number by `$data`
    open var days: UTSArray<Number> by `$data`
    open var day: Number by `$data`
    open var value: UTSArray<Number> by `$data`
    open var result: UTSArray<Number> by `$data`
    @Suppress("USELESS_CAST")
    override fun data(): Map<String, Any?> {
        val date = Date()
        val years = UTSArray<Number>()
        val currentYear = date.getFullYear()
        val months = UTSArray<Number>()
        val currentMonth = date.getMonth() + 1
        val days = UTSArray<Number>()
        val currentDay = date.getDate()
        // selectable years run from 2000 up to the current year
        run {
            var i: Number = 2000
            while (i <= currentYear) {
                years.push(i)
                i++
            }
        }
        run {
            var i: Number = 1
            while (i <= 12) {
                months.push(i)
                i++
            }
        }
        run {
            var i: Number = 1
            while (i <= 31) {
                days.push(i)
                i++
            }
        }
        return _uM(
            "years" to years,
            "year" to currentYear,
            "months" to months,
            "month" to currentMonth,
            "days" to days,
            "day" to currentDay,
            // initial picker indices point at today's date
            "value" to _uA<Number>(currentYear - 2000, currentMonth - 1, currentDay - 1),
            "result" to UTSArray<Number>()
        )
    }
    open var bindChange: KFunction<Unit> = ::gen_bindChange_fn
    open fun gen_bindChange_fn(e: UniPickerViewChangeEvent) {
        var val_1 = e.detail.value
        this.result = val_1
        this.year = this.years.get(val_1.get(0))
        this.month = this.months.get(val_1.get(1))
        // the day column lists only the days of the chosen month
        val dayCount = java.time.YearMonth.of(this.year.toInt(), this.month.toInt()).lengthOfMonth()
        val days = UTSArray<Number>()
        var i: Number = 1
        while (i <= dayCount) {
            days.push(i)
            i++
        }
        this.days = days
        this.day = this.days.get(if (val_1.get(2) < days.length) val_1.get(2) else days.length - 1)
        console.log(this.year, this.month, this.day)
        console.log(this.value)
    }
    open var okPicker: KFunction<Unit> = ::gen_okPicker_fn
    open fun gen_okPicker_fn() {
        var yMd = this.year.toString(10) + "-" + this.month.toString(10) + "-" + this.day.toString(10)
        this.`$emit`("okPicker", yMd)
        (this.`$refs`["popup1"] as GenUniModulesUnixUiComponentsUxPopupUxPopup).`$callMethod`("close")
    }
    open var setValue: KFunction<Unit> = ::gen_setValue_fn
    open fun gen_setValue_fn() {
        this.value = _uA<Number>(
            0,
            0,
            0
        )
    }
    open var showPicker: KFunction<Unit> = ::gen_showPicker_fn
    open fun gen_showPicker_fn() {
        (this.`$refs`["popup1"] as GenUniModulesUnixUiComponentsUxPopupUxPopup).`$callMethod`("open")
    }
    open var closePicker: KFunction<Unit> = ::gen_closePicker_fn
    open fun gen_closePicker_fn() {
        (this.`$refs`["popup1"] as GenUniModulesUnixUiComponentsUxPopupUxPopup).`$callMethod`("close")
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("demo-close" to _pS(_uM("width" to "100rpx", "height" to "100rpx", "lineHeight" to "100rpx", "opacity" to 0.88, "textAlign" to "center", "fontSize" to "50rpx")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
