// Stand-in for the uni-app x runtime: the page stack behind navigateTo / redirectTo / reLaunch /
// switchTab / navigateBack / openDialogPage, the app launch, and page lifecycle (onLoad, onShow,
// onHide, onReady, onUnload).
package io.dcloud.uniapp.framework

import io.dcloud.uniapp.framework.extapi.OnLaunchOptions
import io.dcloud.uniapp.framework.extapi.OnShowOptions
import io.dcloud.uniapp.runtime.UniNativeApp
import io.dcloud.uniapp.runtime.UniPage
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Engine
import io.dcloud.uniapp.vue.VueApp
import io.dcloud.uts.EventLoop
import io.dcloud.uts.decodeURIComponent

/** A refused router call: code 4 = page not found, 1 = other. */
class RouteError(val code: Int, msg: String) : Exception(msg)

object UniRouter {
    var app: ComponentInternalInstance? = null
    var uniApp: Any? = null
    /** Open pages, bottom first; a tab page, when shown, is the bottom one. */
    val stack = ArrayList<UniPage>()
    /** Tab pages created so far: they stay alive while other tabs are shown. */
    val tabs = LinkedHashMap<String, UniPage>()

    val top: UniPage? get() = stack.lastOrNull()
    /** The page the user sees: the last dialog page of the top page, else the top page. */
    val shown: UniPage? get() = top?.let { it.dialogPages.lastOrNull() ?: it }

    fun live(): List<ComponentInternalInstance> = listOfNotNull(app) +
        (tabs.values + stack).distinct().flatMap { listOf(it) + it.dialogPages }.mapNotNull { it.instance as? ComponentInternalInstance }

    fun launch(vue: VueApp, native: UniNativeApp, uniApp: Any) {
        this.uniApp = uniApp
        Engine.roots = ::live
        EventLoop.afterTurn = Engine::afterTurn
        val ins = Engine.create(null, vue.component.appClass.java, null, null, emptyMap())
        app = ins
        val (path, query) = parse(__uniConfig.entryPagePath)
        ins.callHook("launch", OnLaunchOptions(path, query))
        ins.callHook("appShow", OnShowOptions(path, query))
        reLaunch(path, query)
        Engine.flush()
    }

    fun route(path: String): UniPageRoute? = __uniRoutes.firstOrNull { it.path == path }

    fun isTab(path: String): Boolean =
        ((__uniConfig.tabBar?.get("list") as? Iterable<*>) ?: emptyList<Any?>()).any { (it as? kotlin.collections.Map<*, *>)?.get("pagePath") == path }

    /** "/a/b?x=1" (or a path relative to the top page) -> route path without "/" and decoded options. */
    fun parse(url: String): Pair<String, OnLoadOptions> {
        val q = url.indexOf('?')
        var path = if (q >= 0) url.substring(0, q) else url
        if (!path.startsWith("/")) {
            val parts = (top?.route?.substringBeforeLast('/', "")?.split('/') ?: emptyList()).filter { it.isNotEmpty() }.toMutableList()
            for (seg in path.split('/')) when (seg) { "", "." -> {}; ".." -> if (parts.isNotEmpty()) parts.removeAt(parts.size - 1); else -> parts.add(seg) }
            path = parts.joinToString("/")
        }
        val opts = OnLoadOptions()
        if (q >= 0) url.substring(q + 1).split('&').filter { it.isNotEmpty() }.forEach { kv ->
            val i = kv.indexOf('=')
            val k = if (i < 0) kv else kv.substring(0, i)
            val v = if (i < 0) "" else kv.substring(i + 1)
            opts[decodeURIComponent(k) ?: k] = decodeURIComponent(v) ?: v
        }
        return path.trimStart('/') to opts
    }

    private fun create(path: String, options: OnLoadOptions, dialogParent: UniPage? = null): UniPage {
        val r = route(path) ?: throw RouteError(4, "page `/$path` is not found")
        val page = UniPage(path, options)
        page.isDialog = dialogParent != null
        page.setParentPage(dialogParent)
        val ins = Engine.create(r.component, r.component.componentClass, null, page, emptyMap())
        page.instance = ins
        page.vm = ins.proxy
        return page
    }

