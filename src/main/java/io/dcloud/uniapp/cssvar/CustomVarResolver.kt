/*
 * Tracks CSS custom property definitions and var() references on element nodes, then resolves them
 * in one batch per page. setCustomVarValue stores a definition or a parsed reference on the node
 * and registers the node, through weak references and without duplicates, in one of the page's two
 * dirty lists. resolveCustomVars later drains both lists under a fresh page tag, so each node is
 * stamped and resolved at most once per pass. A changed definition re-resolves the node's whole
 * subtree with ancestor definitions gathered into a context, while a changed value only resolves
 * that node's pending references. Resolved strings are applied through setStyleMap with the
 * ResolvedCustomVar origin.
 */
package io.dcloud.uniapp.cssvar

import io.dcloud.uniapp.dom.node.CommentNode
import io.dcloud.uniapp.dom.node.PageNode
import io.dcloud.uniapp.runtime.UniElementImpl
import io.dcloud.uts.utsMapOf
import java.lang.ref.WeakReference

// Records a custom property definition ("--name") or a style value that references custom properties,
// and marks the node dirty on its page. Returns true when the value was handled here.
fun setCustomVarValue(node: UniElementImpl, name: String, value: Any?): Boolean {
    if (name.startsWith("--")) {
        // An empty string removes the definition; any other value is stored as given.
        if (value is String && value.length == 0) {
            node.customVarDefinedMap.remove(name)
        } else {
            node.customVarDefinedMap.put(name, value)
        }
        // The name is recorded once, so that styles in the subtree that reference it are
        // re-resolved in the next pass.
        if (!node.customVarDefinedNameDirtyList.contains(name)) {
            node.customVarDefinedNameDirtyList.add(name)
        }

        // Linear scan over weak references so a node is registered only once; it returns true
        // either way.
        val definedNodeDirtyList = node.pageNode.customVarDefinedNodeDirtyList
        for (refNode in definedNodeDirtyList) {
            if (node == refNode.get()) {
                return true
            }
        }
        definedNodeDirtyList.add(WeakReference(node))
        return true
    } else if (value is String) {
        // A non-null parse result means the value contains var() references.
        val parsedList = CustomVarStyleValue.parse(value)
        if (parsedList != null) {
            // The entry moves to the pending map and leaves the applied map, so it is resolved as
            // new, not re-resolved.
            node.customVarStyleDirtyMap[name] = parsedList
            node.customVarStyleMap.remove(name)

            val valueNodeDirtyList = node.pageNode.customVarValueNodeDirtyList
            for (refNode in valueNodeDirtyList) {
                if (node == refNode.get()) {
                    return true
                }
            }
            valueNodeDirtyList.add(WeakReference(node))
            return true
        } else if (node.customVarStyleMap.containsKey(name) || node.customVarStyleDirtyMap.containsKey(name)) {
            node.customVarStyleMap.remove(name)
            node.customVarStyleDirtyMap.remove(name)
        }
    }
    // Reached for plain strings and for non-string values that are not definitions.
    return false
}

/**
 * Runs in two phases, first nodes whose definitions changed and then nodes whose var() values
 * changed, and clears both page lists at the end.
 */
fun resolveCustomVars(pageNode: PageNode) {
    if (!pageNode.hasDirtyCustomVars()) {
        return
    }

    // The new tag marks this pass; any node already carrying it has been resolved and is skipped.
    pageNode.customVarResolvedLastModityTag++

    pageNode.customVarDefinedNodeDirtyList.forEach { nodeRef ->
        CustomVarResolveContext().apply {
            // Each dirty definition node gets its own context, so ancestor maps are not shared
            // between nodes.
            modifyTag = pageNode.customVarResolvedLastModityTag
            val refNode = nodeRef.get()
            // If a parent and its child are both dirty, the parent's subtree walk stamps the child
            // first, so the child's own entry is skipped.
            if (refNode != null && refNode.customVarResolvedLastModityTag != pageNode.customVarResolvedLastModityTag) {
                // Collect the definitions of all ancestors so the subtree can see them.
                var parentNode = nodeRef.get()?.parentNode
                // Walks from the nearest parent up to the root, so the collected lists are ordered
                // nearest first.
                while (parentNode != null) {
                    if (!parentNode.customVarDefinedMap.isEmpty()) {
                        this.definedMaps.add(parentNode.customVarDefinedMap)
                    }
                    if (!parentNode.customVarDefinedNameDirtyList.isEmpty()) {
                        this.nameDirtyLists.add(parentNode.customVarDefinedNameDirtyList)
                    }
                    parentNode = parentNode.parentNode
                }
                resolveCustomVarsForNode(refNode, this)
            }
        }
    }
    // Nodes already stamped in the first phase are skipped, because the subtree walk has already
    // consumed their pending maps.
    pageNode.customVarValueNodeDirtyList.forEach { lRef ->
        val refNode = lRef.get()
        if (refNode != null && refNode.customVarResolvedLastModityTag != pageNode.customVarResolvedLastModityTag) {
            val resolvedMap = utsMapOf<String, Any>()
            refNode.customVarStyleDirtyMap.forEach { entry ->
                val name = entry.key
                val value = entry.value
                // A single part is looked up directly as a variable with its fallback.
                if (value.size == 1) {
                    resolvedMap.put(name, resolveCustomVarText(refNode, value[0].text, value[0].fallback))
                } else {
                    // Parts are joined with single spaces, so "1px" followed by var(--c), with --c
                    // defined as "red", gives "1px red".
                    var isFirst = true
                    val resolvedValueBuilder = StringBuilder()
                    value.forEach { v ->
                        if (!isFirst) {
                            resolvedValueBuilder.append(" ")
                        }
                        if (v.isVariable) {
                            resolvedValueBuilder.append(resolveCustomVarText(refNode, v.text, v.fallback))
                        } else {
                            resolvedValueBuilder.append(v.text)
                        }
                        isFirst = false
                    }
                    resolvedMap.set(name, resolvedValueBuilder.toString())
                }
            }
            // Pending entries become applied ones, which later definition changes use for
            // re-resolution.
            refNode.customVarStyleMap.putAll(refNode.customVarStyleDirtyMap)
            refNode.customVarStyleDirtyMap.clear()
            if (!resolvedMap.isEmpty()) {
                refNode.setStyleMap(resolvedMap, Styles.StyleOrigin.ResolvedCustomVar)
            }
            refNode.customVarResolvedLastModityTag = pageNode.customVarResolvedLastModityTag
        }
    }
    // Clearing both lists also drops weak references whose nodes were collected.
    pageNode.customVarDefinedNodeDirtyList.clear()
    pageNode.customVarValueNodeDirtyList.clear()
}

