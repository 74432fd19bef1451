// Stand-in for the uni-app x runtime: the Vue component model (instances, $data/$props delegates,
// $emit/$refs/$slots/$watch/$nextTick/$callMethod, lifecycle hooks, ref/computed, reactive objects).
package io.dcloud.uniapp.vue

import io.dcloud.uts.EventLoop
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import kotlin.reflect.KProperty

interface GenericComponentInstance

/** The runtime side of one component instance (what `this.$` is). */
open class ComponentInternalInstance : GenericComponentInstance {
    val renderCache: UTSArray<Any?> = UTSArray()
    var type: CreateVueComponent? = null
    var proxy: VueComponent? = null
    var parent: ComponentInternalInstance? = null
    /** The io.dcloud.uniapp.runtime.UniPage this instance lives on (null for the app). */
    var page: Any? = null
    var rawProps: kotlin.collections.Map<String, Any?> = emptyMap()
    val props = LinkedHashMap<String, Any?>()
    val propDefaults = HashMap<String, Any?>()
    val data = LinkedHashMap<String, Any?>()
    var dataReady = false
    val refs: Map<String, Any?> = Map()
    var slots: Map<String, Any?> = Map()
    val hooks = HashMap<String, MutableList<Any>>()
    val watchers = ArrayList<Watcher>()
    var subTree: VNode? = null
    /** Child component instances of this subtree, by their position path. */
    val children = LinkedHashMap<String, ComponentInternalInstance>()
    /** Per-element state (typed input text, toggles) kept across re-renders, by position path. */
    val elementState = HashMap<String, MutableMap<String, Any?>>()
    var isMounted = false
    var isUnmounted = false
    var renderError: String? = null

    fun ensureData() {
        if (dataReady) return
        dataReady = true
        proxy?.data()?.forEach { (k, v) -> if (!data.containsKey(k)) data[k] = v }
    }
    fun addHook(name: String, hook: Any) { hooks.getOrPut(name) { ArrayList() }.add(hook) }
    fun callHook(name: String, vararg args: Any?) {
        hooks[name]?.toList()?.forEach { h -> Engine.guard("$name hook") { callFn(h, args.toList()) } }
    }
}

/** `by \`$data\``: the instance's data map; computed entries evaluate their getter on read. */
class DataAccess(private val ins: ComponentInternalInstance) {
    operator fun <T> getValue(thisRef: Any?, p: KProperty<*>): T = get(p.name) as T
    operator fun <T> setValue(thisRef: Any?, p: KProperty<*>, v: T) = set(p.name, v)
    fun get(name: String): Any? {
        ins.ensureData()
        return when (val v = ins.data[name]) { is ComputedRef<*> -> v.value; is Ref<*> -> v.value; else -> v }
    }
    fun set(name: String, v: Any?) {
        ins.ensureData()
        when (val old = ins.data[name]) {
            is ComputedRef<*> -> {}
            is Ref<*> -> if (v !is Ref<*>) (old as Ref<Any?>).value = v else ins.data[name] = v
            else -> ins.data[name] = v
        }
    }
}

/** `by \`$props\``: props resolved from the parent's vnode (with defaults). */
class PropsAccess(private val ins: ComponentInternalInstance) {
    operator fun <T> getValue(thisRef: Any?, p: KProperty<*>): T =
        (if (ins.props.containsKey(p.name)) ins.props[p.name] else ins.rawProps[p.name]) as T
    operator fun <T> setValue(thisRef: Any?, p: KProperty<*>, v: T) { ins.props[p.name] = v }
}

open class WatchOptions(var deep: Boolean? = null, var immediate: Boolean? = null)

class Watcher(val getter: () -> Any?, val cb: Any, val deep: Boolean) {
    var last: Any? = null
    var snap: String? = null
    /** Re-evaluates; calls back when the value (or, when deep, anything inside it) changed. */
    fun check(): Boolean {
        val now = getter()
        val s = if (deep) Engine.snapshot(now) else null
        val changed = if (deep) s != snap else Engine.differs(last, now)
        val old = last
        last = now; snap = s
        if (changed) callFn(cb, listOf(now, old))
        return changed
    }
}

open class VueComponent {
    constructor(__ins: ComponentInternalInstance) {
        `$` = __ins
        __ins.proxy = this
        `$data` = DataAccess(__ins)
        `$props` = PropsAccess(__ins)
    }
    constructor(__ins: GenericComponentInstance) : this(__ins as ComponentInternalInstance)

    val `$`: ComponentInternalInstance
    val `$data`: DataAccess
    val `$props`: PropsAccess
    val `$refs`: Map<String, Any?> get() = `$`.refs
    val `$slots`: Map<String, Any?> get() = `$`.slots

