package uni.UNI2EDA430

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.toString

class CityLocationParams : UTSJSONObject {
    constructor(longitude: Number, latitude: Number) : super() {
        this.location = longitude.toString(10) + "," + latitude.toString(10)
    }
    var location: String
}
