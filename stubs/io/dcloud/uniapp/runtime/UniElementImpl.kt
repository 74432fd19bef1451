// Stand-in for the uni-app x runtime: an element node with its children and the custom-property (CSS var)
// state that the project's resolver in io.dcloud.uniapp.cssvar reads and writes.
package io.dcloud.uniapp.runtime

import io.dcloud.uniapp.cssvar.CustomVarStyleValue
import io.dcloud.uniapp.cssvar.Styles
import io.dcloud.uniapp.dom.node.PageNode
import io.dcloud.uts.Map

open class UniElementImpl : UniElement {
    val customVarDefinedMap = mutableMapOf<String, Any?>()
    val customVarDefinedNameDirtyList = mutableListOf<String>()
    val customVarStyleDirtyMap = mutableMapOf<String, List<CustomVarStyleValue>>()
    val customVarStyleMap = mutableMapOf<String, List<CustomVarStyleValue>>()
    var customVarResolvedLastModityTag = 0
    var parentNode: UniElementImpl? = null
        private set
    private val children = mutableListOf<UniElementImpl>()
    val childCount: Int get() = children.size
    fun getChildAt(i: Int): Any? = children[i]

    fun appendChild(child: UniElementImpl): UniElementImpl {
        child.parentNode?.children?.remove(child)
        child.parentNode = this
        children.add(child)
        return child
    }

    // The page is the root of the node's tree.
    val pageNode: PageNode get() = generateSequence(this) { it.parentNode }.last() as PageNode

    // The last style map set on the node and where it came from.
    var styleMap: Map<String, Any>? = null
        private set
    var styleOrigin: Styles.StyleOrigin? = null
        private set

    fun setStyleMap(map: Map<String, Any>, origin: Styles.StyleOrigin) {
        styleMap = map
        styleOrigin = origin
    }
}
