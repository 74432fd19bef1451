// Stand-in for the uni-app x runtime: where a style map set on a node comes from.
package io.dcloud.uniapp.cssvar

object Styles {
    enum class StyleOrigin { ResolvedCustomVar }
}
