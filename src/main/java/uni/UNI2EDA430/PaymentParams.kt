package uni.UNI2EDA430

import io.dcloud.uts.UTSJSONObject

/**
 * 支付配置参数
 */
interface PaymentParams {
	/**
	 * The wxpay, alipay and orderInfo fields below are all optional.
	 */
	var provider: String					// 支付提供商
	var orderNo: String						// 订单号
	var amount: Number						// 支付金额
	var description: String?				// 订单描述
	var wxpay: UTSJSONObject?				// 微信支付参数
	var alipay: AlipayParams?				// 支付宝支付参数
	var orderInfo: String?					// 订单信息字符串
}
