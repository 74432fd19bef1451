/*
 * Boots the app root component. On launch it installs the route guard and takes a stored login
 * back into authState. Only when a login exists does it refresh the user, and it opens the socket
 * after that refresh settles. The rest of the class turns an app-scheme URL into a page
 * navigation, parses query strings into a UTSJSONObject, and hands background location on and off
 * to the global functions. The scheme and query helpers work only on strings and keep no state,
 * and styles is built once, lazily, from styles0.
 */
package uni.UNI2EDA430

import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.framework.BaseApp
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.OnLaunchOptions
import io.dcloud.uniapp.framework.extapi.OnShowOptions
import io.dcloud.uniapp.framework.onAppShow
import io.dcloud.uniapp.framework.onLaunch
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._pS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.console
import io.dcloud.uts.decodeURIComponent

// App.uvue: the app root. On launch it sets the router guard and, with a stored login, refreshes the user and opens the socket.
open class GenApp : BaseApp {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {
        // The guard is installed first and unconditionally, whether or not a login is stored.
        onLaunch(fun(_: OnLaunchOptions) {
            routerPermission()
            // restoreAuthState returns false when the stored token is missing, empty or not a
            // String. In that case neither the refresh nor the socket happens at launch.
            if (restoreAuthState()) {
                // A failed refresh is only logged, so the launch goes on.
                getUserInfStore().`catch`(fun(err: Any?) {
                    console.error("刷新用户信息失败:", err)
                }).`finally`(fun() {
                    // finally runs after either outcome, so the socket opens once the refresh
                    // settles, whether it succeeded or failed.
                    openSocket()
                })
            }
        }, __ins)
        // This handler is registered outside the login check, so it is set up whether or not a
        // login was restored.
        onAppShow(GenAppHandleSchemeOptionsFunction(this), __ins)
    }
    // An app opened through its scheme (…://pages/x/y?a=1) goes to that page.
    open fun gen_handleSchemeOptions_fn(options: OnShowOptions) {
        // With no appScheme the show is ignored.
        val scheme = options.appScheme ?: return
        val path = scheme.substringAfter("://", "").substringBefore("?").trim('/')
        // Only paths under pages/ navigate. An empty or other path does nothing.
        if (path.startsWith("pages/")) {
            // The query is taken after the first "?" of the whole scheme and is passed on
            // undecoded. It is "" when there is none.
            val query = scheme.substringAfter("?", "")
            // The example above becomes "/pages/order/details?id=5". Without a query, no "?" is
            // appended.
            navigateTo(NavigateToOptions(url = "/" + path + (if (query != "") "?$query" else "")))
        }
    }
    /**
     * Accepts a bare query or a whole URL, because substringAfter("?") returns the string
     * unchanged when it has no "?". "a=1&b=x%20y" gives {a: "1", b: "x y"}.
     */
    open fun gen_parseQueryString_fn(query: String): UTSJSONObject {
        val result = UTSJSONObject()
        for (pair in query.substringAfter("?").split("&")) {
            // Empty pairs from "&&" or a trailing "&" are skipped.
            if (pair == "") continue
            // A pair without "=" becomes a key with value "". A null from decodeURIComponent falls
            // back to "". A repeated key keeps its last value.
            result[decodeURIComponent(pair.substringBefore("=")) ?: ""] = decodeURIComponent(pair.substringAfter("=", "")) ?: ""
        }
        return result
    }
    /**
     * Returns "" when the URL has no query or lacks the parameter. For "/p?id=7&x=1" and "id" it
     * returns "7".
     */
    open fun gen_parseUrlParam_fn(url: String, param: String): String {
        if (!url.contains("?")) return ""
        // Every value the parser stores is a String, so the cast only has to deal with a missing
        // key, which yields null and then "".
        return (gen_parseQueryString_fn(url.substringAfter("?"))[param] as String?) ?: ""
    }
    open fun gen_startBackgroundLocation_fn() {
        // Starts reporting with no delay. The returned promise is not awaited, so "already
        // running" and "started" look the same to the caller.
        startBackgroundLocationAsync()
    }
    open fun gen_stopBackgroundLocation_fn() {
        // Clears any pending report timer and marks reporting as stopped.
        stopBackgroundLocationGlobal()
    }
    companion object {
        // The unix-ui utility classes and the icon font class that pages use; every page merges these.
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            // Built on first access and then reused by every page that merges GenApp.styles.
            _nCS(_uA(styles0))
        }
        /**
         * A getter, so each access builds a fresh map. Only the lazy styles above reads it, and
         * that happens once.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Classes map to style maps. Sizes are rpx strings, colours are hex or rgba, and
                // plain numbers such as flex, lines and opacity stay unitless.
                return _uM(
                    "my-icon" to _pS(_uM("fontFamily" to "my-icon", "fontSize" to "32rpx")),
                    "ux-flex" to _pS(_uM("display" to "flex")), "ux-flex1" to _pS(_uM("flex" to 1)),
                    "ux-row" to _pS(_uM("display" to "flex", "flexDirection" to "row")), "ux-rows" to _pS(_uM("flexDirection" to "row")),
                    "ux-column" to _pS(_uM("display" to "flex", "flexDirection" to "column")),
                    "ux-wrap" to _pS(_uM("flexWrap" to "wrap")), "ux-nowrap" to _pS(_uM("flexWrap" to "nowrap")),
                    "ux-align-items-center" to _pS(_uM("alignItems" to "center")), "ux-align-items-end" to _pS(_uM("alignItems" to "flex-end")),
                    "ux-justify-content-center" to _pS(_uM("justifyContent" to "center")),
                    "ux-justify-content-between" to _pS(_uM("justifyContent" to "space-between")),
                    "ux-space-between" to _pS(_uM("justifyContent" to "space-between")), "ux-space-around" to _pS(_uM("justifyContent" to "space-around")),
                    "ux-relative" to _pS(_uM("position" to "relative")), "ux-absolute" to _pS(_uM("position" to "absolute")),
                    "ux-top" to _pS(_uM("top" to 0)), "ux-right" to _pS(_uM("right" to 0)), "ux-border-box" to _pS(_uM("boxSizing" to "border-box")),
                    "ux-padding" to _pS(_uM("padding" to "20rpx")), "ux-pl" to _pS(_uM("paddingLeft" to "20rpx")), "ux-pr" to _pS(_uM("paddingRight" to "20rpx")),
                    "ux-pt-small" to _pS(_uM("paddingTop" to "10rpx")), "ux-pb-small" to _pS(_uM("paddingBottom" to "10rpx")),
                    "ux-mt" to _pS(_uM("marginTop" to "20rpx")), "ux-ml-small" to _pS(_uM("marginLeft" to "10rpx")),
                    "ux-text" to _pS(_uM("fontSize" to "28rpx", "color" to "#333333")), "ux-text-small" to _pS(_uM("fontSize" to "24rpx")),
                    "ux-text-center" to _pS(_uM("textAlign" to "center")), "ux-h6" to _pS(_uM("fontSize" to "28rpx", "fontWeight" to "700")),
                    "ux-ellipsis" to _pS(_uM("overflow" to "hidden", "textOverflow" to "ellipsis", "whiteSpace" to "nowrap", "lines" to 1)),
                    "ux-primary-text" to _pS(_uM("fontSize" to "28rpx")), "ux-primary-textcolor2" to _pS(_uM("color" to "#1C82F5")),
                    "ux-primary-color" to _pS(_uM("color" to "#1C82F5")), "ux-color-primary" to _pS(_uM("color" to "#1C82F5")),
                    "ux-color-black" to _pS(_uM("color" to "#000000")), "ux-color-white" to _pS(_uM("color" to "#FFFFFF")),
                    "ux-color-blue" to _pS(_uM("color" to "#1C82F5")), "ux-color-grey" to _pS(_uM("color" to "#999999")),
                    "ux-color-gray" to _pS(_uM("color" to "#999999")), "ux-color-grey2" to _pS(_uM("color" to "#666666")),
                    "ux-color-grey3" to _pS(_uM("color" to "#949494")),
                    "ux-bg-white" to _pS(_uM("backgroundColor" to "#FFFFFF")), "ux-bg-primary" to _pS(_uM("backgroundColor" to "#1C82F5")),
                    "ux-bg-grey5" to _pS(_uM("backgroundColor" to "#F5F5F5")), "ux-bg-grey6" to _pS(_uM("backgroundColor" to "#F6F6F6")),
                    "ux-page-color" to _pS(_uM("backgroundColor" to "#F5F6F8")), "ux-transparent-bg" to _pS(_uM("backgroundColor" to "rgba(0,0,0,0)")),
                    "ux-border" to _pS(_uM("borderWidth" to "1rpx", "borderStyle" to "solid", "borderColor" to "#E5E5E5")),
                    "ux-border-b" to _pS(_uM("borderBottomWidth" to "1rpx", "borderBottomStyle" to "solid", "borderBottomColor" to "#EEEEEE")),
                    "ux-border-t" to _pS(_uM("borderTopWidth" to "1rpx", "borderTopStyle" to "solid", "borderTopColor" to "#EEEEEE")),
                    "ux-noborder" to _pS(_uM("borderWidth" to 0)), "ux-border-radius" to _pS(_uM("borderRadius" to "12rpx")),
                    "ux-tap" to _pS(_uM("opacity" to 0.7)),
                    "ux-icon" to _pS(_uM("width" to "40rpx", "height" to "40rpx")), "ux-icons" to _pS(_uM("fontFamily" to "my-icon", "fontSize" to "30rpx")),
                    "ux-list-items" to _pS(_uM("paddingLeft" to "30rpx", "backgroundColor" to "#FFFFFF")),
                    "ux-list-body" to _pS(_uM("flex" to 1, "flexDirection" to "row", "alignItems" to "center", "paddingTop" to "28rpx", "paddingBottom" to "28rpx", "paddingRight" to "30rpx")),
                    "ux-list-title" to _pS(_uM("flex" to 1)), "ux-list-title-text" to _pS(_uM("fontSize" to "28rpx", "color" to "#333333")),
                    "ux-list-title-desc" to _pS(_uM("fontSize" to "24rpx", "color" to "#999999")), "ux-list-one-line" to _pS(_uM("lines" to 1)),
                    "ux-list-arrow-right" to _pS(_uM("fontSize" to "28rpx", "color" to "#BBBBBB")),
                    "ux-form-item" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "paddingTop" to "20rpx", "paddingBottom" to "20rpx")),
                    "ux-form-input" to _pS(_uM("flex" to 1, "fontSize" to "28rpx", "height" to "60rpx")),
                    "ux-button" to _pS(_uM("height" to "84rpx", "borderRadius" to "8rpx", "backgroundColor" to "#1C82F5", "alignItems" to "center", "justifyContent" to "center")),
                    "ux-button-text" to _pS(_uM("fontSize" to "30rpx", "color" to "#FFFFFF")),
                    "ux-check-item" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "marginRight" to "20rpx")),
                    "ux-picker-view" to _pS(_uM("height" to "400rpx")), "ux-picker-view-column" to _pS(_uM("flex" to 1)),
                    "ux-picker-view-item" to _pS(_uM("height" to "80rpx", "justifyContent" to "center", "alignItems" to "center")),
                    "ux-picker-view-text" to _pS(_uM("fontSize" to "28rpx", "color" to "#333333"))
                )
            }
    }
}

// Names the app component for the runtime (`_nI("App")` in Main.kt).
fun _nI(name: String): UTSJSONObject = UTSJSONObject().also { it["name"] = name }
