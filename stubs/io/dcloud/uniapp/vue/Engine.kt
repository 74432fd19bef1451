// Stand-in for the uni-app x runtime: the renderer core. It re-renders every live page after each
// event-loop turn, keeps child instances by their position (and key) in the tree, resolves props,
// sets $refs, runs lifecycle hooks and watchers.
package io.dcloud.uniapp.vue

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uts.Map
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.util.IdentityHashMap

/** `$refs` value for a plain element. */
class ElementRef(var node: VNode) : UniElement

object Engine {
    /** The instance whose render function (or slot) is running. */
    var rendering: ComponentInternalInstance? = null
    /** The instance being constructed: target of hooks registered without one. */
    var constructing: ComponentInternalInstance? = null
    /** Live root instances (the app and every open page), supplied by the framework. */
    var roots: () -> List<ComponentInternalInstance> = { emptyList() }
    private var flushing = false
    private val mountedQueue = ArrayList<ComponentInternalInstance>()

    fun hook(name: String, hook: Any, target: ComponentInternalInstance?) {
        (target ?: constructing)?.addHook(name, hook) ?: System.err.println("[vue] $name hook outside a component ignored")
    }

    fun <T> guard(what: String, block: () -> T): T? = try { block() } catch (e: Throwable) { report(what, e); null }

    fun report(what: String, e: Throwable) {
        val t = if (e is InvocationTargetException) e.targetException else e
        System.err.println("[vue] error in $what: $t")
        t.stackTrace.take(8).forEach { System.err.println("    at $it") }
    }

    /** Creates an instance of a component class (constructor `(ins)` or page `(ins, renderer)`), then data() and onCreated. */
    fun create(type: CreateVueComponent?, cls: Class<*>, parent: ComponentInternalInstance?, page: Any?,
               rawProps: kotlin.collections.Map<String, Any?>): ComponentInternalInstance {
        val ins = ComponentInternalInstance()
        ins.type = type; ins.parent = parent; ins.page = page ?: parent?.page
        resolveProps(ins, rawProps)
        val prev = constructing
        constructing = ins
        try {
            val ctor = cls.constructors.filter { it.parameterTypes.firstOrNull()?.isAssignableFrom(ComponentInternalInstance::class.java) == true }
                .minByOrNull { it.parameterCount } ?: error("no constructor(ComponentInternalInstance) in $cls")
            ctor.newInstance(*Array(ctor.parameterCount) { if (it == 0) ins else "text" })
        } catch (e: InvocationTargetException) {
            throw e.targetException
        } finally { constructing = prev }
        ins.ensureData()
        ins.callHook("created")
        return ins
    }

    // ---- props ----
    @Suppress("UNCHECKED_CAST")
    fun declaredProps(type: CreateVueComponent?): kotlin.collections.Map<String, kotlin.collections.Map<String, Any?>> =
        (type?.props as? kotlin.collections.Map<String, kotlin.collections.Map<String, Any?>>) ?: emptyMap()

    fun resolveProps(ins: ComponentInternalInstance, raw: kotlin.collections.Map<String, Any?>) {
        ins.rawProps = raw
        for ((name, opt) in declaredProps(ins.type)) {
            val key = listOf(name, hyphenate(name)).firstOrNull { raw.containsKey(it) }
            val ty = opt["type"]
            var v: Any? = when {
                key != null -> raw[key]
                // A default that takes arguments is stored as the function itself here, while Vue
                // calls any function default, unless the prop type is Function, with the props
                // object and uses the result.
                opt.containsKey("default") -> ins.propDefaults.getOrPut(name) {
                    val d = opt["default"]
                    if (d is Function<*> && ty != "Function" && arity(d) == 0) callFn(d) else d
                }
                else -> null
            }
            // Only an absent prop without a default and an empty string are cast, whereas Vue also
            // turns a value equal to the hyphenated prop name (disabled="disabled") into true.
            if (ty == "Boolean" && (v == null && key == null || v == "")) v = (v == "")
            // Vue leaves a string given to a Number prop as it is, but here a numeric string
            // becomes a Double ("3" gives 3.0) and any other string is kept.
            if (ty == "Number" && v is String) v = v.toDoubleOrNull() ?: v
            ins.props[name] = v
        }
    }

    private val domListener = Regex("on(Click|Tap|Longpress|Longtap|Touch[a-z]*)")

    private fun emitNames(type: CreateVueComponent?): Set<String> = when (val e = type?.emits) {
        is kotlin.collections.Map<*, *> -> e.keys.map { camelize(it.toString()) }.toSet()
        is Iterable<*> -> e.map { camelize(it.toString()) }.toSet()
        else -> emptySet()
    }

    fun isOn(k: String) = k.length > 2 && k.startsWith("on") && (k[2].isUpperCase() || !k[2].isLetter())

