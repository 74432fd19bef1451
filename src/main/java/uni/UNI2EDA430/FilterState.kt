package uni.UNI2EDA430

import io.dcloud.uts.UTSJSONObject

class FilterState : UTSJSONObject() {
    var serviceTypeId: Number = 0
    var timeRange: Number = 0
    var maxDistance: Number = 0
    var minFinalPrice: String = ""
    var maxFinalPrice: String = ""
    var startRegionName: String = ""
    var endRegionName: String = ""
}