/**
 * Resolves one node, then recurses into its children with the same context, which is entered
 * before the node's work and left after its subtree.
 */
fun resolveCustomVarsForNode(node: UniElementImpl, resolveContext: CustomVarResolveContext) {
    if (node is CommentNode) {
        return
    }

    if (node.customVarResolvedLastModityTag != resolveContext.modifyTag) {
        resolveContext.enter(node)
        val resolvedMap = utsMapOf<String, Any>()
        val nameSet = mutableSetOf<String>()
        // Collects the union of the changed names held by the context.
        resolveContext.nameDirtyLists.forEach { it.forEach { name -> nameSet.add(name) } }
        if (!node.customVarStyleMap.isEmpty()) {
            // Re-resolve already applied styles that reference a changed variable name.
            nameSet.forEach { name ->
                node.customVarStyleMap.forEach { entry ->
                    val value = entry.value
                    // The break stops at the first matching part, so each entry is resolved at
                    // most once per changed name.
                    for (v in value) {
                        if (v.isVariable && v.text == name) {
                            CustomVarStyleValue.resolveStyle(entry.key, entry.value, resolvedMap, resolveContext)
                            break
                        }
                    }
                }
            }
        }

        if (!node.customVarStyleDirtyMap.isEmpty()) {
            node.customVarStyleDirtyMap.forEach { entry ->
                CustomVarStyleValue.resolveStyle(entry.key, entry.value, resolvedMap, resolveContext)
            }
            // The applied map keeps the parsed values so that later name changes can find them.
            node.customVarStyleMap.putAll(node.customVarStyleDirtyMap)
            node.customVarStyleDirtyMap.clear()
        }
        if (!resolvedMap.isEmpty()) {
            node.setStyleMap(resolvedMap, Styles.StyleOrigin.ResolvedCustomVar)
        }
        // Every child is cast to UniElementImpl; comment children return at once.
        for (i in 0 until node.childCount) {
            resolveCustomVarsForNode(node.getChildAt(i) as UniElementImpl, resolveContext)
        }
        // The node is stamped, and its changed names are cleared, only after the whole subtree has
        // been resolved against them.
        node.customVarResolvedLastModityTag = resolveContext.modifyTag
        node.customVarDefinedNameDirtyList.clear()
        resolveContext.leave(node)
    }
}

// Looks the variable up on the node and its ancestors; falls back to the given default, then to the raw var() text.
fun resolveCustomVarText(node: UniElementImpl?, customVarName: String, fallback: String?): String {
    var customVarValue = node?.customVarDefinedMap?.get(customVarName)
    var tempNode = node
    // The node itself is checked again first, then its ancestors up to the root.
    while (customVarValue == null && tempNode != null) {
        customVarValue = tempNode.customVarDefinedMap[customVarName]
        tempNode = tempNode.parentNode
    }

    // A value that is not a String counts as undefined. With --w unset and no fallback, the result
    // is "var(--w)".
    if (customVarValue is String) {
        return customVarValue
    } else if (fallback != null) {
        return fallback
    } else {
        return "var($customVarName)"
    }
}

/**
 * True when either dirty list has entries, including entries whose nodes were already collected.
 */
fun PageNode.hasDirtyCustomVars(): Boolean {
    return !this.customVarDefinedNodeDirtyList.isEmpty() || !this.customVarValueNodeDirtyList.isEmpty()
}
