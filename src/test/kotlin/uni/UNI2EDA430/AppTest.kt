package uni.UNI2EDA430

import backend.BackendServer
import io.dcloud.uniapp.extapi.Host
import io.dcloud.uniapp.extapi.clearStorageSync
import io.dcloud.uniapp.extapi.reLaunch
import io.dcloud.uniapp.framework.extapi.ReLaunchOptions
import io.dcloud.uts.EventLoop
import launcher.Shell
import org.junit.Assert.assertTrue
import org.junit.Before
import java.io.File

/**
 * Base of the page tests: the app started by the launcher as the README starts it, against the backend
 * stand-in on a free loopback port. Each test begins on the home page, logged out, with fresh server state.
 */
abstract class AppTest {
    companion object {
        /**
         * Stays 0 until the first test starts the backend on a free port; later tests reuse that
         * port, which app.baseUrl already names.
         */
        private var port = 0
        val image: String = File("src/main/assets/static/logo.png").absolutePath
    }

    var screen = ""

    @Before
    fun fresh() {
        // Photo picks during a test are answered with the logo image; three entries are given.
        System.setProperty("app.images", "$image,$image,$image")
        // Location and both permission answers are cleared so that no test inherits another test's
        // setting.
        System.clearProperty("app.location")
        System.clearProperty("app.locationAuthorized")
        System.clearProperty("app.notificationAuthorized")
        if (port == 0) {
            port = BackendServer.start(0)
            System.setProperty("app.baseUrl", "http://127.0.0.1:$port/")
            // The app is launched only once; later tests reset it in place.
            Shell.start()
        } else {
            // Restarting on the same port gives fresh server state while the app keeps its base
            // URL.
            BackendServer.start(port)
            EventLoop.call {
                // The reset runs on the event loop so it does not race the app's own work.
                closeSocket(); stopBackgroundLocationGlobal(); clearAuthState(); clearStorageSync()
                isAgreePrivacyState.value = false; disAllowLocation.value = 0
                Host.notifications.clear(); Host.modal = null
                // The relaunch comes last, so the home page opens on the state that was just
                // reset.
                reLaunch(ReLaunchOptions(url = "/pages/index/index"))
            }
        }
        screen = Shell.exec("screen")
    }

    /** Runs app calls (API wrappers) on the event loop and waits for their answers. */
    fun call(block: () -> Any?) { EventLoop.call(block); EventLoop.awaitIdle() }

    /** Runs a shell command and keeps the screen it returns. */
    fun exec(command: String): String { screen = Shell.exec(command); return screen }

    /** The number of the first actionable line that contains [text]. */
    fun num(text: String): Int = Regex("""^\[(\d+)].*""", RegexOption.MULTILINE).findAll(screen)
        .firstOrNull { it.value.contains(text) }?.groupValues?.get(1)?.toInt()
        ?: throw AssertionError("no actionable \"$text\" on\n$screen")

    /**
     * tap and input act on the first actionable line that contains the text, so text shared by two
     * lines hits the earlier one.
     */
    fun tap(text: String) = exec("tap ${num(text)}")
    fun input(text: String, value: String) = exec("input ${num(text)} $value")
    fun open(url: String) = exec("open $url")

    fun shows(vararg texts: String) = texts.forEach { assertTrue("\"$it\" not on\n$screen", screen.contains(it)) }

    /**
     * Logs the seeded driver in through the login page's password form; with [agreePrivacy] the driver has already
     * agreed to the privacy policy, so no privacy dialog comes up over the pages a test walks through.
     */
    fun login(agreePrivacy: Boolean = false) {
        if (agreePrivacy) EventLoop.call { isAgreePrivacyState.value = true }
        open("/pages/login/login")
        tap("密码登录")
        input("手机号", BackendServer.phone)
        input("密码", BackendServer.password)
        exec("change ${num("radio")} 1")
        tap("登录")
        // The wait lets the login page move on to the home page.
        exec("wait 1600")
    }
}
