package uni.UNI2EDA430

import io.dcloud.uts.UTSJSONObject

class TitleStyle : UTSJSONObject() {
    var font_weight: String = "800"
    var font_size: String = "36rpx"
    var color: String = "#111111"
}