    /** Attributes the component does not declare (class, style, undeclared listeners) go to its root node. */
    private fun fallthrough(ins: ComponentInternalInstance, root: VNode) {
        val type = ins.type ?: return
        if (!type.inheritAttrs || root.type === Fragment || root.type === Comment) return
        val declared = declaredProps(type).keys.flatMap { listOf(it, hyphenate(it)) }.toSet()
        val emits = emitNames(type)
        // listeners of custom events never fire on an element: only pointer listeners fall through
        val attrs = ins.rawProps.filter { (k, _) ->
            k != "key" && k != "ref" && k !in declared &&
                (!isOn(k) || k.matches(domListener) && k.substring(2).replaceFirstChar { it.lowercaseChar() } !in emits)
        }
        if (attrs.isEmpty()) return
        val merged = LinkedHashMap(root.props ?: emptyMap())
        for ((k, v) in attrs) {
            val old = merged[k]
            // Only class strings and listeners are combined, so a style from the parent replaces
            // the root's own style, whereas Vue merges the two style values.
            merged[k] = when {
                old == null -> v
                k == "class" -> "$old $v"
                isOn(k) -> fun(e: Any?) { callFn(old, listOf(e)); callFn(v, listOf(e)) }
                else -> v
            }
        }
        root.props = merged
    }

    // ---- rendering ----
    /** Renders a root instance and everything below it, then runs the queued onMounted hooks. */
    fun renderRoot(ins: ComponentInternalInstance) {
        render(ins)
        while (mountedQueue.isNotEmpty()) {
            val c = mountedQueue.removeAt(0)
            if (!c.isUnmounted && !c.isMounted) { c.isMounted = true; c.callHook("mounted") }
        }
    }

    fun render(ins: ComponentInternalInstance) {
        val proxy = ins.proxy ?: return
        if (ins.isUnmounted) return
        ins.refs.clear()
        val prev = rendering
        rendering = ins
        val root: VNode? = try { asNode(proxy.render()).also { ins.renderError = null } } catch (e: Throwable) {
            if (ins.renderError != e.toString()) report("render of ${proxy.javaClass.simpleName}", e)   // once while it keeps failing
            ins.renderError = e.toString()
            ins.subTree
        } finally { rendering = prev }
        if (root != null) fallthrough(ins, root)
        ins.subTree = root
        val seen = HashSet<String>()
        if (root != null) patch(ins, root, null, "0", seen)
        for ((k, c) in ins.children.toList()) if (k !in seen) { ins.children.remove(k); unmount(c) }
    }

    private fun asNode(x: Any?): VNode? = when (x) { null -> null; is VNode -> x; else -> VNode(Fragment, null, x) }

    private fun kidsOf(v: VNode): List<VNode> {
        val out = ArrayList<VNode>()
        fun add(c: Any?, top: Boolean) {
            when (c) {
                null -> {}
                is VNode -> out.add(c)
                is Iterable<*> -> c.forEach { add(it, false) }
                is Array<*> -> c.forEach { add(it, false) }
                is kotlin.collections.Map<*, *> -> add(c["default"]?.let { callFn(it) }, false)
                is Function0<*> -> add(c(), false)
                else -> if (!top) out.add(VNode("#text", null, c.toString()))
            }
        }
        add(v.children, true)
        return out
    }

    private fun patch(ins: ComponentInternalInstance, v: VNode, parent: VNode?, path: String, seen: MutableSet<String>) {
        v.parentNode = parent
        val ref = v.props?.get("ref") as? String
        val owner = v.owner ?: ins
        if (v.isComponent) {
            val type = v.type as CreateVueComponent
            val slots = Map<String, Any?>()
            when (val c = v.children) {
                is kotlin.collections.Map<*, *> -> c.forEach { (k, s) -> if (k is String && k != "_") slots[k] = s }
                null -> {}
                else -> slots["default"] = fun(): Any? = c
            }
            var child = ins.children[path]
            if (child != null && child.type !== type) { ins.children.remove(path); unmount(child); child = null }
            seen.add(path)
            if (child == null) {
                child = guard("creating $type") { create(type, type.componentClass, ins, null, v.props ?: emptyMap()) } ?: return
                ins.children[path] = child
                child.slots = slots
                if (ref != null) owner.refs[ref] = child.proxy
                v.component = child
                render(child)
                child.subTree?.parentNode = v
                mountedQueue.add(child)
            } else {
                resolveProps(child, v.props ?: emptyMap())
                child.slots = slots
                if (ref != null) owner.refs[ref] = child.proxy
                v.component = child
                render(child)
                child.subTree?.parentNode = v
            }
            return
        }
        v.state = ins.elementState.getOrPut(path) { HashMap() }
        if (ref != null) owner.refs[ref] = (v.state.getOrPut("__el") { ElementRef(v) } as ElementRef).also { it.node = v }
        v.kids = kidsOf(v)
        v.kids.forEachIndexed { i, c ->
            val seg = (c.key?.let { "k$it" } ?: "$i") + ":" + (if (c.isComponent) "c" else c.tag)
            patch(ins, c, v, "$path/$seg", seen)
        }
    }

    fun unmount(ins: ComponentInternalInstance) {
        if (ins.isUnmounted) return
        ins.callHook("beforeUnmount")
        ins.children.values.toList().forEach { unmount(it) }
        ins.children.clear()
        ins.isUnmounted = true
        if (ins.parent != null) ins.callHook("unload")
        ins.callHook("unmounted")
        ins.watchers.clear()
    }

