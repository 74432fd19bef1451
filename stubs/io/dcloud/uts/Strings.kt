// Stand-in for the uni-app x runtime's UTS library (io.dcloud.uts): JS string methods, RegExp and URI coding.
package io.dcloud.uts

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.charset.CodingErrorAction
import kotlin.text.indexOf as ktIndexOf
import kotlin.text.split as ktSplit
import kotlin.text.substring as ktSubstring

/** JS RegExp over java.util.regex; flags i, m, s are mapped, g makes replace global. */
open class UTSRegExp(val source: String, val flags: String = "") {
    val global: Boolean get() = 'g' in flags
    /**
     * Flags u and y have no effect here.
     */
    val regex: Regex = Regex(source, buildSet {
        if ('i' in flags) add(RegexOption.IGNORE_CASE)
        if ('m' in flags) add(RegexOption.MULTILINE)
        if ('s' in flags) add(RegexOption.DOT_MATCHES_ALL)
    })
    fun test(s: String): Boolean = regex.containsMatchIn(s)
    override fun toString(): String = "/$source/$flags"
}

private fun String.jsIndex(n: Number?, default: Int, fromEnd: Boolean): Int {
    if (n == null) return default
    val d = n.toDouble()
    val i = if (d.isNaN()) 0L else if (d.isInfinite()) (if (d > 0) Long.MAX_VALUE / 2 else Long.MIN_VALUE / 2) else d.toLong()
    return (if (fromEnd && i < 0) length + i else i).coerceIn(0, length.toLong()).toInt()
}

fun String.includes(s: String): Boolean = ktIndexOf(s, 0, false) >= 0
fun String.indexOf(s: String): Number = ktIndexOf(s, 0, false)
fun String.toLowerCase(): String = lowercase()
fun String.padStart(targetLength: Number, padString: String = " "): String {
    val n = targetLength.toInt() - length
    if (n <= 0 || padString.isEmpty()) return this
    return padString.repeat(n / padString.length + 1).ktSubstring(0, n) + this
}

/** JS replace with a string pattern: only the first occurrence. */
fun String.replace(search: String, repl: String): String {
    val i = ktIndexOf(search, 0, false)
    // JS expands $&, $1 and $$ in the replacement string, but here it is inserted literally.
    return if (i < 0) this else ktSubstring(0, i) + repl + ktSubstring(i + search.length)
}

/** JS replace with a RegExp: all matches with flag "g", else the first; the replacement is literal. */
fun String.replace(re: UTSRegExp, repl: String): String =
    if (re.global) re.regex.replace(this, Regex.escapeReplacement(repl)) else re.regex.replaceFirst(this, Regex.escapeReplacement(repl))

/** JS split: keeps empty strings; "" splits into characters; limit truncates the result. */
fun String.split(sep: String, limit: Number? = null): UTSArray<String> {
    val parts = if (sep.isEmpty()) map { it.toString() } else ktSplit(sep)
    val n = limit?.toLong() ?: Long.MAX_VALUE
    // A negative limit gives an empty array here, while JS reads -1 as a huge unsigned limit and
    // keeps all parts.
    return UTSArray(if (n < parts.size) parts.take(n.coerceAtLeast(0).toInt()) else parts)
}

/** JS substring: NaN/negative become 0, indexes clamp to the length, and swap when start > end. */
fun String.substring(start: Number, end: Number? = null): String {
    val s = jsIndex(start, 0, false); val e = jsIndex(end, length, false)
    return if (s <= e) ktSubstring(s, e) else ktSubstring(e, s)
}

/** JS slice: negative indexes count from the end; empty when start >= end. */
fun String.slice(start: Number = 0, end: Number? = null): String {
    val s = jsIndex(start, 0, true); val e = jsIndex(end, length, true)
    return if (s < e) ktSubstring(s, e) else ""
}

private const val URI_UNRESERVED = "-_.!~*'()"

/** JS encodeURIComponent (UTF-8); null for a lone surrogate (JS throws URIError). */
fun encodeURIComponent(s: String): String? {
    val out = StringBuilder()
    var i = 0
    while (i < s.length) {
        val c = s[i]
        if (c.isLetterOrDigit() && c.code < 128 || c in URI_UNRESERVED) { out.append(c); i++; continue }
        val cp = s.codePointAt(i)
        if (Character.isSurrogate(c) && Character.charCount(cp) == 1) return null
        String(Character.toChars(cp)).toByteArray(Charsets.UTF_8).forEach { out.append('%').append("%02X".format(it.toInt() and 0xFF)) }
        i += Character.charCount(cp)
    }
    return out.toString()
}

/** JS decodeURIComponent (UTF-8); null for a malformed sequence (JS throws URIError). */
fun decodeURIComponent(s: String): String? {
    val bytes = ByteArrayOutputStream()
    var i = 0
    while (i < s.length) {
        if (s[i] == '%') {
            val b = if (i + 2 < s.length) s.ktSubstring(i + 1, i + 3).toIntOrNull(16) else null
            bytes.write(b ?: return null); i += 3
        } else {
            val cp = s.codePointAt(i)
            bytes.write(String(Character.toChars(cp)).toByteArray(Charsets.UTF_8)); i += Character.charCount(cp)
        }
    }
    return try {
        Charsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT).onUnmappableCharacter(CodingErrorAction.REPORT)
            .decode(ByteBuffer.wrap(bytes.toByteArray())).toString()
    } catch (e: Exception) { null }
}
