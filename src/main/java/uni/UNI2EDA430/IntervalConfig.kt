package uni.UNI2EDA430

import io.dcloud.uts.UTSJSONObject

class IntervalConfig : UTSJSONObject() {
    var interval: Number = 30000
}
