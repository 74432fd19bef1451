/*
 * Declares the success flag, message and JSON data a payment outcome carries.
 */
package uni.UNI2EDA430

import io.dcloud.uts.UTSJSONObject

/**
 * 支付结果接口
 */
interface PaymentResult {
	var success: Boolean
	var message: String
	var data: UTSJSONObject
}
