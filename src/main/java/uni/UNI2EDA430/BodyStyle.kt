package uni.UNI2EDA430

import io.dcloud.uts.UTSJSONObject

class BodyStyle : UTSJSONObject() {
    var font_weight: String = "400"
    var font_size: String = "32rpx"
    var color: String = "#454545"
}
