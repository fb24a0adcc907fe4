// STAND-IN for the app's own backend, which cannot be had here: the cashier API (identity, usage, plans,
// payments, account codes), the remote config, the ad server and the second transport's provisioning.
// A small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver), started by the tests and by the
// README's start command with BackendStandIn.start(). It answers the request shapes the app sends and
// computes every answer from in-memory state. Nothing is ever paid unless a test calls markPaid().
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Instant
import java.util.Base64
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.roundToLong

class BackendStandIn private constructor(private val server: HttpServer, private val pool: ExecutorService) {
    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"

    /** The key the config hands out as the API key; the provisioning endpoint wants it back. */
    val apiKey: String = hex(ByteArray(16).also { random.nextBytes(it) })

    /** Free tier quota per period, in MB; the config and the usage answers are computed from it. */
    @Volatile var freeQuotaMb: Long = 500

    /** Interstitial frequency cap per cid, in seconds; the config carries it too. */
    @Volatile var adIntervalSecs: Int = 300

    /** Test-side: false makes /api/v2/config answer 404, as a server without v2 does. */
    @Volatile var configV2: Boolean = true

    private class Account {
        var brand = ""; var tz = ""; var lmt = 0; var usedMb = 0L; var periodStart = now()
        var product = ""; var paidUntil = 0L; var code = ""; var owner: String? = null; var lastAdAt = 0L
    }

    private class Order(val no: String, val cid: String, val plan: PlanDef, val channel: String, val method: String) { var paid = false }

    private class PlanDef(val slug: String, val months: Int, val factor: Double, val label: String)

    private val lock = Any()
    private val accounts = HashMap<String, Account>()
    private val orders = HashMap<String, Order>()
    private val codes = HashMap<String, String>()
    private val peers = HashMap<String, Int>()
    private val serverPublicKey: String = KeyPairGenerator.getInstance("X25519").generateKeyPair().public.encoded
        .let { Base64.getEncoder().encodeToString(it.copyOfRange(it.size - 32, it.size)) }

    fun stop() { server.stop(0); pool.shutdownNow() }

    /** Test-side: marks an order paid, which makes its cid paid for the plan's term. False if unknown. */
    fun markPaid(orderNo: String): Boolean = synchronized(lock) {
        val order = orders[orderNo] ?: return false
        if (!order.paid) {
            order.paid = true
            val acc = owner(order.cid)
            acc.paidUntil = maxOf(acc.paidUntil, now()) + order.plan.months * 30L * DAY_MS
            acc.product = order.plan.slug
        }
        true
    }

    /** Test-side: sets the MB a cid has used in the current period. */
    fun setUsedMb(cid: String, usedMb: Long): Unit = synchronized(lock) { account(cid).usedMb = usedMb }

