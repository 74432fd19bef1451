/*
 * Gets a map service key from the backend and caches it, reverse-geocodes coordinates through a
 * backend endpoint, reads the device location behind privacy and permission checks, and sends
 * coordinates to the user profile. A listener registered when the file's top-level properties
 * initialize records each permission denial as a millisecond timestamp. getLocationAsync reads
 * that timestamp and shows a settings prompt instead of calling the location API again. getCity
 * waits for fetchAmapKey to succeed but does not pass the key to its geocoding request.
 */
package uni.UNI2EDA430

import io.dcloud.uniapp.extapi.getAppAuthorizeSetting
import io.dcloud.uniapp.extapi.getLocation
import io.dcloud.uniapp.extapi.openAppAuthorizeSetting
import io.dcloud.uniapp.extapi.openDialogPage
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.framework.extapi.OpenDialogPageOptions
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.ref
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.Math
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.console
import io.dcloud.uts._uO
import io.dcloud.uts.resolveUTSKeyIterator
import io.dcloud.uts.compareTo
import io.dcloud.uts.parseFloat
import io.dcloud.uts.isNaN
import io.dcloud.uts.toString
import io.dcloud.uts.numberEquals
import io.dcloud.uts.minus
import io.dcloud.uts.times
import io.dcloud.uts.split
import io.dcloud.uts.includes
import uts.sdk.modules.DCloudUniLocation.GetLocationOptions
import uts.sdk.modules.DCloudUniLocation.GetLocationSuccess
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniOpenAppAuthorizeSetting.OpenAppAuthorizeSettingOptions
import uts.sdk.modules.DCloudUniWebsocket.CloseSocketOptions
import uts.sdk.modules.uniRegisterRequestPermissionTips.RequestPermissionTipsListener
import uts.sdk.modules.uniRegisterRequestPermissionTips.setRequestPermissionTips
import uts.sdk.modules.uniRegisterRequestPermissionTips.registerRequestPermissionTipsListener
import uts.sdk.modules.uniRegisterRequestPermissionTips.unregisterRequestPermissionTipsListener

/**
 * Set only by fetchAmapKey after it receives a non-empty key; while null or empty, the next call
 * requests the key again.
 */
var amapKeyCache: String? = null
/**
 * Id of the config row that supplied the cached key; stays null if that row has no id.
 */
var amapKeyIdCache: String? = null
var backgroundLocationStarted: Boolean = false
/**
 * When overallSocket is null, only the heartbeat is stopped.
 */
fun closeSocket(){
    overallSocket?.close(CloseSocketOptions())
    stopHeartbeat()
}
// Reads the first map config row and takes its appKey and id
fun getTencentMapKey(res: UTSJSONObject): AmapKeyInfo {
    // Keeps its default values if rows is missing, is not an array or is empty, or if the first
    // row's appKey is not a non-empty string.
    val result = AmapKeyInfo()
    val rows = res.get("rows")
    if (UTSArray.isArray(rows)) {
        val arr = rows as UTSArray<Any>
        if (arr.length > 0) {
            // The first row is cast directly, so a non-object element throws here instead of
            // falling through to the default result.
            val first = arr[0] as UTSJSONObject
            val v = first.get("appKey")
            if (v != null && UTSAndroid.`typeof`(v) == "string" && (v as String).length > 0) {
                result.key = v
                // The id is read only when the key was accepted, so a rejected row leaves both
                // fields at their defaults.
                val id = first.get("id")
                if (id != null) {
                    result.id = id.toString(10)
                }
            }
        }
    }
    return result
}
/**
 * A cache hit resolves at once with no request; calls made before the first response arrives each
 * send their own request.
 */
