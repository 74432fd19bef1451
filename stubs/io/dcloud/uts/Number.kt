// Stand-in for the uni-app x runtime's UTS library (io.dcloud.uts): JS number semantics over kotlin.Number, and Math.
package io.dcloud.uts

import java.math.BigDecimal
import java.math.RoundingMode

private fun Number.isIntegral() = this is Int || this is Long || this is Short || this is Byte

/** Integral result: Int when both operands were Int-sized and it fits, else Long. */
private fun intResult(v: Long, a: Number, b: Number): Number =
    if (a !is Long && b !is Long && v in Int.MIN_VALUE..Int.MAX_VALUE) v.toInt() else v

private inline fun arith(a: Number, b: Number, exact: (Long, Long) -> Long, dbl: (Double, Double) -> Double): Number {
    if (a.isIntegral() && b.isIntegral()) try { return intResult(exact(a.toLong(), b.toLong()), a, b) } catch (_: ArithmeticException) { }
    return dbl(a.toDouble(), b.toDouble())
}

operator fun Number.plus(o: Number): Number = arith(this, o, java.lang.Math::addExact) { x, y -> x + y }
operator fun Number.minus(o: Number): Number = arith(this, o, java.lang.Math::subtractExact) { x, y -> x - y }
operator fun Number.times(o: Number): Number = arith(this, o, java.lang.Math::multiplyExact) { x, y -> x * y }
/** Real division; integral operands that divide exactly keep an integral result. */
operator fun Number.div(o: Number): Number =
    if (isIntegral() && o.isIntegral() && o.toLong() != 0L && toLong() % o.toLong() == 0L && !(toLong() == Long.MIN_VALUE && o.toLong() == -1L))
        intResult(toLong() / o.toLong(), this, o)
    else toDouble() / o.toDouble()
operator fun Number.plus(o: String): String = jsString(this) + o
/**
 * Double.compareTo orders NaN above every number, so NaN > 1 is true here, while in JS every
 * comparison with NaN is false.
 */
operator fun Number.compareTo(o: Number): Int =
    if (isIntegral() && o.isIntegral()) toLong().compareTo(o.toLong()) else toDouble().compareTo(o.toDouble())
operator fun Number.inc(): Number = this + 1
operator fun Number.dec(): Number = this - 1

/** JS Number.prototype.toFixed (round half away from zero on the exact binary value). */
fun Number.toFixed(digits: Number): String {
    val d = toDouble()
    if (d.isNaN() || d.isInfinite()) return jsString(d)
    // Here plain digits are always printed, unlike JS, which gives the exponent form from 1e21 up
    // and throws a RangeError for digits outside 0..100.
    return BigDecimal(d).setScale(digits.toInt(), RoundingMode.HALF_UP).toPlainString()
}

/** JS Number.prototype.toString(radix): integral values (also integral doubles) print without ".0". */
fun Number.toString(radix: Number): String {
    val r = radix.toInt()
    val d = toDouble()
    return when {
        isIntegral() -> java.lang.Long.toString(toLong(), r)
        r != 10 && !d.isNaN() && !d.isInfinite() && d == kotlin.math.floor(d) && kotlin.math.abs(d) < 9.2e18 -> java.lang.Long.toString(d.toLong(), r)
        else -> numberToString(d) // non-integral values in another radix are printed in radix 10
    }
}

fun Any?.toString(radix: Number): String = if (this is Number) this.toString(radix) else jsString(this)
@JvmName("toStringValue")
fun toString(value: Any?, radix: Number?): String = if (value is Number) value.toString(radix ?: 10) else jsString(value)

/** Like toString(radix) but null gives "". */
fun Any?.toString_number_nullable(radix: Number?): String = if (this == null) "" else toString(this, radix)
/** Like toString(value, radix) but null gives "". */
@JvmName("toStringNumberNullableValue")
fun toString_number_nullable(value: Any?, radix: Number?): String = value.toString_number_nullable(radix)

