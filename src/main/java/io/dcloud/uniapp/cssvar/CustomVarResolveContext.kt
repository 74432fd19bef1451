package io.dcloud.uniapp.cssvar

import io.dcloud.uniapp.runtime.UniElementImpl

// The state of one resolve pass: the definitions and changed names in scope, nearest node first.
class CustomVarResolveContext {
    var modifyTag = 0
    val definedMaps = mutableListOf<MutableMap<String, Any?>>()
    val nameDirtyLists = mutableListOf<MutableList<String>>()

    fun enter(n: UniElementImpl) {
        // Inserting at index 0 keeps the nearest node first, which resolve needs because it takes
        // the first map that holds the name.
        definedMaps.add(0, n.customVarDefinedMap)
        nameDirtyLists.add(0, n.customVarDefinedNameDirtyList)
    }

    /**
     * Drops the front entry without looking at n, so calls must pair with enter and nest,
     * innermost first.
     */
    fun leave(n: UniElementImpl) {
        definedMaps.removeAt(0)
        nameDirtyLists.removeAt(0)
    }

    // Like resolveCustomVarText: the nearest definition if it is a String, else the fallback, else the literal var().
    fun resolve(name: String, fallback: String?): String =
        definedMaps.firstNotNullOfOrNull { it[name] } as? String ?: fallback ?: "var($name)"
}
