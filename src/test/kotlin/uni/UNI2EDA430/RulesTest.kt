/*
 * Tests helpers that need no page: date formatting and differences, throttling, payment parameter
 * checks and config lookup. Event-loop work runs inside EventLoop.call, and settle waits for the
 * loop to go idle before reading a promise's outcome.
 */
package uni.UNI2EDA430

import io.dcloud.uts.Date
import io.dcloud.uts.EventLoop
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.numberEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The app's own rules that need no page: date helpers, throttle, payment validation, config lookup. */
class RulesTest {
    /**
     * Gives "resolved" or "rejected" with the value. It stays "pending" when the promise has not
     * settled once the loop is idle.
     */
    private fun <T> settle(promise: () -> UTSPromise<T>): Pair<String, Any?> {
        var outcome: Pair<String, Any?> = "pending" to null
        EventLoop.call { promise().then(fun(v: T) { outcome = "resolved" to v }, fun(e: Any?) { outcome = "rejected" to e }) }
        EventLoop.awaitIdle()
        return outcome
    }

    @Test
    fun dateHelpersFormatAndSubtract() {
        val date = Date("2024-01-05 09:07:30")
        assertEquals("2024-01-05", _dateDayFormat(date))
        assertEquals("01-05", _dateDayFormat(date, false))
        assertEquals("09:07", _dateTimeFormat(date))
        // Numbers of three digits are not cut to two.
        assertEquals("123", _fullZeroToTwo(123))
        val midnight = _onlyKeepDateDay(Date("2024-01-05 09:07:30"))
        assertEquals("00:00", _dateTimeFormat(midnight))
        // 10-digit values are seconds, 13-digit ones milliseconds; strings are parsed as dates.
        assertTrue(numberEquals(fcTimeSubSecond(1700000060, 1700000000000), 60))
        assertTrue(numberEquals(fcTimeSubSecond("2024-01-05 09:08:30", "2024-01-05 09:07:30"), 60))
        // 09:07:00 minus 09:07:30 gives -30.
        assertTrue(numberEquals(fcTimeSubSecond(Date("2024-01-05 09:07:00"), date), -30))
    }

    @Test
    fun throttleRunsLeadingOrTrailingOncePerWindow() {
        var runs = 0
        // Leading mode: the first call runs at once and the second, within 200 ms, is dropped.
        EventLoop.call { throttle({ runs++ }, 200, true); throttle({ runs++ }, 200, true) }
        assertEquals(1, runs)
        EventLoop.sleep(300)
        // Trailing mode: nothing runs during the calls, then one run after the window brings the
        // count to 2.
        EventLoop.call { throttle({ runs++ }, 200, false); throttle({ runs++ }, 200, false) }
        assertEquals(1, runs)
        EventLoop.sleep(300)
        assertEquals(2, runs)
    }

    @Test
    fun requestPaymentRefusesBadParametersBeforePaying() {
        fun message(provider: String, orderInfo: String? = null, alipayOrder: String? = null): String {
            val params = PaymentParamsImpl()
            params.provider = provider
            params.orderInfo = orderInfo
            if (alipayOrder != null) params.alipay = AlipayParamsImpl().also { it.orderInfo = alipayOrder }
            val (state, value) = settle { requestPayment(params) }
            assertEquals("rejected", state)
            return (value as PaymentResult).message
        }
        assertEquals("支付方式不能为空", message(""))
        assertEquals("微信支付参数格式错误", message("wxpay", "{not json"))
        assertEquals("支付宝支付参数不能为空", message("alipay"))
        // An empty Alipay order string is refused the same way as a missing one.
        assertEquals("支付宝支付参数不能为空", message("alipay", alipayOrder = ""))
        assertEquals("不支持的支付方式", message("unionpay"))
    }

    @Test
    fun gcReadsConfigOrFallsBack() {
        config = null
        assertEquals("dflt", gc("k", "dflt"))
        config = _uO("k" to "set")
        assertEquals("set", gc("k", "dflt"))
        assertEquals(5, gc("missing", 5))
        // Resets config so later tests see none.
        config = null
    }
}
