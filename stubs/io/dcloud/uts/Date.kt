// Stand-in for the uni-app x runtime's UTS library (io.dcloud.uts): JS Date in the default time zone.
package io.dcloud.uts

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** JS Date: a millisecond time value (NaN when invalid) with local-time getters/setters and a zero-based month. */
open class Date {
    private var t: Double

    constructor() { t = System.currentTimeMillis().toDouble() }
    /**
     * Finite values of any size are kept, whereas a JS Date is invalid beyond 8.64e15 ms from the
     * epoch.
     */
    constructor(ms: Number) { t = ms.toDouble().let { if (it.isNaN() || it.isInfinite()) Double.NaN else it.toLong().toDouble() } }
    constructor(text: String) { t = parseDate(text) }

    private fun local(): LocalDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(t.toLong()), ZoneId.systemDefault())
    private fun field(f: (LocalDateTime) -> Int): Number = if (t.isNaN()) Double.NaN else f(local())
    private fun update(f: (LocalDateTime) -> LocalDateTime): Number {
        if (!t.isNaN()) t = f(local()).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli().toDouble()
        return getTime()
    }

    fun getTime(): Number = if (t.isNaN()) Double.NaN else t.toLong()
    fun getFullYear(): Number = field { it.year }
    fun getMonth(): Number = field { it.monthValue - 1 }
    fun getDate(): Number = field { it.dayOfMonth }
    fun getHours(): Number = field { it.hour }
    fun getMinutes(): Number = field { it.minute }
    fun getSeconds(): Number = field { it.second }
    /**
     * A NaN argument is read as 0 here and in the setters below, so the date stays valid, whereas
     * in JS it makes the date invalid.
     */
    fun setHours(v: Number): Number = update { it.withHour(0).plusHours(v.toLong()) }
    fun setMinutes(v: Number): Number = update { it.withMinute(0).plusMinutes(v.toLong()) }
    fun setSeconds(v: Number): Number = update { it.withSecond(0).plusSeconds(v.toLong()) }
    fun setMilliseconds(v: Number): Number = update { it.withNano(0).plusNanos(v.toLong() * 1_000_000) }

    /** Display form "HH:mm:ss" in local time ("Invalid Date" when invalid). */
    fun toLocaleTimeString(): String = if (t.isNaN()) "Invalid Date" else local().format(DateTimeFormatter.ofPattern("HH:mm:ss"))
    /**
     * An invalid date prints epoch 0 here, whereas JS toISOString throws a RangeError.
     */
    fun toISOString(): String = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        .format(LocalDateTime.ofInstant(Instant.ofEpochMilli(t.toLong()), ZoneOffset.UTC))
    override fun toString(): String = if (t.isNaN()) "Invalid Date" else local().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

    companion object {
        fun now(): Number = System.currentTimeMillis()

        private val pattern = Regex(
            "^(\\d{4})([-/])(\\d{1,2})[-/](\\d{1,2})(?:[ T](\\d{1,2}):(\\d{2})(?::(\\d{2})(?:\\.(\\d{1,9}))?)?)?\\s*(Z|[+-]\\d{2}:?\\d{2})?$")

        /** "yyyy-MM-dd[ HH:mm[:ss[.SSS]]]", "yyyy/MM/dd ..." and ISO with 'T' and Z/offset; date-only ISO is UTC, other forms without a zone are local (as in JS). */
        private fun parseDate(text: String): Double {
            val g = pattern.find(text.trim())?.groupValues ?: return Double.NaN
            return try {
                val ldt = LocalDateTime.of(g[1].toInt(), g[3].toInt(), g[4].toInt(), g[5].ifEmpty { "0" }.toInt(), g[6].ifEmpty { "0" }.toInt(),
                    g[7].ifEmpty { "0" }.toInt(), g[8].padEnd(9, '0').toInt())
                val zone: ZoneId = when {
                    g[9].isNotEmpty() -> ZoneOffset.of(if (g[9] == "Z") "Z" else g[9].let { if (':' in it) it else it.take(3) + ":" + it.drop(3) })
                    g[5].isEmpty() && g[2] == "-" -> ZoneOffset.UTC
                    else -> ZoneId.systemDefault()
                }
                ldt.atZone(zone).toInstant().toEpochMilli().toDouble()
            } catch (e: Exception) { Double.NaN }
        }
    }
}
