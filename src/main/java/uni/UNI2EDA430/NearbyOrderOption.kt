package uni.UNI2EDA430

import io.dcloud.uts.UTSJSONObject

class NearbyOrderOption : UTSJSONObject() {
    var value: Number = 0
    var label: String = "附近订单"
}
