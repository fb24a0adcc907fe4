package app.billing.state

import android.os.SystemClock
import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import app.billing.UsageReporter
import com.velvatro.android.VpnViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import vpn.dollarvpn.app.R

class QuotaMonitor(
    private val model: VpnViewModel,
    private val usedBytes: Long,
) {
    /** Reports usage, then refreshes it and opens the paywall (or stops the session) once the quota is used up. */
    suspend fun callback() {
        val model = model
        val reportCid = model.cid()
        withContext(Dispatchers.IO) { UsageReporter.report(reportCid, usedBytes) }
        val cid = model.cid()
        // A null response leaves usage, rate limit and paywall untouched.
        val response = withContext(Dispatchers.IO) { UsageReporter.fetch(cid) } ?: return
        val status = model.asFreedom(response)
        model._usage.value = status
        model.applyRateLimit()
        // The paywall opens only when the limit is reached on a metered plan that is not paid.
        if (status.overQuota && !status.unlimited && !model._isPaid.value) {
            model._toastMessage.value = model.localizedStatus(R.string.usage_used_up)
            model.openPaywallAndLoad()
            // Without a hard stop, the live session keeps running with the paywall shown.
            if (model.quotaHardStopped()) {
                Log.i("VpnViewModel", "[quota] hard stop \u2014 ending the live session")
                model.disconnect()
            }
        }
    }

    companion object {
        /** Counts the remaining whole seconds of a five-second window down, refreshing every 250 ms. */
        suspend fun handle(visible: State<Boolean>, secondsLeft: MutableIntState) {
            // If hidden at the start, secondsLeft is left unchanged. Visibility is not checked
            // again during the countdown.
            if (!visible.value) {
                return
            }
            // elapsedRealtime is monotonic, so wall-clock changes cannot stretch or cut the
            // window.
            val deadline = SystemClock.elapsedRealtime() + 5000L
            while (true) {
                val remaining = deadline - SystemClock.elapsedRealtime()
                // This rounds up. 5000 ms shows 5, 4001 ms shows 5, 1 ms shows 1, and 0 or less
                // shows 0.
                secondsLeft.intValue = if (remaining <= 0L) 0 else ((remaining + 999) / 1000).toInt()
                if (secondsLeft.intValue <= 0) break
                delay(250L)
            }
        }

        suspend fun dispatchDragStart(
            scope: CoroutineScope,
            onDragStarted: suspend CoroutineScope.(Offset) -> Unit,
            position: Offset,
        ) {
            // The callback runs with scope as its receiver.
            onDragStarted.invoke(scope, position)
        }
    }
}
