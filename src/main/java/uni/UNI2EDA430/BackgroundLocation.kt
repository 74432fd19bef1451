package uni.UNI2EDA430

import io.dcloud.uniapp.extapi.`$emit` as uni_emit
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.clearTimeout
import io.dcloud.uts.numberEquals
import io.dcloud.uts.setTimeout
import uts.sdk.modules.DCloudUniLocation.GetLocationSuccess

/**
 * Reports the driver's position every IntervalConfig interval (first after `delay` ms) through getLocationAsync
 * and putUserLongLat; each step is also sent as a "debug-log" event for the debug page. Resolves at once:
 * BackgroundLocationStartResultFirst when it was already running, BackgroundLocationStartResultSecond when started.
 */
fun startBackgroundLocationAsync(delay: Number = 0): UTSPromise<UTSJSONObject> {
    return UTSPromise<UTSJSONObject>(fun(resolve, _reject) {
        // A second start changes neither the delay nor the interval of the running loop.
        if (backgroundLocationStarted) {
            resolve(BackgroundLocationStartResultFirst())
            return
        }
        backgroundLocationStarted = true
        // The interval is read once per start; a later IntervalConfig change applies only after a
        // stop and start.
        currentInterval = IntervalConfig().interval
        scheduleLocationReport(delay)
        resolve(BackgroundLocationStartResultSecond())
    })
}
fun stopBackgroundLocationGlobal() {
    // 0 marks that no timer is pending.
    if (!numberEquals(androidLocationTimer, 0)) {
        clearTimeout(androidLocationTimer)
        androidLocationTimer = 0
    }
    backgroundLocationStarted = false
}
private var privacyAskedToken = ""   // the login whose reports already opened the privacy dialog once
private fun scheduleLocationReport(delay: Number) {
    androidLocationTimer = setTimeout(fun() {
        // Cleared when the timer fires, so stop never clears a spent id.
        androidLocationTimer = 0
        // A stop made after scheduling but before firing ends the chain here.
        if (!backgroundLocationStarted) {
            return
        }
        // Only the first report of a login may open the privacy dialog, also over the restarts uploadImages makes;
        // later ones wait for consent quietly.
        if (authState.token != "" && (privacyAskedToken != authState.token || isAgreePrivacyState.value)) {
            privacyAskedToken = authState.token
            reportLocation()
        }
        // Reschedules whether or not it reported, so the loop runs until
        // stopBackgroundLocationGlobal.
        scheduleLocationReport(currentInterval)
    }, delay)
}
private fun reportLocation() {
    getLocationAsync().then(fun(loc: GetLocationSuccess) {
        val payload = BackgroundLocationPayload(loc, authState)
        // Set when a position is obtained, before the upload result is known.
        lastUpdateTime = Date.now()
        uni_emit("debug-log", "定位上报: " + JSON.stringify(payload))
        putUserLongLat(payload).then(fun(res: UTSJSONObject) {
            uni_emit("debug-log", "定位上报结果: " + JSON.stringify(res))
        }, fun(err: Any?) {
            uni_emit("debug-log", "定位上报失败: " + err)
        })
    }, fun(err: Any?) {
        // Failures are only sent as debug events; the next try is the next scheduled tick.
        uni_emit("debug-log", "获取定位失败: " + err)
    })
}
