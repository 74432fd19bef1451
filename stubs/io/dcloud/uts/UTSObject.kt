// Stand-in for the uni-app x runtime's UTS library (io.dcloud.uts): UTSObject, UTSJSONObject, UTSError, JsonNotNull.
@file:Suppress("UNCHECKED_CAST")
package io.dcloud.uts

import java.lang.reflect.Modifier
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1
import kotlin.reflect.KVisibility
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible

@Target(AnnotationTarget.PROPERTY, AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
annotation class JsonNotNull

open class UTSError(message: String) : Exception(message) {
    /** The original rejection reason when this error wraps a non-Throwable one (see [await]). */
    var reason: Any? = null
}

/** A Kotlin property of a UTSObject subclass, seen as a JS key. */
private class DeclaredProp(val name: String, val prop: KProperty1<Any, Any?>) {
    /** The value, or [Absent] for an uninitialized lateinit property. */
    fun read(obj: Any): Any? = try { prop.getter.call(obj) } catch (e: Throwable) { if (prop.isLateinit) Absent else throw e }
}

private object Absent
private val propCache = ConcurrentHashMap<Class<*>, List<DeclaredProp>>()

/** Public Kotlin properties declared by subclasses of UTSObject/UTSJSONObject (or of any class), in declaration order. */
private fun declaredProps(cls: Class<*>): List<DeclaredProp> = propCache.getOrPut(cls) {
    val chain = generateSequence(cls) { it.superclass }
        .takeWhile { it != UTSObject::class.java && it != UTSJSONObject::class.java && it != Any::class.java }.toList().asReversed()
    if (chain.isEmpty()) return@getOrPut emptyList()
    val members = try {
        cls.kotlin.memberProperties.filter { it.visibility == KVisibility.PUBLIC && !it.name.startsWith("__v_") && '$' !in it.name }
            .associateBy { it.name }
    } catch (e: Throwable) { emptyMap() }
    val names = LinkedHashSet<String>()
    chain.forEach { c -> c.declaredFields.filter { !Modifier.isStatic(it.modifiers) && !it.isSynthetic }.forEach { names.add(it.name) } }
    names.mapNotNull { n -> members[n]?.let { p -> p.isAccessible = true; DeclaredProp(n, p as KProperty1<Any, Any?>) } }
}

/** Ordered JS view of any object's public Kotlin properties (used for stringify of plain classes). */
internal fun propertiesOf(obj: Any): LinkedHashMap<String, Any?> {
    val out = LinkedHashMap<String, Any?>()
    for (p in declaredProps(obj.javaClass)) { val v = p.read(obj); if (v !== Absent) out[p.name] = v }
    return out
}

/** JS object base: dynamic keys plus the declared properties of subclasses. */
open class UTSObject() {
    private val utsDynamicKeys = LinkedHashMap<String, Any?>()

    open operator fun get(key: String): Any? {
        if (utsDynamicKeys.containsKey(key)) return utsDynamicKeys[key]
        val p = declaredProps(javaClass).find { it.name == key } ?: return null
        return p.read(this).takeIf { it !== Absent }
    }

    open operator fun set(key: String, value: Any?) {
        val p = declaredProps(javaClass).find { it.name == key }?.prop as? KMutableProperty1<Any, Any?>
        if (p != null) try {
            p.isAccessible = true; p.setter.call(this, value); utsDynamicKeys.remove(key); return
        } catch (_: Throwable) { }
        utsDynamicKeys[key] = value
    }

    /** Snapshot of all keys and values, declared properties first, in order. */
    open fun toMap(): kotlin.collections.Map<String, Any?> {
        val out = propertiesOf(this)
        for ((k, v) in utsDynamicKeys) out[k] = v
        return out
    }

    override fun toString(): String = JSON.stringify(this)
}

open class UTSJSONObject() : UTSObject() {
    fun getAny(key: String): Any? = get(key)
    fun getString(key: String): String? = get(key) as? String
    fun getNumber(key: String): Number? = get(key) as? Number
    fun <T> getArray(key: String): UTSArray<T>? = when (val v = get(key)) {
        is UTSArray<*> -> v as UTSArray<T>
        is List<*> -> UTSArray(v as List<T>)
        else -> null
    }
}

fun _uO(vararg pairs: Pair<String, Any?>): UTSJSONObject = UTSJSONObject().apply { pairs.forEach { set(it.first, it.second) } }

/** Keys of a UTS object or map, in order (the runtime's for-in support). */
fun resolveUTSKeyIterator(obj: Any?): Iterable<String> = when (obj) {
    is UTSObject -> obj.toMap().keys.toList()
    is kotlin.collections.Map<*, *> -> obj.keys.map { it.toString() }
    null -> emptyList()
    else -> propertiesOf(obj).keys.toList()
}
