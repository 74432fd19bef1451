// Stand-in for the uni-app x runtime: uni.request, uploadFile (multipart/form-data), downloadFile and the global
// websocket calls, doing real HTTP with java.net.http.HttpClient. Results come back on the event loop.
package io.dcloud.uniapp.extapi

import io.dcloud.uniapp.UniError
import io.dcloud.uts.EventLoop
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.resolveUTSKeyIterator
import uts.sdk.modules.DCloudUniNetwork.*
import uts.sdk.modules.DCloudUniWebsocket.CloseSocketOptions
import uts.sdk.modules.DCloudUniWebsocket.ConnectSocketOptions
import uts.sdk.modules.DCloudUniWebsocket.SendSocketMessageOptions
import uts.sdk.modules.DCloudUniWebsocket.SocketTask
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.nio.file.Files
import java.time.Duration
import java.util.UUID
import java.util.concurrent.Future

internal val httpClient: HttpClient = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1)
    .followRedirects(HttpClient.Redirect.NORMAL).connectTimeout(Duration.ofSeconds(10)).build()

private fun text(v: Any): String = v as? String ?: JSON.stringify(v)

/** Key/value pairs of a UTSJSONObject (declared fields included) or a Map; null values are left out. */
private fun fieldPairs(obj: Any?): List<Pair<String, String>> = when (obj) {
    is Map<*, *> -> obj.entries.mapNotNull { (k, v) -> v?.let { k.toString() to text(it) } }
    is UTSJSONObject -> resolveUTSKeyIterator(obj).mapNotNull { k -> obj[k]?.let { k to text(it) } }
    else -> emptyList()
}

private val restricted = setOf("connection", "content-length", "expect", "host", "upgrade")

internal fun headerPairs(header: Any?) =
    fieldPairs(header).filter { it.first.lowercase() !in restricted && !it.first.lowercase().startsWith("sec-websocket") }

private fun formEncode(data: Any): String = data as? String
    ?: fieldPairs(data).joinToString("&") { (k, v) -> enc(k) + "=" + enc(v) }

private fun enc(s: String) = URLEncoder.encode(s, Charsets.UTF_8).replace("+", "%20")

private fun builder(url: String, headers: List<Pair<String, String>>, timeout: Number?) =
    HttpRequest.newBuilder(URI(url)).timeout(Duration.ofMillis(timeout?.toLong() ?: 60000)).apply {
        headers.forEach { (k, v) -> header(k, v) }
    }

/** Sends on HttpClient's threads; [done] or [failed] (with the errMsg) runs on the event loop. */
private fun <R> exchange(api: String, build: () -> HttpRequest, handler: HttpResponse.BodyHandler<R>,
                         done: (HttpResponse<R>) -> Unit, failed: (String) -> Unit): Future<*>? {
    val request = try { build() } catch (e: Exception) { deliver { failed("$api:fail " + reason(e)) }; return null }
    EventLoop.beginAsync()
    val future = httpClient.sendAsync(request, handler)
    future.whenComplete { r, e ->
        deliver { if (e == null) done(r) else failed("$api:fail " + reason(e)) }
        EventLoop.endAsync()
    }
    return future
}

private fun responseHeader(r: HttpResponse<*>) =
    UTSJSONObject().also { h -> r.headers().map().forEach { (k, v) -> h[k] = v.joinToString(",") } }

/**
 * GET sends data in the query string; other methods send it as JSON (JSON.stringify), or url-encoded when the
 * content-type header says form. success gets the body parsed with JSON.parse when it is JSON, else its text.
 */
