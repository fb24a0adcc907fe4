package app.billing.state

import android.os.SystemClock
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.delay

// Returns as soon as nothing accepts connections on the local port, or once the timeout has passed.
internal suspend fun waitForLocalPort(port: Int, timeoutMs: Long) {
    val deadline = SystemClock.elapsedRealtime() + timeoutMs
    while (SystemClock.elapsedRealtime() < deadline) {
        // A connect within 80 ms means the port is still taken, so polling continues every 30 ms.
        val inUse = try { Socket().use { s -> s.connect(InetSocketAddress("127.0.0.1", port), 80); true } } catch (_: Throwable) { false }
        if (!inUse) return
        delay(30)
    }
}
