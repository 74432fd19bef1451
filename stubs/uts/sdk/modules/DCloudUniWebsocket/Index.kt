// Stand-in for the uni-app x runtime: uni.connectSocket's options and SocketTask (module DCloudUniWebsocket), a real
// client on java.net.http.WebSocket. Events run on the event loop; only the connect and each delivery count as work
// in flight, so an open socket does not keep EventLoop.awaitIdle busy.
package uts.sdk.modules.DCloudUniWebsocket

import io.dcloud.uniapp.UniError
import io.dcloud.uniapp.extapi.deliver
import io.dcloud.uniapp.extapi.headerPairs
import io.dcloud.uniapp.extapi.httpClient
import io.dcloud.uniapp.extapi.reason
import io.dcloud.uts.EventLoop
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import java.net.URI
import java.net.http.WebSocket
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CompletionStage

open class ConnectSocketOptions(
    var url: String, var header: Any? = null, var protocols: UTSArray<String>? = null,
    var success: ((Any) -> Unit)? = null, var fail: ((UniError) -> Unit)? = null, var complete: ((Any) -> Unit)? = null)

open class SendSocketMessageOptions(
    var data: Any, var success: ((Any) -> Unit)? = null, var fail: ((UniError) -> Unit)? = null, var complete: ((Any) -> Unit)? = null)

open class CloseSocketOptions(
    var code: Number? = null, var reason: String? = null,
    var success: ((Any) -> Unit)? = null, var fail: ((UniError) -> Unit)? = null, var complete: ((Any) -> Unit)? = null)

open class OnSocketOpenCallbackResult(var header: Any? = null)
open class OnSocketCloseCallbackResult(var code: Number, var reason: String) {
    override fun toString() = "OnSocketCloseCallbackResult(code=$code, reason=$reason)"
}
open class OnSocketMessageCallbackResult(var data: Any?) {
    override fun toString() = "OnSocketMessageCallbackResult(data=$data)"
}

private fun socketError(api: String, msg: String) = UniError("uni-$api", 600003, "$api:fail $msg")

open class SocketTask(private val options: ConnectSocketOptions) {
    private val opens = mutableListOf<(OnSocketOpenCallbackResult) -> Unit>()
    private val closes = mutableListOf<(OnSocketCloseCallbackResult) -> Unit>()
    private val errors = mutableListOf<(UniError) -> Unit>()
    private val messages = mutableListOf<(OnSocketMessageCallbackResult) -> Unit>()
    @Volatile private var ws: WebSocket? = null
    @Volatile private var closeAsked: CloseSocketOptions? = null
    private var sending: CompletableFuture<*> = CompletableFuture.completedFuture(null)

    fun onOpen(cb: (OnSocketOpenCallbackResult) -> Unit) { opens.add(cb) }
    fun onClose(cb: (OnSocketCloseCallbackResult) -> Unit) { closes.add(cb) }
    fun onError(cb: (UniError) -> Unit) { errors.add(cb) }
    fun onMessage(cb: (OnSocketMessageCallbackResult) -> Unit) { messages.add(cb) }

    private fun closed(code: Int, reason: String) { ws = null; closes.toList().forEach { it(OnSocketCloseCallbackResult(code, reason)) } }
    private fun failed(e: Throwable?) {
        val err = socketError("connectSocket", if (e == null) "error" else reason(e))
        errors.toList().forEach { it(err) }
        closed(1006, err.errMsg)
    }

    // Only text frames are handled here; onBinary keeps the java.net.http default, which just
    // requests the next message. Binary messages therefore never reach the onMessage callbacks,
    // whereas uni-app passes them on as an ArrayBuffer.
    private val listener = object : WebSocket.Listener {
        private val text = StringBuilder()
        override fun onOpen(webSocket: WebSocket) {}   // first request(1) comes after the open event is posted
        override fun onText(webSocket: WebSocket, data: CharSequence, last: Boolean): CompletionStage<*>? {
            text.append(data)
            if (last) {
                val s = text.toString(); text.setLength(0)
                deliver { messages.toList().forEach { it(OnSocketMessageCallbackResult(s)) } }
            }
            webSocket.request(1)
            return null
        }
        override fun onClose(webSocket: WebSocket, statusCode: Int, reason: String): CompletionStage<*>? {
            deliver { closed(statusCode, reason) }
            return null
        }
        override fun onError(webSocket: WebSocket, error: Throwable) { deliver { failed(error) } }
    }

    init {
        EventLoop.beginAsync()
        try {
            val builder = httpClient.newWebSocketBuilder()
            headerPairs(options.header).forEach { (k, v) -> builder.header(k, v) }
            options.protocols?.toList()?.takeIf { it.isNotEmpty() }?.let { builder.subprotocols(it[0], *it.drop(1).toTypedArray()) }
            builder.buildAsync(URI(options.url), listener).whenComplete { socket, e ->
                if (e != null) deliver {
                    val err = socketError("connectSocket", reason(e))
                    options.fail?.invoke(err); options.complete?.invoke(err); failed(e)
                } else {
                    ws = socket
                    val asked = closeAsked
                    if (asked != null) sendClose(socket, asked)
                    else deliver {
                        options.success?.invoke(OnSocketOpenCallbackResult()); options.complete?.invoke(Unit)
                        opens.toList().forEach { it(OnSocketOpenCallbackResult()) }
                    }
                    socket.request(1)
                }
                EventLoop.endAsync()
            }
        } catch (e: Exception) {   // bad URL or header
            deliver { val err = socketError("connectSocket", reason(e)); options.fail?.invoke(err); options.complete?.invoke(err); failed(e) }
            EventLoop.endAsync()
        }
    }

    fun send(options: SendSocketMessageOptions) {
        val socket = ws
        if (socket == null) {
            deliver { val err = socketError("sendSocketMessage", "socket is not open"); options.fail?.invoke(err); options.complete?.invoke(err) }
            return
        }
        // Any data that is not a String is sent as its JSON text in a text frame. uni-app's
        // sendSocketMessage would send an ArrayBuffer as a binary frame instead.
        val text = options.data as? String ?: JSON.stringify(options.data)
        EventLoop.beginAsync()
        synchronized(this) {   // java.net.http.WebSocket takes one send at a time
            sending = sending.handle { _, _ -> null }.thenCompose { socket.sendText(text, true) }.whenComplete { _, e ->
                deliver {
                    if (e == null) { options.success?.invoke(Unit); options.complete?.invoke(Unit) }
                    else { val err = socketError("sendSocketMessage", reason(e)); options.fail?.invoke(err); options.complete?.invoke(err) }
                }
                EventLoop.endAsync()
            }
        }
    }

    fun close(options: CloseSocketOptions) {
        val socket = ws
        if (socket == null) closeAsked = options else sendClose(socket, options)
    }

    private fun sendClose(socket: WebSocket, o: CloseSocketOptions) {
        socket.sendClose(o.code?.toInt() ?: WebSocket.NORMAL_CLOSURE, o.reason ?: "").whenComplete { _, e ->
            deliver {
                if (e == null) { o.success?.invoke(Unit); o.complete?.invoke(Unit) }
                else { val err = socketError("closeSocket", reason(e)); o.fail?.invoke(err); o.complete?.invoke(err) }
            }
            if (e != null) socket.abort()
        }
    }
}
