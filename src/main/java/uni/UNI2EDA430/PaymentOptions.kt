/*
 * Payment options JSON taking provider from PaymentParams; orderInfo starts empty.
 */
package uni.UNI2EDA430

import io.dcloud.uts.UTSJSONObject

class PaymentOptions internal constructor(params: PaymentParams) : UTSJSONObject() {
    var provider: String = params.provider
    var orderInfo: String = ""
}