fun fetchAmapKey(): UTSPromise<String> {
    val cached = amapKeyCache
    if (cached != null && cached.length > 0) {
        return UTSPromise.resolve(cached)
    }
    return UTSPromise<String>(fun(resolve, reject){
        request("app/system/mapConfig/list", "GET", object : UTSJSONObject() {}).then(fun(res){
            val info = getTencentMapKey(res as UTSJSONObject)
            // On failure the cache is left unchanged, so a later call tries again.
            if (info.key.length > 0) {
                amapKeyCache = info.key
                amapKeyIdCache = info.id
                resolve(info.key)
            } else {
                reject("未获取到地图Key")
            }
        }
        , fun(err){
            reject(err)
        }
        )
    }
    )
}
/**
 * Window in minutes for the recent-denial check: 0.025 × 60000 = 1500 ms, so only a denial in the
 * last 1.5 seconds triggers the prompt.
 */
val locationDenialMinutes: Ref<Number> = ref<Number>(0.025)
fun getCity(data: UTSJSONObject): UTSPromise<UTSJSONObject> = UTSPromise<UTSJSONObject>(fun(resolve, reject){
    fetchAmapKey().then(fun(_key){
        var lng: Any? = data.get("lng")
        var lat: Any? = data.get("lat")
        // Falls back to a "location" string in "lng,lat" order when either separate field is
        // missing.
        if (lng == null || lat == null) {
            val loc = data.get("location")
            if (loc != null && UTSAndroid.`typeof`(loc) == "string") {
                // For example, "116.4,39.9" gives lng 116.4 and lat 39.9; with fewer than two
                // parts both stay null and the call rejects below.
                val parts = (loc as String).split(",")
                if (parts.length >= 2) {
                    lng = parseFloat(parts[0])
                    lat = parseFloat(parts[1])
                }
            }
        }
        if (lng == null || lat == null || isNaN(lat as Number) || isNaN(lng as Number)) {
            reject("缺少经纬度参数")
            return
        }
        // The query puts latitude first, so lng 116.4 and lat 39.9 become "39.9,116.4".
        val locStr = "" + (lat as Number).toString(10) + "," + (lng as Number).toString(10)
        val url = "tencent/map/geocoder/reverse?location=" + locStr
        request(url, "GET", UTSJSONObject(), false).then(fun(res){
            if (res == null) {
                reject("响应数据为空")
                return
            }
            // The response is serialized to catch HTML error pages or gateway text returned as the
            // body.
            val resStr = JSON.stringify(res)
            if (resStr.includes("<html>") || resStr.includes("Bad Gateway")) {
                reject("逆地理编码服务暂时不可用")
                return
            }
            val obj = res as UTSJSONObject
            val status = obj.get("status")
            // A missing status is treated as success; only a present, non-"0" status rejects.
            if (status != null && status.toString(10) != "0") {
                reject(obj.get("message") ?: "逆地理编码失败")
                return
            }
            val result = obj.get("result")
            if (result != null) {
                // Reshapes the response into status, info and result, with status defaulting to
                // "0" and info to an empty string.
                resolve(_uO("status" to (obj.get("status")?.toString(10) ?: "0"), "info" to (obj.get("message") ?: ""), "result" to result))
                return
            }
            // A response without a result field is passed through unchanged.
            resolve(obj)
        }
        , fun(err){
            reject(err)
        }
        )
    }
    , fun(err){
        reject(err)
    }
    )
}
)
fun putUserLongLat(data: UTSJSONObject): UTSPromise<UTSJSONObject> = (request("app/user/edit/longLat", "PUT", data) as UTSPromise<UTSJSONObject>)
val authState = reactive(AuthState("", null))
/**
 * Millisecond timestamp of the last location denial; 0 means none is recorded, and a successful
 * location read resets it to 0.
 */
val disAllowLocation: Ref<Number> = ref<Number>(0)
val disAllowCamera: Ref<Number> = ref<Number>(0)
val disAllowAlbum: Ref<Number> = ref<Number>(0)
/**
 * The listener iterates these keys, so a permission added here is recorded only if the when block
 * below also gets a branch for it.
 */
