/*
 * Holds the app's top-level helpers: thin wrappers that send a fixed path and HTTP method to
 * request and cast the promise to UTSPromise<UTSJSONObject>, a time-gate throttle, a payment flow,
 * a lerp helper, the Vue component registrations and the entry point. Payment goes from wxPay or
 * alipay into a PaymentParamsImpl and then to requestPayment. requestPayment validates, builds an
 * options object, turns orderInfo into a string and calls the uni requestPayment API, settling its
 * promise with a PaymentResult from createResult. throttle keeps its state in the top-level flag
 * and timer, so all callers share one window. main defines routes and config before it mounts the
 * app that createApp builds.
 */
package uni.UNI2EDA430

import io.dcloud.uniapp.extapi.requestPayment as uni_requestPayment
import io.dcloud.uniapp.runtime.UniNativeApp
import io.dcloud.uniapp.vue.CreateVueAppComponent
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueApp
import io.dcloud.uniapp.vue.VueComponentOptions
import io.dcloud.uniapp.vue.createSSRApp
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.console
import io.dcloud.uts.includes
import io.dcloud.uts.isNaN
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.parseInt
import io.dcloud.uts.plus
import io.dcloud.uts.setTimeout
import io.dcloud.uts.times
import io.dcloud.uts.toLowerCase
import uts.sdk.modules.DCloudUniPayment.IRequestPaymentFail
import uts.sdk.modules.DCloudUniPayment.RequestPaymentOptions
import uts.sdk.modules.DCloudUniPayment.RequestPaymentSuccess

/**
 * Single gate shared by every throttle call, whatever function is passed; true while a wait window
 * is open, so one throttled action blocks any other until its timer fires.
 */
var flag: Boolean = false

fun getisDefaultbank(): UTSPromise<UTSJSONObject> {
    return request("app/driver/isDefault/list", "GET") as UTSPromise<UTSJSONObject>
}

/**
 * Like the other write wrappers here, passes the caller's JSON object as the body plus true as the
 * fourth argument to request.
 */
fun postWithdraw(data:UTSJSONObject): UTSPromise<UTSJSONObject> {
    return request("app/zzjy/fin/withdraw", "POST", data, true) as UTSPromise<UTSJSONObject>
}

fun getwithdrawlist(data:UTSJSONObject): UTSPromise<UTSJSONObject> {
    return request("app/zzjy/fin/withdraw/list", "GET", data, true) as UTSPromise<UTSJSONObject>
}
fun getrecordlist(data:UTSJSONObject): UTSPromise<UTSJSONObject> {
    return request("app/ord/order/record/list", "GET", data, true) as UTSPromise<UTSJSONObject>
}


fun postuploadInvoice(data:UTSJSONObject): UTSPromise<UTSJSONObject> {
    return request("app/zzjy/fin/withdraw/uploadInvoice", "PUT", data, true) as UTSPromise<UTSJSONObject>
}
/**
 * Id returned by the most recent setTimeout started in throttle.
 */
var timer:Number = 0
/**
 * 节流方法
 * @param {Function} func 需要执行的函数
 * @param {Number} wait 延迟执行的毫秒数
 * @param {Boolean} immediate 是否立即执行
 */
fun throttle(func: () -> Unit, wait:Number = 1000, immediate:Boolean = true) {
    // Leading-edge mode: func runs at once, then the gate stays closed for wait ms, and calls in
    // that window are dropped, not queued; e.g. with wait 1000, calls at 0 and 400 ms run only the
    // first, and a call at 1100 runs again.
    if (immediate) {
        if (!flag) {
            flag = true
            // 如果是立即执行，则在wait毫秒内开始时执行
            if (UTSAndroid.`typeof`(func) === "function") {
                func()
            }

            // Reopening the gate only after wait ms is what enforces the throttle; if this timer
            // never fires, every later throttle call is ignored.
            timer = setTimeout(fun(){
                flag = false
            }, wait)
        }
    } else {
        // Trailing mode: the first call closes the gate and its func runs once when the timer
        // fires; calls made in between are dropped, so later funcs passed during the window never
        // run.
        if (!flag) {
            flag = true

            // 如果是非立即执行，则在wait毫秒内的结束处执行

            timer = setTimeout(fun(){
                // The gate is cleared before func runs, so func itself may start a new throttled
                // call.
                flag = false
                if (UTSAndroid.`typeof`(func) === "function") {
                    func()
                }
            }, wait)
        }

    }
}

