// Stand-in for the uni-app x runtime: native app handle, page objects, element interface and
// the event objects that handlers receive.
package io.dcloud.uniapp.runtime

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

/** The host's app handle given to `main(app)`. */
open class UniNativeApp

/** A plain interface: io.dcloud.uniapp.runtime.UniElementImpl and the renderer's element refs implement it. */
interface UniElement

/** An open page (or dialog page): its route (no leading "/"), options and component instance. */
open class UniPage(val route: String, val options: UTSJSONObject) {
    /** The page's component (an io.dcloud.uniapp.framework.Page), once created. */
    var vm: Any? = null
    /** The ComponentInternalInstance behind vm. */
    var instance: Any? = null
    /** Title set by setNavigationBarTitle (else the route style's navigationBarTitleText). */
    var title: String? = null
    var isDialog: Boolean = false
    internal var parent: UniPage? = null
    val dialogPages = ArrayList<UniPage>()
    fun getParentPage(): UniPage? = parent
    fun setParentPage(p: UniPage?) { parent = p }
}

open class DOMRect(var x: Number = 0, var y: Number = 0, var width: Number = 0, var height: Number = 0) {
    val left: Number get() = x
    val top: Number get() = y
    val right: Number get() = x.toDouble() + width.toDouble()
    val bottom: Number get() = y.toDouble() + height.toDouble()
}

// ---- events ----
open class UniEvent(var type: String = "") {
    var target: Any? = null
    var currentTarget: Any? = null
    var timeStamp: Number = System.currentTimeMillis()
    var propagationStopped = false
    var defaultPrevented = false
    fun stopPropagation() { propagationStopped = true }
    fun preventDefault() { defaultPrevented = true }
}
open class UniPointerEvent(type: String = "click", var clientX: Number = 0, var clientY: Number = 0) : UniEvent(type) {
    val x: Number get() = clientX
    val y: Number get() = clientY
}
open class UniInputEventDetail(var value: String, var cursor: Number = value.length)
open class UniInputEvent(type: String = "input", val detail: UniInputEventDetail) : UniEvent(type)
open class UniInputConfirmEventDetail(var value: String)
open class UniInputConfirmEvent(type: String = "confirm", val detail: UniInputConfirmEventDetail) : UniEvent(type)
open class UniInputBlurEventDetail(var value: String, var cursor: Number = value.length)
open class UniInputBlurEvent(type: String = "blur", val detail: UniInputBlurEventDetail) : UniEvent(type)
open class UniSwiperChangeEventDetail(var current: Number, var source: String = "touch")
open class UniSwiperChangeEvent(type: String = "change", val detail: UniSwiperChangeEventDetail) : UniEvent(type)
open class UniScrollEventDetail(var scrollTop: Number = 0, var scrollLeft: Number = 0, var scrollHeight: Number = 0,
                                var scrollWidth: Number = 0, var deltaX: Number = 0, var deltaY: Number = 0)
open class UniScrollEvent(type: String = "scroll", val detail: UniScrollEventDetail = UniScrollEventDetail()) : UniEvent(type)
open class UniScrollToLowerEventDetail(var direction: String = "bottom")
open class UniScrollToLowerEvent(type: String = "scrolltolower", val detail: UniScrollToLowerEventDetail = UniScrollToLowerEventDetail()) : UniEvent(type)
open class UniNestedPreScrollEvent(type: String = "nestedprescroll", var deltaX: Number = 0, var deltaY: Number = 0) : UniEvent(type) {
    /**
     * consumed has an empty body here, so nothing is reported back to nested scrolling; in uni-app
     * x it tells the scrolling child how much of the delta the parent takes.
     */
    fun consumed(x: Number, y: Number) {}
}
open class UniTouch(var identifier: Number = 0, var clientX: Number = 0, var clientY: Number = 0,
                    var pageX: Number = clientX, var pageY: Number = clientY, var screenX: Number = clientX, var screenY: Number = clientY)
open class UniTouchEvent(type: String = "touchstart", val touches: UTSArray<UniTouch> = UTSArray(),
                         val changedTouches: UTSArray<UniTouch> = touches) : UniEvent(type)
