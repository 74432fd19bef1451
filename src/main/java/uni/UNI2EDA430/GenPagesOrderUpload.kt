package uni.UNI2EDA430

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.hideLoading as uni_hideLoading
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.setNavigationBarTitle as uni_setNavigationBarTitle
import io.dcloud.uniapp.extapi.showLoading as uni_showLoading
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.SetNavigationBarTitleOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.parseInt
import io.dcloud.uts.setTimeout
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import uts.sdk.modules.DCloudUniPrompt.ShowLoadingOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * 拍摄照片
 * @param {string} orderId - 订单Id
 * @param {string} name - 页面标题
 */
open class GenPagesOrderUpload : Page {
	constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
		onLoad(fun(options: OnLoadOptions) {
			val name = options.getString("name")
			val orderId = options.getString("orderId")
			this.name = name ?: ""
			this.orderId = orderId ?: ""
			uni_setNavigationBarTitle(SetNavigationBarTitleOptions(title = this.name))
			if (this.orderId != "") {
				this.getOrderDetails()
			}
		}, __ins)
	}
	override fun `$render`(): Any? {
		val _ctx = this
		val _cache = this.`$`.renderCache
		return _cE("view", _uM("class" to "content"), _uA(
			_cE("view", _uM("class" to "box"), _uA(
				_cE("view", _uM("class" to "ux-row ux-align-items-center", "style" to _nS(_uM("margin-bottom" to "40rpx"))), _uA(
					_cE("text", _uM("class" to "title1"), "拍摄现场照片"),
					_cE("text", _uM("class" to "title2"), "(请按照以下内容拍摄照片)")
				), 4 /* STYLE */),
				_cE(Fragment, null, RenderHelpers.renderList(_ctx.getPhotoSteps(), fun(item: UTSJSONObject, index: Number, __index: Number, _cached: Any?): Any {
					return _cE("view", _uM("key" to index, "class" to _nC(_uA(
						"blue",
						"ux-row",
						"ux-align-items-center",
						if (item["completed"] == true) "step-completed" else ""
					)), "style" to _nS(_uM("margin-bottom" to "20rpx"))), _uA(
						_cE("view", _uM("style" to _nS(_uM("margin-right" to "20rpx")), "class" to _nC(_uA(
							"icon",
							"ux-row",
							"ux-align-items-center",
							"ux-justify-content-center",
							if (item["completed"] == true) "icon-completed" else ""
						))), _uA(
							_cE("text", _uM("class" to _nC(if (item["completed"] == true) "icon1-completed" else "icon1")), _tD(item["stepNumber"])
							, 3 /* TEXT, CLASS */)
						), 6 /* CLASS, STYLE */),
						_cE("text", _uM("class" to _nC(if (item["completed"] == true) "msg1-completed" else "msg1")), _tD(item["text"])
						, 3 /* TEXT, CLASS */)
					), 6 /* CLASS, STYLE */)
				}), 128 /* KEYED_FRAGMENT */),
				_cE("view", _uM("class" to "ux-row ux-wrap"), _uA(
					_cE(Fragment, null, RenderHelpers.renderList(_ctx.imageList, fun(item: String, index: Number, __index: Number, _cached: Any?): Any {
						return _cE("view", _uM("key" to index, "class" to "upbox ux-column ux-flex ux-align-items-center ux-justify-content-center", "style" to _nS(_uM("position" to "relative"))), _uA(
							_cE("image", _uM("class" to "codeimg", "src" to item, "mode" to "aspectFill"), null, 8 /* PROPS */, _uA(
								"src"
							)),
							_cE("view", _uM("class" to "delete-btn", "onClick" to fun() {
								_ctx.deleteImage(index)
							}
							), _uA(
								_cE("text", _uM("class" to "delete-icon"), "×")
							), 8 /* PROPS */, _uA(
								"onClick"
							))
						), 4 /* STYLE */)
					}), 128 /* KEYED_FRAGMENT */),
					if (_ctx.imageList.length < 5) {
						_cE("view", _uM("key" to 0, "class" to "upbox ux-column ux-flex ux-align-items-center ux-justify-content-center", "onClick" to fun() {
							_ctx.uploadIdCard()
						}
						), _uA(
							_cE("image", _uM("class" to "codeimg uplod", "src" to "/static/image/uploader@2x.png", "mode" to "aspectFill"))
						), 8 /* PROPS */, _uA(
							"onClick"
						))
					} else {
						_cC("v-if", true)
					}
				)),
				_cE("view", _uM("class" to "btn", "onClick" to _ctx.confirm), _uA(
					_cE("text", _uM("class" to "btnmsg"), "确认上传")
				), 8 /* PROPS */, _uA(
					"onClick"
				))
			))
		))
	}
	open var imageList: UTSArray<String> by `$data`
	open var orderId: String by `$data`
	open var name: String by `$data`
	open var orderInfo: UTSJSONObject by `$data`
	open var status: String? by `$data`
	override fun data(): Map<String, Any?> {
		return _uM("imageList" to UTSArray<String>(), "orderId" to "", "name" to "", "orderInfo" to UTSJSONObject(), "status" to "")
	}
	open var getOrderDetails = ::gen_getOrderDetails_fn
	open fun gen_getOrderDetails_fn() {
		getOrderInfo(this.orderId).then(fun(res: UTSJSONObject) {
			if (numberEquals(res["code"], 200)) {
				this.orderInfo = res["data"] as UTSJSONObject
				this.status = this.orderInfo["status"] as String
				console.log(res)
			}
		}).`catch`(fun(err: Any?) {
			console.error("获取订单信息失败:", err)
		})
	}
	open var confirm = ::gen_confirm_fn
	open fun gen_confirm_fn() {
		if (numberEquals(this.imageList.length, 0)) {
			uni_showToast(ShowToastOptions(title = "请至少上传一张图片", icon = "none"))
			return
		}
		if (this.orderId == "") {
			uni_showToast(ShowToastOptions(title = "订单ID缺失", icon = "none"))
			return
		}
		val imageUrlsString = this.imageList.join(",")
		val orderNo = this.orderInfo["orderNo"] as String? ?: ""
		val orderId = parseInt(this.orderId)
		val serviceTypeId = this.orderInfo["serviceTypeId"] as Number?
		if (orderNo == "") {
			uni_showToast(ShowToastOptions(title = "订单信息不完整，请重试", icon = "none"))
			return
		}
		val params = UTSJSONObject()
		params.set("id", orderId)
		params.set("orderNo", orderNo)
		params.set("serviceTypeId", serviceTypeId)
		if (this.status == "1") {
			params.set("photoBefore", imageUrlsString)
			params.set("status", 2)
		} else if (this.status == "2") {
			if (numberEquals(serviceTypeId, 3)) {
				params.set("status", 3)
				params.set("photoDuring", imageUrlsString)
			} else if (numberEquals(serviceTypeId, 5) || numberEquals(serviceTypeId, 6)) {
				params.set("status", 4)
				params.set("photoAfter", imageUrlsString)
			} else {
				uni_showToast(ShowToastOptions(title = "订单信息不完整，请重试", icon = "none"))
				return
			}
		} else if (this.status == "3") {
			params.set("photoAfter", imageUrlsString)
			params.set("status", 5)
		}
		uni_showLoading(ShowLoadingOptions(title = "提交中..."))
		console.log(params)
		putExecuteOrder(params).then(fun(res: UTSJSONObject) {
			uni_hideLoading()
			if (numberEquals(res["code"], 200)) {
				uni_showToast(ShowToastOptions(title = "提交成功", icon = "success"))
				uni__emit("orderReload", null)
				setTimeout(fun() {
					uni_navigateBack(null)
				}, 1500)
			} else {
				uni_showToast(ShowToastOptions(title = res["msg"] as String, icon = "none"))
			}
		}).`catch`(fun(err: Any?) {
			uni_hideLoading()
			console.error("提交订单失败:", err)
			uni_showToast(ShowToastOptions(title = "提交失败，请重试", icon = "none"))
		})
	}
	open var back = ::gen_back_fn
	open fun gen_back_fn() {
		uni_navigateBack(null)
	}
	open var uploadIdCard = ::gen_uploadIdCard_fn
	open fun gen_uploadIdCard_fn() {
		val maxCount = 5 - this.imageList.length
		if (maxCount <= 0) {
			uni_showToast(ShowToastOptions(title = "最多只能上传5张图片", icon = "none"))
			return
		}
		uploadImages(maxCount, _uA<String>(
			"album",
			"camera"
		)).then(fun(urls: UTSArray<UploadedImage>) {
			for (url in urls) {
				this.imageList.push(url.url)
			}
		}).`catch`(fun(err: Any?) {
			console.error("上传失败:", err)
		})
	}
	open var deleteImage = ::gen_deleteImage_fn
	open fun gen_deleteImage_fn(index: Number) {
		this.imageList.splice(index, 1)
	}
	open var getPhotoSteps = ::gen_getPhotoSteps_fn
	open fun gen_getPhotoSteps_fn(): UTSArray<UTSJSONObject> {
		val serviceTypeId = this.orderInfo["serviceTypeId"] as Number?
		if (serviceTypeId == null) {
			return UTSArray()
		}
		val isEmergencySimple = numberEquals(serviceTypeId, 5) || numberEquals(serviceTypeId, 6)
		val isEmergencyComplex = numberEquals(serviceTypeId, 3)
		if (isEmergencySimple) {
			if (this.status == "1") {
				val step1 = UTSJSONObject()
				step1.set("stepNumber", 1)
				step1.set("text", "事故车辆全景（到达现场）")
				step1.set("completed", false)
				return _uA(
					step1
				)
			} else if (this.status == "2") {
				val step1 = UTSJSONObject()
				step1.set("stepNumber", 1)
				step1.set("text", "事故车辆全景（到达现场）")
				step1.set("completed", true)
				val step2 = UTSJSONObject()
				step2.set("stepNumber", 2)
				step2.set("text", "车辆固定完成准备托运（吊车完成）")
				step2.set("completed", false)
				return _uA(
					step1,
					step2
				)
			}
		} else if (isEmergencyComplex) {
			if (this.status == "1") {
				val step1 = UTSJSONObject()
				step1.set("stepNumber", 1)
				step1.set("text", "事故车辆全景（到达现场）")
				step1.set("completed", false)
				return _uA(
					step1
				)
			} else if (this.status == "2") {
				val step1 = UTSJSONObject()
				step1.set("stepNumber", 1)
				step1.set("text", "事故车辆全景（到达现场）")
				step1.set("completed", true)
				val step2 = UTSJSONObject()
				step2.set("stepNumber", 2)
				step2.set("text", "救援完成照片")
				step2.set("completed", false)
				return _uA(
					step1,
					step2
				)
			} else if (this.status == "3") {
				val step1 = UTSJSONObject()
				step1.set("stepNumber", 1)
				step1.set("text", "事故车辆全景（到达现场）")
				step1.set("completed", true)
				val step2 = UTSJSONObject()
				step2.set("stepNumber", 2)
				step2.set("text", "救援完成照片")
				step2.set("completed", true)
				val step3 = UTSJSONObject()
				step3.set("stepNumber", 3)
				step3.set("text", "到达目的地完成照片")
				step3.set("completed", false)
				return _uA(
					step1,
					step2,
					step3
				)
			}
		}
		val defaultStep = UTSJSONObject()
		defaultStep.set("stepNumber", 1)
		defaultStep.set("text", "拍摄现场照片")
		defaultStep.set("completed", false)
		return _uA(
			defaultStep
		)
	}
	companion object {
		val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
			_nCS(_uA(styles0), _uA(GenApp.styles))
		}
		val styles0: Map<String, Map<String, Map<String, Any>>>
			get() {
				return _uM("content" to _pS(_uM("marginTop" to "20rpx", "marginRight" to "20rpx", "marginBottom" to "20rpx", "marginLeft" to "20rpx")), "box" to _pS(_uM("backgroundColor" to "#ffffff", "paddingTop" to "20rpx", "paddingRight" to "20rpx", "paddingBottom" to "20rpx", "paddingLeft" to "20rpx")), "title1" to _pS(_uM("fontWeight" to "400", "fontSize" to "36rpx", "color" to "#111111")), "title2" to _pS(_uM("fontWeight" to "400", "fontSize" to "24rpx", "color" to "#111111")), "blue" to _pS(_uM("paddingTop" to "20rpx", "paddingRight" to "20rpx", "paddingBottom" to "20rpx", "paddingLeft" to "20rpx", "backgroundImage" to "none", "backgroundColor" to "#EBF5FF")), "icon" to _pS(_uM("width" to "48rpx", "height" to "48rpx", "backgroundColor" to "#1C82F5", "borderTopLeftRadius" to "48rpx", "borderTopRightRadius" to "48rpx", "borderBottomRightRadius" to "48rpx", "borderBottomLeftRadius" to "48rpx")), "icon1" to _pS(_uM("fontWeight" to "400", "fontSize" to "26rpx", "color" to "#ffffff")), "msg1" to _pS(_uM("fontWeight" to "400", "fontSize" to "28rpx", "color" to "#1C82F5")), "step-completed" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#F5F5F5")), "icon-completed" to _pS(_uM("backgroundColor" to "#CCCCCC")), "icon1-completed" to _pS(_uM("fontWeight" to "400", "fontSize" to "26rpx", "color" to "#999999")), "msg1-completed" to _pS(_uM("fontWeight" to "400", "fontSize" to "28rpx", "color" to "#999999")), "upbox" to _pS(_uM("width" to "160rpx", "height" to "160rpx", "backgroundImage" to "none", "backgroundColor" to "#F8F8F8", "borderTopLeftRadius" to "8rpx", "borderTopRightRadius" to "8rpx", "borderBottomRightRadius" to "8rpx", "borderBottomLeftRadius" to "8rpx", "marginRight" to "20rpx", "marginBottom" to "20rpx")), "codeimg" to _pS(_uM("width" to "160rpx", "height" to "160rpx", "borderTopLeftRadius" to "8rpx", "borderTopRightRadius" to "8rpx", "borderBottomRightRadius" to "8rpx", "borderBottomLeftRadius" to "8rpx")), "delete-btn" to _pS(_uM("position" to "absolute", "top" to "0rpx", "right" to "0rpx", "width" to "40rpx", "height" to "40rpx", "backgroundColor" to "#FF4444", "borderTopLeftRadius" to "40rpx", "borderTopRightRadius" to "40rpx", "borderBottomRightRadius" to "40rpx", "borderBottomLeftRadius" to "40rpx", "display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "delete-icon" to _pS(_uM("color" to "#ffffff", "fontSize" to "32rpx", "fontWeight" to "bold", "lineHeight" to 1)), "btn" to _pS(_uM("width" to "100%", "height" to "84rpx", "backgroundImage" to "none", "backgroundColor" to "#1C82F5", "borderTopLeftRadius" to "4rpx", "borderTopRightRadius" to "4rpx", "borderBottomRightRadius" to "4rpx", "borderBottomLeftRadius" to "4rpx", "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "position" to "fixed", "bottom" to "60rpx")), "btnmsg" to _pS(_uM("fontWeight" to "400", "fontSize" to "32rpx", "color" to "#FFFFFF")))
			}
		var inheritAttrs = true
		var inject: Map<String, Map<String, Any?>> = _uM()
		var emits: Map<String, Any?> = _uM()
		var props = _nP(_uM())
		var propsNeedCastKeys: UTSArray<String> = UTSArray()
		var components: Map<String, CreateVueComponent> = _uM()
	}
}
