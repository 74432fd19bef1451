// Stand-in for the uni-app x runtime's UTS library (io.dcloud.uts): Map (covariant in V), UTSArray and their builders.
@file:Suppress("UNCHECKED_CAST")
package io.dcloud.uts

/** JS Map: insertion-ordered, covariant in V so that Map<String, Map<String, Any>> fits Map<String, Any?>. */
open class Map<K, out V>() : kotlin.collections.Map<K, V> {
    private val m = LinkedHashMap<K, @UnsafeVariance V>()
    override val size: Int get() = m.size
    override val keys: Set<K> get() = m.keys
    override val values: Collection<V> get() = m.values
    override val entries: Set<kotlin.collections.Map.Entry<K, V>> get() = m.entries
    override fun isEmpty(): Boolean = m.isEmpty()
    override fun containsKey(key: K): Boolean = m.containsKey(key)
    override fun containsValue(value: @UnsafeVariance V): Boolean = m.containsValue(value)
    override operator fun get(key: K): V? = m[key]
    operator fun set(key: K, value: @UnsafeVariance V) { m[key] = value }
    fun put(key: K, value: @UnsafeVariance V): V? = m.put(key, value)
    fun remove(key: K): V? = m.remove(key)
    fun clear() = m.clear()
    override fun equals(other: Any?): Boolean = other is kotlin.collections.Map<*, *> && m == other
    override fun hashCode(): Int = m.hashCode()
    override fun toString(): String = m.toString()
}

fun <K, V> _uM(vararg pairs: Pair<K, V>): Map<K, V> = Map<K, V>().apply { pairs.forEach { put(it.first, it.second) } }
fun <K, V> utsMapOf(vararg pairs: Pair<K, V>): Map<K, V> = _uM(*pairs)

/** JS Array over an ArrayList; indexes given as Number are truncated to Int. */
open class UTSArray<E> : ArrayList<E> {
    constructor() : super()
    constructor(c: Collection<E>) : super(c)

    val length: Number get() = size

    /** JS element read: out-of-range gives null (undefined). */
    operator fun get(index: Number): E = getOrNull(index.toInt()) as E
    operator fun set(index: Number, e: E) {
        val i = index.toInt()
        while (size < i) add(null as E)
        if (i == size) add(e) else set(i, e)
    }

    fun push(vararg items: E): Number { addAll(items); return size }
    fun unshift(vararg items: E): Number { addAll(0, items.asList()); return size }

    private fun clampIndex(n: Number?, default: Int): Int {
        if (n == null) return default
        val i = n.toDouble().let { if (it.isNaN()) 0.0 else it }.toLong()
        return (if (i < 0) size + i else i).coerceIn(0, size.toLong()).toInt()
    }

    fun splice(start: Number, deleteCount: Number = Int.MAX_VALUE, vararg items: E): UTSArray<E> {
        val s = clampIndex(start, 0)
        val n = deleteCount.toLong().coerceIn(0, (size - s).toLong()).toInt()
        val removed = UTSArray(subList(s, s + n).toList())
        subList(s, s + n).clear()
        addAll(s, items.asList())
        return removed
    }

    fun slice(start: Number = 0, end: Number? = null): UTSArray<E> {
        val s = clampIndex(start, 0); val e = clampIndex(end, size)
        return if (s >= e) UTSArray() else UTSArray(subList(s, e).toList())
    }

    /** JS includes (SameValueZero): numbers compare by value whatever their boxed type. */
    fun includes(item: E): Boolean = any { it == item || (it is Number && item is Number && numberEquals(it, item)) }
    fun join(separator: String = ","): String = joinToString(separator) { if (it == null) "" else jsString(it) }

    fun forEach(cb: (E, Number) -> Unit) { val n = size; var i = 0; while (i < n && i < size) { cb(this[i], i); i++ } }
    fun forEach(cb: (E) -> Unit) { val n = size; var i = 0; while (i < n && i < size) { cb(this[i]); i++ } }
    // The callback receives only the element, whereas a JS map callback is also given the index
    // and the array.
    fun <R> map(cb: (E) -> R): UTSArray<R> = UTSArray<R>().also { out -> for (x in this) out.add(cb(x)) }

    companion object {
        fun isArray(v: Any?): Boolean = v is UTSArray<*>
    }
}

fun <T> _uA(vararg items: T): UTSArray<T> = UTSArray(items.asList())
fun <T> utsArrayOf(vararg items: T): UTSArray<T> = _uA(*items)
