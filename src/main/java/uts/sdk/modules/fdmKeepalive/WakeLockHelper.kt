package uts.sdk.modules.fdmKeepalive

import android.content.Context
import android.os.PowerManager

// Holds one partial wake lock so the CPU keeps running while the screen is off.
class WakeLockHelper(private val ctx: Context) {
    var wakeLock: PowerManager.WakeLock? = null
        private set

    fun acquireWakeLock() {
        // A call while the lock is held does nothing, so the lock is never taken twice.
        if (wakeLock?.isHeld == true) return
        val pm = ctx.getSystemService(Context.POWER_SERVICE) as PowerManager
        // Acquired without a timeout, so it stays held until released.
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "fdmKeepalive::WakeLock").apply { acquire() }
    }
}
