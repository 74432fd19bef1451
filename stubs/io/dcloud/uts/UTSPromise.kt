// Stand-in for the uni-app x runtime's UTS library (io.dcloud.uts): JS promises, await and wrapUTSPromise.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
package io.dcloud.uts

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.startCoroutine
import kotlin.coroutines.suspendCoroutine

/** A JS Promise: settles once; reactions run as microtasks on the [EventLoop]; returned promises are adopted. */
open class UTSPromise<T>(executor: (resolve: (T) -> Unit, reject: (Any?) -> Unit) -> Unit) {
    private var state = 0 // 0 pending, 1 fulfilled, 2 rejected
    private var result: Any? = null
    private var settling = false
    private val reactions = ArrayList<() -> Unit>()

    init {
        try { executor({ settle(1, it) }, { settle(2, it) }) } catch (e: Throwable) { settle(2, e) }
    }

    private fun settle(s: Int, v: Any?) {
        synchronized(this) { if (settling) return; settling = true }
        // Only a UTSPromise is adopted here, while JS also adopts any other object with a callable
        // then.
        if (s == 1 && v is UTSPromise<*>) {
            if (v === this) return finish(2, UTSError("TypeError: Chaining cycle detected for promise"))
            v.subscribe({ finish(1, it) }, { finish(2, it) })
        } else finish(s, v)
    }

    private fun finish(s: Int, v: Any?) {
        val run = synchronized(this) { state = s; result = v; reactions.toList().also { reactions.clear() } }
        run.forEach { EventLoop.microtask(it) }
    }

    internal fun subscribe(onOk: (Any?) -> Unit, onErr: (Any?) -> Unit) {
        val job = { if (state == 1) onOk(result) else onErr(result) }
        synchronized(this) { if (state == 0) { reactions.add(job); return } }
        EventLoop.microtask(job)
    }

    private fun <R> chain(onOk: ((T) -> Any?)?, onErr: ((Any?) -> Any?)?): UTSPromise<R> = UTSPromise { res, rej ->
        subscribe({ v ->
            if (onOk == null) res(v as R) else try { res(onOk(v as T) as R) } catch (e: Throwable) { rej(e) }
        }, { e ->
            if (onErr == null) rej(e) else try { res(onErr(e) as R) } catch (t: Throwable) { rej(t) }
        })
    }

    fun <R> then(onFulfilled: (T) -> R): UTSPromise<R> = chain(onFulfilled, null)
    fun <R> then(onFulfilled: (T) -> R, onRejected: (Any?) -> R): UTSPromise<R> = chain(onFulfilled, onRejected)
    fun <R> `catch`(onRejected: (Any?) -> R): UTSPromise<R> = chain(null, onRejected)
    fun `finally`(cb: () -> Unit): UTSPromise<T> = UTSPromise { res, rej ->
        subscribe({ v -> try { cb(); res(v as T) } catch (e: Throwable) { rej(e) } },
            { e -> try { cb(); rej(e) } catch (t: Throwable) { rej(t) } })
    }

    companion object {
        fun <T> resolve(v: T): UTSPromise<T> = UTSPromise { res, _ -> res(v) }
        fun <T> reject(reason: Any?): UTSPromise<T> = UTSPromise { _, rej -> rej(reason) }
        fun <T> all(ps: UTSArray<UTSPromise<T>>): UTSPromise<UTSArray<T>> = UTSPromise { res, rej ->
            val out = UTSArray<T>().apply { repeat(ps.size) { add(null as T) } }
            var left = ps.size
            if (left == 0) res(out)
            ps.forEachIndexed { i, p -> p.subscribe({ out[i] = it as T; if (--left == 0) res(out) }, rej) }
        }
    }
}

/** Turns a rejection reason into a Throwable: Throwables as they are, anything else in a [UTSError] whose `reason` keeps it. */
fun rejectionToThrowable(reason: Any?): Throwable =
    reason as? Throwable ?: UTSError(reason?.let { jsString(it) } ?: "null").also { it.reason = reason }

suspend fun <T> await(promise: UTSPromise<T>): T = suspendCoroutine { c ->
    promise.subscribe({ c.resume(it as T) }, { c.resumeWithException(rejectionToThrowable(it)) })
}

private fun <T> startPromise(block: suspend () -> Any?): UTSPromise<T> = UTSPromise { res, rej ->
    block.startCoroutine(Continuation(EmptyCoroutineContext) { r -> r.fold({ res(it as T) }, { rej(it) }) })
}

/** Runs [block] as a coroutine started at once on the current thread; the promise takes its result (adopting a promise) or its error. */
fun <T> wrapUTSPromise(block: suspend () -> T): UTSPromise<T> = startPromise(block)

@kotlin.internal.LowPriorityInOverloadResolution
@JvmName("wrapUTSPromiseAny")
fun <T> wrapUTSPromise(block: suspend () -> Any?): UTSPromise<T> = startPromise(block)