    private fun ins(p: UniPage) = p.instance as ComponentInternalInstance

    private fun mount(p: UniPage) {
        val i = ins(p)
        i.callHook("load", p.options)
        i.callHook("show")
        Engine.renderRoot(i)
        i.isMounted = true
        i.callHook("mounted")
        i.callHook("ready")
    }

    private fun unload(p: UniPage) {
        p.dialogPages.toList().reversed().forEach { unload(it) }
        p.dialogPages.clear()
        p.getParentPage()?.dialogPages?.remove(p)
        if (tabs[p.route] === p) tabs.remove(p.route)
        val i = ins(p)
        i.callHook("unload")
        Engine.unmount(i)
    }

    private fun hide(p: UniPage?) { p?.let { ins(it).callHook("hide") } }

    // ---- the operations (called on the loop thread; they throw on failure) ----
    fun navigateTo(path: String, options: OnLoadOptions) {
        if (isTab(path)) throw RouteError(1, "can not navigateTo a tabbar page")
        val page = create(path, options)
        hide(top)
        stack.add(page)
        mount(page)
    }

    fun redirectTo(path: String, options: OnLoadOptions) {
        if (isTab(path)) throw RouteError(1, "can not redirectTo a tabbar page")
        val page = create(path, options)
        top?.let { stack.remove(it); unload(it) }
        stack.add(page)
        mount(page)
    }

    fun reLaunch(path: String, options: OnLoadOptions) {
        route(path) ?: throw RouteError(4, "page `/$path` is not found")
        (stack.reversed() + tabs.values).distinct().forEach { unload(it) }
        stack.clear(); tabs.clear()
        if (isTab(path)) switchTab(path, options) else { val p = create(path, options); stack.add(p); mount(p) }
    }

    fun switchTab(path: String, options: OnLoadOptions = OnLoadOptions()) {
        if (!isTab(path)) throw RouteError(1, "page `/$path` is not a tabbar page")
        route(path) ?: throw RouteError(4, "page `/$path` is not found")
        val old = tabs[path]
        if (old != null && top === old) return
        stack.reversed().forEach { if (tabs[it.route] === it) hide(it) else unload(it) }
        stack.clear()
        if (old != null) { stack.add(old); ins(old).callHook("show") }
        else { val p = create(path, options); tabs[path] = p; stack.add(p); mount(p) }
    }

    fun navigateBack(delta: Int) {
        val t = top ?: throw RouteError(1, "no page")
        if (t.dialogPages.isNotEmpty()) { unload(t.dialogPages.last()); return }
        if (stack.size <= 1) throw RouteError(1, "cannot navigate back at first page")
        repeat(delta.coerceIn(1, stack.size - 1)) { val p = stack.removeAt(stack.size - 1); unload(p) }
        top?.let { ins(it).callHook("show") }
    }

    fun openDialogPage(path: String, options: OnLoadOptions, parent: UniPage?) {
        val host = parent ?: top ?: throw RouteError(1, "no page to open a dialog on")
        val page = create(path, options, host)
        host.dialogPages.add(page)
        mount(page)
    }

    fun closeDialogPage(page: UniPage?) {
        val p = page ?: top?.dialogPages?.lastOrNull() ?: throw RouteError(1, "no dialog page")
        unload(p)
    }

    /** The physical back key: onBackPress hooks may cancel it; on the last page the app hears onLastPageBackPress. */
    fun backKey(): String? {
        val t = shown ?: return "(no page)"
        val cancel = ins(t).hooks["backPress"]?.any { io.dcloud.uniapp.vue.callFn(it, listOf(null)) == true } == true
        if (cancel) return "(the page kept the back key)"
        // On the last page this only calls the app's lastPageBackPress hooks and never sets
        // Host.exited, even when no hook is registered, unlike an Android uni-app x app, where the
        // back key on the last page with no such hook leaves the app.
        if (t.isDialog || stack.size > 1) navigateBack(1) else { app?.callHook("lastPageBackPress"); return "(last page: the app heard onLastPageBackPress)" }
        return null
    }
}