fun getlevellist(): UTSPromise<UTSJSONObject> {
    return request("app/member/level/list", "GET") as UTSPromise<UTSJSONObject>
}

fun createAlipayOrder(data:UTSJSONObject): UTSPromise<UTSJSONObject> {
    return request("app/pay/alipay/create", "POST", data, true) as UTSPromise<UTSJSONObject>
}

fun createWechatOrder(data:UTSJSONObject): UTSPromise<UTSJSONObject> {
    return request("app/pay/wechat/create", "POST", data, true) as UTSPromise<UTSJSONObject>
}

//保证金转到司机账户
fun transferDeposit(amount:Number): UTSPromise<UTSJSONObject> {
    // Sends amount as the only field of the body object and passes no fourth argument, unlike the
    // other POST wrappers.
    return request("app/driver/deposit/transfer", "POST", object : UTSJSONObject() {
        var amount = amount
    }) as UTSPromise<UTSJSONObject>
}

/**
 * success is always set; message is assigned only when non-empty and data only when non-null, so
 * empty or null inputs leave whatever PaymentResultImpl holds by default.
 */
fun createResult(success:Boolean, message:String = "", data:UTSJSONObject? = null): PaymentResult {
    val result = PaymentResultImpl()
    result.success = success
    if (message.length > 0) {
        result.message = message
    }
    if (data != null) {
        result.data = data
    }
    return result
}

/**
 * 安全获取字符串值
 */
fun safeStr(value:Any?, def:String = ""): String {
    // Both null and "" yield def; any other value is cast to String, so a non-String such as a
    // number throws ClassCastException.
    return if (value == null || value == "") {
      def
    } else value as String
}

/**
 * 统一的支付请求函数
 */
