/*
 * Checks resolveCustomVars on a page with one parent and one child element. Variables set with
 * setCustomVarValue on an ancestor are substituted into a descendant's var() declarations, and the
 * results are read from the child's styleMap.
 */
package io.dcloud.uniapp.cssvar

import io.dcloud.uniapp.dom.node.PageNode
import io.dcloud.uniapp.runtime.UniElementImpl
import org.junit.Assert.assertEquals
import org.junit.Test

class CustomVarResolverTest {
    private val page = PageNode()
    private val parent = page.appendChild(UniElementImpl())
    private val child = parent.appendChild(UniElementImpl())

    @Test fun definedVariableResolvesInChildAndChangesReResolve() {
        setCustomVarValue(parent, "--c", "red")
        setCustomVarValue(parent, "--m", "2px")
        setCustomVarValue(child, "color", "var(--c)")
        setCustomVarValue(child, "margin", "var(--m) 4px")
        resolveCustomVars(page)
        assertEquals(mapOf("color" to "red", "margin" to "2px 4px"), child.styleMap)
        assertEquals(Styles.StyleOrigin.ResolvedCustomVar, child.styleOrigin)

        // After only --c changes, the next pass leaves just color in styleMap, with margin absent,
        // and no dirty variables remain.
        setCustomVarValue(parent, "--c", "blue")
        resolveCustomVars(page)
        assertEquals(mapOf("color" to "blue"), child.styleMap)
        assertEquals(false, page.hasDirtyCustomVars())

        // a variable of the root, defined in an earlier pass
        setCustomVarValue(page, "--p", "8px")
        resolveCustomVars(page)
        setCustomVarValue(child, "padding", "var(--p)")
        resolveCustomVars(page)
        assertEquals(mapOf("padding" to "8px"), child.styleMap)
    }

    @Test fun missingVariableTakesFallbackThenLiteral() {
        // With --w undefined, the fallback text after the comma is kept as written, with calc not
        // evaluated. With no fallback, as for --h, the literal var(--h) stays.
        setCustomVarValue(child, "width", "var(--w, calc(1px + 2px))")
        setCustomVarValue(child, "height", "var(--h)")
        resolveCustomVars(page)
        assertEquals(mapOf("width" to "calc(1px + 2px)", "height" to "var(--h)"), child.styleMap)
    }
}
