// Stand-in for the third-party uni_module uni-openLocation: uni.openLocation(options) checks the
// coordinates and opens the module's page, which shows the place (the map is the renderer's part);
// answers through OpenLocationSuccessImpl / OpenLocationFailImpl.
package uts.sdk.modules.uniOpenLocation

import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uts.Map
import io.dcloud.uts.UTSObject
import io.dcloud.uts._uM
import io.dcloud.uts.encodeURIComponent

val uniErrorSubject: String = "uni-openLocation"
val uniErrors: Map<Number, String> = _uM(1 to "openLocation:fail invalid latitude or longitude", 2 to "openLocation:fail the location page could not be opened")

interface OpenLocationSuccess {
    var errMsg: String
}
interface OpenLocationFail {
    var errCode: Number
}
open class OpenLocationOptions(
    open var latitude: Number,
    open var longitude: Number,
    open var name: String? = null,
    open var address: String? = null,
    open var success: ((res: OpenLocationSuccess) -> Unit)? = null,
    open var fail: ((res: OpenLocationFail) -> Unit)? = null
) : UTSObject()

const val OPEN_LOCATION_PAGE = "/uni_modules/uni-openLocation/pages/openLocation/openLocation"

fun openLocation(options: OpenLocationOptions) {
    val lat = options.latitude.toDouble()
    val lng = options.longitude.toDouble()
    if (!(lat >= -90 && lat <= 90 && lng >= -180 && lng <= 180)) {
        options.fail?.invoke(OpenLocationFailImpl(1))
        return
    }
    val url = OPEN_LOCATION_PAGE + "?latitude=" + options.latitude + "&longitude=" + options.longitude +
        "&name=" + encodeURIComponent(options.name ?: "") + "&address=" + encodeURIComponent(options.address ?: "")
    navigateTo(NavigateToOptions(url = url, success = { _ ->
        options.success?.invoke(OpenLocationSuccessImpl())
    }, fail = { _ ->
        options.fail?.invoke(OpenLocationFailImpl(2))
    }))
}
