// Stand-in for the uni-app x runtime's UTS library (io.dcloud.uts): the single JS-like event-loop thread and its timers.
package io.dcloud.uts

import java.util.PriorityQueue
import java.util.concurrent.CountDownLatch

/** The one event-loop thread: macrotasks, microtasks (promise jobs) and real-time timers all run on it. */
object EventLoop {
    private class Timer(val id: Int, var due: Long, val interval: Long, val cb: () -> Unit, val seq: Long)

    private val lock = Object()
    private val macro = ArrayDeque<() -> Unit>()
    private val micro = ArrayDeque<() -> Unit>()
    private val timers = PriorityQueue<Timer>(compareBy<Timer>({ it.due }, { it.seq }))
    private val liveTimers = HashMap<Int, Timer>()
    private var nextTimerId = 1
    private var seq = 0L
    private var busy = false
    private var inFlight = 0
    private val thread = Thread({ while (true) step(Long.MAX_VALUE) }, "uts-event-loop").apply { isDaemon = true; start() }

    val isLoopThread: Boolean get() = Thread.currentThread() === thread

    /** Called on the loop thread after each macrotask and the microtasks it queued. */
    @Volatile var afterTurn: (() -> Unit)? = null

    fun post(task: () -> Unit) = synchronized(lock) { macro.addLast(task); lock.notifyAll() }
    fun microtask(task: () -> Unit) = synchronized(lock) { micro.addLast(task); lock.notifyAll() }
    fun beginAsync() { synchronized(lock) { inFlight++ } }
    fun endAsync() { synchronized(lock) { inFlight--; lock.notifyAll() } }

    fun <T> call(block: () -> T): T {
        if (isLoopThread) return block()
        val done = CountDownLatch(1)
        var result: Result<T>? = null
        post { result = runCatching(block); done.countDown() }
        done.await()
        return result!!.getOrThrow()
    }

    /** Waits until no macrotask, microtask or due timer is pending and no async work is in flight; false on timeout. */
    fun awaitIdle(timeoutMs: Long = 15000): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMs
        if (isLoopThread) {
            while (!idle()) if (System.currentTimeMillis() >= deadline) return false else step(deadline)
            return true
        }
        synchronized(lock) {
            while (!idle()) {
                val left = deadline - System.currentTimeMillis()
                if (left <= 0) return false
                lock.wait(minOf(left, 10))
            }
        }
        return true
    }

    /** Lets the loop (and its timers) run for [ms] of real time, then waits for idle. */
    fun sleep(ms: Long) {
        val deadline = System.currentTimeMillis() + ms
        if (isLoopThread) while (System.currentTimeMillis() < deadline) step(deadline) else Thread.sleep(ms)
        awaitIdle()
    }

    internal fun addTimer(cb: () -> Unit, ms: Number, repeat: Boolean): Int = synchronized(lock) {
        val delay = ms.toDouble().let { if (it.isNaN() || it < 0) 0L else it.toLong() }
        val t = Timer(nextTimerId++, System.currentTimeMillis() + delay, if (repeat) maxOf(delay, 1L) else -1L, cb, seq++)
        liveTimers[t.id] = t; timers.add(t); lock.notifyAll(); t.id
    }

    internal fun cancelTimer(id: Number?) {
        if (id == null) return
        synchronized(lock) { liveTimers.remove(id.toInt())?.let { timers.remove(it) } }
    }

    private fun idle(): Boolean = !busy && macro.isEmpty() && micro.isEmpty() && inFlight <= 0 &&
        (timers.peek()?.due ?: Long.MAX_VALUE) > System.currentTimeMillis()

    /** Runs one macrotask (or due timer) with its microtasks, waiting until [deadline] for one; false when none ran. */
    private fun step(deadline: Long): Boolean {
        val task: () -> Unit
        synchronized(lock) {
            while (true) {
                val now = System.currentTimeMillis()
                if (micro.isNotEmpty()) { task = micro.removeFirst(); break }
                if (macro.isNotEmpty()) { task = macro.removeFirst(); break }
                val t = timers.peek()
                if (t != null && t.due <= now) {
                    timers.poll()
                    if (t.interval >= 0) { t.due = maxOf(t.due + t.interval, now); timers.add(t) } else liveTimers.remove(t.id)
                    task = t.cb; break
                }
                if (now >= deadline) return false
                lock.wait(maxOf(1L, minOf(deadline - now, (t?.due ?: Long.MAX_VALUE) - now, 1000L)))
            }
            busy = true
        }
        try {
            run(task)
            while (true) run(synchronized(lock) { micro.removeFirstOrNull() } ?: break)
            afterTurn?.let { run(it) }
        } finally {
            synchronized(lock) { busy = false; lock.notifyAll() }
        }
        return true
    }

    private fun run(task: () -> Unit) {
        try { task() } catch (e: Throwable) { System.err.println("Uncaught error on the event loop: $e"); e.printStackTrace() }
    }
}

fun setTimeout(cb: () -> Unit, ms: Number = 0): Number = EventLoop.addTimer(cb, ms, false)
fun setInterval(cb: () -> Unit, ms: Number = 0): Number = EventLoop.addTimer(cb, ms, true)
fun clearTimeout(id: Number?) = EventLoop.cancelTimer(id)
fun clearInterval(id: Number?) = EventLoop.cancelTimer(id)