fun <T> request(options: RequestOptions<T>) {
    val method = (options.method ?: "GET").uppercase()
    val headers = headerPairs(options.header).toMutableList()
    val type = headers.firstOrNull { it.first.equals("content-type", true) }?.second
    val data = options.data
    var url = options.url
    var body: String? = null
    if (data != null && method == "GET") formEncode(data).takeIf { it.isNotEmpty() }?.let { url += (if ("?" in url) "&" else "?") + it }
    else if (data != null) body = if (type?.contains("x-www-form-urlencoded") == true) formEncode(data) else data as? String ?: JSON.stringify(data)
    if (body != null && type == null) headers += "Content-Type" to "application/json"
    // Returns nothing here, where uni.request hands back a RequestTask that can abort the call.
    // Every failure here, timeouts included, reaches fail with errCode 600003, whereas uni-app x
    // gives other codes for cases such as a timeout or a malformed URL.
    exchange("request", {
        builder(url, headers, options.timeout)
            .method(method, if (body == null) HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofString(body)).build()
    }, HttpResponse.BodyHandlers.ofString(), { r ->
        val parsed = try { JSON.parse(r.body()) } catch (e: Throwable) { r.body() }
        // The body is parsed as JSON whenever it parses, with no regard to the dataType or
        // responseType options that uni.request honours.
        @Suppress("UNCHECKED_CAST")
        val res = RequestSuccess(parsed as T?, r.statusCode(), responseHeader(r))
        options.success?.invoke(res); options.complete?.invoke(res)
    }, { msg -> RequestFail(600003, msg).let { options.fail?.invoke(it); options.complete?.invoke(it) } })
}

/** POSTs multipart/form-data: the formData fields, then the file under [UploadFileOptions.name]. */
fun uploadFile(options: UploadFileOptions) {
    // Returns nothing here, while uni.uploadFile returns an UploadTask for aborting the upload and
    // following its progress.
    exchange("uploadFile", {
        val file = File(options.filePath.removePrefix("file://"))
        val boundary = "----UniFormBoundary" + UUID.randomUUID().toString().replace("-", "")
        val out = ByteArrayOutputStream()
        fun part(disposition: String, type: String?, bytes: ByteArray) {
            out.write("--$boundary\r\nContent-Disposition: form-data; $disposition\r\n".toByteArray())
            if (type != null) out.write("Content-Type: $type\r\n".toByteArray())
            out.write("\r\n".toByteArray()); out.write(bytes); out.write("\r\n".toByteArray())
        }
        fieldPairs(options.formData).forEach { (k, v) -> part("name=\"$k\"", null, v.toByteArray()) }
        part("name=\"${options.name}\"; filename=\"${file.name}\"",
            Files.probeContentType(file.toPath()) ?: "application/octet-stream", file.readBytes())
        out.write("--$boundary--\r\n".toByteArray())
        val headers = headerPairs(options.header).filter { !it.first.equals("content-type", true) } +
            ("Content-Type" to "multipart/form-data; boundary=$boundary")
        builder(options.url, headers, options.timeout).POST(HttpRequest.BodyPublishers.ofByteArray(out.toByteArray())).build()
    }, HttpResponse.BodyHandlers.ofString(), { r ->
        UploadFileSuccess(r.body(), r.statusCode()).let { options.success?.invoke(it); options.complete?.invoke(it) }
    }, { msg -> UploadFileFail(600003, msg).let { options.fail?.invoke(it); options.complete?.invoke(it) } })
}

/** GETs the url into a temp file (named with the url's file extension); success also for non-2xx statuses. */
fun downloadFile(options: DownloadFileOptions): DownloadTask {
    val task = DownloadTask()
    val ext = options.url.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "").filter { it.isLetterOrDigit() }
    task.future = exchange("downloadFile", {
        builder(options.url, headerPairs(options.header), options.timeout).GET().build()
    }, HttpResponse.BodyHandlers.ofFile(Files.createTempFile("uni-download-", if (ext.isEmpty()) "" else ".$ext")), { r ->
        DownloadFileSuccess(r.body().toString(), r.statusCode()).let { options.success?.invoke(it); options.complete?.invoke(it) }
    }, { msg -> DownloadFileFail(600003, msg).let { options.fail?.invoke(it); options.complete?.invoke(it) } })
    return task
}

private var currentSocket: SocketTask? = null

/** Opens a websocket; sendSocketMessage / closeSocket act on the latest one. */
fun connectSocket(options: ConnectSocketOptions): SocketTask = SocketTask(options).also { currentSocket = it }

fun sendSocketMessage(options: SendSocketMessageOptions) {
    currentSocket?.send(options) ?: deliver {
        UniError("uni-sendSocketMessage", 600003, "sendSocketMessage:fail no socket").let { options.fail?.invoke(it); options.complete?.invoke(it) }
    }
}

fun closeSocket(options: CloseSocketOptions) { currentSocket?.close(options) }
