/*
 * Concrete PaymentParams that starts with provider wxpay, an empty order number, zero amount and
 * every optional parameter null.
 */
package uni.UNI2EDA430

import io.dcloud.uts.UTSJSONObject

/**
 * 支付配置参数
 */
open class PaymentParamsImpl : PaymentParams {
	override var provider: String = "wxpay"
	override var orderNo: String = ""
	override var amount: Number = 0
	override var description: String? = null
	override var wxpay: UTSJSONObject? = null
	override var alipay: AlipayParams? = null
	override var orderInfo: String? = null
}