    /** Calls the parent's `onXxx` listener ("update:modelValue" -> "onUpdate:modelValue"). */
    fun `$emit`(event: String, vararg args: Any?): Any? {
        val raw = `$`.rawProps
        val camel = camelize(event)
        val key = listOf("on" + capitalize(camel), "on" + capitalize(event)).firstOrNull { raw[it] != null } ?: return null
        return Engine.guard("\$emit $event") { callFn(raw[key], args.toList()) }
    }
    fun <T> `$watch`(source: () -> Any?, cb: (T) -> Unit, options: WatchOptions? = null): Any? {
        val w = Watcher(source, cb, options?.deep == true)
        w.last = source()
        if (w.deep) w.snap = Engine.snapshot(w.last)
        `$`.watchers.add(w)
        if (options?.immediate == true) callFn(cb, listOf(w.last, null))
        return fun() { `$`.watchers.remove(w) }
    }
    fun `$nextTick`(cb: () -> Unit): Any? {
        EventLoop.post { Engine.flush(); Engine.guard("\$nextTick") { cb() } }
        return null
    }
    /** Calls the member `name`: a property holding a function, a `gen_name_fn` method or a plain method. */
    fun `$callMethod`(name: String, vararg args: Any?): Any? = Engine.callMethod(this, name, args.toList())
    open fun `$render`(): Any? = null
    open fun render(): Any? = `$render`()
    open fun data(): kotlin.collections.Map<String, Any?> = emptyMap()
}

// ---- lifecycle hooks (target null: the instance being constructed) ----
fun onCreated(hook: () -> Unit, target: ComponentInternalInstance? = null) = Engine.hook("created", hook, target)
fun onMounted(hook: () -> Unit, target: ComponentInternalInstance? = null) = Engine.hook("mounted", hook, target)
fun onUnmounted(hook: () -> Unit, target: ComponentInternalInstance? = null) = Engine.hook("unmounted", hook, target)

// ---- refs ----
open class Ref<T>(var value: T)
open class ComputedRef<T>(private val getter: () -> T) { val value: T get() = getter() }
fun <T> ref(value: T): Ref<T> = Ref(value)
fun <T> computed(getter: () -> T): ComputedRef<T> = ComputedRef(getter)

// ---- reactive objects (plain objects here: every turn re-renders, so no tracking is needed) ----
abstract class UTSReactiveObject : UTSObject() {
    abstract fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject
    open fun __v_canSet(key: String): Boolean {
        val ro = (this as? IUTSReactive<*>)?.__v_isReadonly == true
        if (ro) System.err.println("[vue] set on readonly property \"$key\" ignored")
        return !ro
    }
    open fun toJSON(): Any? = this
    open fun toLog(): Any? = this
    open fun toLogV2Simple(): Any? = this
}

interface IUTSReactive<T> {
    var __v_raw: T
    var __v_isReadonly: Boolean
    var __v_isShallow: Boolean
    var __v_skip: Boolean
    fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): IUTSReactive<T>
    fun __v_canSet(key: String): Boolean
    fun toJSON(): Any?
    fun toLog(): Any?
    fun toLogV2Simple(): Any?
    object DefaultImpls {
        fun toJSON(r: IUTSReactive<*>): Any? = r.__v_raw
        fun toLog(r: IUTSReactive<*>): Any? = r.__v_raw
        fun toLogV2Simple(r: IUTSReactive<*>): Any? = r.__v_raw
    }
}

fun <T> _tRG(raw: Any, key: String, value: T, isReadonly: Boolean, isShallow: Boolean): T = value
fun _tRS(raw: Any, key: String, oldValue: Any?, newValue: Any?) {}
fun <T : Any> reactive(value: T): T = value

// ---- helpers ----
fun camelize(s: String): String = Regex("-(\\w)").replace(s) { it.groupValues[1].uppercase() }
fun capitalize(s: String): String = s.replaceFirstChar { it.uppercaseChar() }
fun hyphenate(s: String): String = Regex("\\B([A-Z])").replace(s, "-$1").lowercase()

/** Calls a Kotlin function value with as many of `args` as it takes (missing ones are null). */
fun callFn(f: Any?, args: List<Any?> = emptyList()): Any? {
    if (f == null) return null
    if (f is List<*>) return f.map { callFn(it, args) }.lastOrNull()   // `onInput` bound to several handlers
    val n = arity(f)
    val a = List(n) { args.getOrNull(it) }
    @Suppress("UNCHECKED_CAST")
    return when (n) {
        0 -> (f as Function0<Any?>)()
        1 -> (f as Function1<Any?, Any?>)(a[0])
        2 -> (f as Function2<Any?, Any?, Any?>)(a[0], a[1])
        3 -> (f as Function3<Any?, Any?, Any?, Any?>)(a[0], a[1], a[2])
        4 -> (f as Function4<Any?, Any?, Any?, Any?, Any?>)(a[0], a[1], a[2], a[3])
        5 -> (f as Function5<Any?, Any?, Any?, Any?, Any?, Any?>)(a[0], a[1], a[2], a[3], a[4])
        else -> throw IllegalArgumentException("not a function: $f")
    }
}

fun arity(f: Any): Int = when (f) {
    is kotlin.jvm.internal.FunctionBase<*> -> f.arity
    is Function0<*> -> 0
    is Function1<*, *> -> 1
    is Function2<*, *, *> -> 2
    is Function3<*, *, *, *> -> 3
    is Function4<*, *, *, *, *> -> 4
    is Function5<*, *, *, *, *, *> -> 5
    else -> -1
}
