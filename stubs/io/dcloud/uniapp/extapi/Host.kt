// Stand-in for the uni-app x runtime: the host device behind the uni.* APIs (screen overlays, notifications, settings,
// billing). The text screen and the shell read and answer it; tests may too.
package io.dcloud.uniapp.extapi

import io.dcloud.uts.EventLoop
import io.dcloud.uts.UTSJSONObject
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniPush.OnPushMessageCallbackResult
import uts.sdk.modules.uniRegisterRequestPermissionTips.RequestPermissionTipsListener
import java.util.Collections

/**
 * The device. Settings are system properties, read at each call:
 * - `app.location` "lat,lng" for getLocation (default "30.2741,120.1551"); "none": no position (fail, errCode 1505600).
 * - `app.locationAuthorized` "authorized" (default) or "denied" (getLocation then fails with errCode 1505004 and the
 *   permission-tips listener hears of the denial); `app.notificationAuthorized` "authorized" (default) or "denied".
 * - `app.images` comma-separated image files chooseImage returns, at most `count` (default none: the picker is cancelled).
 */
object Host {
    val log: MutableList<String> = Collections.synchronizedList(mutableListOf<String>())
    /** Prints a line of what the device shows and keeps it in [log]. */
    fun print(line: String) { println(line); log.add(line) }

    /** Toast on screen (showToast; cleared by hideToast or after its duration). */
    @Volatile var toast: String? = null
    /** Loading overlay title (showLoading / hideLoading). */
    @Volatile var loading: String? = null
    /** Modal waiting for the user's answer (showModal / [answerModal]). */
    @Volatile var modal: PendingModal? = null
    /** Local notifications made by createPushMessage, oldest first. */
    val notifications: MutableList<Notification> = Collections.synchronizedList(mutableListOf<Notification>())
    /** Set by uni.exit(). */
    @Volatile var exited: Boolean = false

    @Volatile var permissionTips: UTSJSONObject? = null
    @Volatile var permissionListener: RequestPermissionTipsListener? = null
    internal val pushListeners = mutableListOf<(OnPushMessageCallbackResult) -> Unit>()

    /** Answers the shown modal (on the event loop): success gets UniShowModalResult(confirm, !confirm). False if none. */
    fun answerModal(confirm: Boolean): Boolean = EventLoop.call {
        val m = modal ?: return@call false
        modal = null
        print("[modal] " + if (confirm) m.confirmText else m.cancelText)
        val r = UniShowModalResult(confirm, !confirm)
        m.options.success?.invoke(r); m.options.complete?.invoke(r)
        true
    }

    /** Taps notification [i]: every onPushMessage callback gets type "click" with its payload. */
    fun clickNotification(i: Int) = EventLoop.call {
        val n = notifications[i]
        print("[notification tapped] ${n.title}")
        pushListeners.toList().forEach { it(OnPushMessageCallbackResult("click", n.payload)) }
    }

    /** The user denies these OS permissions (e.g. "android.permission.CAMERA"): the tips listener hears "denied". */
    fun denyPermissions(vararg permissions: String) = EventLoop.call {
        val result = UTSJSONObject()
        permissions.forEach { result[it] = "denied" }
        permissionListener?.onComplete?.invoke(result)
    }

    internal fun setting(name: String, default: String): String = System.getProperty(name)?.trim()?.ifEmpty { null } ?: default
}

class PendingModal(val title: String, val content: String, val showCancel: Boolean, val cancelText: String,
                   val confirmText: String, internal val options: ShowModalOptions)

class Notification(val title: String, val content: String, val payload: Any?)

/** The payment provider. requestPayment fails with errCode [answer] (700001: the user cancelled, nothing paid); only a
 *  test's own code may set it to null, which lets payments succeed. */
object Billing { @Volatile var answer: Number? = 700001 }

/** Result handed to success/complete callbacks that carry nothing but errMsg. */
open class GeneralCallbackResult(var errMsg: String) { override fun toString() = errMsg }

/** Posts [block] to the event loop, counted as work in flight until it has run. */
internal fun deliver(block: () -> Unit) {
    EventLoop.beginAsync()
    EventLoop.post { try { block() } finally { EventLoop.endAsync() } }
}

/** Why [e] (unwrapped from CompletionException) failed: its message, else its class name; "abort" when cancelled. */
internal fun reason(e: Throwable): String {
    val c = if (e is java.util.concurrent.CompletionException) e.cause ?: e else e
    return if (c is java.util.concurrent.CancellationException) "abort" else c.message ?: c.javaClass.simpleName
}

internal fun ok(api: String, success: ((Any) -> Unit)?, complete: ((Any) -> Unit)?) =
    deliver { val r = GeneralCallbackResult("$api:ok"); success?.invoke(r); complete?.invoke(r) }
