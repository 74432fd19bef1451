// Stand-in for the app's backend server: a small working HTTP + websocket server on loopback (Javalin),
// RuoYi-style JSON bodies computed from in-memory state seeded from stubs/backend/seed.json, the SMS
// gateway (codes printed on the console), the back office's review step (POST /admin/approve), file
// upload/download, the APK of the version record and the message websocket /ws/message?userId= on the same port.
package backend

import io.javalin.Javalin
import io.javalin.http.Context
import io.javalin.http.HandlerType
import io.javalin.websocket.WsContext
import org.eclipse.jetty.http.UriCompliance
import java.io.File
import java.net.URLDecoder
import java.nio.file.Files
import java.time.Duration
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object BackendServer {
    private var app: Javalin? = null
    private var api: Api? = null
    private var store: Store? = null
    private var files: File? = null
    private val sockets = ConcurrentHashMap<WsContext, Long>()
    /** Test hook: heartbeats ("ping") received on /ws/message since the last start. */
    @Volatile var heartbeats = 0; private set
    private val pushes = Executors.newSingleThreadExecutor { Thread(it, "backend-push").apply { isDaemon = true } }

    /** Starts on 127.0.0.1 with fresh state from the seed; port 0 picks a free port. Returns the bound port. */
    @Synchronized
    fun start(port: Int = 0): Int {
        stop()
        heartbeats = 0
        if (System.getProperty("org.slf4j.simpleLogger.defaultLogLevel") == null) System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "warn")
        @Suppress("UNCHECKED_CAST")
        val st = Store(parseJson(findSeed().readText()) as Map<String, Any?>)
        val dir = Files.createTempDirectory("backend-files").toFile()
        writeApk(File(dir, st.version["appFilePath"].str().removePrefix("profile/")), st.version)
        val a = Api(st) { uid, msg -> push(uid, msg) }
        val j = Javalin.create { cfg ->
            cfg.showJavalinBanner = false
            cfg.jetty.modifyHttpConfiguration { it.uriCompliance = UriCompliance.LEGACY }   // lets "//path" through
            cfg.jetty.modifyWebSocketServletFactory { it.idleTimeout = Duration.ofMinutes(10) }
        }
        j.ws("/ws/message") { ws ->
            ws.onConnect { ctx -> sockets[ctx] = ctx.queryParam("userId")?.toLongOrNull() ?: -1L }
            // the app's heartbeat is counted, not answered: the app turns every message it gets into a notification
            ws.onMessage { ctx -> if (ctx.message().trim() == "ping") heartbeats++ }
            ws.onClose { ctx -> sockets.remove(ctx) }
            ws.onError { ctx -> sockets.remove(ctx) }
        }
        for (m in listOf(HandlerType.GET, HandlerType.POST, HandlerType.PUT, HandlerType.DELETE)) j.addHttpHandler(m, "/<path>") { serve(it) }
        j.start("127.0.0.1", port)
        app = j; api = a; store = st; files = dir
        return j.port()
    }

    @Synchronized
    fun stop() {
        app?.stop()
        files?.deleteRecursively()
        app = null; api = null; store = null; files = null
        sockets.clear()
    }

    /** The seeded driver account's phone and password. */
    val phone: String get() = store!!.account["phonenumber"].str()
    val password: String get() = store!!.account["password"].str()

    /** Test hook: the last SMS code sent to [phone] and not yet used, or null. */
    fun lastSmsCode(phone: String): String? = locked { it.smsCodes[phone]?.first }

    /** Back office (POST /admin/approve) and test hook: every pending review passes (real name, vehicles, bank cards, withdrawals, invoices, orders under review). */
    fun approveAll(): Int = locked { api!!.approveAll() }

    private fun <T> locked(f: (Store) -> T): T { val st = store ?: error("backend not started"); return synchronized(st) { f(st) } }

    private fun push(uid: Long, msg: Rec) {
        val text = gson.toJson(msg)
        for ((ctx, id) in sockets) if (id == uid) pushes.execute { runCatching { ctx.send(text) } }
    }

    private fun serve(ctx: Context) {
        val path = URLDecoder.decode(ctx.req().requestURI, "UTF-8").replace(Regex("/+"), "/").trim('/')
        val method = ctx.req().method.uppercase()
        if (path.startsWith("profile/") && method == "GET") return sendFile(ctx, path.removePrefix("profile/"))
        if (path == "common/upload" && method == "POST") return upload(ctx)
        // the back office's one step: staff pass every pending review
        if (path == "admin/approve" && method == "POST") return approveAll().let { json(ctx, ok("已通过 $it 项审核", "data" to it)) }
        val params = LinkedHashMap<String, Any?>()
        ctx.queryParamMap().forEach { (k, v) -> params[k] = v.firstOrNull() }
        val body = ctx.body()
        if (body.isNotBlank()) {
            val json = runCatching { parseJson(body) }.getOrNull()
            @Suppress("UNCHECKED_CAST")
            if (json is Map<*, *>) params.putAll(json as Map<String, Any?>)
            else body.split("&").map { it.split("=", limit = 2) }.filter { it.size == 2 }
                .forEach { (k, v) -> params[URLDecoder.decode(k, "UTF-8")] = URLDecoder.decode(v, "UTF-8") }
        }
        val token = (ctx.header("Authorization") ?: "").removePrefix("Bearer ").trim()
        val answer = locked { api!!.handle(Req(method, path, params, token)) }
        if (answer == null) ctx.status(404)
        json(ctx, answer ?: linkedMapOf("code" to 404, "msg" to "请求地址不存在：/$path"))
    }

    private fun json(ctx: Context, body: Any?) {
        ctx.contentType("application/json;charset=utf-8").result(gson.toJson(norm(body)))
    }

    private fun upload(ctx: Context) {
        val f = ctx.uploadedFiles("file").firstOrNull() ?: return json(ctx, linkedMapOf("code" to 500, "msg" to "请选择上传的文件"))
        val ext = f.extension().takeIf { Regex("\\.[A-Za-z0-9]{1,8}").matches(it) } ?: ""
        val name = "upload/" + UUID.randomUUID().toString().replace("-", "") + ext
        val target = File(files!!, name).apply { parentFile.mkdirs() }
        f.content().use { inp -> target.outputStream().use { inp.copyTo(it) } }
        val host = ctx.host() ?: "127.0.0.1:${app!!.port()}"
        json(ctx, ok("上传成功", "url" to "http://$host/profile/$name", "fileName" to "/profile/$name",
            "newFileName" to target.name, "originalFilename" to f.filename()))
    }

    private fun sendFile(ctx: Context, rel: String) {
        val root = files!!.canonicalFile
        val f = File(root, rel).canonicalFile
        if (!f.isFile || !f.path.startsWith(root.path + File.separator)) {
            ctx.status(404); return json(ctx, linkedMapOf("code" to 404, "msg" to "文件不存在"))
        }
        val type = when (f.extension.lowercase()) {
            "apk" -> "application/vnd.android.package-archive"; "png" -> "image/png"; "jpg", "jpeg" -> "image/jpeg"
            "gif" -> "image/gif"; "webp" -> "image/webp"; "pdf" -> "application/pdf"; else -> "application/octet-stream"
        }
        ctx.contentType(type).header("Content-Length", f.length().toString()).result(f.readBytes())
    }

    /** The version record's APK: a small zip (an APK is one) naming the version. */
    private fun writeApk(f: File, version: Map<String, Any?>) {
        f.parentFile.mkdirs()
        ZipOutputStream(f.outputStream()).use { z ->
            z.putNextEntry(ZipEntry("META-INF/MANIFEST.MF"))
            z.write("Manifest-Version: 1.0\nVersion-Code: ${version["appVersionsNo"].str()}\nVersion-Name: ${version["appVersionsName"].str()}\n".toByteArray())
            z.closeEntry()
        }
    }
}

/** Runs the server on 127.0.0.1, port from -Dbackend.port, else $BACKEND_PORT, else 8080. */
fun main() {
    val port = (System.getProperty("backend.port") ?: System.getenv("BACKEND_PORT") ?: "8080").toInt()
    val bound = BackendServer.start(port)
    println("Backend stand-in on http://127.0.0.1:$bound/  (websocket ws://127.0.0.1:$bound/ws/message?userId=)")
    println("Driver account: phone ${BackendServer.phone}  password ${BackendServer.password}")
}
