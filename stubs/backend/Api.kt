// Stand-in for the app's backend server: every path the app calls, each answer computed from the Store.
package backend

import java.time.LocalDate
import java.time.LocalDateTime
import java.util.UUID

/** One call: normalised path (no leading "/"), query + body parameters, the caller once authenticated. */
internal class Req(val method: String, val path: String, val p: Map<String, Any?>, val token: String) {
    var user: Rec? = null
    var vars: Map<String, String> = emptyMap()
    val me: Rec get() = user!!
    val uid: Long get() = me["userId"].id()!!
    fun s(k: String) = p[k].str().trim()
    fun d(k: String) = p[k].num()
}

internal class ApiError(msg: String, val code: Int = 500) : Exception(msg)

internal fun fail(msg: String, code: Int = 500): Nothing = throw ApiError(msg, code)
internal fun need(ok: Boolean, msg: String) { if (!ok) fail(msg) }
internal fun ok(msg: String = "操作成功", vararg more: Pair<String, Any?>): Rec = linkedMapOf("code" to 200, "msg" to msg, *more)
internal fun okData(data: Any?): Rec = ok("操作成功", "data" to data)
internal fun fmt2(d: Any?): String = String.format(java.util.Locale.ROOT, "%.2f", d.num() ?: 0.0)

private class Route(val method: String, val pattern: String, val h: (Req) -> Any?) {
    val parts = pattern.split("/")
    fun match(method: String, path: String): Map<String, String>? {
        if (method != this.method) return null
        val segs = path.split("/")
        if (segs.size != parts.size) return null
        val vars = HashMap<String, String>()
        for (i in parts.indices) {
            val p = parts[i]
            if (p.startsWith("{")) vars[p.trim('{', '}')] = segs[i] else if (p != segs[i]) return null
        }
        return vars
    }
}

/** The routes; [push] sends a new message to the user's open websockets. */
internal class Api(val st: Store, val push: (Long, Rec) -> Unit) {
    private val publicApp = setOf("app/login", "app/phoneLogin", "app/sms/send", "app/resetPassword")
    private val routes = ArrayList<Route>()
    private fun get(p: String, h: (Req) -> Any?) { routes += Route("GET", p, h) }
    private fun post(p: String, h: (Req) -> Any?) { routes += Route("POST", p, h) }
    private fun put(p: String, h: (Req) -> Any?) { routes += Route("PUT", p, h) }

    /** Answers one call, or null when no route has the path. */
    fun handle(r: Req): Any? {
        val (route, vars) = routes.firstNotNullOfOrNull { rt -> rt.match(r.method, r.path)?.let { rt to it } } ?: return null
        r.vars = vars
        return try {
            if ((r.path.startsWith("app/") && r.path !in publicApp) || r.path == "mini/system/user/writeOff") r.user = authUser(r)
            route.h(r)
        } catch (e: ApiError) {
            linkedMapOf("code" to e.code, "msg" to e.message)
        }
    }

    private fun authUser(r: Req): Rec {
        return st.user(st.tokens[r.token]) ?: fail("认证失败，无法访问系统资源", 401)
    }

    private fun page(r: Req, all: List<Any?>): Rec {
        val size = (r.d("pageSize")?.toInt() ?: 10).coerceIn(1, 100)
        val from = (((r.d("pageNum")?.toInt() ?: 1).coerceAtLeast(1) - 1) * size).coerceAtMost(all.size)
        return ok("查询成功", "rows" to all.subList(from, (from + size).coerceAtMost(all.size)), "total" to all.size)
    }

    private fun rows(all: List<Any?>) = ok("查询成功", "rows" to all, "total" to all.size)

    /** Adds a message for the user and pushes it over the websocket. */
    fun notify(userId: Long, title: String, content: String, category: String = "1") {
        val m: Rec = linkedMapOf("id" to st.nextId(), "userId" to userId, "msgCategory" to category, "title" to title,
            "content" to content, "createTime" to ts(), "isRead" to 0L)
        st.messages += m
        push(userId, m)
    }

    // ---- users, login, SMS --------------------------------------------------------------------

    private fun userByPhone(phone: String) = st.users.find { it["phonenumber"] == phone || it["userName"] == phone }

