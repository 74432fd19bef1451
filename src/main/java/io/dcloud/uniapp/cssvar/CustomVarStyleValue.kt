package io.dcloud.uniapp.cssvar

import io.dcloud.uts.Map

// One part of a style value: plain text, or a `var(--name, fallback)` reference (text is then "--name").
class CustomVarStyleValue(val text: String, val isVariable: Boolean = false, val fallback: String? = null) {
    companion object {
        // Splits a style value into trimmed text parts and var() parts; null when it references no variable.
        fun parse(v: String): List<CustomVarStyleValue>? {
            if (!v.contains("var(")) return null
            val parts = mutableListOf<CustomVarStyleValue>()
            fun text(s: String) = s.trim().let { if (it.isNotEmpty()) parts.add(CustomVarStyleValue(it)) }
            var i = 0
            while (true) {
                val start = v.indexOf("var(", i)
                if (start < 0) break
                text(v.substring(i, start))
                // The closing bracket is the one that matches, so a fallback may hold brackets of its own.
                var depth = 0
                var comma = -1
                // The scan starts on the '(' of "var(", so depth becomes 1 there and the matching
                // ')' brings it back to 0.
                var end = start + 3
                while (end < v.length) {
                    val c = v[end]
                    // Only the first comma at depth 1 splits name from fallback: "var(--a,
                    // rgb(1,2,3))" gives name "--a" and fallback "rgb(1,2,3)".
                    if (c == '(') depth++ else if (c == ')' && --depth == 0) break else if (c == ',' && depth == 1 && comma < 0) comma = end
                    end++
                }
                // An unclosed "var(" stops the scan, and the text from i on, including that
                // "var(", is kept as plain text.
                if (end >= v.length) break
                val name = v.substring(start + 4, if (comma < 0) end else comma).trim()
                parts.add(CustomVarStyleValue(name, true, if (comma < 0) null else v.substring(comma + 1, end).trim()))
                i = end + 1
            }
            text(v.substring(i))
            return parts.takeIf { p -> p.any { it.isVariable } }
        }

        // Resolves the parts against the definitions in the context and puts the text, parts joined by single spaces, under name.
        fun resolveStyle(name: String, values: List<CustomVarStyleValue>, out: Map<String, Any>, ctx: CustomVarResolveContext) {
            // Example: parts "1px", "solid" and var(--c, red), with no --c in scope, give "1px
            // solid red".
            out.put(name, values.joinToString(" ") { if (it.isVariable) ctx.resolve(it.text, it.fallback) else it.text })
        }
    }
}
