// Stand-in for the uni-app x runtime: shared template helpers (style/class normalising,
// JS toDisplayString and JS truthiness).
package io.dcloud.uniapp.vue.shared

import io.dcloud.uts.JSON

fun _nS(style: Any?): Any = style ?: ""

/** Class list to one string: arrays joined, maps keep the keys whose value is truthy. */
fun _nC(cls: Any?): Any = when (cls) {
    null -> ""
    is String -> cls
    is Iterable<*> -> cls.map { _nC(it) as String }.filter { it.isNotEmpty() }.joinToString(" ")
    is Map<*, *> -> cls.filter { isTrue(it.value) }.keys.joinToString(" ")
    else -> cls.toString()
}

/** JS toDisplayString: null -> "", integral numbers without ".0", objects as JSON. */
fun _tD(value: Any?): String = when (value) {
    null -> ""
    is String -> value
    is Double, is Float -> { val d = value.toDouble(); if (d.isFinite() && d == Math.rint(d) && Math.abs(d) < 1e21) d.toLong().toString() else if (d.isNaN()) "NaN" else if (d.isInfinite()) (if (d > 0) "Infinity" else "-Infinity") else d.toString() }
    is Number, is Boolean, is Char -> value.toString()
    else -> try { JSON.stringify(value) } catch (e: Throwable) { value.toString() }
}

/** JS truthiness: false, null, 0, NaN and "" are false. */
fun isTrue(value: Any?): Boolean = when (value) {
    null -> false
    is Boolean -> value
    is String -> value.isNotEmpty()
    is Number -> { val d = value.toDouble(); d != 0.0 && !d.isNaN() }
    else -> true
}
