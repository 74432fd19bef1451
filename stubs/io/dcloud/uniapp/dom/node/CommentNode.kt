// Stand-in for the uni-app x runtime: a comment node (no styles; the resolver does not descend into it).
package io.dcloud.uniapp.dom.node

import io.dcloud.uniapp.runtime.UniElementImpl

open class CommentNode : UniElementImpl()
