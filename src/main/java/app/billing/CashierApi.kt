/*
 * Sends JSON GET and POST requests to the cashier API and parses JSON replies. Both request
 * methods build a connection through openConnection, which picks a SOCKS route or a direct one on
 * every call and sets timeouts and headers. readResponse then reads the reply and always
 * disconnects. Any exception, including a bad URL, a timeout or unparsable JSON from readResponse,
 * is logged and turned into null. A reply with a non-2xx code is also null.
 */
package app.billing

import android.util.Log
import app.billing.state.ConfigManager
import com.velvatro.android.RedSocketBridge
import com.velvatro.android.ZalvinorBridge
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.URL

/** Cashier API base + HTTP. While a tunnel is running, requests go through
 *  the local SOCKS5 proxy on 127.0.0.1:1080; otherwise they connect directly. */
internal object CashierApi {
    /**
     * Uses the first configured URL. The fixed host is used only when the configured list is
     * empty.
     */
    fun baseUrl(): String = ConfigManager.apiConfig.urls().firstOrNull() ?: "https://cashier.example"

    fun httpGet(urlStr: String): JSONObject? {
        return try {
            val conn = openConnection(urlStr).apply {
                requestMethod = "GET"
            }
            readResponse(conn)
        } catch (e: Exception) {
            Log.w("CashierApi", "GET ${urlStr} failed: ${e.message}")
            null
        }
    }

    fun httpPost(urlStr: String, body: JSONObject): JSONObject? {
        return try {
            val conn = openConnection(urlStr).apply {
                requestMethod = "POST"
                doOutput = true
                setRequestProperty("Content-Type", "application/json")
                // Writing the body inside apply sends it before readResponse asks for the response
                // code.
                outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
            }
            readResponse(conn)
        } catch (e: Exception) {
            Log.w("CashierApi", "POST ${urlStr} failed: ${e.message}")
            null
        }
    }

    fun openConnection(urlStr: String): HttpURLConnection {
        val url = URL(urlStr)
        // A failing bridge check counts as "not running".
        val redSocketRunning = RedSocketBridge.libraryLoaded &&
            try { RedSocketBridge.isRunning() != 0 } catch (t: Throwable) { false }
        // The ZalvinorBridge check runs only when RedSocketBridge is not running. It uses
        // short-circuit OR.
        val tunnelUp = redSocketRunning ||
            try { ZalvinorBridge.isRunning() } catch (t: Throwable) { false }
        val connection = if (tunnelUp) {
            url.openConnection(Proxy(Proxy.Type.SOCKS, InetSocketAddress("127.0.0.1", 1080)))
        } else {
            url.openConnection()
        }
        val conn = connection as HttpURLConnection
        // Both timeouts are in milliseconds: 15 s to connect and 25 s per read.
        conn.connectTimeout = 15_000
        conn.readTimeout = 25_000
        conn.setRequestProperty("Accept", "application/json")
        conn.setRequestProperty("X-App-Key", "examplebrand")
        return conn
    }

    fun readResponse(conn: HttpURLConnection): JSONObject? = conn.run {
        try {
            val code = responseCode
            // An error status with no error stream returns null at once. The finally block still
            // disconnects.
            val text = (if (code in 200..299) inputStream else errorStream)
                ?.bufferedReader(Charsets.UTF_8)?.use { it.readText() } ?: return null
            // Example: a 404 with a JSON body still gives null, and a 200 with an empty body also
            // gives null.
            if (code !in 200..299 || text.isEmpty()) null else JSONObject(text)
        } finally {
            disconnect()
        }
    }
}