    private fun account(cid: String) = accounts.getOrPut(cid) { Account() }
    private fun owner(cid: String): Account = account(cid).owner?.let { account(it) } ?: account(cid)
    private fun isPaid(cid: String) = owner(cid).paidUntil > now()

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.rawPath
        val query = parseQuery(ex.requestURI.rawQuery)
        val body = if (ex.requestMethod == "POST") {
            ex.requestBody.readBytes().toString(Charsets.UTF_8).let {
                if (it.isBlank()) emptyMap() else try { Json(it).obj() } catch (e: RuntimeException) { throw IllegalArgumentException("bad JSON body") }
            }
        } else emptyMap<String, Any?>()
        val cashier = path.startsWith("/api/v1/") && !path.startsWith("/api/v1/config") && !path.startsWith("/api/v1/zalvinor/")
        if (cashier && ex.requestHeaders.getFirst("X-App-Key").isNullOrBlank()) return json(ex, 401, mapOf("error" to "missing X-App-Key"))
        synchronized(lock) {
            when ("${ex.requestMethod} $path") {
                "POST /api/v1/cid/register" -> register(ex, body)
                "POST /api/v1/usage" -> reportUsage(ex, body)
                "GET /api/v1/usage" -> need(ex, query["cid"]) { json(ex, 200, usage(it)) }
                "GET /api/v1/plans" -> plans(ex, query)
                "GET /api/v1/pay/methods" -> json(ex, 200, PAY_METHODS.mapValues { mapOf("enabled" to it.value) })
                "POST /api/v1/pay/create" -> createOrder(ex, body)
                "GET /api/v1/pay/status" -> orderStatus(ex, query["order_no"])
                "POST /api/v1/account/code" -> need(ex, body["cid"] as? String) { accountCode(ex, it) }
                "POST /api/v1/auth/claim" -> claim(ex, body)
                "GET /api/v1/ad/should-show" -> shouldShow(ex, query)
                "POST /api/v1/zalvinor/profile" -> profile(ex, body)
                "GET /api/v2/config" -> if (configV2) config(ex, 2) else json(ex, 404, mapOf("error" to "no v2 config here"))
                "GET /api/v1/config" -> config(ex, 1)
                "GET /ad/interstitial" -> interstitial(ex, query)
                else -> if (ex.requestMethod == "GET" && path.startsWith("/pay/")) payPage(ex, path.removePrefix("/pay/"))
                else json(ex, 404, mapOf("error" to "no such endpoint: ${ex.requestMethod} $path"))
            }
        }
    }

    private fun register(ex: HttpExchange, body: Map<String, Any?>) = need(ex, body["cid"] as? String) { cid ->
        account(cid).apply {
            brand = body["brand"] as? String ?: ""
            tz = body["tz"] as? String ?: ""
            lmt = (body["lmt"] as? Number)?.toInt() ?: 0
        }
        val acc = owner(cid)
        val paid = isPaid(cid)
        json(ex, 200, mapOf(
            "cid" to cid,
            "tier" to if (paid) "premium" else "free",
            "product" to if (paid) acc.product else "",
            "paid_until" to if (paid) Instant.ofEpochMilli(acc.paidUntil).toString() else "",
        ))
    }

    private fun usage(cid: String): Map<String, Any?> {
        val acc = account(cid)
        if (now() - acc.periodStart > PERIOD_DAYS * DAY_MS) { acc.usedMb = 0; acc.periodStart = now() }
        val paid = isPaid(cid)
        return mapOf(
            "cid" to cid, "used_mb" to acc.usedMb, "free_quota_mb" to freeQuotaMb,
            "remaining_mb" to maxOf(0L, freeQuotaMb - acc.usedMb),
            "over_quota" to (!paid && acc.usedMb >= freeQuotaMb),
            "unlimited" to paid, "paid" to paid,
            "region_select" to if (paid) "on" else "until_quota",
            "period_days" to PERIOD_DAYS,
        )
    }

    private fun reportUsage(ex: HttpExchange, body: Map<String, Any?>) = need(ex, body["cid"] as? String) { cid ->
        val mb = (body["used_mb"] as? Number)?.toLong()
        if (mb == null || mb < 0) return@need json(ex, 400, mapOf("error" to "used_mb must be a number >= 0"))
        usage(cid) // rolls the period over first
        account(cid).usedMb += mb
        json(ex, 200, usage(cid))
    }

    private fun currency(region: String): Pair<String, Long> = when (region.uppercase()) {
        "CN" -> "CNY" to 2800L
        in EU -> "EUR" to 449L
        else -> "USD" to 499L
    }

    private fun plans(ex: HttpExchange, query: Map<String, String>) {
        if (query["brand"].isNullOrBlank()) return json(ex, 400, mapOf("error" to "brand required"))
        val region = query["region"].orEmpty().uppercase()
        val (cur, monthCents) = currency(region)
        json(ex, 200, mapOf("brand" to query["brand"], "region" to region, "plans" to PLANS.map {
            val cents = (monthCents * it.months * it.factor).roundToLong()
            mapOf("plan_slug" to it.slug, "label" to it.label, "currency" to cur, "amount_cents" to cents,
                "amount_display" to cents / 100.0, "months" to it.months)
        }))
    }

    private fun createOrder(ex: HttpExchange, body: Map<String, Any?>) {
        val cid = body["cid"] as? String
        val plan = PLANS.firstOrNull { it.slug == body["plan_slug"] }
        val method = body["pay_method"] as? String ?: ""
        when {
            cid.isNullOrBlank() -> json(ex, 400, mapOf("error" to "cid required"))
            plan == null -> json(ex, 400, mapOf("error" to "unknown plan_slug"))
            method.isBlank() -> json(ex, 400, mapOf("error" to "pay_method required"))
            else -> {
                val no = "SO%08d".format(orders.size + 1)
                orders[no] = Order(no, cid, plan, body["channel"] as? String ?: "", method)
                json(ex, 200, mapOf("order_no" to no, "pay_url" to "$baseUrl/pay/$no", "status" to "pending"))
            }
        }
    }

    private fun orderStatus(ex: HttpExchange, no: String?) {
        val order = orders[no] ?: return json(ex, 404, mapOf("error" to "unknown order_no"))
        json(ex, 200, mapOf("order_no" to order.no, "paid" to order.paid, "status" to if (order.paid) "paid" else "pending"))
    }

    private fun accountCode(ex: HttpExchange, cid: String) {
        if (!isPaid(cid)) return json(ex, 200, mapOf("code" to ""))
        val ownerCid = account(cid).owner ?: cid
        val acc = account(ownerCid)
        if (acc.code.isEmpty()) {
            do acc.code = (1..10).map { CODE_CHARS[random.nextInt(CODE_CHARS.length)] }.joinToString("") while (acc.code in codes)
            codes[acc.code] = ownerCid
        }
        json(ex, 200, mapOf("code" to acc.code))
    }

    private fun claim(ex: HttpExchange, body: Map<String, Any?>) = need(ex, body["cid"] as? String) { cid ->
        val ownerCid = codes[(body["code"] as? String)?.trim()?.uppercase()]
        if (ownerCid == null || !isPaid(ownerCid)) {
            return@need json(ex, 200, mapOf("ok" to false, "entitled" to false, "error" to "unknown code"))
        }
        if (cid != ownerCid) account(cid).owner = ownerCid
        val acc = account(ownerCid)
        json(ex, 200, mapOf("ok" to true, "entitled" to true, "product" to acc.product,
            "paid_until" to Instant.ofEpochMilli(acc.paidUntil).toString()))
    }

    private fun shouldShow(ex: HttpExchange, query: Map<String, String>) = need(ex, query["cid"]) { cid ->
        val region = query["region"].orEmpty().uppercase()
        val acc = account(cid)
        val waitMs = acc.lastAdAt + adIntervalSecs * 1000L - now()
        when {
            isPaid(cid) -> json(ex, 200, mapOf("show" to false, "reason" to "paid", "retry_after_secs" to 3600))
            region in ADTECH_OFF -> json(ex, 200, mapOf("show" to false, "reason" to "region_off", "retry_after_secs" to 3600))
            waitMs > 0 -> json(ex, 200, mapOf("show" to false, "reason" to "capped", "retry_after_secs" to (waitMs + 999) / 1000))
            else -> {
                acc.lastAdAt = now()
                json(ex, 200, mapOf("show" to true, "retry_after_secs" to 0, "interval_secs" to adIntervalSecs))
            }
        }
    }

    private fun interstitial(ex: HttpExchange, query: Map<String, String>) {
        // The only inventory held is one house ad: a sponsor-only or no-house request, or a paid cid, gets no fill.
        if (query["sponsor_only_req"] == "1" || query["no_house"] == "1" || isPaid(query["cid"].orEmpty())) {
            ex.sendResponseHeaders(204, -1); ex.close(); return
        }
        html(ex, 200, "Ad", "<p style=\"font-size:12px;color:#666\">House ad</p><h1>Go unlimited</h1>" +
            "<p>No data cap, every region, no ads.</p><p style=\"color:#666\">region ${esc(query["region"].orEmpty())}</p>")
    }

    private fun payPage(ex: HttpExchange, no: String) {
        val order = orders[no] ?: return html(ex, 404, "Order", "<p>Unknown order.</p>")
        html(ex, 200, "Order ${order.no}", "<h1>Order ${order.no}</h1><p>Plan ${esc(order.plan.slug)}, " +
            "${esc(order.method)}</p><p>Status: ${if (order.paid) "paid" else "waiting for payment"}</p>")
    }

    private fun profile(ex: HttpExchange, body: Map<String, Any?>) {
        if (ex.requestHeaders.getFirst("X-Api-Key") != apiKey) return json(ex, 401, mapOf("error" to "bad X-Api-Key"))
        val pubkey = body["pubkey"] as? String ?: ""
        val raw = runCatching { Base64.getDecoder().decode(pubkey) }.getOrNull()
        if (raw == null || raw.size != 32) return json(ex, 400, mapOf("error" to "pubkey must be a base64 32-byte X25519 key"))
        if ((body["cid"] as? String).isNullOrBlank()) return json(ex, 400, mapOf("error" to "cid required"))
        if (pubkey !in peers && peers.size >= 253) return json(ex, 503, mapOf("error" to "address pool exhausted"))
        val host = peers.getOrPut(pubkey) { peers.size + 2 }
        json(ex, 200, mapOf(
            "endpoints" to listOf("127.0.0.1:51820", "127.0.0.1:51821"), "server_public_key" to serverPublicKey,
            "address" to "10.77.0.$host", "gateway" to "10.77.0.1",
            "prefix_len" to 24, "mtu" to 1380, "persistent_keepalive" to 25,
        ))
    }

    private fun config(ex: HttpExchange, schema: Int) {
        val text = toJson(mapOf(
            "schema" to schema,
            "api" to mapOf("base_urls" to listOf(baseUrl), "api_key" to apiKey),
            "config" to mapOf("base_urls" to listOf(baseUrl), "mirror_templates" to emptyList<String>()),
            "free_quota_mb" to freeQuotaMb,
            "ads" to mapOf(
                "enabled" to true, "default_mode" to "after_quota", "region_modes" to mapOf("US" to "always", "CN" to "off"),
                "opt_out_regions" to EU.sorted(), "interval_secs" to adIntervalSecs, "grace_connects" to 1,
                "admob" to mapOf("enabled" to false, "off_regions" to emptyList<String>()),
                "rostam_adtech" to mapOf("enabled" to true, "off_regions" to ADTECH_OFF.sorted()),
                "adtech_url" to baseUrl, "admob_share_pct" to 0, "admob_share_regions" to emptyMap<String, String>(),
            ),
            "throttle" to mapOf("enabled" to true, "free_kbps" to 2048, "hard_stop" to true),
            "review" to mapOf("enabled" to true, "min_sustained_secs" to 90, "min_good_sessions" to 3,
                "min_days_since_first_use" to 2, "ask_cooldown_days" to 120),
            "freedom" to mapOf("regions" to mapOf("CN" to listOf("Asia/Shanghai", "Asia/Urumqi"), "IR" to listOf("Asia/Tehran")),
                "keyboards" to mapOf("IR" to listOf("fa")), "keyboard_strict" to true),
            "transport_order" to mapOf("default" to listOf("redsocket", "zalvinor"), "CN" to listOf("zalvinor", "redsocket")),
            "transport" to mapOf("redsocket" to mapOf("entries" to listOf(
                    mapOf("id" to "us-east", "name" to "New York", "region" to "US", "desc" to "redsocket"),
                    mapOf("id" to "de-fra", "name" to "Frankfurt", "region" to "DE", "desc" to "redsocket"))),
                "zalvinor" to mapOf("profile_url" to "$baseUrl/api/v1/zalvinor/profile")),
        ))
        val etag = "\"" + hex(MessageDigest.getInstance("SHA-256").digest(text.toByteArray())).take(16) + "\""
        ex.responseHeaders.set("ETag", etag)
        if (ex.requestHeaders.getFirst("If-None-Match")?.split(',')?.any { it.trim() == etag } == true) {
            ex.sendResponseHeaders(304, -1); ex.close(); return
        }
        send(ex, 200, "application/json; charset=utf-8", text)
    }

    private inline fun need(ex: HttpExchange, cid: String?, then: (String) -> Unit) {
        if (cid.isNullOrBlank()) json(ex, 400, mapOf("error" to "cid required")) else then(cid)
    }

    private fun json(ex: HttpExchange, code: Int, value: Map<String, Any?>) = send(ex, code, "application/json; charset=utf-8", toJson(value))

    private fun html(ex: HttpExchange, code: Int, title: String, content: String) = send(ex, code, "text/html; charset=utf-8",
        "<!doctype html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">" +
            "<title>$title</title></head><body style=\"font-family:sans-serif;background:#fff;color:#111;padding:24px\">" +
            "$content</body></html>")

    private fun send(ex: HttpExchange, code: Int, type: String, text: String) {
        val bytes = text.toByteArray(Charsets.UTF_8)
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** A minimal JSON reader for request bodies: objects, arrays, strings, numbers, true/false/null. */
    private class Json(private val s: String) {
        private var i = 0
        @Suppress("UNCHECKED_CAST")
        fun obj(): Map<String, Any?> = (value() as? Map<String, Any?>) ?: throw IllegalArgumentException("not a JSON object")
        private fun ws() { while (i < s.length && s[i].isWhitespace()) i++ }
        private fun value(): Any? {
            ws()
            return when (val c = s.getOrNull(i) ?: throw IllegalArgumentException("unexpected end")) {
                '{' -> { i++; val m = LinkedHashMap<String, Any?>(); ws()
                    if (s[i] == '}') { i++; return m }
                    while (true) { ws(); val k = str(); ws(); expect(':'); m[k] = value(); ws(); if (s[i++] == '}') return m; i-- ; expect(',') } }
                '[' -> { i++; val l = ArrayList<Any?>(); ws()
                    if (s[i] == ']') { i++; return l }
                    while (true) { l.add(value()); ws(); if (s[i++] == ']') return l; i--; expect(',') } }
                '"' -> str()
                else -> when {
                    s.startsWith("true", i) -> { i += 4; true }
                    s.startsWith("false", i) -> { i += 5; false }
                    s.startsWith("null", i) -> { i += 4; null }
                    c == '-' || c.isDigit() -> { val st = i; while (i < s.length && s[i] in "+-.eE0123456789") i++
                        s.substring(st, i).let { it.toLongOrNull() ?: it.toDouble() } }
                    else -> throw IllegalArgumentException("bad JSON at $i")
                }
            }
        }
        private fun expect(c: Char) { if (s.getOrNull(i) != c) throw IllegalArgumentException("expected $c at $i"); i++ }
        private fun str(): String {
            expect('"'); val b = StringBuilder()
            while (true) {
                val c = s[i++]
                if (c == '"') return b.toString()
                if (c != '\\') { b.append(c); continue }
                when (val e = s[i++]) {
                    'n' -> b.append('\n'); 't' -> b.append('\t'); 'r' -> b.append('\r'); 'b' -> b.append('\b'); 'f' -> b.append('\u000c')
                    'u' -> { b.append(s.substring(i, i + 4).toInt(16).toChar()); i += 4 }
                    else -> b.append(e)
                }
            }
        }
    }

    companion object {
        private const val DAY_MS = 86_400_000L
        private const val PERIOD_DAYS = 30
        private const val CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        private val random = SecureRandom()
        private val EU = setOf("AT", "BE", "DE", "ES", "FI", "FR", "GR", "IE", "IT", "NL", "PT")
        private val ADTECH_OFF = setOf("CN")
        private val PLANS = listOf(
            PlanDef("month", 1, 1.0, "1 month"), PlanDef("quarter", 3, 0.9, "3 months"), PlanDef("year", 12, 0.6, "12 months"),
        )
        private val PAY_METHODS = linkedMapOf("shepherd_cn" to true, "crypto" to true, "paymentwall" to true,
            "google_iap" to true, "apple_iap" to false, "stripe" to true, "nowpayments" to true)

        /** Starts the stand-in on 127.0.0.1 (port 0 picks a free one). */
        fun start(port: Int = 0): BackendStandIn {
            val pool = Executors.newCachedThreadPool { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
            val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            server.executor = pool
            val standIn = BackendStandIn(server, pool)
            server.createContext("/") { ex ->
                try {
                    standIn.handle(ex)
                } catch (e: IllegalArgumentException) {
                    runCatching { standIn.json(ex, 400, mapOf("error" to (e.message ?: "bad request"))) }
                } catch (e: Exception) {
                    runCatching { standIn.json(ex, 500, mapOf("error" to e.toString())) }
                } finally {
                    ex.close()
                }
            }
            server.start()
            return standIn
        }

        private fun now() = System.currentTimeMillis()
        private fun hex(b: ByteArray) = b.joinToString("") { "%02x".format(it) }
        private fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

        private fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val k = it.substringBefore('='); val v = it.substringAfter('=', "")
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }

        private fun toJson(v: Any?): String = when (v) {
            null -> "null"
            is String -> buildString {
                append('"')
                for (c in v) when {
                    c == '"' || c == '\\' -> append('\\').append(c)
                    c < ' ' -> append("\\u%04x".format(c.code))
                    else -> append(c)
                }
                append('"')
            }
            is Number, is Boolean -> v.toString()
            is Map<*, *> -> v.entries.joinToString(",", "{", "}") { toJson(it.key.toString()) + ":" + toJson(it.value) }
            is Iterable<*> -> v.joinToString(",", "[", "]") { toJson(it) }
            else -> toJson(v.toString())
        }
    }
}
