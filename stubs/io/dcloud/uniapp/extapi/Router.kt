// Stand-in for the uni-app x runtime: the router APIs (uni.navigateTo & co., with the interceptors of
// uni.addInterceptor) and the global event bus (uni.$emit / $on / $once / $off).
package io.dcloud.uniapp.extapi

import io.dcloud.uniapp.framework.RouteError
import io.dcloud.uniapp.framework.UniRouter
import io.dcloud.uniapp.framework.extapi.*
import io.dcloud.uniapp.vue.Engine
import io.dcloud.uniapp.vue.callFn
import io.dcloud.uts.EventLoop

open class AsyncApiSuccessResult(var errMsg: String = "")

/** `invoke(options)` returning false stops the call; success/fail/complete hear its outcome. */
open class Interceptor(var invoke: Any? = null, var success: Any? = null, var fail: Any? = null,
                       var complete: Any? = null, var returnValue: Any? = null)

private val interceptors = HashMap<String, MutableList<Interceptor>>()

fun addInterceptor(method: String, i: Interceptor) { interceptors.getOrPut(method) { ArrayList() }.add(i) }
fun removeInterceptor(method: String, i: Interceptor? = null) { if (i == null) interceptors.remove(method) else interceptors[method]?.remove(i) }

/** Runs the interceptors now, then the operation as a loop task, then the callbacks. */
private fun call(method: String, opts: Any?, success: Any?, fail: Any?, complete: Any?,
                 makeFail: (Number, String) -> Any, op: () -> Unit) {
    val list = interceptors[method]?.toList() ?: emptyList()
    // Only invoke is consulted, and returnValue is never used here, whereas uni.addInterceptor
    // lets a returnValue interceptor change what the intercepted API returns.
    for (i in list) if (i.invoke != null && callFn(i.invoke, listOf(opts)) == false) return
    EventLoop.post {
        val result: Any = try {
            op(); AsyncApiSuccessResult("$method:ok")
        } catch (e: Throwable) {
            if (e !is RouteError) Engine.report(method, e)
            makeFail((e as? RouteError)?.code ?: 1, "$method:fail ${e.message}")
        }
        val ok = result is AsyncApiSuccessResult
        if (!ok && fail == null) System.err.println("[router] ${(result as io.dcloud.uniapp.UniError).errMsg}")
        (listOf(if (ok) success else fail) + list.map { if (ok) it.success else it.fail } + complete + list.map { it.complete })
            .forEach { cb -> if (cb != null) Engine.guard("$method callback") { callFn(cb, listOf(result)) } }
    }
}

fun navigateTo(o: NavigateToOptions) = call("navigateTo", o, o.success, o.fail, o.complete, ::NavigateToFail) {
    val (path, q) = UniRouter.parse(o.url); UniRouter.navigateTo(path, q)
}
fun redirectTo(o: RedirectToOptions) = call("redirectTo", o, o.success, o.fail, o.complete, ::RedirectToFail) {
    val (path, q) = UniRouter.parse(o.url); UniRouter.redirectTo(path, q)
}
fun reLaunch(o: ReLaunchOptions) = call("reLaunch", o, o.success, o.fail, o.complete, ::ReLaunchFail) {
    val (path, q) = UniRouter.parse(o.url); UniRouter.reLaunch(path, q)
}
fun switchTab(o: SwitchTabOptions) = call("switchTab", o, o.success, o.fail, o.complete, ::SwitchTabFail) {
    UniRouter.switchTab(UniRouter.parse(o.url).first)
}
fun navigateBack(o: NavigateBackOptions? = null) = call("navigateBack", o, o?.success, o?.fail, o?.complete, ::NavigateBackFail) {
    UniRouter.navigateBack(o?.delta?.toInt() ?: 1)
}
fun openDialogPage(o: OpenDialogPageOptions): Any? {
    call("openDialogPage", o, o.success, o.fail, o.complete, ::OpenDialogPageFail) {
        val (path, q) = UniRouter.parse(o.url); UniRouter.openDialogPage(path, q, o.parentPage)
    }
    return null
}
fun closeDialogPage(o: CloseDialogPageOptions? = null) = call("closeDialogPage", o, o?.success, o?.fail, o?.complete, ::CloseDialogPageFail) {
    UniRouter.closeDialogPage(o?.dialogPage)
}
fun setNavigationBarTitle(o: SetNavigationBarTitleOptions) {
    UniRouter.shown?.title = o.title
    val r = AsyncApiSuccessResult("setNavigationBarTitle:ok")
    listOf(o.success, o.complete).forEach { cb -> if (cb != null) Engine.guard("setNavigationBarTitle callback") { callFn(cb, listOf(r)) } }
}

// ---- global event bus ----
private class Listener(val cb: Any, val once: Boolean)
private val bus = HashMap<String, MutableList<Listener>>()

fun `$on`(event: String, cb: Any?) { if (cb != null) bus.getOrPut(event) { ArrayList() }.add(Listener(cb, false)) }
fun `$once`(event: String, cb: Any?) { if (cb != null) bus.getOrPut(event) { ArrayList() }.add(Listener(cb, true)) }
fun `$off`(event: String, cb: Any? = null) { if (cb == null) bus.remove(event) else bus[event]?.removeAll { it.cb == cb } }
fun `$emit`(event: String, vararg args: Any?) {
    val list = bus[event]?.toList() ?: return
    bus[event]?.removeAll { it.once }
    list.forEach { l -> Engine.guard("\$emit $event") { callFn(l.cb, args.toList()) } }
}
fun on(event: String, cb: Any?) = `$on`(event, cb)
fun off(event: String, cb: Any? = null) = `$off`(event, cb)
