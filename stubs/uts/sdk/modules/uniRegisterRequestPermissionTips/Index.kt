// Stand-in for the uni-app x runtime: module uniRegisterRequestPermissionTips (tips shown with OS permission requests, and a
// listener told of the outcome). The host keeps the tips and the listener; Host.denyPermissions reports a denial.
package uts.sdk.modules.uniRegisterRequestPermissionTips

import io.dcloud.uniapp.extapi.Host
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

open class RequestPermissionTipsListener(
    var onRequest: ((UTSArray<String>) -> Unit)? = null,
    var onConfirm: ((UTSArray<String>) -> Unit)? = null,
    /** Called with { "<permission>": "grant" | "denied" } when a request ends. */
    var onComplete: ((UTSJSONObject) -> Unit)? = null)

fun setRequestPermissionTips(tips: UTSJSONObject) { Host.permissionTips = tips }

fun registerRequestPermissionTipsListener(listener: RequestPermissionTipsListener?) { Host.permissionListener = listener }

/** Removes the listener (any listener when called with null, as the app does). */
fun unregisterRequestPermissionTipsListener(listener: RequestPermissionTipsListener?) {
    if (listener == null || listener === Host.permissionListener) Host.permissionListener = null
}
