// Stand-in for the uni-app x runtime: options and results of uni.requestPayment (module DCloudUniPayment).
package uts.sdk.modules.DCloudUniPayment

import io.dcloud.uniapp.UniError

open class RequestPaymentOptions(
    var provider: String, var orderInfo: String,
    var success: ((RequestPaymentSuccess) -> Unit)? = null, var fail: ((IRequestPaymentFail) -> Unit)? = null,
    var complete: ((Any) -> Unit)? = null)

open class RequestPaymentSuccess(var data: Any? = null) {
    override fun toString() = "RequestPaymentSuccess(data=$data)"
}

interface IRequestPaymentFail { val errCode: Number; val errMsg: String }

open class RequestPaymentFail(errCode: Number, errMsg: String) : UniError("uni-requestPayment", errCode, errMsg), IRequestPaymentFail