fun requestPayment(params:PaymentParams): UTSPromise<PaymentResult> {
    // Validation failures reject the promise, while a failure reported by the payment API resolves
    // with success false, so callers must handle both paths.
    return UTSPromise<PaymentResult>(fun(resolve, reject){
        // A null or empty provider is rejected before any options are built.
        if (safeStr(params.provider, "").length == 0) {
            reject(createResult(false, "支付方式不能为空", null))
            return
        }
        // 准备支付选项
        val options:UTSJSONObject = object : UTSJSONObject() {
            var provider = params.provider
        }
        // 微信支付处理
        if (params.provider === "wxpay") {
            // For wxpay, orderInfo must be a JSON object string; it is parsed here so the
            // timestamp can be adjusted below, and a parse error rejects instead of reaching the
            // payment call.
            val orderInfo = params.orderInfo as String
            try {
                options.set("orderInfo", JSON.parse(orderInfo) as UTSJSONObject)
            } catch (e:Throwable) {
                console.error("解析微信支付参数失败:", e)
                reject(createResult(false, "微信支付参数格式错误", null))
                return
            }
        } else if (params.provider === "alipay") {
            // 支付宝支付处理
            if (params.alipay == null) {
                console.error("params.alipay为空")
                reject(createResult(false, "支付宝支付参数不能为空", null))
                return
            }
            // 验证orderInfo是否存在且是字符串类型
            val orderInfoStr = safeStr(params.alipay!!.orderInfo, "")
            if (orderInfoStr.length == 0) {
                reject(createResult(false, "支付宝支付参数不能为空", null))
                return
            }
            // 设置orderInfo字段
            options.set("orderInfo", orderInfoStr)
        } else {
            // Any provider other than the two exact strings, including a different case such as
            // "WXPAY", is rejected.
            reject(createResult(false, "不支持的支付方式", null))
            return
        }
        // 格式化orderInfo参数
        var finalOrderInfo:Any? = null
        if (params.provider === "wxpay") {
            val orderInfoObj = options.get("orderInfo") as UTSJSONObject
            // 检查并修复timestamp字段
            try {
                // Turns a numeric string timestamp into a number, e.g. "123" becomes 123; an
                // empty, missing or unparsable value is left as it was, and any exception from
                // getString is swallowed by the catch.
                val timestamp = orderInfoObj.getString("timestamp")
                if (timestamp != null && timestamp !== "") {
                    // 尝试转换为数字
                    val timestampNum = parseInt(timestamp)
                    if (!isNaN(timestampNum)) {
                        orderInfoObj.set("timestamp", timestampNum)
                    }
                }
            } catch (e:Throwable) {
                // 如果不是字符串或者已经是数字，保持原样
                console.log("timestamp字段已经是正确格式或处理失败")
            }
            // 转换为JSON字符串
            finalOrderInfo = JSON.stringify(orderInfoObj)
        } else {
            // For alipay the validated string is passed through unchanged.
            finalOrderInfo = options.get("orderInfo") as String
        }
        // 调用支付API
        uni_requestPayment(RequestPaymentOptions(provider = params.provider, orderInfo = finalOrderInfo as String, success = fun(res: RequestPaymentSuccess){
            // Success ignores res and resolves with a fixed message and no data.
            console.log("支付成功:", res)
            resolve(createResult(true, "支付成功", null))
        }, fail = fun(err: IRequestPaymentFail){
            console.error("支付失败:", err)
            // 支付失败处理 - 区分不同类型的错误
  
            var message = "支付失败"
            // 错误代码范围检测
  
            when {
                // Four specific errCode values each map to a fixed message; codes are checked
                // before errMsg, so a matching code wins whatever errMsg says.
                numberEquals(err.errCode, 700001) -> {
                        message = "用户取消支付"
                        }
                numberEquals(err.errCode, 700002) -> {
                        message = "支付参数错误"
                        }
                numberEquals(err.errCode, 700003) -> {
                        message = "支付失败，请重试"
                        }
                numberEquals(err.errCode, 700000) -> {
                        message = "其他支付错误"
                        }
            else -> // 错误消息内容检测
  
                if (err.errMsg.toLowerCase().includes("cancel")) {
                        // Otherwise the lowercased errMsg is searched: "cancel" is checked before
                        // "network", so a message containing both is reported as a cancel, and
                        // with neither the generic failure text stays.
                        message = "用户取消支付"
                    } else if (err.errMsg.toLowerCase().includes("network")) {
                        message = "网络错误，请检查网络连接"
                    }
            }
            // Resolved rather than rejected, so a cancelled or failed payment reaches the caller's
            // then handler with success false.
            resolve(createResult(false, message, null))
        }))
    })
}

/**
 * 微信支付
 */
fun wxPay(payParams:UTSJSONObject
): UTSPromise<PaymentResult> {
    val params = PaymentParamsImpl()
    params.provider = "wxpay"
    // The whole object is serialized here and parsed again in requestPayment's wxpay branch.
    params.orderInfo = JSON.stringify(payParams)
    return requestPayment(params)
}

/**
 * 支付宝支付
 */
fun alipay(orderString:String): UTSPromise<PaymentResult> {
    val params = PaymentParamsImpl()
    params.provider = "alipay"
    val alipayParams = AlipayParamsImpl()
    // The order string goes into the nested alipay params; params.orderInfo stays unset for this
    // provider.
    alipayParams.orderInfo = orderString
    params.alipay = alipayParams
    return requestPayment(params)
}

/**
 * 线性插值
 * @param {Number} value1 起始值
 * @param {Number} value2 结束值
 * @param {Number} amount 插值因子 (0-1)
 * @returns {Number} 插值结果
 */
