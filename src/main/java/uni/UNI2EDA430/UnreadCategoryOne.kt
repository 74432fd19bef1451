package uni.UNI2EDA430

import io.dcloud.uts.UTSJSONObject

class UnreadCategoryOne : UTSJSONObject() {
    var msgCategory: String = "1"
}