    private fun login(u: Rec): Rec {
        need(u["isBanned"].id() != 1L, "账号已被停用")
        val token = UUID.randomUUID().toString().replace("-", "")
        st.tokens[token] = u["userId"].id()!!
        return ok("登录成功", "token" to token)
    }

    private fun checkSms(phone: String, code: String) {
        val (c, until) = st.smsCodes[phone] ?: fail("请先获取验证码")
        need(System.currentTimeMillis() < until, "验证码已过期")
        need(c == code, "验证码错误")
        st.smsCodes.remove(phone)
    }

    private fun minDeposit() = st.deposit["minDeposit"].num() ?: 0.0

    private fun userView(u: Rec): Rec = LinkedHashMap(u).apply {
        remove("password")
        val dep = u["depositAmounts"].num() ?: 0.0
        put("isDeposit", if (dep > 0 && dep >= minDeposit()) "1" else "0")
    }

    /** Driver qualification: at least one vehicle passed review. */
    private fun verified(uid: Long) = st.vehicles.any { it["userId"].id() == uid && it["auditStatus"] == "1" }

    private fun vipView(u: Rec): Rec {
        val lv = st.level(u["levelId"].id())
        return linkedMapOf("levelId" to lv["id"], "levelName" to lv["levelName"], "endTime" to u["vipEndTime"],
            "price" to lv["price"], "privileges" to lv["privileges"])
    }

    private fun record(uid: Long, title: String, amount: Double, orderNo: String?) {
        st.records += linkedMapOf("id" to st.nextId(), "userId" to uid, "orderNo" to orderNo, "amount" to money(amount),
            "remark" to "$title：${fmt2(amount)}", "createTime" to ts())
    }

    // ---- orders ---------------------------------------------------------------------------------

    private fun orderView(o: Rec, u: Rec): Rec = LinkedHashMap(o).apply {
        val lat = u["latitude"].num(); val lng = u["longitude"].num()
        put("distanceKm", if (lat != null && lng != null) money(km(lat, lng, o["startLatitude"].num()!!, o["startLongitude"].num()!!)) else null)
        val mine = st.bids.find { it["orderId"] == o["id"] && it["userId"] == u["userId"] }
        put("hasBid", mine != null || o["driverId"] == u["userId"])
        put("myBidAmount", mine?.get("bidAmount"))
        put("bidCount", st.bids.count { it["orderId"] == o["id"] })
    }

    private fun findOrder(r: Req): Rec {
        val id = r.p["id"].id(); val no = r.s("orderNo")
        return st.orders.find { (id != null && it["id"].id() == id) || (id == null && no != "" && it["orderNo"] == no) } ?: fail("订单不存在")
    }

    private fun region(q: String, name: Any?): Boolean {
        val n = name.str()
        return q == "" || (n != "" && (n.contains(q) || q.contains(n)))
    }

    private fun openOrders(r: Req): List<Rec> {
        val now = LocalDateTime.now(); val today = LocalDate.now()
        val type = r.d("serviceTypeId")?.toLong() ?: 0
        val range = r.d("timeRange")?.toInt() ?: 0
        val maxKm = r.d("maxDistance") ?: 0.0
        val min = r.d("minFinalPrice"); val max = r.d("maxFinalPrice")
        return st.orders.asSequence().filter { it["status"] == "0" }
            .filter { type == 0L || it["serviceTypeId"].id() == type }
            .filter {
                val t = parseTs(it["createTime"])!!
                when (range) { 1 -> t.isAfter(now.minusHours(1)); 2 -> t.toLocalDate() == today; 3 -> t.toLocalDate() == today.minusDays(1); else -> true }
            }
            .filter { region(r.s("startRegionName"), it["startRegionName"]) && region(r.s("endRegionName"), it["endRegionName"]) }
            .filter { val p = it["finalPrice"].num() ?: 0.0; (min == null || p >= min) && (max == null || max <= 0 || p <= max) }
            .map { orderView(it, r.me) }
            .filter { maxKm <= 0 || (it["distanceKm"].num() ?: Double.MAX_VALUE) <= maxKm }
            .sortedByDescending { it["createTime"].str() }.toList()
    }