fun lerpNumber(value1: Number, value2: Number, amount:Number): Number {
    // amount is not clamped: 0 gives value1 and 1 gives value2, e.g. (10, 20, 0.25) gives 12.5 and
    // (10, 20, 1.5) gives 25.
    return value1 + (value2 - value1) * amount
}
fun getTonnageList(): UTSPromise<UTSJSONObject> {
    return request("app/driver/tonnage/list", "GET") as UTSPromise<UTSJSONObject>
}
fun getdrivertypelist(): UTSPromise<UTSJSONObject> {
    return request("app/driver/type/list", "GET") as UTSPromise<UTSJSONObject>
}
fun getDictData(dictType:String): UTSPromise<UTSJSONObject> {
    // dictType is appended as is, e.g. "abc" requests system/dict/data/type/abc; it is not encoded
    // here.
    return request("system/dict/data/type/" + dictType, "GET") as UTSPromise<UTSJSONObject>
}

fun postdrivervehicle(data:UTSJSONObject): UTSPromise<UTSJSONObject> {
    return request("app/driver/vehicle", "POST", data, true) as UTSPromise<UTSJSONObject>
}

// 资质重新审核

fun putdrivervehicle(data:UTSJSONObject): UTSPromise<UTSJSONObject> {
    // Uses POST on the resubmit path.
    return request("app/driver/resubmit", "POST", data, true) as UTSPromise<UTSJSONObject>
}

/**
 * 司机车辆列表
 */

fun getList(data:UTSJSONObject): UTSPromise<UTSJSONObject> {
    // Unlike the other list wrappers that take data, this passes no fourth argument to request.
    return request("app/driver/vehicle/list", "GET", data) as UTSPromise<UTSJSONObject>
}

/**
 * Registers the root component with only its styles; createApp builds the app from this class.
 */
val GenAppClass = CreateVueAppComponent(GenApp::class, fun(): VueComponentOptions {
	return VueComponentOptions(styles = GenApp.styles)
}
, _nI("App"))
/**
 * Each registration hands CreateVueComponent the component class plus its static styles,
 * inheritAttrs, inject, props, propsNeedCastKeys, emits and components, in that order.
 */
