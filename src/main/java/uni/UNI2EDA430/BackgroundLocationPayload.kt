/*
 * Builds a JSON object from a location fix and an optional AuthState; userName is null when
 * authState or its userInfo is null.
 */
package uni.UNI2EDA430

import io.dcloud.uts.UTSJSONObject
import uts.sdk.modules.DCloudUniLocation.GetLocationSuccess

class BackgroundLocationPayload internal constructor(success: GetLocationSuccess, authState: AuthState?) : UTSJSONObject() {
    var longitude: Number = success.longitude
    var latitude: Number = success.latitude
    var userName: String? = authState?.userInfo?.userName
}