    private fun assign(o: Rec, uid: Long, price: Any?) {
        o["status"] = "1"; o["driverId"] = uid; o["finalPrice"] = price; o["acceptTime"] = ts()
    }

    /** Completes an order under review: status 6 and the price to the driver's balance. */
    fun finish(o: Rec) {
        val u = st.user(o["driverId"].id()) ?: return
        val amount = o["finalPrice"].num() ?: 0.0
        o["status"] = "6"; o["finishTime"] = ts()
        u["withdrawAmounts"] = money((u["withdrawAmounts"].num() ?: 0.0) + amount)
        record(u["userId"].id()!!, "订单收入", amount, o["orderNo"].str())
        notify(u["userId"].id()!!, "订单已完成", "订单 ${o["orderNo"]} 审核通过，收入 ${fmt2(amount)} 元已到账。", "2")
    }

    init {
        // users
        post("app/sms/send") { r ->
            val phone = r.s("phone")
            need(Regex("^1[3-9]\\d{9}$").matches(phone), "手机号格式不正确")
            val code = java.util.concurrent.ThreadLocalRandom.current().nextInt(100000, 1000000).toString()
            st.smsCodes[phone] = code to System.currentTimeMillis() + 5 * 60_000
            println("SMS to $phone: $code")
            ok("验证码发送成功")
        }
        post("app/login") { r ->
            val u = userByPhone(r.s("username"))
            need(u != null && u["password"] == r.p["password"].str(), "用户不存在/密码错误")
            login(u!!)
        }
        post("app/phoneLogin") { r ->
            val u = userByPhone(r.s("phone")) ?: fail("该手机号未注册")
            checkSms(r.s("phone"), r.s("code"))
            login(u)
        }
        post("app/resetPassword") { r ->
            val u = userByPhone(r.s("phone")) ?: fail("该手机号未注册")
            need(r.s("newPassword").length in 6..20, "密码长度应为6-20位")
            checkSms(r.s("phone"), r.s("code"))
            u["password"] = r.s("newPassword")
            ok("密码设置成功")
        }
        get("app/user/info") { r -> okData(userView(r.me)) }
        put("app/user/edit") { r ->
            if (r.s("avatar") != "") r.me["avatar"] = r.s("avatar")
            if (r.s("userName") != "") r.me["userName"] = r.s("userName")
            if (r.s("nickName") != "") r.me["nickName"] = r.s("nickName")
            ok("修改成功")
        }
        put("app/user/edit/longLat") { r ->
            val lng = r.d("longitude"); val lat = r.d("latitude")
            need(lng != null && lat != null && lat in -90.0..90.0 && lng in -180.0..180.0, "经纬度不正确")
            r.me["longitude"] = lng; r.me["latitude"] = lat; r.me["locationTime"] = ts()
            ok("位置已更新")
        }
        post("mini/system/user/writeOff") { r ->
            val uid = r.uid
            st.users.remove(r.me)
            st.tokens.values.removeIf { it == uid }
            listOf(st.cards, st.vehicles, st.bids, st.messages).forEach { l -> l.removeIf { it["userId"].id() == uid } }
            st.orders.filter { it["driverId"].id() == uid && it["status"] != "6" }.forEach { it["status"] = "0"; it["driverId"] = null }
            ok("注销成功")
        }
        get("app/driver/isVerify") { r -> okData(verified(r.uid)) }
        post("app/driver/identity") { r ->
            need(r.me["isAutonym"] != "1", "已完成实名认证")
            need(r.s("userName") != "", "请输入真实姓名")
            need(Regex("^\\d{17}[\\dXx]$").matches(r.s("identifyNum")), "身份证号格式不正确")
            need(r.s("idCardFront") != "" && r.s("idCardBack") != "" && r.s("idCardHandFront") != "", "请上传完整的信息")
            r.me.putAll(mapOf("idCardName" to r.s("userName"), "idCardNumber" to r.s("identifyNum"), "idCardFront" to r.s("idCardFront"),
                "idCardBack" to r.s("idCardBack"), "idCardHandFront" to r.s("idCardHandFront"), "isAutonym" to "2"))
            notify(r.uid, "实名认证已提交", "您的实名认证资料已提交，请等待审核。")
            ok("提交成功")
        }

        // VIP
        get("app/member/level/list") { rows(st.vipLevels) }
        get("app/member/info") { r -> okData(vipView(r.me)) }
        get("app/member/checkExpire") { r ->
            val end = parseTs(r.me["vipEndTime"])
            val expired = end != null && end.isBefore(LocalDateTime.now())
            if (expired) { r.me["levelId"] = st.vipLevels.first()["id"]; r.me["vipEndTime"] = null }
            okData(vipView(r.me).apply { put("expired", expired) })
        }

        // orders
        get("app/ord/order/type/list") { rows(st.serviceTypes) }
        get("app/ord/order/list") { r -> page(r, openOrders(r)) }
        get("app/ord/order/my/orderList") { r ->
            val wanted = r.s("status").split(",").map { it.trim() }.filter { it != "" }
            page(r, st.orders.filter { it["driverId"].id() == r.uid && (wanted.isEmpty() || it["status"] in wanted) }
                .sortedByDescending { it["acceptTime"].str() }.map { orderView(it, r.me) })
        }
        get("app/ord/order/record/list") { r -> page(r, st.records.filter { it["userId"].id() == r.uid }.reversed()) }
        put("app/ord/order/rob/order") { r ->
            val o = findOrder(r)
            need(verified(r.uid), "请先完成车辆认证")
            need(o["status"] == "0", "手慢了，订单已被抢")
            need(o["orderType"] == "2", "该订单需要报价")
            assign(o, r.uid, o["estimatedPrice"])
            r.d("shareUserId")?.let { o["shareUserId"] = it.toLong(); o["shareIncome"] = r.d("shareIncome") ?: o["shareIncome"] }
            notify(r.uid, "抢单成功", "您已抢到订单 ${o["orderNo"]}，请尽快前往 ${o["startAddress"]}。", "2")
            ok("抢单成功")
        }
        post("app/ord/order/addBid") { r ->
            val o = findOrder(r)
            need(verified(r.uid), "请先完成车辆认证")
            need(o["status"] == "0", "订单已不可报价")
            need(o["orderType"] == "1", "一口价订单无需报价")
            val amount = r.d("bidAmount") ?: 0.0
            need(amount > 0, "请输入有效的报价金额")
            st.bids.removeIf { it["orderId"] == o["id"] && it["userId"].id() == r.uid }
            st.bids += linkedMapOf("id" to st.nextId(), "orderId" to o["id"], "userId" to r.uid, "bidAmount" to money(amount),
                "shareUserId" to r.d("shareUserId")?.toLong(), "createTime" to ts())
            ok("报价成功")
        }
        put("app/ord/order/execute/order") { r ->
            val o = findOrder(r)
            need(o["driverId"].id() == r.uid, "不是您的订单")
            val from = o["status"].str(); val to = r.s("status"); val type = o["serviceTypeId"].id()
            val photo = when {
                from == "1" && to == "2" -> "photoBefore"
                from == "2" && to == "3" && type == 3L -> "photoDuring"
                from == "2" && to == "4" && type != 3L -> "photoAfter"
                from == "3" && to == "5" && type == 3L -> "photoAfter"
                else -> fail("订单状态已变更，请刷新")
            }
            need(r.s(photo) != "", "请至少上传一张图片")
            o[photo] = r.s(photo); o["status"] = to; o["updateTime"] = ts()
            ok("提交成功")
        }
        put("app/ord/order/cancel/order") { r ->
            val o = findOrder(r)
            need(o["driverId"].id() == r.uid, "不是您的订单")
            need(o["status"] == "1" || o["status"] == "2", "服务已完成，无法取消")
            o["status"] = "0"; o["driverId"] = null; o["finalPrice"] = o["estimatedPrice"]
            listOf("acceptTime", "photoBefore", "photoDuring", "photoAfter").forEach { o.remove(it) }
            st.bids.removeIf { it["orderId"] == o["id"] && it["userId"].id() == r.uid }
            ok("取消成功")
        }
        get("app/ord/order/{id}") { r ->
            val o = st.orders.find { it["id"].str() == r.vars["id"] }
            need(o != null && (o["status"] == "0" || o["driverId"].id() == r.uid), "订单不存在")
            okData(orderView(o!!, r.me))
        }

        // vehicles and driver data
        get("app/driver/tonnage/list") { rows(st.tonnage) }
        get("app/driver/type/list") { rows(st.driverTypes) }
        get("system/dict/data/type/{type}") { r -> okData(st.dicts[r.vars["type"]] ?: emptyList<Rec>()) }
        val vehicleKeys = listOf("vehicleType", "vehicleBrand", "vehicleModel", "tonnage", "totalMass", "ratedLoad", "plateNumber",
            "plateColor", "boardType", "dirType", "purchaseDate", "registerDate", "issueDate", "inspectValidDate", "licenseImage",
            "licenseImageVice1", "licenseImageVice2", "licenseImageVice3", "photoFront", "photoSide", "photoBack")
        fun saveVehicle(r: Req, v: Rec) {
            val missing = vehicleKeys.filter { r.s(it) == "" }
            need(missing.isEmpty(), "请上传完整所有信息：" + missing.joinToString(","))
            need(st.vehicles.none { it !== v && it["plateNumber"] == r.s("plateNumber") }, "该车牌号已提交")
            vehicleKeys.forEach { v[it] = r.s(it) }
            v["auditStatus"] = "0"; v["updateTime"] = ts()
            notify(r.uid, "车辆认证已提交", "车辆 ${r.s("plateNumber")} 的认证资料已提交，请等待审核。")
        }
        post("app/driver/vehicle") { r ->
            val v: Rec = linkedMapOf("id" to st.nextId(), "userId" to r.uid, "createTime" to ts())
            saveVehicle(r, v); st.vehicles += v
            ok("提交成功")
        }
        post("app/driver/resubmit") { r ->
            val v = st.vehicles.find { it["id"].id() == r.p["id"].id() && it["userId"].id() == r.uid } ?: fail("车辆不存在")
            saveVehicle(r, v)
            ok("修改成功")
        }
        get("app/driver/vehicle/list") { r -> page(r, st.vehicles.filter { it["userId"].id() == r.uid }.reversed()) }

        // bank cards
        get("app/driver/bank/type/list") { rows(st.bankTypes) }
        post("app/driver/bank/add") { r ->
            val keys = listOf("bankName", "bankBranch", "bankAccountNo", "accountHolder", "bankCardFront", "bankCardBack")
            need(keys.all { r.s(it) != "" }, "请填写完整的银行卡信息")
            val no = r.s("bankAccountNo").replace(" ", "")
            need(Regex("^\\d{12,19}$").matches(no), "银行卡号格式不正确")
            need(st.cards.none { it["userId"].id() == r.uid && it["bankAccountNo"] == no }, "该银行卡已添加")
            val first = st.cards.none { it["userId"].id() == r.uid }
            val c: Rec = linkedMapOf("id" to st.nextId(), "userId" to r.uid)
            keys.forEach { c[it] = r.s(it) }
            c.putAll(mapOf("bankAccountNo" to no, "bankCardIcon" to r.s("bankCardIcon"), "isDefault" to if (first) 1L else 0L,
                "auditStatus" to "0", "createTime" to ts()))
            st.cards += c
            notify(r.uid, "银行卡已提交", "尾号 ${no.takeLast(4)} 的银行卡已提交，请等待审核。")
            ok("提交成功")
        }
        get("app/driver/bank/list") { r -> page(r, st.cards.filter { it["userId"].id() == r.uid }) }
        put("app/driver/bank/default") { r ->
            val mine = st.cards.filter { it["userId"].id() == r.uid }
            val c = mine.find { it["id"].id() == r.p["id"].id() } ?: fail("银行卡不存在")
            mine.forEach { it["isDefault"] = 0L }; c["isDefault"] = 1L
            ok("设置成功")
        }
        get("app/driver/isDefault/list") { r ->
            val c = st.cards.find { it["userId"].id() == r.uid && it["isDefault"] == 1L }
            ok("查询成功", "rows" to listOfNotNull(c), "total" to (if (c == null) 0 else 1), "data" to c)
        }

        // balance, withdrawals, invoices
        post("app/zzjy/fin/withdraw") { r ->
            val amount = r.d("amount") ?: 0.0
            val balance = r.me["withdrawAmounts"].num() ?: 0.0
            need(amount > 0, "请输入有效的提现金额")
            need(amount <= balance + 1e-9, "提现金额不能大于账户余额")
            val card = st.cards.find { it["userId"].id() == r.uid && it["bankAccountNo"] == r.s("bankAccount") } ?: fail("请选择银行卡")
            r.me["withdrawAmounts"] = money(balance - amount)
            st.withdrawals += linkedMapOf("id" to st.nextId(), "userId" to r.uid, "amount" to money(amount), "bankName" to card["bankName"],
                "bankAccount" to card["bankAccountNo"], "status" to 0L, "invoiceStatus" to 0L, "invoiceUrl" to null, "createTime" to ts())
            notify(r.uid, "提现申请已提交", "提现 ${fmt2(amount)} 元已提交，请等待审核。")
            ok("提交成功")
        }
        get("app/zzjy/fin/withdraw/list") { r -> page(r, st.withdrawals.filter { it["userId"].id() == r.uid }.reversed()) }
        put("app/zzjy/fin/withdraw/uploadInvoice") { r ->
            val w = st.withdrawals.find { it["id"].id() == r.p["id"].id() && it["userId"].id() == r.uid } ?: fail("提现记录不存在")
            need(w["status"] == 3L && (w["invoiceStatus"] == 0L || w["invoiceStatus"] == 3L), "当前状态不能上传发票")
            need(r.s("invoiceUrl") != "", "请上传发票")
            w["invoiceUrl"] = r.s("invoiceUrl"); w["invoiceStatus"] = 1L
            notify(r.uid, "发票已提交", "提现 ${fmt2(w["amount"].num())} 元的发票已提交，请等待审核。")
            ok("提交成功")
        }

        // deposit and payments
        get("app/driver/deposit/config") { r -> okData(LinkedHashMap(st.deposit).apply { put("depositAmount", r.me["depositAmounts"]) }) }
        post("app/driver/deposit/transfer") { r ->
            val amount = r.d("amount") ?: 0.0
            val dep = r.me["depositAmounts"].num() ?: 0.0
            need(amount > 0, "请输入有效的转出金额")
            need(dep - amount >= minDeposit() - 1e-9, "转出后保证金不能低于最低金额 ￥${minDeposit().str()}")
            r.me["depositAmounts"] = money(dep - amount)
            r.me["withdrawAmounts"] = money((r.me["withdrawAmounts"].num() ?: 0.0) + amount)
            record(r.uid, "保证金转出", amount, null)
            ok("转出成功")
        }
        fun payOrder(r: Req, channel: String): Rec {
            val amount = r.d("amount") ?: 0.0
            need(amount > 0, "支付金额不正确")
            need(r.s("bizType") in setOf("DEPOSIT", "VIP"), "不支持的业务类型")
            val no = "PAY" + System.currentTimeMillis() + st.nextId()
            st.payOrders += linkedMapOf("payOrderNo" to no, "userId" to r.uid, "channel" to channel, "bizType" to r.s("bizType"),
                "amount" to money(amount), "subject" to r.s("subject"), "levelId" to r.p["levelId"].id(), "status" to "UNPAID", "createTime" to ts())
            return linkedMapOf("payOrderNo" to no, "amount" to money(amount))
        }
        post("app/pay/alipay/create") { r ->
            val p = payOrder(r, "alipay")
            val orderString = "app_id=standin&method=alipay.trade.app.pay&out_trade_no=${p["payOrderNo"]}&total_amount=${fmt2(p["amount"].num())}&subject=${java.net.URLEncoder.encode(r.s("subject"), "UTF-8")}"
            ok("下单成功", "orderString" to orderString, "payOrderNo" to p["payOrderNo"])
        }
        post("app/pay/wechat/create") { r ->
            val p = payOrder(r, "wxpay")
            val params = linkedMapOf("appid" to "standin", "partnerid" to "standin", "prepayid" to "wx" + p["payOrderNo"], "package" to "Sign=WXPay",
                "noncestr" to UUID.randomUUID().toString().take(16), "timestamp" to (System.currentTimeMillis() / 1000).toString(), "sign" to "standin")
            ok("下单成功", "payParams" to params, "payOrderNo" to p["payOrderNo"])
        }

        // messages
        fun myMessages(r: Req) = st.messages.filter { it["userId"].id() == r.uid && (r.s("msgCategory") == "" || it["msgCategory"] == r.s("msgCategory")) }
        get("app/message/list") { r -> page(r, myMessages(r).sortedByDescending { it["createTime"].str() + "#" + it["id"].str().padStart(12, '0') }) }
        get("app/message/unread/count") { r -> okData(myMessages(r).count { it["isRead"] == 0L }) }
        put("app/message/read/{id}") { r ->
            val m = st.messages.find { it["id"].str() == r.vars["id"] && it["userId"].id() == r.uid } ?: fail("消息不存在")
            m["isRead"] = 1L
            ok("操作成功")
        }

        // system data
        get("app/system/versions/new") { okData(st.version) }
        get("app/system/mapConfig/list") { rows(st.mapConfig) }
        get("plugin/uniappx-plugin-list") { r -> page(r, st.plugins) }
        get("tencent/map/geocoder/reverse") { r ->
            val parts = r.s("location").split(",").map { it.trim().toDoubleOrNull() }
            val lat = parts.getOrNull(0); val lng = parts.getOrNull(1)
            if (parts.size != 2 || lat == null || lng == null || lat !in -90.0..90.0 || lng !in -180.0..180.0) {
                linkedMapOf("status" to 310, "message" to "请求参数信息有误")
            } else {
                // Here the address comes only from the entry in st.cities nearest the point, so
                // every point gets that city's province, name and district and no street.
                // Tencent's reverse geocoder resolves the point itself to a street-level address.
                val c = st.cities.minBy { km(lat, lng, it["lat"].num()!!, it["lng"].num()!!) }
                val comp = linkedMapOf("nation" to "中国", "province" to c["province"], "city" to c["name"], "district" to c["district"])
                linkedMapOf("status" to 0, "message" to "query ok", "result" to linkedMapOf(
                    "location" to linkedMapOf("lat" to lat, "lng" to lng),
                    "address" to c["province"].str() + (if (c["province"] == c["name"]) "" else c["name"].str()) + c["district"].str(),
                    "address_component" to comp,
                    "ad_info" to LinkedHashMap(comp).apply { put("adcode", c["adcode"]); put("name", "中国," + c["province"] + "," + c["name"] + "," + c["district"]) }))
            }
        }
    }