val GenUniModulesUnixUiComponentsUxActionSheetUxActionSheetClass = CreateVueComponent(
    GenUniModulesUnixUiComponentsUxActionSheetUxActionSheet::class.java,
    GenUniModulesUnixUiComponentsUxActionSheetUxActionSheet.styles,
    GenUniModulesUnixUiComponentsUxActionSheetUxActionSheet.inheritAttrs,
    GenUniModulesUnixUiComponentsUxActionSheetUxActionSheet.inject,
    GenUniModulesUnixUiComponentsUxActionSheetUxActionSheet.props,
    GenUniModulesUnixUiComponentsUxActionSheetUxActionSheet.propsNeedCastKeys,
    GenUniModulesUnixUiComponentsUxActionSheetUxActionSheet.emits,
    GenUniModulesUnixUiComponentsUxActionSheetUxActionSheet.components
)
val GenPagesMineAddBankClass = CreateVueComponent(
    GenPagesMineAddBank::class.java,
    GenPagesMineAddBank.styles,
    GenPagesMineAddBank.inheritAttrs,
    GenPagesMineAddBank.inject,
    GenPagesMineAddBank.props,
    GenPagesMineAddBank.propsNeedCastKeys,
    GenPagesMineAddBank.emits,
    GenPagesMineAddBank.components
)
val GenComponentsPayMethodSheetClass = CreateVueComponent(
    GenComponentsPayMethodSheet::class.java,
    GenComponentsPayMethodSheet.styles,
    GenComponentsPayMethodSheet.inheritAttrs,
    GenComponentsPayMethodSheet.inject,
    GenComponentsPayMethodSheet.props,
    GenComponentsPayMethodSheet.propsNeedCastKeys,
    GenComponentsPayMethodSheet.emits,
    GenComponentsPayMethodSheet.components
)
val GenPagesMineVipClass = CreateVueComponent(
    GenPagesMineVip::class.java,
    GenPagesMineVip.styles,
    GenPagesMineVip.inheritAttrs,
    GenPagesMineVip.inject,
    GenPagesMineVip.props,
    GenPagesMineVip.propsNeedCastKeys,
    GenPagesMineVip.emits,
    GenPagesMineVip.components
)
val GenPagesMineRealNameClass = CreateVueComponent(
    GenPagesMineRealName::class.java,
    GenPagesMineRealName.styles,
    GenPagesMineRealName.inheritAttrs,
    GenPagesMineRealName.inject,
    GenPagesMineRealName.props,
    GenPagesMineRealName.propsNeedCastKeys,
    GenPagesMineRealName.emits,
    GenPagesMineRealName.components
)
val GenComponentsCommonTabsCommonTabsClass = CreateVueComponent(
    GenComponentsCommonTabsCommonTabs::class.java,
    GenComponentsCommonTabsCommonTabs.styles,
    GenComponentsCommonTabsCommonTabs.inheritAttrs,
    GenComponentsCommonTabsCommonTabs.inject,
    GenComponentsCommonTabsCommonTabs.props,
    GenComponentsCommonTabsCommonTabs.propsNeedCastKeys,
    GenComponentsCommonTabsCommonTabs.emits,
    GenComponentsCommonTabsCommonTabs.components
)
val GenPagesMineBalanceClass = CreateVueComponent(
    GenPagesMineBalance::class.java,
    GenPagesMineBalance.styles,
    GenPagesMineBalance.inheritAttrs,
    GenPagesMineBalance.inject,
    GenPagesMineBalance.props,
    GenPagesMineBalance.propsNeedCastKeys,
    GenPagesMineBalance.emits,
    GenPagesMineBalance.components
)
val GenPagesMineWithdrawalClass = CreateVueComponent(
    GenPagesMineWithdrawal::class.java,
    GenPagesMineWithdrawal.styles,
    GenPagesMineWithdrawal.inheritAttrs,
    GenPagesMineWithdrawal.inject,
    GenPagesMineWithdrawal.props,
    GenPagesMineWithdrawal.propsNeedCastKeys,
    GenPagesMineWithdrawal.emits,
    GenPagesMineWithdrawal.components
)
val GenPagesMinePayMarginClass = CreateVueComponent(
    GenPagesMinePayMargin::class.java,
    GenPagesMinePayMargin.styles,
    GenPagesMinePayMargin.inheritAttrs,
    GenPagesMinePayMargin.inject,
    GenPagesMinePayMargin.props,
    GenPagesMinePayMargin.propsNeedCastKeys,
    GenPagesMinePayMargin.emits,
    GenPagesMinePayMargin.components
)
val GenPagesMineAboutClass = CreateVueComponent(
    GenPagesMineAbout::class.java,
    GenPagesMineAbout.styles,
    GenPagesMineAbout.inheritAttrs,
    GenPagesMineAbout.inject,
    GenPagesMineAbout.props,
    GenPagesMineAbout.propsNeedCastKeys,
    GenPagesMineAbout.emits,
    GenPagesMineAbout.components
)
val GenPagesCarListClass = CreateVueComponent(
    GenPagesCarList::class.java,
    GenPagesCarList.styles,
    GenPagesCarList.inheritAttrs,
    GenPagesCarList.inject,
    GenPagesCarList.props,
    GenPagesCarList.propsNeedCastKeys,
    GenPagesCarList.emits,
    GenPagesCarList.components
)
val GenPagesOrderUploadClass = CreateVueComponent(
    GenPagesOrderUpload::class.java,
    GenPagesOrderUpload.styles,
    GenPagesOrderUpload.inheritAttrs,
    GenPagesOrderUpload.inject,
    GenPagesOrderUpload.props,
    GenPagesOrderUpload.propsNeedCastKeys,
    GenPagesOrderUpload.emits,
    GenPagesOrderUpload.components
)
val GenComponentsTimePickerTimePickerClass = CreateVueComponent(
    GenComponentsTimePickerTimePicker::class.java,
    GenComponentsTimePickerTimePicker.styles,
    GenComponentsTimePickerTimePicker.inheritAttrs,
    GenComponentsTimePickerTimePicker.inject,
    GenComponentsTimePickerTimePicker.props,
    GenComponentsTimePickerTimePicker.propsNeedCastKeys,
    GenComponentsTimePickerTimePicker.emits,
    GenComponentsTimePickerTimePicker.components
)
val GenPagesCarAddClass = CreateVueComponent(
    GenPagesCarAdd::class.java,
    GenPagesCarAdd.styles,
    GenPagesCarAdd.inheritAttrs,
    GenPagesCarAdd.inject,
    GenPagesCarAdd.props,
    GenPagesCarAdd.propsNeedCastKeys,
    GenPagesCarAdd.emits,
    GenPagesCarAdd.components
)
val GenPagesMineUploadInvoiceClass = CreateVueComponent(
    GenPagesMineUploadInvoice::class.java,
    GenPagesMineUploadInvoice.styles,
    GenPagesMineUploadInvoice.inheritAttrs,
    GenPagesMineUploadInvoice.inject,
    GenPagesMineUploadInvoice.props,
    GenPagesMineUploadInvoice.propsNeedCastKeys,
    GenPagesMineUploadInvoice.emits,
    GenPagesMineUploadInvoice.components
)
val GenPagesDebugIndexClass = CreateVueComponent(
    GenPagesDebugIndex::class.java,
    GenPagesDebugIndex.styles,
    GenPagesDebugIndex.inheritAttrs,
    GenPagesDebugIndex.inject,
    GenPagesDebugIndex.props,
    GenPagesDebugIndex.propsNeedCastKeys,
    GenPagesDebugIndex.emits,
    GenPagesDebugIndex.components
)
val GenPagesOrderDetailsClass = CreateVueComponent(
    GenPagesOrderDetails::class.java,
    GenPagesOrderDetails.styles,
    GenPagesOrderDetails.inheritAttrs,
    GenPagesOrderDetails.inject,
    GenPagesOrderDetails.props,
    GenPagesOrderDetails.propsNeedCastKeys,
    GenPagesOrderDetails.emits,
    GenPagesOrderDetails.components
)
val default__3: String = ""
val GenUniModulesUniOpenLocationPagesOpenLocationOpenLocationClass = CreateVueComponent(
    GenUniModulesUniOpenLocationPagesOpenLocationOpenLocation::class.java,
    GenUniModulesUniOpenLocationPagesOpenLocationOpenLocation.styles,
    GenUniModulesUniOpenLocationPagesOpenLocationOpenLocation.inheritAttrs,
    GenUniModulesUniOpenLocationPagesOpenLocationOpenLocation.inject,
    GenUniModulesUniOpenLocationPagesOpenLocationOpenLocation.props,
    GenUniModulesUniOpenLocationPagesOpenLocationOpenLocation.propsNeedCastKeys,
    GenUniModulesUniOpenLocationPagesOpenLocationOpenLocation.emits,
    GenUniModulesUniOpenLocationPagesOpenLocationOpenLocation.components
)
/**
 * The app is returned inside a JSON object under the key app, which main reads back and casts to
 * VueApp.
 */
fun createApp(): UTSJSONObject {
	val app = createSSRApp(GenAppClass);
	return _uO(
		"app" to app
	);
}
fun main(app: UniNativeApp) {
	// Routes and app config are defined before the root app is created and mounted on the native
	// app.
	definePageRoutes();
	defineAppConfig();
	(createApp()["app"] as VueApp).mount(app, GenUniApp());
}
