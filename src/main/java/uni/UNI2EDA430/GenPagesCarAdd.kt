package uni.UNI2EDA430

import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.hideToast as uni_hideToast
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.removeStorageSync as uni_removeStorageSync
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.UniCheckboxGroupChangeEvent
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.resolveComponent
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts._uM
import io.dcloud.uts.parseInt
import io.dcloud.uts.toString_number_nullable
import io.dcloud.uts.toString
import io.dcloud.uts.isNaN
import io.dcloud.uts.numberEquals
import io.dcloud.uts.compareTo
import io.dcloud.uts.decodeURIComponent
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uO
import io.dcloud.uts.setTimeout
import io.dcloud.uts.console
import io.dcloud.uts.indexOf
import io.dcloud.uts.substring
import io.dcloud.uts.split
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesCarAdd : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onLoad(fun(options: OnLoadOptions) {
            // 检查是否是编辑模式
            val mode = options["mode"]
            if (mode == "edit") {
                this.isEditMode = true
                // 优先从存储读取
                val storageKey = options["storageKey"]
                if (storageKey != null) {
                    try {
                        val dataStr = uni_getStorageSync(storageKey) as String
                        if (dataStr.length > 0) {
                            val vehicleData = JSON.parse(dataStr) as UTSJSONObject
                            this.fillFormData(vehicleData)
                            // 保存车辆ID用于后续修改
                            val id = vehicleData.get("id")
                            if (id != null) {
                                if (UTSAndroid.`typeof`(id) == "number") {
                                    this.vehicleId = id as Number
                                } else if (UTSAndroid.`typeof`(id) == "string") {
                                    this.vehicleId = parseInt(id as String)
                                } else {
                                    this.vehicleId = id.toString_number_nullable(10)
                                }
                            }
                            // 读取完成后清理存储
                            uni_removeStorageSync(storageKey)
                        }
                    } catch (e: Throwable) {
                        console.error("从存储读取车辆数据失败:", e)
                    }
                }
                // 备用方案：从路由参数读取
                val vehicleDataStr = options["data"]
                if (vehicleDataStr != null) {
                    try {
                        val decodedStr = decodeURIComponent(vehicleDataStr) as String
                        val vehicleData = JSON.parse(decodedStr) as UTSJSONObject
                        this.fillFormData(vehicleData)
                        // 保存车辆ID用于后续修改
                        val id = vehicleData.get("id")
                        if (id != null) {
                            if (UTSAndroid.`typeof`(id) == "number") {
                                this.vehicleId = id as Number
                            } else if (UTSAndroid.`typeof`(id) == "string") {
                                this.vehicleId = parseInt(id as String)
                            } else {
                                this.vehicleId = id.toString_number_nullable(10)
                            }
                        }
                    } catch (e: Throwable) {
                        console.error("解析车辆数据失败:", e)
                        uni_showToast(ShowToastOptions(title = "数据格式错误", icon = "none"))
                    }
                }
            }
            // 继续执行数据加载
            getTonnageList().then(fun(res: UTSJSONObject) {
                val list = res.get("rows") as UTSArray<UTSJSONObject>
                this.tonnageList = list
                this.actionSheetItems = list.map(fun(item: UTSJSONObject): String {
                    return item.get("tonnageValue")?.toString_number_nullable(10) ?: ""
                }
                )
                console.log(this.actionSheetItems)
            }
            )
            getdrivertypelist().then(fun(res: UTSJSONObject) {
                val rows = res.get("rows") as UTSArray<UTSJSONObject>
                this.items = rows.map(fun(item: UTSJSONObject): ItemType {
                    val str = item.get("driverTypeName") as String
                    return ItemType(str, str)
                }
                )
            }
            )
            getDictData("board_type").then(fun(res: Any?) {
                console.log(res)
                val data = (res as UTSJSONObject).get("data")
                val dataList = if (data != null && UTSArray.isArray(data)) {
                    data as UTSArray<UTSJSONObject>
                } else {
                    UTSArray<UTSJSONObject>()
                }
                this.boardTypeList = dataList
                this.boardTypeItems = dataList.map(fun(item: UTSJSONObject): String {
                    return item.get("dictLabel")?.toString_number_nullable(10) ?: ""
                }
                )
            }
            )
            getDictData("plate_color").then(fun(res: Any?) {
                val data = (res as UTSJSONObject).get("data")
                val dataList = if (data != null && UTSArray.isArray(data)) {
                    data as UTSArray<UTSJSONObject>
                } else {
                    UTSArray<UTSJSONObject>()
                }
                this.plateColorList = dataList
                this.plateColorItems = dataList.map(fun(item: UTSJSONObject): String {
                    return item.get("dictLabel")?.toString_number_nullable(10) ?: ""
                }
                )
            }
            )
            getDictData("vehicle_type").then(fun(res: Any?) {
                val data = (res as UTSJSONObject).get("data")
                val dataList = if (data != null && UTSArray.isArray(data)) {
                    data as UTSArray<UTSJSONObject>
                } else {
                    UTSArray<UTSJSONObject>()
                }
                this.vehicleTypeList = dataList
                this.vehicleTypeItems = dataList.map(fun(item: UTSJSONObject): String {
                    return item.get("dictLabel")?.toString_number_nullable(10) ?: ""
                }
                )
            }
            )
        }
        , __ins)
    }
    override fun `$render`(): Any? {
        val _ctx = this
        val _cache = this.`$`.renderCache
        val _component_checkbox = resolveComponent("checkbox")
        val _component_checkbox_group = resolveComponent("checkbox-group")
        val _component_ux_action_sheet = resolveEasyComponent("ux-action-sheet", GenUniModulesUnixUiComponentsUxActionSheetUxActionSheetClass)
        val _component_time_picker = resolveEasyComponent("time-picker", GenComponentsTimePickerTimePickerClass)
        return _cE("scroll-view", _uM("class" to "ux-page-color ux-flex1"), _uA(
            _cE("view", _uM("class" to "ux-bg-white ux-row ux-align-items-center inputbox"), _uA(
                _cE("view", _uM("class" to "label"), _uA(
                    _cE("text", _uM("class" to "xu-label"), "司机类型")
                )),
                _cE("scroll-view", _uM("direction" to "horizontal"), _uA(
                    _cV(_component_checkbox_group, _uM("class" to "ux-flex ux-row ux-wrap", "onChange" to _ctx.checkboxChange), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE(Fragment, null, RenderHelpers.renderList(_ctx.items, fun(item: ItemType, __key: Number, __index: Number, _cached: Any?): Any {
                                return _cV(_component_checkbox, _uM("key" to __key, "value" to item.value, "class" to "ux-check-item"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _cE("text", _uM("class" to "ux-text-small"), _tD(item.label), 1)
                                    )
                                }
                                ), "_" to 2), 1032, _uA(
                                    "value"
                                ))
                            }
                            ), 128)
                        )
                    }
                    ), "_" to 1), 8, _uA(
                        "onChange"
                    ))
                ))
            )),
            _cE("view", _uM("class" to "ux-bg-white ux-row ux-align-items-center inputbox"), _uA(
                _cE("view", _uM("class" to "label"), _uA(
                    _cE("text", _uM("class" to "xu-label"), "车辆品牌")
                )),
                _cE("input", _uM("type" to "text", "class" to "ux-form-input", "placeholder" to "请输入", "modelValue" to _ctx.vehicleBrand, "onInput" to fun(event: UniInputEvent){
                    _ctx.vehicleBrand = event.detail.value
                }
                ), null, 40, _uA(
                    "modelValue",
                    "onInput"
                ))
            )),
            _cE("view", _uM("class" to "ux-bg-white ux-row ux-align-items-center inputbox"), _uA(
                _cE("view", _uM("class" to "label"), _uA(
                    _cE("text", _uM("class" to "xu-label"), "型号")
                )),
                _cE("input", _uM("type" to "text", "class" to "ux-form-input", "placeholder" to "请输入", "modelValue" to _ctx.vehicleModel, "onInput" to fun(event: UniInputEvent){
                    _ctx.vehicleModel = event.detail.value
                }
                ), null, 40, _uA(
                    "modelValue",
                    "onInput"
                ))
            )),
            _cE("view", _uM("class" to "ux-bg-white ux-row ux-align-items-center inputbox ux-space-between", "onClick" to _ctx.openSelcet), _uA(
                _cE("view", _uM("class" to "ux-row ux-align-items-center"), _uA(
                    _cE("view", _uM("class" to "label"), _uA(
                        _cE("text", _uM("class" to "xu-label"), "吨位数")
                    )),
                    _cE("input", _uM("type" to "number", "style" to _nS(_uM("width" to "300rpx")), "class" to "ux-form-input", "modelValue" to _ctx.tonnage, "onInput" to fun(event: UniInputEvent){
                        _ctx.tonnage = event.detail.value
                    }
                    , "placeholder" to "请选择吨位", "disabled" to true), null, 44, _uA(
                        "modelValue",
                        "onInput"
                    ))
                )),
                _cE("text", _uM("style" to _nS(_uM("flex" to "1")), "class" to "ux-list-arrow-right ux-icons ux-color-grey3"), _tD("\ue601"), 4),
                _cV(_component_ux_action_sheet, _uM("ref" to "uxactionsheet", "onSelected" to _ctx.selected, "title" to "请选择您的吨位", "items" to _ctx.actionSheetItems), null, 8, _uA(
                    "onSelected",
                    "items"
                ))
            ), 8, _uA(
                "onClick"
            )),
            _cE("view", _uM("class" to "ux-bg-white ux-row ux-align-items-center inputbox"), _uA(
                _cE("view", _uM("class" to "label"), _uA(
                    _cE("text", _uM("class" to "xu-label"), "总质量(kg)")
                )),
                _cE("input", _uM("type" to "number", "class" to "ux-form-input", "placeholder" to "请输入", "modelValue" to _ctx.totalMass, "onInput" to fun(event: UniInputEvent){
                    _ctx.totalMass = event.detail.value
                }
                ), null, 40, _uA(
                    "modelValue",
                    "onInput"
                ))
            )),
            _cE("view", _uM("class" to "ux-bg-white ux-row ux-align-items-center inputbox"), _uA(
                _cE("view", _uM("class" to "label"), _uA(
                    _cE("text", _uM("class" to "xu-label"), "核定载质量(kg)")
                )),
                _cE("input", _uM("type" to "number", "class" to "ux-form-input", "placeholder" to "请输入", "modelValue" to _ctx.ratedLoad, "onInput" to fun(event: UniInputEvent){
                    _ctx.ratedLoad = event.detail.value
                }
                ), null, 40, _uA(
                    "modelValue",
                    "onInput"
                ))
            )),
            _cE("view", _uM("class" to "ux-bg-white ux-row ux-align-items-center inputbox"), _uA(
                _cE("view", _uM("class" to "label"), _uA(
                    _cE("text", _uM("class" to "xu-label"), "车牌号")
                )),
                _cE("input", _uM("type" to "text", "class" to "ux-form-input", "placeholder" to "请输入", "modelValue" to _ctx.plateNumber, "onInput" to fun(event: UniInputEvent){
                    _ctx.plateNumber = event.detail.value
                }
                ), null, 40, _uA(
                    "modelValue",
                    "onInput"
                ))
            )),
            _cE("view", _uM("class" to "ux-bg-white ux-row ux-align-items-center inputbox"), _uA(
                _cE("view", _uM("class" to "label"), _uA(
                    _cE("text", _uM("class" to "xu-label"), "车辆类型")
                )),
                _cE("view", _uM("class" to "ux-row ux-align-items-center ux-space-between", "style" to _nS(_uM("flex" to "1")), "onClick" to _ctx.openVehicleTypeSelect), _uA(
                    _cE("input", _uM("type" to "text", "class" to "ux-form-input", "placeholder" to "请选择车辆类型", "modelValue" to _ctx.dirType, "onInput" to fun(event: UniInputEvent){
                        _ctx.dirType = event.detail.value
                    }
                    , "disabled" to true), null, 40, _uA(
                        "modelValue",
                        "onInput"
                    )),
                    _cE("text", _uM("class" to "ux-list-arrow-right ux-icons ux-color-grey3"), _tD("\ue601"))
                ), 12, _uA(
                    "onClick"
                )),
                _cV(_component_ux_action_sheet, _uM("ref" to "vehicleTypeSheet", "onSelected" to _ctx.vehicleTypeSelected, "title" to "请选择车辆类型", "items" to _ctx.vehicleTypeItems), null, 8, _uA(
                    "onSelected",
                    "items"
                ))
            )),
            _cE("view", _uM("class" to "ux-bg-white ux-row ux-align-items-center inputbox ux-space-between", "onClick" to _ctx.openBoardSelect), _uA(
                _cE("view", _uM("class" to "ux-row ux-align-items-center"), _uA(
                    _cE("view", _uM("class" to "label"), _uA(
                        _cE("text", _uM("class" to "xu-label"), "板车类型")
                    )),
                    _cE("input", _uM("style" to _nS(_uM("width" to "300rpx")), "class" to "ux-form-input", "modelValue" to _ctx.boardType, "onInput" to fun(event: UniInputEvent){
                        _ctx.boardType = event.detail.value
                    }
                    , "placeholder" to "请选择板车类型", "disabled" to true), null, 44, _uA(
                        "modelValue",
                        "onInput"
                    ))
                )),
                _cE("text", _uM("style" to _nS(_uM("flex" to "1")), "class" to "ux-list-arrow-right ux-icons ux-color-grey3"), _tD("\ue601"), 4),
                _cV(_component_ux_action_sheet, _uM("ref" to "boardActionSheet", "onSelected" to _ctx.boardSelected, "title" to "请选择板车类型", "items" to _ctx.boardTypeItems), null, 8, _uA(
                    "onSelected",
                    "items"
                ))
            ), 8, _uA(
                "onClick"
            )),
            _cE("view", _uM("class" to "ux-bg-white ux-row ux-align-items-center inputbox ux-space-between", "onClick" to _ctx.openPlateColorSelect), _uA(
                _cE("view", _uM("class" to "ux-row ux-align-items-center"), _uA(
                    _cE("view", _uM("class" to "label"), _uA(
                        _cE("text", _uM("class" to "xu-label"), "车牌颜色")
                    )),
                    _cE("input", _uM("style" to _nS(_uM("width" to "300rpx")), "class" to "ux-form-input", "modelValue" to _ctx.plateColor, "onInput" to fun(event: UniInputEvent){
                        _ctx.plateColor = event.detail.value
                    }
                    , "placeholder" to "请选择车牌颜色", "disabled" to true), null, 44, _uA(
                        "modelValue",
                        "onInput"
                    ))
                )),
                _cE("text", _uM("style" to _nS(_uM("flex" to "1")), "class" to "ux-list-arrow-right ux-icons ux-color-grey3"), _tD("\ue601"), 4),
                _cV(_component_ux_action_sheet, _uM("ref" to "plateColorSheet", "onSelected" to _ctx.plateColorSelected, "title" to "请选择车牌颜色", "items" to _ctx.plateColorItems), null, 8, _uA(
                    "onSelected",
                    "items"
                ))
            ), 8, _uA(
                "onClick"
            )),
            _cE("view", _uM("class" to "ux-bg-white ux-row ux-align-items-center inputbox ux-space-between", "onClick" to fun(){
                _ctx.openTimeSelcet("purchaseDate")
            }
            ), _uA(
                _cE("view", _uM("class" to "ux-row ux-align-items-center"), _uA(
                    _cE("view", _uM("class" to "label"), _uA(
                        _cE("text", _uM("class" to "xu-label"), "购买日期")
                    )),
                    _cE("input", _uM("style" to _nS(_uM("width" to "300rpx")), "class" to "ux-form-input", "modelValue" to _ctx.purchaseDate, "onInput" to fun(event: UniInputEvent){
                        _ctx.purchaseDate = event.detail.value
                    }
                    , "placeholder" to "请选择日期", "disabled" to true), null, 44, _uA(
                        "modelValue",
                        "onInput"
                    ))
                )),
                _cE("text", _uM("style" to _nS(_uM("flex" to "1")), "class" to "ux-list-arrow-right ux-icons ux-color-grey3"), _tD("\ue601"), 4),
                _cV(_component_time_picker, _uM("ref" to "timePicker", "onOkPicker" to _ctx.okPicker), null, 8, _uA(
                    "onOkPicker"
                ))
            ), 8, _uA(
                "onClick"
            )),
            _cE("view", _uM("class" to "ux-bg-white ux-row ux-align-items-center inputbox ux-space-between", "onClick" to fun(){
                _ctx.openTimeSelcet("registerDate")
            }
            ), _uA(
                _cE("view", _uM("class" to "ux-row ux-align-items-center"), _uA(
                    _cE("view", _uM("class" to "label"), _uA(
                        _cE("text", _uM("class" to "xu-label"), "注册日期")
                    )),
                    _cE("input", _uM("style" to _nS(_uM("width" to "300rpx")), "class" to "ux-form-input", "modelValue" to _ctx.registerDate, "onInput" to fun(event: UniInputEvent){
                        _ctx.registerDate = event.detail.value
                    }
                    , "placeholder" to "请选择日期", "disabled" to true), null, 44, _uA(
                        "modelValue",
                        "onInput"
                    ))
                )),
                _cE("text", _uM("style" to _nS(_uM("flex" to "1")), "class" to "ux-list-arrow-right ux-icons ux-color-grey3"), _tD("\ue601"), 4)
            ), 8, _uA(
                "onClick"
            )),
            _cE("view", _uM("class" to "ux-bg-white ux-row ux-align-items-center inputbox ux-space-between", "onClick" to fun(){
                _ctx.openTimeSelcet("issueDate")
            }
            ), _uA(
                _cE("view", _uM("class" to "ux-row ux-align-items-center"), _uA(
                    _cE("view", _uM("class" to "label"), _uA(
                        _cE("text", _uM("class" to "xu-label"), "发证日期")
                    )),
                    _cE("input", _uM("style" to _nS(_uM("width" to "300rpx")), "class" to "ux-form-input", "modelValue" to _ctx.issueDate, "onInput" to fun(event: UniInputEvent){
                        _ctx.issueDate = event.detail.value
                    }
                    , "placeholder" to "请选择日期", "disabled" to true), null, 44, _uA(
                        "modelValue",
                        "onInput"
                    ))
                )),
                _cE("text", _uM("style" to _nS(_uM("flex" to "1")), "class" to "ux-list-arrow-right ux-icons ux-color-grey3"), _tD("\ue601"), 4)
            ), 8, _uA(
                "onClick"
            )),
            _cE("view", _uM("class" to "ux-bg-white ux-row ux-align-items-center inputbox ux-space-between", "onClick" to fun(){
                _ctx.openTimeSelcet("inspectValidDate")
            }
            ), _uA(
                _cE("view", _uM("class" to "ux-row ux-align-items-center"), _uA(
                    _cE("view", _uM("class" to "label"), _uA(
                        _cE("text", _uM("class" to "xu-label"), "检验有效期")
                    )),
                    _cE("input", _uM("style" to _nS(_uM("width" to "300rpx")), "class" to "ux-form-input", "modelValue" to _ctx.inspectValidDate, "onInput" to fun(event: UniInputEvent){
                        _ctx.inspectValidDate = event.detail.value
                    }
                    , "placeholder" to "请选择日期", "disabled" to true), null, 44, _uA(
                        "modelValue",
                        "onInput"
                    ))
                )),
                _cE("text", _uM("style" to _nS(_uM("flex" to "1")), "class" to "ux-list-arrow-right ux-icons ux-color-grey3"), _tD("\ue601"), 4)
            ), 8, _uA(
                "onClick"
            )),
            _cE("view", _uM("class" to "box"), _uA(
                _cE("text", _uM("class" to "title"), "行驶证"),
                _cE("view", _uM("class" to "ux-row"), _uA(
                    _cE("view", _uM("class" to "upload-item"), _uA(
                        _cE("view", _uM("class" to "upbox ux-column ux-flex ux-align-items-center ux-justify-content-center", "onClick" to fun(){
                            _ctx.uploadIdCard("licenseMain")
                        }
                        ), _uA(
                            _cE("image", _uM("class" to "codeimg uplod", "src" to if (_ctx.licenseImageMain == "") {
                                "/static/image/uploader@2x.png"
                            } else {
                                _ctx.licenseImageMain
                            }
                            , "mode" to "aspectFill"), null, 8, _uA(
                                "src"
                            ))
                        ), 8, _uA(
                            "onClick"
                        )),
                        _cE("text", _uM("class" to "tip"), "主页")
                    )),
                    _cE("view", _uM("class" to "upload-item"), _uA(
                        _cE("view", _uM("class" to "upbox ux-column ux-flex ux-align-items-center ux-justify-content-center", "onClick" to fun(){
                            _ctx.uploadIdCard("licenseVice1")
                        }
                        ), _uA(
                            _cE("image", _uM("class" to "codeimg uplod", "src" to if (_ctx.licenseImageVice1 == "") {
                                "/static/image/uploader@2x.png"
                            } else {
                                _ctx.licenseImageVice1
                            }
                            , "mode" to "aspectFill"), null, 8, _uA(
                                "src"
                            ))
                        ), 8, _uA(
                            "onClick"
                        )),
                        _cE("text", _uM("class" to "tip"), "副页1")
                    )),
                    _cE("view", _uM("class" to "upload-item"), _uA(
                        _cE("view", _uM("class" to "upbox ux-column ux-flex ux-align-items-center ux-justify-content-center", "onClick" to fun(){
                            _ctx.uploadIdCard("licenseVice2")
                        }
                        ), _uA(
                            _cE("image", _uM("class" to "codeimg uplod", "src" to if (_ctx.licenseImageVice2 == "") {
                                "/static/image/uploader@2x.png"
                            } else {
                                _ctx.licenseImageVice2
                            }
                            , "mode" to "aspectFill"), null, 8, _uA(
                                "src"
                            ))
                        ), 8, _uA(
                            "onClick"
                        )),
                        _cE("text", _uM("class" to "tip"), "副页2")
                    )),
                    _cE("view", _uM("class" to "upload-item"), _uA(
                        _cE("view", _uM("class" to "upbox ux-column ux-flex ux-align-items-center ux-justify-content-center", "onClick" to fun(){
                            _ctx.uploadIdCard("licenseVice3")
                        }
                        ), _uA(
                            _cE("image", _uM("class" to "codeimg uplod", "src" to if (_ctx.licenseImageVice3 == "") {
                                "/static/image/uploader@2x.png"
                            } else {
                                _ctx.licenseImageVice3
                            }
                            , "mode" to "aspectFill"), null, 8, _uA(
                                "src"
                            ))
                        ), 8, _uA(
                            "onClick"
                        )),
                        _cE("text", _uM("class" to "tip"), "副页3")
                    ))
                ))
            )),
            _cE("view", _uM("class" to "box"), _uA(
                _cE("text", _uM("class" to "title"), "车辆正面/侧面/尾部照片"),
                _cE("view", _uM("class" to "ux-row"), _uA(
                    _cE("view", _uM("style" to _nS(_uM("margin-right" to "24rpx")), "class" to "upbox ux-column ux-flex ux-align-items-center ux-justify-content-center", "onClick" to fun(){
                        _ctx.uploadIdCard("photoFront")
                    }
                    ), _uA(
                        _cE("image", _uM("class" to "codeimg uplod", "src" to if (_ctx.photoFront == "") {
                            "/static/image/uploader@2x.png"
                        } else {
                            _ctx.photoFront
                        }
                        , "mode" to "aspectFill"), null, 8, _uA(
                            "src"
                        ))
                    ), 12, _uA(
                        "onClick"
                    )),
                    _cE("view", _uM("style" to _nS(_uM("margin-right" to "24rpx")), "class" to "upbox ux-column ux-flex ux-align-items-center ux-justify-content-center", "onClick" to fun(){
                        _ctx.uploadIdCard("photoSide")
                    }
                    ), _uA(
                        _cE("image", _uM("class" to "codeimg uplod", "src" to if (_ctx.photoSide == "") {
                            "/static/image/uploader@2x.png"
                        } else {
                            _ctx.photoSide
                        }
                        , "mode" to "aspectFill"), null, 8, _uA(
                            "src"
                        ))
                    ), 12, _uA(
                        "onClick"
                    )),
                    _cE("view", _uM("class" to "upbox ux-column ux-flex ux-align-items-center ux-justify-content-center", "onClick" to fun(){
                        _ctx.uploadIdCard("photoBack")
                    }
                    ), _uA(
                        _cE("image", _uM("class" to "codeimg uplod", "src" to if (_ctx.photoBack == "") {
                            "/static/image/uploader@2x.png"
                        } else {
                            _ctx.photoBack
                        }
                        , "mode" to "aspectFill"), null, 8, _uA(
                            "src"
                        ))
                    ), 8, _uA(
                        "onClick"
                    ))
                ))
            )),
            _cE("view", _uM("class" to "ux-row ux-space-between ux-mt"), _uA(
                _cE("view", _uM("class" to "")),
                _cE("button", _uM("type" to "primary", "style" to _nS(_uM("width" to "100%")), "class" to "ux-button ux-noborder", "onClick" to withModifiers(_ctx.submit, _uA(
                    "stop"
                ))), _uA(
                    _cE("text", _uM("class" to "ux-button-text ux-color-white", "onClick" to withModifiers(_ctx.submit, _uA(
                        "stop"
                    ))), _tD(if (_ctx.isEditMode) {
                        "修改并提交审核"
                    } else {
                        "提交审核"
                    }
                    ), 9, _uA(
                        "onClick"
                    ))
                ), 12, _uA(
                    "onClick"
                ))
            ))
        ))
    }
    open var items: UTSArray<ItemType> by `$data`
    open var vehicleBrand: String by `$data`
    open var vehicleType: String by `$data`
    open var tonnage: String by `$data`
    open var totalMass: String by `$data`
    open var ratedLoad: String by `$data`
    open var vehicleModel: String by `$data`
    open var plateNumber: String by `$data`
    open var plateColor: String by `$data`
    open var boardType: String by `$data`
    open var plateColorValue: String by `$data`
    open var boardTypeValue: String by `$data`
    open var vehicleTypeValue: String by `$data`
    open var purchaseDate: String by `$data`
    open var registerDate: String by `$data`
    open var issueDate: String by `$data`
    open var inspectValidDate: String by `$data`
    open var dirType: String by `$data`
    open var dirTypeValue: String by `$data`
    open var actionSheetItems: UTSArray<String> by `$data`
    open var tonnageList: UTSArray<UTSJSONObject> by `$data`
    open var boardTypeItems: UTSArray<String> by `$data`
    open var boardTypeList: UTSArray<UTSJSONObject> by `$data`
    open var plateColorItems: UTSArray<String> by `$data`
    open var plateColorList: UTSArray<UTSJSONObject> by `$data`
    open var vehicleTypeItems: UTSArray<String> by `$data`
    open var vehicleTypeList: UTSArray<UTSJSONObject> by `$data`
    open var dateField: String by `$data`
    open var licenseImageMain: String by `$data`
    open var licenseImageVice1: String by `$data`
    open var licenseImageVice2: String by `$data`
    open var licenseImageVice3: String by `$data`
    open var photoFront: String by `$data`
    open var photoSide: String by `$data`
    open var photoBack: String by `$data`
    open var isEditMode: Boolean by `$data`
    // 存储车辆ID，用于修改车辆信息
    open var vehicleId: Any? by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("items" to _uA<ItemType>(), "vehicleBrand" to "", "vehicleType" to "", "tonnage" to "", "totalMass" to "", "ratedLoad" to "", "vehicleModel" to "", "plateNumber" to "", "plateColor" to "", "boardType" to "", "plateColorValue" to "", "boardTypeValue" to "", "vehicleTypeValue" to "", "purchaseDate" to "", "registerDate" to "", "issueDate" to "", "inspectValidDate" to "", "dirType" to "", "dirTypeValue" to "", "actionSheetItems" to _uA<String>(), "tonnageList" to _uA<UTSJSONObject>(), "boardTypeItems" to _uA<String>(), "boardTypeList" to _uA<UTSJSONObject>(), "plateColorItems" to _uA<String>(), "plateColorList" to _uA<UTSJSONObject>(), "vehicleTypeItems" to _uA<String>(), "vehicleTypeList" to _uA<UTSJSONObject>(), "dateField" to "", "licenseImageMain" to "", "licenseImageVice1" to "", "licenseImageVice2" to "", "licenseImageVice3" to "", "photoFront" to "", "photoSide" to "", "photoBack" to "", "isEditMode" to false, "vehicleId" to null)
    }
    open var fillFormData = ::gen_fillFormData_fn
    open fun gen_fillFormData_fn(data: UTSJSONObject) {
        if (data.get("vehicleBrand") != null) {
            this.vehicleBrand = data.get("vehicleBrand").toString_number_nullable(10)
        }
        if (data.get("vehicleModel") != null) {
            this.vehicleModel = data.get("vehicleModel").toString_number_nullable(10)
        }
        if (data.get("tonnage") != null) {
            this.tonnage = data.get("tonnage").toString_number_nullable(10)
        }
        if (data.get("totalMass") != null) {
            this.totalMass = data.get("totalMass").toString_number_nullable(10)
        }
        if (data.get("ratedLoad") != null) {
            this.ratedLoad = data.get("ratedLoad").toString_number_nullable(10)
        }
        if (data.get("plateNumber") != null) {
            this.plateNumber = data.get("plateNumber").toString_number_nullable(10)
        }
        if (data.get("plateColor") != null) {
            this.plateColor = data.get("plateColor").toString_number_nullable(10)
            // 回显时同步 plateColorValue
            this.plateColorValue = this.plateColor
        }
        if (data.get("boardType") != null) {
            this.boardType = data.get("boardType").toString_number_nullable(10)
            // 回显时同步 boardTypeValue
            this.boardTypeValue = this.boardType
        }
        if (data.get("dirType") != null) {
            this.dirType = data.get("dirType").toString_number_nullable(10)
            // 回显时同步 dirTypeValue
            this.dirTypeValue = this.dirType
        }
        if (data.get("vehicleType") != null) {
            this.vehicleType = data.get("vehicleType").toString_number_nullable(10)
        }
        if (data.get("purchaseDate") != null) {
            val dateStr = data.get("purchaseDate").toString_number_nullable(10)
            // 如果日期包含时间部分，只取日期部分
            if (dateStr.indexOf(" ") > 0) {
                this.purchaseDate = dateStr.substring(0, dateStr.indexOf(" "))
            } else {
                this.purchaseDate = dateStr
            }
        }
        if (data.get("registerDate") != null) {
            val dateStr = data.get("registerDate").toString_number_nullable(10)
            if (dateStr.indexOf(" ") > 0) {
                this.registerDate = dateStr.substring(0, dateStr.indexOf(" "))
            } else {
                this.registerDate = dateStr
            }
        }
        if (data.get("issueDate") != null) {
            val dateStr = data.get("issueDate").toString_number_nullable(10)
            if (dateStr.indexOf(" ") > 0) {
                this.issueDate = dateStr.substring(0, dateStr.indexOf(" "))
            } else {
                this.issueDate = dateStr
            }
        }
        if (data.get("inspectValidDate") != null) {
            val dateStr = data.get("inspectValidDate").toString_number_nullable(10)
            if (dateStr.indexOf(" ") > 0) {
                this.inspectValidDate = dateStr.substring(0, dateStr.indexOf(" "))
            } else {
                this.inspectValidDate = dateStr
            }
        }
        if (data.get("licenseImage") != null) {
            this.licenseImageMain = data.get("licenseImage").toString_number_nullable(10)
        }
        if (data.get("licenseImageVice1") != null) {
            this.licenseImageVice1 = data.get("licenseImageVice1").toString_number_nullable(10)
        }
        if (data.get("licenseImageVice2") != null) {
            this.licenseImageVice2 = data.get("licenseImageVice2").toString_number_nullable(10)
        }
        if (data.get("licenseImageVice3") != null) {
            this.licenseImageVice3 = data.get("licenseImageVice3").toString_number_nullable(10)
        }
        if (data.get("photoFront") != null) {
            this.photoFront = data.get("photoFront").toString_number_nullable(10)
        }
        if (data.get("photoSide") != null) {
            this.photoSide = data.get("photoSide").toString_number_nullable(10)
        }
        if (data.get("photoBack") != null) {
            this.photoBack = data.get("photoBack").toString_number_nullable(10)
        }
    }
    open var uploadIdCard = ::gen_uploadIdCard_fn
    open fun gen_uploadIdCard_fn(type: String) {
        uploadImages(1, _uA(
            "album",
            "camera"
        )).then(fun(res: UTSArray<UploadedImage>){
            val imageObj = res[0]
            val imageUrl = imageObj.url
            if (type == "licenseMain") {
                this.licenseImageMain = imageUrl
            }
            if (type == "licenseVice1") {
                this.licenseImageVice1 = imageUrl
            }
            if (type == "licenseVice2") {
                this.licenseImageVice2 = imageUrl
            }
            if (type == "licenseVice3") {
                this.licenseImageVice3 = imageUrl
            }
            if (type == "photoFront") {
                this.photoFront = imageUrl
            }
            if (type == "photoSide") {
                this.photoSide = imageUrl
            }
            if (type == "photoBack") {
                this.photoBack = imageUrl
            }
        }
        )
    }
    open var okPicker = ::gen_okPicker_fn
    open fun gen_okPicker_fn(e: String) {
        console.log(e)
        // 根据当前设置的字段类型更新相应的变量
        if (this.dateField == "purchaseDate") {
            this.purchaseDate = e
        } else if (this.dateField == "registerDate") {
            this.registerDate = e
        } else if (this.dateField == "issueDate") {
            this.issueDate = e
        } else if (this.dateField == "inspectValidDate") {
            this.inspectValidDate = e
        }
    }
    open var openTimeSelcet = ::gen_openTimeSelcet_fn
    open fun gen_openTimeSelcet_fn(fieldName: String?) {
        this.dateField = fieldName ?: ""
        (this.`$refs`["timePicker"] as VueComponent).`$callMethod`("showPicker")
    }
    open var openSelcet = ::gen_openSelcet_fn
    open fun gen_openSelcet_fn() {
        (this.`$refs`["uxactionsheet"] as VueComponent).`$callMethod`("open")
    }
    open var selected = ::gen_selected_fn
    open fun gen_selected_fn(idx: Number) {
        this.tonnage = this.actionSheetItems[idx]
        // 关闭 ActionSheet
        (this.`$refs`["uxactionsheet"] as VueComponent).`$callMethod`("close")
    }
    open var openBoardSelect = ::gen_openBoardSelect_fn
    open fun gen_openBoardSelect_fn() {
        (this.`$refs`["boardActionSheet"] as VueComponent).`$callMethod`("open")
    }
    open var boardSelected = ::gen_boardSelected_fn
    open fun gen_boardSelected_fn(idx: Number) {
        if (idx >= 0 && idx < this.boardTypeList.length) {
            this.boardType = this.boardTypeList[idx].get("dictLabel")?.toString_number_nullable(10) ?: ""
            this.boardTypeValue = this.boardType
        }
        // 关闭 ActionSheet
        (this.`$refs`["boardActionSheet"] as VueComponent).`$callMethod`("close")
    }
    open var openPlateColorSelect = ::gen_openPlateColorSelect_fn
    open fun gen_openPlateColorSelect_fn() {
        (this.`$refs`["plateColorSheet"] as VueComponent).`$callMethod`("open")
    }
    open var plateColorSelected = ::gen_plateColorSelected_fn
    open fun gen_plateColorSelected_fn(idx: Number) {
        if (idx >= 0 && idx < this.plateColorList.length) {
            this.plateColor = this.plateColorList[idx].get("dictLabel")?.toString_number_nullable(10) ?: ""
            this.plateColorValue = this.plateColor
        }
        // 关闭 ActionSheet
        (this.`$refs`["plateColorSheet"] as VueComponent).`$callMethod`("close")
    }
    open var openVehicleTypeSelect = ::gen_openVehicleTypeSelect_fn
    open fun gen_openVehicleTypeSelect_fn() {
        (this.`$refs`["vehicleTypeSheet"] as VueComponent).`$callMethod`("open")
    }
    open var vehicleTypeSelected = ::gen_vehicleTypeSelected_fn
    open fun gen_vehicleTypeSelected_fn(idx: Number) {
        if (idx >= 0 && idx < this.vehicleTypeList.length) {
            this.dirType = this.vehicleTypeList[idx].get("dictLabel")?.toString_number_nullable(10) ?: ""
            this.dirTypeValue = this.dirType
        }
        // 关闭 ActionSheet
        (this.`$refs`["vehicleTypeSheet"] as VueComponent).`$callMethod`("close")
    }
    open var submit = ::gen_submit_fn
    open fun gen_submit_fn() {
        if (this.vehicleType == "" || this.vehicleBrand == "" || this.vehicleModel == "" || this.tonnage == "" || this.plateNumber == "" || this.dirType == "" || this.purchaseDate == "" || this.licenseImageMain == "" || this.licenseImageVice1 == "" || this.licenseImageVice2 == "" || this.licenseImageVice3 == "" || this.photoFront == "" || this.photoSide == "" || this.photoBack == "" || this.totalMass == "" || this.ratedLoad == "" || this.registerDate == "" || this.issueDate == "" || this.inspectValidDate == "" || this.boardType == "" || this.plateColor == "") {
            uni_showToast(ShowToastOptions(title = "请上传完整所有信息", icon = "none"))
            return
        }
        val submitData = _uO("vehicleType" to this.vehicleType, "vehicleBrand" to this.vehicleBrand, "vehicleModel" to this.vehicleModel, "tonnage" to this.tonnage, "totalMass" to this.totalMass, "ratedLoad" to this.ratedLoad, "plateNumber" to this.plateNumber, "plateColor" to if (this.plateColorValue != "") {
            this.plateColorValue
        } else {
            this.plateColor
        }, "boardType" to if (this.boardTypeValue != "") {
            this.boardTypeValue
        } else {
            this.boardType
        }, "dirType" to if (this.dirTypeValue != "") {
            this.dirTypeValue
        } else {
            this.dirType
        }, "purchaseDate" to this.purchaseDate + " 00:00", "registerDate" to this.registerDate + " 00:00", "issueDate" to this.issueDate + " 00:00", "inspectValidDate" to this.inspectValidDate + " 00:00", "licenseImage" to this.licenseImageMain, "licenseImageVice1" to this.licenseImageVice1, "licenseImageVice2" to this.licenseImageVice2, "licenseImageVice3" to this.licenseImageVice3, "photoFront" to this.photoFront, "photoSide" to this.photoSide, "photoBack" to this.photoBack)
        // 如果是编辑模式，添加车辆ID
        if (this.isEditMode && this.vehicleId != null) {
            val id = this.vehicleId!!
            if (UTSAndroid.`typeof`(id) == "number") {
                submitData.set("id", id as Number)
            } else if (UTSAndroid.`typeof`(id) == "string") {
                submitData.set("id", parseInt(id as String))
            } else {
                submitData.set("id", id.toString(10))
            }
            // 调用修改车辆接口
            putdrivervehicle(submitData).then(fun(res: UTSJSONObject){
                console.log(res)
                val code = res.get("code")
                val msg = res.get("msg")
                var codeNum: Number = 0
                if (code != null) {
                    if (UTSAndroid.`typeof`(code) == "number") {
                        codeNum = code as Number
                    } else if (UTSAndroid.`typeof`(code) == "string") {
                        val parsed = parseInt(code as String)
                        if (!isNaN(parsed)) {
                            codeNum = parsed
                        }
                    }
                }
                val message = if (msg != null && UTSAndroid.`typeof`(msg) == "string") {
                    msg as String
                } else {
                    "修改失败"
                }
                if (numberEquals(codeNum, 200)) {
                    uni_showToast(ShowToastOptions(title = "修改成功，需管理员审核通过后使用", icon = "none"))
                    // 延迟关闭页面
                    setTimeout(fun(){
                        uni_hideToast()
                    }
                    , 1500)
                    setTimeout(fun(){
                        uni_navigateBack(null)
                    }
                    , 2000)
                } else {
                    uni_showToast(ShowToastOptions(title = message, icon = "none"))
                }
            }
            ).`catch`(fun(err: Any?){
                console.error("修改车辆失败:", err)
                uni_showToast(ShowToastOptions(title = "修改失败，请稍后重试", icon = "none"))
            }
            )
            return
        }
        // 添加模式，调用提交车辆接口
        postdrivervehicle(submitData).then(fun(res: UTSJSONObject){
            val code = res.get("code")
            val msg = res.get("msg")
            var codeNum: Number = 0
            if (code != null) {
                if (UTSAndroid.`typeof`(code) == "number") {
                    codeNum = code as Number
                } else if (UTSAndroid.`typeof`(code) == "string") {
                    val parsed = parseInt(code as String)
                    if (!isNaN(parsed)) {
                        codeNum = parsed
                    }
                }
            }
            val message = if (msg != null && UTSAndroid.`typeof`(msg) == "string") {
                msg as String
            } else {
                "提交失败"
            }
            if (numberEquals(codeNum, 200)) {
                uni_showToast(ShowToastOptions(title = "提交成功，需管理员审核通过后使用", icon = "none"))
                // 延迟关闭页面
                setTimeout(fun(){
                    uni_hideToast()
                }
                , 1500)
                setTimeout(fun(){
                    uni_navigateBack(null)
                }
                , 2000)
            } else {
                uni_showToast(ShowToastOptions(title = message, icon = "none"))
            }
        }
        )
    }
    open var checkboxChange = ::gen_checkboxChange_fn
    open fun gen_checkboxChange_fn(e: UniCheckboxGroupChangeEvent) {
        this.vehicleType = e.detail.value.join("|")
        console.log(this.vehicleType)
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(styles0), _uA(GenApp.styles))
        }
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                return _uM("demo" to _pS(_uM("paddingTop" to 0, "paddingRight" to "26rpx", "paddingBottom" to 0, "paddingLeft" to "26rpx")), "inputbox" to _pS(_uM("paddingTop" to "0rpx", "paddingRight" to "24rpx", "paddingBottom" to "0rpx", "paddingLeft" to "24rpx")), "label" to _pS(_uM("width" to "188rpx", "marginRight" to "40rpx")), "xu-label" to _pS(_uM("fontWeight" to "400", "fontSize" to "28rpx", "color" to "#111111")), "title" to _pS(_uM("fontWeight" to "400", "fontSize" to "32rpx", "color" to "#111111", "marginBottom" to "30rpx")), "upbox" to _pS(_uM("width" to "160rpx", "height" to "160rpx", "backgroundImage" to "none", "backgroundColor" to "#F8F8F8", "borderTopLeftRadius" to "8rpx", "borderTopRightRadius" to "8rpx", "borderBottomRightRadius" to "8rpx", "borderBottomLeftRadius" to "8rpx")), "codeimg" to _pS(_uM("width" to "160rpx", "height" to "160rpx")), "upload-item" to _pS(_uM("display" to "flex", "flexDirection" to "column", "justifyContent" to "center", "alignItems" to "center", "marginRight" to "24rpx")), "tip" to _pS(_uM("marginTop" to "12rpx", "fontSize" to "28rpx", "color" to "#111111")), "box" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#FFFFFF", "paddingTop" to "24rpx", "paddingRight" to "24rpx", "paddingBottom" to "24rpx", "paddingLeft" to "24rpx", "borderTopWidth" to "2rpx", "borderTopStyle" to "solid", "borderTopColor" to "#F6F6F6")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