    /** The back office's review step: every pending review passes (real name, vehicles, bank cards, withdrawals, invoices, orders under review). */
    fun approveAll(): Int {
        var n = 0
        for (u in st.users) if (u["isAutonym"] == "2") { u["isAutonym"] = "1"; n++; notify(u["userId"].id()!!, "实名认证已通过", "您的实名认证已通过审核。") }
        for (v in st.vehicles) if (v["auditStatus"] == "0") { v["auditStatus"] = "1"; n++; notify(v["userId"].id()!!, "车辆认证已通过", "车辆 ${v["plateNumber"]} 已通过审核。") }
        for (c in st.cards) if (c["auditStatus"] == "0") { c["auditStatus"] = "1"; n++; notify(c["userId"].id()!!, "银行卡审核已通过", "尾号 ${c["bankAccountNo"].str().takeLast(4)} 的银行卡已通过审核。") }
        for (w in st.withdrawals) {
            if (w["status"] == 0L || w["status"] == 1L) { w["status"] = 3L; n++; notify(w["userId"].id()!!, "提现已到账", "提现 ${fmt2(w["amount"].num())} 元已到账。") }
            if (w["invoiceStatus"] == 1L) { w["invoiceStatus"] = 2L; n++; notify(w["userId"].id()!!, "发票审核已通过", "提现 ${fmt2(w["amount"].num())} 元的发票已通过审核。") }
        }
        for (o in st.orders) if (o["status"] == "4" || o["status"] == "5") { finish(o); n++ }
        return n
    }
}
