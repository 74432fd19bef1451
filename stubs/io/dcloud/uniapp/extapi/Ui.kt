// Stand-in for the uni-app x runtime: uni.showToast / hideToast / showLoading / hideLoading / showModal, getWindowInfo,
// rpx2px and exit. Overlays are kept on Host and printed; a modal waits for Host.answerModal.
package io.dcloud.uniapp.extapi

import io.dcloud.uts.clearTimeout
import io.dcloud.uts.setTimeout
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniPrompt.ShowLoadingOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

private var toastTimer: Number? = null

fun showToast(options: ShowToastOptions) {
    toastTimer?.let { clearTimeout(it) }
    Host.toast = options.title
    Host.print("[toast] ${options.title}")
    toastTimer = setTimeout({ Host.toast = null; toastTimer = null }, options.duration ?: 1500)
    ok("showToast", options.success, options.complete)
}

fun hideToast() {
    toastTimer?.let { clearTimeout(it) }
    toastTimer = null
    Host.toast = null
}

fun showLoading(options: ShowLoadingOptions) {
    Host.loading = options.title
    Host.print("[loading] ${options.title}")
    ok("showLoading", options.success, options.complete)
}

fun hideLoading() { Host.loading = null }

fun showModal(options: ShowModalOptions) {
    val m = PendingModal(options.title ?: "", options.content ?: "", options.showCancel ?: true,
        options.cancelText ?: "取消", options.confirmText ?: "确定", options)
    Host.modal = m
    Host.print("[modal] ${m.title}: ${m.content} [${m.confirmText}]" + if (m.showCancel) " [${m.cancelText}]" else "")
}

open class GetWindowInfoResult(
    var pixelRatio: Number = 2, var screenWidth: Number = 375, var screenHeight: Number = 812, var windowWidth: Number = 375,
    var windowHeight: Number = 812, var statusBarHeight: Number = 24, var windowTop: Number = 0, var windowBottom: Number = 0)

/**
 * Always returns the same fixed 375 by 812 window at pixel ratio 2, unlike uni-app x, which
 * reports the device's window, so rpx2px gives half the rpx value, for example 750 rpx to 375.
 */
fun getWindowInfo(): GetWindowInfoResult = GetWindowInfoResult()

/** rpx * windowWidth / 750 (an Int when whole). */
fun rpx2px(rpx: Number): Number {
    val px = rpx.toDouble() * getWindowInfo().windowWidth.toDouble() / 750
    return if (px == Math.rint(px) && Math.abs(px) < Int.MAX_VALUE) px.toInt() else px
}

/**
 * The options are ignored, so no callback in them ever runs.
 */
fun exit(options: Any?) {
    Host.exited = true
    Host.print("[exit]")
}
