package uni.UNI2EDA430

import io.dcloud.uts.UTSJSONObject

class LocationUpdateParams : UTSJSONObject {
    constructor(longitude: Number, latitude: Number) : super() {
        this.longitude = longitude
        this.latitude = latitude
        this.userName = if (authState.userInfo != null) authState.userInfo!!.userName else ""
    }
    var longitude: Number
    var latitude: Number
    var userName: String?
}