/** JS Number → String: integral without ".0", exponent forms as JS prints them. */
fun numberToString(d: Double): String {
    if (d.isNaN()) return "NaN"
    if (d.isInfinite()) return if (d > 0) "Infinity" else "-Infinity"
    if (d == 0.0) return "0"
    val a = kotlin.math.abs(d)
    if (a >= 1e-6 && a < 1e21) return BigDecimal(d.toString()).stripTrailingZeros().toPlainString()
    val (m, e) = d.toString().lowercase().split("e").let { it[0] to it[1].toInt() }
    return m.removeSuffix(".0") + "e" + (if (e > 0) "+" else "") + e
}

/** JS String(value) for the values the app prints. */
fun jsString(v: Any?): String = when (v) {
    null -> "null"
    is Double -> numberToString(v)
    is Float -> numberToString(v.toDouble())
    else -> v.toString()
}

/** JS parseInt: leading whitespace, sign, optional 0x for radix 16, digits up to the first non-digit; NaN when none. */
fun parseInt(s: String, radix: Number? = null): Number {
    var t = s.trim()
    var neg = false
    if (t.startsWith("-") || t.startsWith("+")) { neg = t[0] == '-'; t = t.substring(1) }
    var r = radix?.toInt() ?: 0
    if ((r == 0 || r == 16) && (t.startsWith("0x") || t.startsWith("0X"))) { t = t.substring(2); r = 16 }
    if (r == 0) r = 10
    if (r < 2 || r > 36) return Double.NaN
    // Character.digit also accepts non-ASCII digits such as fullwidth ones, where JS parseInt
    // stops.
    val digits = t.takeWhile { Character.digit(it, r) >= 0 }
    if (digits.isEmpty()) return Double.NaN
    val v = digits.toBigInteger(r).let { if (neg) it.negate() else it }
    return if (v.bitLength() < 32) v.toInt() else if (v.bitLength() < 64) v.toLong() else v.toDouble()
}

private val floatPrefix = Regex("^[+-]?(Infinity|(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?)")

/** JS parseFloat: the longest numeric prefix after whitespace; NaN when none. Integral results in Int range are Int. */
fun parseFloat(s: String): Number {
    val m = floatPrefix.find(s.trimStart()) ?: return Double.NaN
    val d = m.value.toDouble()
    return if (d == kotlin.math.floor(d) && kotlin.math.abs(d) <= Int.MAX_VALUE) d.toInt() else d
}

fun isNaN(n: Number): Boolean = n.toDouble().isNaN()

/** True when both are Numbers of equal value (1 == 1.0; NaN never equals), or both are equal non-numbers; "200" vs 200 is false. */
fun numberEquals(a: Any?, b: Any?): Boolean = when {
    a is Number && b is Number -> if (a.isIntegral() && b.isIntegral()) a.toLong() == b.toLong() else a.toDouble() == b.toDouble()
    a is Number || b is Number -> false
    else -> a == b
}

object Math {
    const val PI: Double = kotlin.math.PI
    const val E: Double = kotlin.math.E
    private fun n(d: Double): Number = when {
        d != kotlin.math.floor(d) -> d
        kotlin.math.abs(d) <= Int.MAX_VALUE -> d.toInt()
        kotlin.math.abs(d) < 9.0e15 -> d.toLong()
        else -> d
    }
    fun abs(x: Number): Number = if (x.isIntegral()) (if (x.toLong() < 0) 0 - x else x) else kotlin.math.abs(x.toDouble())
    fun max(vararg v: Number): Number = v.fold(Double.NEGATIVE_INFINITY as Number) { a, b -> if (isNaN(a) || isNaN(b)) Double.NaN else if (b > a) b else a }
    fun min(vararg v: Number): Number = v.fold(Double.POSITIVE_INFINITY as Number) { a, b -> if (isNaN(a) || isNaN(b)) Double.NaN else if (b < a) b else a }
    /** Rounds .5 toward +Infinity, as JS does. */
    fun round(x: Number): Number = if (x.isIntegral()) x else x.toDouble().let { if (it.isNaN() || it.isInfinite()) it else kotlin.math.floor(it).let { f -> n(if (it - f >= 0.5) f + 1 else f) } }
    fun floor(x: Number): Number = if (x.isIntegral()) x else n(kotlin.math.floor(x.toDouble()))
}
