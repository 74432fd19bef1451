// Stand-in for the uni-app x runtime: options and results of uni.getLocation (module DCloudUniLocation).
package uts.sdk.modules.DCloudUniLocation

import io.dcloud.uniapp.UniError

open class GetLocationOptions(
    var type: String? = null, var altitude: Boolean? = null, var isHighAccuracy: Boolean? = null,
    var success: ((GetLocationSuccess) -> Unit)? = null, var fail: ((GetLocationFail) -> Unit)? = null,
    var complete: ((Any) -> Unit)? = null)

open class GetLocationSuccess(
    var latitude: Number, var longitude: Number, var speed: Number = 0, var accuracy: Number = 0,
    var altitude: Number = 0) {
    override fun toString() = "GetLocationSuccess(latitude=$latitude, longitude=$longitude)"
}

open class GetLocationFail(errCode: Number, errMsg: String) : UniError("uni-getLocation", errCode, errMsg)
