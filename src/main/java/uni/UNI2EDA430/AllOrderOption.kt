package uni.UNI2EDA430

import io.dcloud.uts.UTSJSONObject

class AllOrderOption : UTSJSONObject() {
    var value: Number = 1
    var label: String = "全国订单"
}
