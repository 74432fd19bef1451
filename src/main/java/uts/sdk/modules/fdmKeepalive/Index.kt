package uts.sdk.modules.fdmKeepalive

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings

import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.console

fun addKeepalive() {
    val ctx = UTSAndroid.getAppContext()!!
    val packageName = ctx.getPackageName();
    val pm = ctx.getSystemService(Context.POWER_SERVICE) as PowerManager;
    // 判断 app 是否已经拥有白名单了
    if (!pm.isIgnoringBatteryOptimizations(packageName)) {
        // The system dialog only appears while the app is not yet exempt from battery
        // optimization.
        val intent = Intent(
        Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
        Uri.parse("package:$packageName")
        );
        // The start comes from the application context, not an activity, so without a new task
        // flag Android refuses to launch the settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // 请求将 app 加入电池优化白名单
        UTSAndroid.getAppContext()!!.startActivity(intent);
    }
    // 获取 WakeLock
    // A wake lock is acquired even when the exemption was already granted.
    WakeLockHelper(ctx).acquireWakeLock()

console.log(pm.isInteractive)
}
