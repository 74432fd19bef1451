/*
 * Logs in and opens every registered route, checking that each lands on its page with no "!" error
 * line on screen. Standard error is captured for the run and restored in finally, and the test
 * also fails if any Vue error was written to it.
 */
package uni.UNI2EDA430

import io.dcloud.uniapp.framework.__uniRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.io.ByteArrayOutputStream
import java.io.PrintStream

class StartTest : AppTest() {
    @Test
    fun startsOnHomeAndEveryRouteOpens() {
        shows("== /pages/index/index", "附近订单", "tabbar: [首页]")
        login()
        val routes = __uniRoutes.map { it.path }
        assertEquals(32, routes.size)
        val errors = ByteArrayOutputStream()
        val err = System.err
        System.setErr(PrintStream(errors, true))
        try {
            for (route in routes) {
                open("/$route")
                // The upgrade popup closes itself when it is given no update to show.
                if (!route.contains("upgrade-popup")) shows("== /$route")
                assertFalse(screen, screen.contains("\n! "))
            }
        } finally { System.setErr(err) }
        assertFalse(errors.toString(), errors.toString().contains("[vue] error"))
    }
}
