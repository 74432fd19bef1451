// Stand-in for the app's backend server: its in-memory state, seeded from seed.json, and small helpers.
package backend

import com.google.gson.GsonBuilder
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt

/** One record (user, order, card, …): a JSON object as it is stored and answered. */
typealias Rec = MutableMap<String, Any?>

internal val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
private val timeFmt = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

internal fun ts(t: LocalDateTime = LocalDateTime.now()): String = t.format(timeFmt)
internal fun parseTs(s: Any?): LocalDateTime? = runCatching { LocalDateTime.parse(s.str(), timeFmt) }.getOrNull()

/** Parses JSON into maps, lists, strings, booleans and numbers (whole numbers as Long). */
internal fun parseJson(text: String): Any? = norm(gson.fromJson(text, Any::class.java))

@Suppress("UNCHECKED_CAST")
internal fun norm(v: Any?): Any? = when (v) {
    is Map<*, *> -> LinkedHashMap<String, Any?>().also { m -> v.forEach { (k, x) -> m[k.toString()] = norm(x) } }
    is List<*> -> v.mapTo(ArrayList()) { norm(it) }
    is Double -> if (v == Math.floor(v) && !v.isInfinite() && Math.abs(v) < 1e15) v.toLong() else v
    else -> v
}

internal fun Any?.num(): Double? = when (this) {
    is Number -> toDouble()
    is String -> trim().toDoubleOrNull()
    else -> null
}

internal fun Any?.str(): String = when (this) {
    null -> ""
    is Double -> if (this == Math.floor(this)) toLong().toString() else toString()
    else -> toString()
}

internal fun Any?.id(): Long? = num()?.toLong()

internal fun money(d: Double): Double = (d * 100).roundToLong() / 100.0

@Suppress("UNCHECKED_CAST")
internal fun recs(v: Any?): MutableList<Rec> = (v as? List<Any?>)?.mapTo(ArrayList()) { LinkedHashMap(it as Map<String, Any?>) } ?: ArrayList()

/** Great-circle distance in km. */
internal fun km(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val r = Math.PI / 180
    val a = sin((lat2 - lat1) * r / 2).pow(2) + cos(lat1 * r) * cos(lat2 * r) * sin((lng2 - lng1) * r / 2).pow(2)
    return 2 * 6371.0 * asin(sqrt(a))
}

/** seed.json: system property backend.seed, else stubs/backend/seed.json under the working directory or one above it. */
internal fun findSeed(): File {
    System.getProperty("backend.seed")?.let { return File(it) }
    var dir: File? = File("").absoluteFile
    while (dir != null) {
        val f = File(dir, "stubs/backend/seed.json")
        if (f.isFile) return f
        dir = dir.parentFile
    }
    error("stubs/backend/seed.json not found (set -Dbackend.seed=PATH)")
}

/** All the server's data. Every access happens under the lock of this object. */
internal class Store(seed: Map<String, Any?>) {
    private var seq = 1000L
    fun nextId() = ++seq

    val serviceTypes = recs(seed["serviceTypes"])
    val tonnage = recs(seed["tonnage"])
    val driverTypes = recs(seed["driverTypes"])
    @Suppress("UNCHECKED_CAST")
    val dicts = (seed["dicts"] as Map<String, Any?>).mapValues { (type, v) ->
        recs(v).mapIndexed { i, d -> d.apply { put("dictCode", i + 1L); put("dictSort", i + 1L); put("dictType", type) } }
    }
    val bankTypes = recs(seed["bankTypes"])
    val vipLevels = recs(seed["vipLevels"]).sortedBy { it["id"].id() }
    @Suppress("UNCHECKED_CAST")
    val deposit = LinkedHashMap(seed["deposit"] as Map<String, Any?>)
    @Suppress("UNCHECKED_CAST")
    val version = LinkedHashMap(seed["version"] as Map<String, Any?>).apply { put("createTime", ts()) }
    val mapConfig = recs(seed["mapConfig"])
    val cities = recs(seed["cities"])
    val plugins = recs(seed["plugins"])

    val users = ArrayList<Rec>()
    val tokens = HashMap<String, Long>()                  // token → userId
    val smsCodes = HashMap<String, Pair<String, Long>>()   // phone → code, expiry (ms)
    val orders = ArrayList<Rec>()
    val bids = ArrayList<Rec>()                            // orderId, userId, bidAmount, createTime
    val cards = ArrayList<Rec>()
    val vehicles = ArrayList<Rec>()
    val withdrawals = ArrayList<Rec>()
    val records = ArrayList<Rec>()                         // income records
    val messages = ArrayList<Rec>()
    val payOrders = ArrayList<Rec>()

    val account: Rec

    init {
        val now = LocalDateTime.now()
        @Suppress("UNCHECKED_CAST")
        account = LinkedHashMap(seed["account"] as Map<String, Any?>)
        val user = LinkedHashMap(account)
        user.remove("vipDays")
        listOf("idCardName", "idCardNumber", "idCardFront", "idCardBack", "idCardHandFront").forEach { user.putIfAbsent(it, null) }
        user["userId"] = nextId()
        user["vipEndTime"] = account["vipDays"].num()?.let { ts(now.plusDays(it.toLong())) }
        user["createTime"] = ts(now.minusDays(30))
        users += user
        for (o in recs(seed["orders"])) {
            val id = nextId()
            val created = now.minusMinutes(o.remove("minutesAgo").id() ?: 0)
            o["id"] = id
            o["orderNo"] = "ORD" + created.format(DateTimeFormatter.ofPattern("yyyyMMdd")) + id
            o["serviceTypeName"] = serviceTypes.find { it["id"].id() == o["serviceTypeId"].id() }?.get("typeName")
            o["status"] = "0"
            o["finalPrice"] = o["estimatedPrice"]
            o["distance"] = money(km(o["startLatitude"].num()!!, o["startLongitude"].num()!!, o["endLatitude"].num()!!, o["endLongitude"].num()!!))
            o["createTime"] = ts(created)
            o["departTime"] = ts(created.plusHours(1)).substring(0, 16)
            o["driverId"] = null
            orders += o
        }
        for (m in recs(seed["messages"])) {
            m["createTime"] = ts(now.minusMinutes(m.remove("minutesAgo").id() ?: 0))
            m["id"] = nextId()
            m["userId"] = user["userId"]
            messages += m
        }
    }

    fun user(id: Long?): Rec? = users.find { it["userId"].id() == id }
    fun level(id: Long?): Rec = vipLevels.find { it["id"].id() == id } ?: vipLevels.first()
}