    private var lastFlush = 0L
    private var flushTimer = false

    /** EventLoop.afterTurn: flush, at most every 15 ms (fast timers such as spinners come back through one timer). */
    fun afterTurn() {
        if (System.nanoTime() - lastFlush >= 15_000_000L) flush()
        else if (!flushTimer) { flushTimer = true; io.dcloud.uts.setTimeout({ flushTimer = false }, 16) }
    }

    /** Render every live page, then run watchers; repeat while watchers fire. */
    fun flush() {
        if (flushing) return
        flushing = true
        try {
            // This stops after 10 render-and-watch rounds with no warning, while Vue's scheduler
            // allows 100 recursive runs of one job and then warns.
            for (round in 0 until 10) {
                roots().forEach { renderRoot(it) }
                var changed = false
                // Watchers are checked only after every root has rendered, so what a callback
                // changes shows up in the next round, whereas Vue runs watchers by default (flush
                // "pre") before the component re-renders.
                all().forEach { ins -> ins.watchers.toList().forEach { w -> if (guard("watcher") { w.check() } == true) changed = true } }
                if (!changed) break
            }
        } finally { flushing = false; lastFlush = System.nanoTime() }
    }

    fun all(): List<ComponentInternalInstance> {
        val out = ArrayList<ComponentInternalInstance>()
        fun walk(i: ComponentInternalInstance) { out.add(i); i.children.values.forEach { walk(it) } }
        roots().forEach { walk(it) }
        return out
    }

    // ---- $callMethod ----
    fun callMethod(target: Any, name: String, args: List<Any?>): Any? {
        val cls = target.javaClass
        cls.methods.firstOrNull { it.name == "get" + capitalize(name) && it.parameterCount == 0 }?.let { m ->
            val f = m.invoke(target)
            if (f is Function<*>) return callFn(f, args)
        }
        for (n in listOf("gen_${name}_fn", name)) {
            val m = cls.methods.filter { it.name == n && it.parameterCount <= args.size }.maxByOrNull { it.parameterCount }
                ?: cls.methods.filter { it.name == n }.minByOrNull { it.parameterCount } ?: continue
            try {
                return m.invoke(target, *Array(m.parameterCount) { args.getOrNull(it) })
            } catch (e: InvocationTargetException) { throw e.targetException }
        }
        throw NoSuchMethodException("${cls.simpleName}.$name")
    }

    // ---- change detection ----
    fun differs(a: Any?, b: Any?): Boolean = when {
        // Numbers compare by value, so 0 and -0.0 count as unchanged. Vue's hasChanged uses
        // Object.is, which sees 0 and -0 as different; both treat NaN as equal to NaN.
        a is Number && b is Number -> a.toDouble() != b.toDouble() && !(a.toDouble().isNaN() && b.toDouble().isNaN())
        a is String || a is Boolean || a is Char -> a != b
        else -> a !== b
    }

    fun snapshot(v: Any?): String = StringBuilder().also { snap(v, it, 0, IdentityHashMap()) }.toString()

    private fun snap(v: Any?, sb: StringBuilder, depth: Int, path: IdentityHashMap<Any, Boolean>) {
        when {
            v == null -> sb.append("null")
            v is Number -> sb.append(v.toDouble())
            v is String -> sb.append('"').append(v).append('"')
            v is Boolean || v is Char || v is Enum<*> -> sb.append(v)
            v is Function<*> || v is VueComponent || v is ComponentInternalInstance -> sb.append("#")
            depth > 8 || path.containsKey(v) -> sb.append("@").append(System.identityHashCode(v))
            else -> {
                path[v] = true
                when (v) {
                    is kotlin.collections.Map<*, *> -> { sb.append('{'); v.forEach { (k, x) -> sb.append(k).append(':'); snap(x, sb, depth + 1, path); sb.append(',') }; sb.append('}') }
                    is Iterable<*> -> { sb.append('['); v.forEach { snap(it, sb, depth + 1, path); sb.append(',') }; sb.append(']') }
                    is Array<*> -> { sb.append('['); v.forEach { snap(it, sb, depth + 1, path); sb.append(',') }; sb.append(']') }
                    else -> if (v.javaClass.name.startsWith("java.") || v.javaClass.name.startsWith("kotlin.")) sb.append(v) else {
                        sb.append(v.javaClass.simpleName).append('{')
                        var c: Class<*>? = v.javaClass
                        while (c != null && c != Any::class.java) {
                            for (f in c.declaredFields) {
                                if (Modifier.isStatic(f.modifiers) || f.name.endsWith("\$delegate")) continue
                                val x = try { f.isAccessible = true; f.get(v) } catch (e: Exception) { continue }
                                sb.append(f.name).append(':'); snap(x, sb, depth + 1, path); sb.append(',')
                            }
                            c = c.superclass
                        }
                        sb.append('}')
                    }
                }
                path.remove(v)
            }
        }
    }
}
