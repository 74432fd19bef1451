package uni.UNI2EDA430

import io.dcloud.uts.UTSJSONObject

class UnreadCategoryTwo : UTSJSONObject() {
    var msgCategory: String = "2"
}
