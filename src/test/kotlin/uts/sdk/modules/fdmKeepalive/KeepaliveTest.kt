/*
 * Checks under Robolectric that addKeepalive asks for battery-optimisation exemption only when the
 * app lacks it, and holds a wake lock either way. setUp gives UTSAndroid the test application as
 * its context, which addKeepalive needs.
 */
package uts.sdk.modules.fdmKeepalive

import android.content.Intent
import android.os.PowerManager
import android.provider.Settings
import io.dcloud.uts.UTSAndroid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPowerManager

@RunWith(RobolectricTestRunner::class)
class KeepaliveTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before fun setUp() { UTSAndroid.appContext = app }

    @Test fun notExemptAsksForExemptionAndHoldsWakeLock() {
        addKeepalive()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, intent.action)
        assertEquals("package:${app.packageName}", intent.dataString)
        // Android requires this flag when an activity is started from the application context
        // rather than from an activity.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld)
    }

    @Test fun exemptOnlyHoldsWakeLock() {
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        addKeepalive()
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld)
    }
}
