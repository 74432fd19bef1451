// Stand-in for the uni-app x runtime: device APIs fed by the Host settings (location, image picker, phone call, local
// push, apk install, app permission settings) and requestPayment, the billing stand-in (always unpaid, see Billing).
package io.dcloud.uniapp.extapi

import io.dcloud.uts.UTSArray
import uts.sdk.modules.DCloudUniGetAppAuthorizeSetting.GetAppAuthorizeSettingResult
import uts.sdk.modules.DCloudUniInstallApk.InstallApkFail
import uts.sdk.modules.DCloudUniInstallApk.InstallApkOptions
import uts.sdk.modules.DCloudUniInstallApk.InstallApkSuccess
import uts.sdk.modules.DCloudUniLocation.GetLocationFail
import uts.sdk.modules.DCloudUniLocation.GetLocationOptions
import uts.sdk.modules.DCloudUniLocation.GetLocationSuccess
import uts.sdk.modules.DCloudUniMakePhoneCall.MakePhoneCallOptions
import uts.sdk.modules.DCloudUniMedia.ChooseImageOptions
import uts.sdk.modules.DCloudUniMedia.ChooseImageSuccess
import uts.sdk.modules.DCloudUniMedia.ChooseImageTempFile
import uts.sdk.modules.DCloudUniMedia.MediaError
import uts.sdk.modules.DCloudUniOpenAppAuthorizeSetting.OpenAppAuthorizeSettingOptions
import uts.sdk.modules.DCloudUniPayment.RequestPaymentFail
import uts.sdk.modules.DCloudUniPayment.RequestPaymentOptions
import uts.sdk.modules.DCloudUniPayment.RequestPaymentSuccess
import uts.sdk.modules.DCloudUniPush.CreatePushMessageOptions
import uts.sdk.modules.DCloudUniPush.CreatePushMessageSuccess
import uts.sdk.modules.DCloudUniPush.OnPushMessageCallbackResult
import java.io.File

fun getAppAuthorizeSetting(): GetAppAuthorizeSettingResult = GetAppAuthorizeSettingResult(
    Host.setting("app.locationAuthorized", "authorized"), Host.setting("app.notificationAuthorized", "authorized"))

/**
 * Prints and succeeds without opening anything, where uni.openAppAuthorizeSetting shows the system
 * settings page.
 */
fun openAppAuthorizeSetting(options: OpenAppAuthorizeSettingOptions) {
    Host.print("[settings] app permission settings opened")
    ok("openAppAuthorizeSetting", options.success, options.complete)
}

/** Position from `app.location`; fails with 1505004 when location is denied, 1505600 when it is "none". */
fun getLocation(options: GetLocationOptions) {
    val denied = getAppAuthorizeSetting().locationAuthorized != "authorized"
    if (denied) Host.denyPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
    val at = Host.setting("app.location", "30.2741,120.1551").split(",").map { it.trim().toDoubleOrNull() }
    deliver {
        if (!denied && at.size == 2 && at[0] != null && at[1] != null)
            GetLocationSuccess(at[0]!!, at[1]!!).let { options.success?.invoke(it); options.complete?.invoke(it) }
        else GetLocationFail(if (denied) 1505004 else 1505600, if (denied) "getLocation:fail permission denied" else "getLocation:fail no location")
            .let { options.fail?.invoke(it); options.complete?.invoke(it) }
    }
}

/** Returns up to `count` (default 9) of the `app.images` files with their sizes; none set: the user cancels. */
fun chooseImage(options: ChooseImageOptions) {
    val paths = Host.setting("app.images", "").split(",").map { it.trim() }.filter { it.isNotEmpty() }
        .take(options.count?.toInt() ?: 9)
    deliver {
        if (paths.isEmpty()) MediaError(1101001, "chooseImage:fail cancel").let { options.fail?.invoke(it); options.complete?.invoke(it) }
        else ChooseImageSuccess("chooseImage:ok", UTSArray(paths), UTSArray(paths.map { ChooseImageTempFile(it, File(it).length()) }))
            .let { options.success?.invoke(it); options.complete?.invoke(it) }
    }
}

/**
 * Only prints the number and succeeds; uni.makePhoneCall opens the system dialer.
 */
fun makePhoneCall(options: MakePhoneCallOptions) {
    Host.print("calling ${options.phoneNumber}")
    ok("makePhoneCall", options.success, options.complete)
}

fun createPushMessage(options: CreatePushMessageOptions) {
    val n = Notification(options.title ?: "", options.content, options.payload)
    Host.notifications.add(n)
    Host.print("[notification ${Host.notifications.size - 1}] ${n.title}: ${n.content} (payload ${n.payload})")
    deliver { val r = CreatePushMessageSuccess(); options.success?.invoke(r); options.complete?.invoke(r) }
}

/** Registers a callback for notification taps (Host.clickNotification). */
fun onPushMessage(callback: (OnPushMessageCallbackResult) -> Unit) { Host.pushListeners.add(callback) }

/** "Installs" an existing file: prints its path and succeeds; a missing file fails. */
fun installApk(options: InstallApkOptions) {
    val exists = File(options.filePath.removePrefix("file://")).isFile
    if (exists) Host.print("[install] ${options.filePath}")
    deliver {
        if (exists) InstallApkSuccess("installApk:ok").let { options.success?.invoke(it); options.complete?.invoke(it) }
        else InstallApkFail(1, "installApk:fail file not found: ${options.filePath}").let { options.fail?.invoke(it); options.complete?.invoke(it) }
    }
}

/** Billing stand-in: fails with errCode Billing.answer (700001, cancelled: unpaid) unless a test set it to null. */
fun requestPayment(options: RequestPaymentOptions) {
    val code = Billing.answer
    Host.print("[payment ${options.provider}] " + if (code == null) "paid" else "not paid (errCode $code)")
    deliver {
        if (code == null) RequestPaymentSuccess().let { options.success?.invoke(it); options.complete?.invoke(it) }
        else RequestPaymentFail(code, if (code.toInt() == 700001) "requestPayment:fail cancel" else "requestPayment:fail")
            .let { options.fail?.invoke(it); options.complete?.invoke(it) }
    }
}
