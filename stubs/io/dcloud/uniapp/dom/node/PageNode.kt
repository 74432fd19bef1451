// Stand-in for the uni-app x runtime: the page's root node, holding the queues of nodes whose custom
// properties changed since the last resolve pass.
package io.dcloud.uniapp.dom.node

import io.dcloud.uniapp.runtime.UniElementImpl
import java.lang.ref.WeakReference

open class PageNode : UniElementImpl() {
    val customVarDefinedNodeDirtyList = mutableListOf<WeakReference<UniElementImpl>>()
    val customVarValueNodeDirtyList = mutableListOf<WeakReference<UniElementImpl>>()
}