var PermissionTips: UTSJSONObject = _uO("android.permission.ACCESS_FINE_LOCATION" to "为了反馈准确的地址信息，我们需要您开通定位权限。", "android.permission.ACCESS_COARSE_LOCATION" to "为了反馈准确的地址信息，我们需要您开通定位权限。", "android.permission.CAMERA" to "为保存个人信息，我们需要您开通摄像头权限。", "android.permission.READ_EXTERNAL_STORAGE" to "为保存个人信息，我们需要您开通存储权限。", "android.permission.WRITE_EXTERNAL_STORAGE" to "为保存个人信息，我们需要您开通存储权限。")
val runBlock3: Unit = run {
    registerOSPermission()
}
fun registerOSPermission() {
    setRequestPermissionTips(PermissionTips)
    // Remember when each kind of permission was denied
    registerRequestPermissionTipsListener(RequestPermissionTipsListener(null, null, fun(result: UTSJSONObject): Unit {
        for (key in resolveUTSKeyIterator(PermissionTips)) {
            // Only "denied" results count; both location permissions write to the same timestamp.
            if (result.get(key) == "denied") {
                when (key) {
                    "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION" -> 
                        disAllowLocation.value = Date().getTime()
                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" -> 
                        disAllowAlbum.value = Date().getTime()
                    "android.permission.CAMERA" -> 
                        disAllowCamera.value = Date().getTime()
                    }
            }
        }
    }
))
}
fun unregisterOSPermission() {
    unregisterRequestPermissionTipsListener(null)
}
fun getLocationAsync(): UTSPromise<GetLocationSuccess> = UTSPromise<GetLocationSuccess>(fun(resolve, reject){
    // The privacy check comes before the permission checks, so without consent the privacy dialog
    // opens and no location request is made.
    if (!isAgreePrivacyState.value) {
        openDialogPage(OpenDialogPageOptions(url = "/pages/privacy/privacy"))
        reject(UTSError("未同意《隐私政策》，不能使用此功能！"))
        return
    }
    // A recent denial within locationDenialMinutes minutes goes straight to the settings prompt
    if (!numberEquals(disAllowLocation.value, 0) && getAppAuthorizeSetting().locationAuthorized != "authorized" && Math.abs(Date().getTime() - disAllowLocation.value).compareTo(locationDenialMinutes.value * 60000) <= 0) {
        showModal(ShowModalOptions(content = "定位权限已经被拒绝，请前往设置中开启", confirmText = "前往设置", success = fun(result){
            if (result.confirm) {
                openAppAuthorizeSetting(OpenAppAuthorizeSettingOptions())
            }
        }
))
        // Rejects with an empty object rather than a UTSError, so callers get no message in this
        // case.
        reject(UTSJSONObject())
        return
    }
    getLocation(GetLocationOptions(type = "wgs84", success = fun(success){
        // Clearing the timestamp keeps the recent-denial check from blocking the next call.
        disAllowLocation.value = 0
        resolve(success)
    }
, fail = fun(fail){
        console.log("获取定位错误：" + fail)
        // These two error codes get the same settings prompt as a recorded denial; other failures
        // only reject.
        if (numberEquals(fail.errCode, 1505003) || numberEquals(fail.errCode, 1505004)) {
            showModal(ShowModalOptions(content = "定位权限已经被拒绝，请前往设置中开启", confirmText = "前往设置", success = fun(result){
                if (result.confirm) {
                    openAppAuthorizeSetting(OpenAppAuthorizeSettingOptions())
                }
            }
))
        }
        // Rejects in every failure case, including after the prompt is shown.
        reject(fail)
    }
))
}
)
/**
 * Fire-and-forget: errors are swallowed by the empty catch, and userName is sent as null when
 * there is no user info.
 */
fun doUpdateLocation(longitude: Number, latitude: Number) {
    val lng = longitude
    val lat = latitude
    var name = authState.userInfo?.userName
    run {
        putUserLongLat(object : UTSJSONObject() {
            var longitude: Number = lng
            var latitude: Number = lat
            var userName: String? = name
        }).then(fun(_ok) {
            console.log("更新位置API响应成功")
        }
        ).`catch`(fun(__e){
        }
        )
    }
}
var lastUpdateTime: Number = 0
/**
 * Starting value of 30000 ms, i.e. 30 seconds.
 */
var currentInterval: Number = 30000
var androidLocationTimer: Number = 0
