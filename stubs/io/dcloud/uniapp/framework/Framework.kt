// Stand-in for the uni-app x runtime: the framework layer (pages, app, route table, app config,
// page lifecycle hooks, component change events).
package io.dcloud.uniapp.framework

import io.dcloud.uniapp.framework.extapi.OnLaunchOptions
import io.dcloud.uniapp.framework.extapi.OnShowOptions
import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uniapp.runtime.UniPage
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Engine
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

open class Page(__ins: ComponentInternalInstance, __renderer: String?) : VueComponent(__ins)

/** Base of the App component (GenApp): `class GenApp : BaseApp { constructor(__ins) : super(__ins) { onLaunch(..) } }`. */
open class BaseApp(__ins: ComponentInternalInstance) : VueComponent(__ins)

open class UniAppImpl()

fun getAppVm(): Any? = UniRouter.app?.proxy
fun getUniApp(): Any? = UniRouter.uniApp
fun getCurrentPages(): UTSArray<UniPage> = UTSArray(UniRouter.stack)

/** Query options of a page: values are decoded strings. */
open class OnLoadOptions : UTSJSONObject() {
    override operator fun get(key: String): String? = super.get(key) as String?
}

// ---- page and app hooks (target null: the instance being constructed) ----
fun onLoad(hook: (OnLoadOptions) -> Unit, target: ComponentInternalInstance? = null) = Engine.hook("load", hook, target)
fun onShow(hook: () -> Unit, target: ComponentInternalInstance? = null) = Engine.hook("show", hook, target)
fun onHide(hook: () -> Unit, target: ComponentInternalInstance? = null) = Engine.hook("hide", hook, target)
fun onPageShow(hook: () -> Unit, target: ComponentInternalInstance? = null) = Engine.hook("show", hook, target)
fun onReady(hook: () -> Unit, target: ComponentInternalInstance? = null) = Engine.hook("ready", hook, target)
fun onUnload(hook: () -> Unit, target: ComponentInternalInstance? = null) = Engine.hook("unload", hook, target)
fun onBackPress(hook: (Any?) -> Boolean?, target: ComponentInternalInstance? = null) = Engine.hook("backPress", hook, target)
fun onLaunch(hook: (OnLaunchOptions) -> Unit, target: ComponentInternalInstance? = null) = Engine.hook("launch", hook, target)
fun onAppShow(hook: (OnShowOptions) -> Unit, target: ComponentInternalInstance? = null) = Engine.hook("appShow", hook, target)
fun onLastPageBackPress(hook: () -> Unit, target: ComponentInternalInstance? = null) = Engine.hook("lastPageBackPress", hook, target)

// ---- routes and config ----
open class UniPageMeta(val isQuit: Boolean)
open class UniPageRoute(val path: String, val component: CreateVueComponent, val meta: UniPageMeta, val style: Map<String, Any?>)

val __uniRoutes: UTSArray<UniPageRoute> = UTSArray()

object __uniConfig {
    var entryPagePath: String = ""
    var globalStyle: Map<String, Any?> = Map()
    var conditionUrl: String = ""
    var uniIdRouter: Map<String, Any?> = Map()
    var ready: Boolean = false
    var getTabBarConfig: () -> Map<String, Any>? = { null }
    var tabBar: Map<String, Any>? = null
}

// ---- component change events ----
open class UniSwitchChangeEventDetail(var value: Boolean)
open class UniSwitchChangeEvent(val detail: UniSwitchChangeEventDetail) : UniEvent("change")
open class UniCheckboxGroupChangeEventDetail(var value: UTSArray<String>)
open class UniCheckboxGroupChangeEvent(val detail: UniCheckboxGroupChangeEventDetail) : UniEvent("change")
open class UniRadioGroupChangeEventDetail(var value: String)
open class UniRadioGroupChangeEvent(val detail: UniRadioGroupChangeEventDetail) : UniEvent("change")
open class UniPickerViewChangeEventDetail(var value: UTSArray<Number>)
open class UniPickerViewChangeEvent(val detail: UniPickerViewChangeEventDetail) : UniEvent("change")
open class UniSliderChangeEventDetail(var value: Number)
open class UniSliderChangeEvent(val detail: UniSliderChangeEventDetail) : UniEvent("change")
