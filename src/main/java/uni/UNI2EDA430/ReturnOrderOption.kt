package uni.UNI2EDA430

import io.dcloud.uts.UTSJSONObject

class ReturnOrderOption : UTSJSONObject() {
    var value: Number = 2
    var label: String = "返程订单"
}
