// Stand-in for the uni-app x runtime: render helpers building the vnode tree that the text screen
// prints, component holders (CreateVueComponent) and the app object (createSSRApp / mount).
package io.dcloud.uniapp.vue

import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import kotlin.reflect.KClass

/** One node: `type` is a tag String, Fragment, a comment, or a CreateVueComponent. */
open class VNode(var type: Any?, var props: kotlin.collections.Map<String, Any?>?, var children: Any?) {
    val key: Any? get() = props?.get("key")
    /** The instance whose render function made this node (refs go there). */
    var owner: ComponentInternalInstance? = Engine.rendering
    var component: ComponentInternalInstance? = null
    var kids: List<VNode> = emptyList()
    var state: MutableMap<String, Any?> = HashMap()
    var parentNode: VNode? = null
    val text: String? get() = when (val c = children) { is String -> c; is Number -> io.dcloud.uniapp.vue.shared._tD(c); else -> null }
    val isComponent: Boolean get() = type is CreateVueComponent
    val tag: String get() = type as? String ?: if (type === Fragment) "#fragment" else type.toString()
}

object Fragment { override fun toString() = "#fragment" }
internal object Comment { override fun toString() = "#comment" }

fun _cE(type: Any, props: kotlin.collections.Map<String, Any?>? = null, children: Any? = null, patchFlag: Any? = 0,
        dynamicProps: UTSArray<String>? = null, isBlock: Boolean = false): VNode = VNode(type, props, children)

fun _cV(type: Any?, props: kotlin.collections.Map<String, Any?>? = null, children: Any? = null, patchFlag: Number = 0,
        dynamicProps: UTSArray<String>? = null, isBlock: Boolean = false): VNode =
    VNode(if (type is String) resolveComponent(type) else type, props, children)

fun _cC(text: String, asBlock: Boolean = false): VNode = VNode(Comment, null, text)

/** A component registered in the rendering component's `components`, else the (built-in) tag name. */
fun resolveComponent(name: String): Any {
    // Only the rendering component's own components map is searched, whereas Vue's
    // resolveComponent also looks in components registered on the app.
    val comps = Engine.rendering?.type?.components as? kotlin.collections.Map<*, *>
    val pascal = capitalize(camelize(name))
    return listOf(name, camelize(name), pascal).firstNotNullOfOrNull { comps?.get(it) } ?: name
}
fun resolveEasyComponent(name: String, easyCom: CreateVueComponent): Any = easyCom

/** Slot function bound to the instance that wrote it (so refs inside go to that instance). */
fun withSlotCtx(fn: () -> Any?, ctx: Any? = null): Any {
    val owner = Engine.rendering
    return fun(): Any? {
        val prev = Engine.rendering
        Engine.rendering = owner
        try { return fn() } finally { Engine.rendering = prev }
    }
}

/**
 * Only stop and prevent act here, whereas Vue's withModifiers also honours guards such as self,
 * ctrl, shift, alt and meta.
 */
fun withModifiers(fn: Any?, modifiers: UTSArray<String>): Any = fun(e: Any?): Any? {
    if ("stop" in modifiers) (e as? io.dcloud.uniapp.runtime.UniEvent)?.stopPropagation()
    if ("prevent" in modifiers) (e as? io.dcloud.uniapp.runtime.UniEvent)?.preventDefault()
    return callFn(fn, listOf(e))
}

/**
 * The slot is called with no arguments, so there are no scoped-slot props or fallback, unlike
 * Vue's renderSlot(slots, name, props, fallback).
 */
fun renderSlot(slots: kotlin.collections.Map<String, Any?>, name: String): VNode =
    VNode(Fragment, null, slots[name]?.let { callFn(it) })

object RenderHelpers {
    fun <T> renderList(source: UTSArray<T>, render: (T, Number, Number, Any?) -> Any?): UTSArray<Any?> {
        val out = UTSArray<Any?>()
        source.toList().forEachIndexed { i, item -> out.add(render(item, i, i, null)) }
        return out
    }
}

@Suppress("UNCHECKED_CAST")
fun _nP(props: kotlin.collections.Map<String, Any?>): Map<String, Map<String, Any>> = toUtsMap(props) as Map<String, Map<String, Any>>
@Suppress("UNCHECKED_CAST")
fun _pS(style: kotlin.collections.Map<String, Any?>): Map<String, Map<String, Any>> =
    Map<String, Map<String, Any>>().also { it[""] = toUtsMap(style) as Map<String, Any> }
@Suppress("UNCHECKED_CAST")
fun _nCS(styles: UTSArray<kotlin.collections.Map<String, kotlin.collections.Map<String, kotlin.collections.Map<String, Any?>>>>,
         parent: UTSArray<kotlin.collections.Map<String, kotlin.collections.Map<String, kotlin.collections.Map<String, Any?>>>>? = null
): Map<String, Map<String, Map<String, Any>>> {
    val out = Map<String, Map<String, Map<String, Any>>>()
    (styles + (parent ?: emptyList())).forEach { m -> m.forEach { (k, v) -> if (!out.containsKey(k)) out[k] = v as Map<String, Map<String, Any>> } }
    return out
}
private fun toUtsMap(m: kotlin.collections.Map<String, Any?>): Map<String, Any?> =
    m as? Map<String, Any?> ?: Map<String, Any?>().also { o -> m.forEach { (k, v) -> o[k] = v } }

// ---- component holders and the app ----
open class CreateVueComponent(
    val componentClass: Class<*>, val styles: Any?, val inheritAttrs: Boolean, val inject: Any?, val props: Any?,
    val propsNeedCastKeys: UTSArray<String>, val emits: Any?, val components: Any?
) {
    override fun toString() = componentClass.simpleName
}

open class VueComponentOptions(var styles: Any?)

open class CreateVueAppComponent(val appClass: KClass<*>, val options: () -> VueComponentOptions, val nameInfo: Any?)

open class VueApp(val component: CreateVueAppComponent) {
    /** Creates the App root instance, runs its onLaunch/onShow hooks and opens the entry page. */
    fun mount(app: io.dcloud.uniapp.runtime.UniNativeApp, uniApp: io.dcloud.uniapp.framework.UniAppImpl): Any? {
        io.dcloud.uniapp.framework.UniRouter.launch(this, app, uniApp)
        return null
    }
}

fun createSSRApp(app: CreateVueAppComponent): VueApp = VueApp(app)
