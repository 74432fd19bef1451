// Stand-in for the uni-app x runtime's UTS library (io.dcloud.uts): JSON.parse / JSON.stringify.
@file:Suppress("UNCHECKED_CAST")
package io.dcloud.uts

object JSON {
    /** Strict JSON: objects → UTSJSONObject, arrays → UTSArray<Any?>, integers → Int (Long when larger), other numbers → Double. Throws on invalid input. */
    fun parse(text: String): Any? = Parser(text).run { val v = value(); ws(); if (i < s.length) fail("Unexpected token"); v }

    /** Like [parse] but null when the text is not valid JSON (the type argument is not checked at runtime). */
    @JvmName("parseType")
    fun <T> parse(text: String): T? = try { parse(text) as T? } catch (e: UTSError) { null }

    fun stringify(value: Any?): String = StringBuilder().also { write(it, value) }.toString()

    private fun write(out: StringBuilder, v: Any?) {
        when (v) {
            // A Unit member is written as null, whereas JS JSON.stringify leaves out members whose
            // value is undefined.
            null, is Unit -> out.append("null")
            is String -> quote(out, v)
            is Char -> quote(out, v.toString())
            is Boolean -> out.append(v)
            is Number -> out.append(v.toDouble().let { if (it.isNaN() || it.isInfinite()) "null" else jsString(v) })
            is Date -> quote(out, v.toISOString())
            is UTSObject -> obj(out, v.toMap())
            is kotlin.collections.Map<*, *> -> obj(out, v)
            is Collection<*> -> arr(out, v)
            is Array<*> -> arr(out, v.asList())
            is Enum<*> -> quote(out, v.name)
            is Function<*> -> out.append("null")
            else -> obj(out, propertiesOf(v))
        }
    }

    private fun obj(out: StringBuilder, m: kotlin.collections.Map<*, *>) {
        out.append('{')
        var first = true
        for ((k, v) in m) {
            if (v is Function<*>) continue
            if (!first) out.append(',')
            first = false
            quote(out, k.toString()); out.append(':'); write(out, v)
        }
        out.append('}')
    }

    private fun arr(out: StringBuilder, l: Collection<*>) {
        out.append('[')
        l.forEachIndexed { i, v -> if (i > 0) out.append(','); write(out, v) }
        out.append(']')
    }

    private fun quote(out: StringBuilder, s: String) {
        out.append('"')
        for (c in s) when (c) {
            '"' -> out.append("\\\""); '\\' -> out.append("\\\\"); '\n' -> out.append("\\n"); '\r' -> out.append("\\r")
            '\t' -> out.append("\\t"); '\b' -> out.append("\\b"); '\u000C' -> out.append("\\f")
            else -> if (c < ' ') out.append("\\u%04x".format(c.code)) else out.append(c)
        }
        out.append('"')
    }

    private val numberRe = Regex("-?(0|[1-9]\\d*)(\\.\\d+)?([eE][+-]?\\d+)?")

    private class Parser(val s: String) {
        var i = 0
        fun fail(msg: String): Nothing = throw UTSError("SyntaxError: $msg in JSON at position $i")
        fun ws() { while (i < s.length && s[i] in " \t\n\r") i++ }
        fun value(): Any? {
            ws()
            if (i >= s.length) fail("Unexpected end of JSON input")
            return when (val c = s[i]) {
                '{' -> obj()
                '[' -> arr()
                '"' -> str()
                't' -> word("true", true); 'f' -> word("false", false); 'n' -> word("null", null)
                else -> if (c == '-' || c in '0'..'9') num() else fail("Unexpected token $c")
            }
        }
        fun obj(): UTSJSONObject {
            i++; val o = UTSJSONObject(); ws()
            if (s.getOrNull(i) == '}') { i++; return o }
            while (true) {
                ws(); if (s.getOrNull(i) != '"') fail("Expected property name")
                val k = str(); ws(); if (s.getOrNull(i) != ':') fail("Expected ':'"); i++
                o[k] = value(); ws()
                when (s.getOrNull(i)) { ',' -> i++; '}' -> { i++; return o }; else -> fail("Expected ',' or '}'") }
            }
        }
        fun arr(): UTSArray<Any?> {
            i++; val a = UTSArray<Any?>(); ws()
            if (s.getOrNull(i) == ']') { i++; return a }
            while (true) {
                a.add(value()); ws()
                when (s.getOrNull(i)) { ',' -> i++; ']' -> { i++; return a }; else -> fail("Expected ',' or ']'") }
            }
        }
        fun word(w: String, v: Any?): Any? { if (!s.startsWith(w, i)) fail("Unexpected token"); i += w.length; return v }
        fun num(): Number {
            val m = numberRe.matchAt(s, i) ?: fail("Bad number")
            i += m.value.length
            if (m.groupValues[2].isEmpty() && m.groupValues[3].isEmpty())
                m.value.toIntOrNull()?.let { return it } ?: m.value.toLongOrNull()?.let { return it }
            return m.value.toDouble()
        }
        fun str(): String {
            val b = StringBuilder(); i++
            while (true) {
                if (i >= s.length) fail("Unterminated string")
                val c = s[i++]
                when {
                    c == '"' -> return b.toString()
                    c < ' ' -> fail("Bad control character")
                    c != '\\' -> b.append(c)
                    else -> when (val e = s.getOrNull(i++)) {
                        '"', '\\', '/' -> b.append(e); 'b' -> b.append('\b'); 'f' -> b.append('\u000C')
                        'n' -> b.append('\n'); 'r' -> b.append('\r'); 't' -> b.append('\t')
                        'u' -> { b.append((s.take(i + 4).drop(i).takeIf { it.length == 4 }?.toIntOrNull(16) ?: fail("Bad unicode escape")).toChar()); i += 4 }
                        else -> fail("Bad escaped character")
                    }
                }
            }
        }
    }
}
