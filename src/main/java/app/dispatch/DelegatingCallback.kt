/*
 * Routes many unrelated callback interfaces through one class that stores an integer kind and an
 * untyped target. Each override casts target to the type it needs. The shared methods d and invoke
 * switch on kind to pick a branch, and the secondary constructors fix kind at 2 or 3 or pass it
 * through, keeping only the target. The branches of d run SQLite work inside a transaction that is
 * ended in finally. sendRequest posts a gzip JSON body over HTTP and maps failures and redirects
 * to a status result, while the billing, review and paywall callbacks forward results to shared
 * state or log and fall back.
 */
package app.dispatch

import app.ui.x_2
import android.app.Activity
import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import app.SelnodexService
import app.ProductsFlowCallback
import app.ReviewConfig
import billing.PlayBillingClient
import com.selnodex.models.SelnodexFlow
import com.selnodex.ui.SelnodexUI
import com.selnodex.utils.SelnodexResult
import com.selnodex.utils.ResultCallback
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import app.billing.state.ReviewPromptState
import com.google.android.material.internal.CheckableImageButton
import com.google.android.play.core.review.ReviewInfo
import db.d0_2
import db.g0_2
import db.w0
import g6.b0_2
import g6.c0_2
import j6.w_2
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import q5.i0_2
import q5.m0_2
import q5.v0_2
import q5.z0_2
import app.data.h0_2
import s4.m1_2
import t5.u_2
import xa.v_2

/**
 * One object serving several callback interfaces; [kind] picks the behaviour
 * where a single method is shared by more than one use.
 */
class DelegatingCallback(
    val kind: Int,
    val target: Any?,
) :
    t5.h_2, c9.b_2, ResultCallback<Any>, ba.c_2, PurchasesUpdatedListener, b0_2, v3.j_2,
    cb.e_2, m6.n_2, t5.d_2, s4.q_2, q6.f_2, pa.a_2 {

    /**
     * Keeps only data as target and fixes kind at 2, so invoke later copies data.a into the
     * listener's v field; the collector, info, error and flag arguments are ignored.
     */
    constructor(collector: a_2, info: j6.r_2, data: w_2, error: IOException, flag: Boolean) : this(2, data)

    /**
     * Fixes kind at 3, the branch of invoke that only casts the listener; value is ignored.
     */
    constructor(collector: a_2, target: Any?, value: Long) : this(3, target)

    constructor(collector: a_2, target: Any?, kind: Int) : this(kind, target)

    /**
     * Multiplies l by metadata.e before dividing by 1,000,000, then hands the result to u_2.j with
     * bounds 0 and metadata.j - 1; with e = 44100 and l = 500000 the value passed is 22050.
     */
    override fun a(l: Long): Long {
        val metadata = target as q6.r_2
        return u_2.j(l * metadata.e / 1000000L, 0L, metadata.j - 1L)
    }

    override fun accept(value: Any?) {
        (target as d0_2).a(value as n7.a_2)
    }

    override fun apply(value: Any?): Any? {
        return value as k7.r_2
    }

    /**
     * On success, pushes the next prompt out by the configured re-prompt days and launches the
     * review flow with the task's ReviewInfo; otherwise logs the task's error and defers by a
     * fixed seven days with the flag false.
     */
    override fun b(task: ba.g_2) {
        val activity = target as Activity
        if (task.c()) {
            ReviewPromptState.deferNextPrompt(ReviewConfig.current.repromptDays, true)
            ReviewPromptState.launchReviewFlow(activity, task.b() as ReviewInfo)
            return
        }
        Log.i("ReviewManager", "flow unavailable, backing off 7d: " + task.a())
        ReviewPromptState.deferNextPrompt(7L, false)
    }

    /**
     * Hands completer the result of g() on the target's o field and returns a fixed label for the
     * future.
     */
    override fun c(completer: v3.i): String {
        completer.b(((target as ia.g_2).o as j5.o_2).g())
        return "evaluateJavascript Future"
    }

    /**
     * The branch is chosen by kind: 4 reads dropped-event metrics, 5 purges events older than a
     * cutoff, 6 clears those metrics and stamps the upload time, and any other kind walks stored
     * contexts.
     */
    override fun d(): Any? {
        return when (kind) {
            4 -> {
                val store = target as b9.j_2
                // reading the static field initialises the metrics class
                x8.a_2.e
                // The builder starts empty, with q as an empty string, and the row handler b9.f_2
                // receives it together with the map while the query's rows are read.
                val builder = x_2()
                builder.n = null
                builder.o = ArrayList<Any?>()
                builder.p = null
                builder.q = ""
                val map = HashMap<Any?, Any?>()
                val database = store.a()
                // endTransaction in finally runs whether or not the read succeeds, and the
                // transaction is only marked successful after the metrics were built.
                database.beginTransaction()
                try {
                    val metrics = b9.j_2.h(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        b9.f_2(store, map, builder, 2)
                    ) as x8.a_2
                    database.setTransactionSuccessful()
                    metrics
                } finally {
                    database.endTransaction()
                }
            }
            5 -> {
                val store = target as b9.j_2
                // The cutoff is the current time from store.o minus store.q.d; with a now of
                // 1,000,000,000 and d of 600,000,000 the cutoff is 400,000,000, so only rows
                // stamped before that are counted and deleted.
                val cutoff = store.o.l() - store.q.d
                val database = store.a()
                database.beginTransaction()
                try {
                    val args = arrayOf(cutoff.toString())
                    val cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    try {
                        // Each transport's stale count is recorded as dropped with reason
                        // MESSAGE_TOO_OLD before the rows are removed, so the drop metrics account
                        // for them.
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            store.e(count, x8.c_2.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    // Deleting with the same cutoff argument inside the same transaction matches
                    // the rows just counted; the deleted row count is the branch's result.
                    val deleted = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    deleted
                } finally {
                    database.endTransaction()
                }
            }
            6 -> {
                val store = (target as a9.l_2).i as b9.j_2
                val database = store.a()
                database.beginTransaction()
                try {
                    // Clearing the drop table and stamping last_metrics_upload_ms happen in one
                    // transaction, so both apply or neither does.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.o.l())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                null
            }
            else -> {
                val holder = target as x_2
                // Fetches contexts through store.c with a g_2 built from 28 and passes each to v0
                // with 1 and false; the branch yields null.
                for (context in (holder.o as b9.j_2).c(g_2(28)) as Iterable<u8.i>) {
                    (holder.p as a9.d_2).v0(context, 1, false)
                }
                null
            }
        }
    }

    /**
     * Returns 1 only when the info's MIME type equals the format's m or the value from c0_2.b and
     * info.c accepts the format with false; every other case gives 0.
     */
    override fun e(value: Any?): Int {
        val format = target as q5.q_2
        val info = value as g6.n_2
        val mimeType = info.b
        if (mimeType != format.m && mimeType != c0_2.b(format)) {
            return 0
        }
        if (info.c(format, false)) {
            return 1
        }
        return 0
    }

    override fun f(view: View, insets: m1_2): m1_2 {
        val controller = target as v4.d_2
        val callbacks = controller.b
        val impl = insets.a
        // Combines the insets for masks 519 and 64, once through g and once through h, and the
        // controller's c and d are overwritten only when either combined value differs.
        val shown = j4.b_2.b(impl.g(519), impl.g(64))
        val ignoringVisibility = j4.b_2.b(impl.h(519), impl.h(64))
        if (shown != controller.c || ignoringVisibility != controller.d) {
            controller.c = shown
            controller.d = ignoringVisibility
            // Walks the callbacks from last to first only after the cached values change; the
            // insets object is returned unchanged either way.
            for (i in callbacks.size - 1 downTo 0) {
                val listeners = (callbacks[i] as v4.a_2).a
                val last = listeners.size - 1
                // any registered listener makes this throw
                if (last >= 0) {
                    throw listenerFailure(last, listeners)
                }
            }
        }
        return insets
    }

    /**
     * Builds one m6.g_2 per track index from 0 until group.a, each paired with its own entry in
     * support, so support must hold at least group.a entries.
     */
    override fun g(rendererIndex: Int, group: v0_2, support: IntArray): w0 {
        val parameters = target as m6.j_2
        val builder: d0_2 = g0_2.j()
        for (i in 0 until group.a) {
            builder.a(m6.g_2(rendererIndex, group, i, parameters, support[i]))
        }
        return builder.f()
    }

    override fun h() {
        val delegate = target as v_2
        val button: CheckableImageButton = delegate.q
        // Applies q3.x_2.I to the delegate's button with delegate.v and the button's current
        // content description.
        q3.x_2.I(button, delegate.v, button.contentDescription)
    }

    /**
     * Posts the request body to request.o as gzip-compressed JSON and turns the outcome into an
     * f6.g_2 of status, optional redirect URL and a long response value.
     */
    @Throws(IOException::class)
    fun sendRequest(request: a9.d_2): f6.g_2 {
        val backend = target as s8.b_2
        val url = request.o as URL
        val requestTag = q3.x_2.u("CctTransportBackend")
        if (Log.isLoggable(requestTag, Log.INFO)) {
            Log.i(requestTag, String.format("Making request to: %s", url))
        }
        val connection = url.openConnection() as HttpURLConnection
        // Connect timeout is fixed at 30 seconds while the read timeout comes from the backend;
        // redirects are not followed here so the 3xx branch below can return the Location to the
        // caller.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.g
        connection.doOutput = true
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        // The API key header is sent only when request.q is non-null.
        val apiKey = request.q as String?
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }

        try {
            // Closing the gzip stream through use writes its trailer before the output stream
            // closes; the JSON encoder writes the body and is flushed first.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val encoderHolder = backend.a
                    val body = request.p as t8.i
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val config = encoderHolder.o as kb.d_2
                    val encoder = kb.e_2(writer, config.a, config.b, config.c, config.d)
                    encoder.e(body)
                    encoder.g()
                    encoder.b.flush()
                }
            }
        } catch (e: ConnectException) {
            // Connection and host lookup failures map to 500, while encoder and other I/O failures
            // during writing map to 400; the long value is 0 in each case.
            q3.x_2.l("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return f6.g_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            q3.x_2.l("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return f6.g_2(500, null, 0L)
        } catch (e: ib.b_2) {
            q3.x_2.l("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return f6.g_2(400, null, 0L)
        } catch (e: IOException) {
            q3.x_2.l("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return f6.g_2(400, null, 0L)
        }

        val responseCode = connection.responseCode
        val statusTag = q3.x_2.u("CctTransportBackend")
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        q3.x_2.k("CctTransportBackend", connection.getHeaderField("Content-Type"), "Content-Type: %s")
        q3.x_2.k("CctTransportBackend", connection.getHeaderField("Content-Encoding"), "Content-Encoding: %s")
        // Only 301, 302 and 307 are treated as redirects; any other non-200 code is returned as is
        // without reading the body.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return f6.g_2(responseCode, null, 0L)
            }
            connection.inputStream.use { inputStream ->
                val stream: InputStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                stream.use {
                    val responseValue = t8.m_2.a(BufferedReader(InputStreamReader(it))).a
                    return f6.g_2(responseCode, null, responseValue)
                }
            }
        }
        // For a redirect the Location header becomes the returned URL and the long value is 0.
        val location = connection.getHeaderField("Location")
        return f6.g_2(responseCode, URL(location), 0L)
    }

    override fun invoke(listener: Any?) {
        // Kinds 0 to 3 update fields on an r_2 listener, 27 and 28 forward metadata or
        // track-selection parameters to m0_2, and every other kind delivers target as cues.
        when (kind) {
            0 -> { val error = target as i0_2; (listener as r_2).n = error }
            // These counters accumulate rather than replace: x grows by g and y by e on each call.
            1 -> { val counters = target as z5.e_2; val stats = listener as r_2; stats.x += counters.g; stats.y += counters.e }
            2 -> { val data = target as w_2; val stats = listener as r_2; stats.v = data.a }
            3 -> { listener as r_2 }
            27 -> { val metadata = target as q5.d0_2; (listener as m0_2).onMediaMetadataChanged(metadata) }
            28 -> { val parameters = target as z0_2; (listener as m0_2).onTrackSelectionParametersChanged(parameters) }
            else -> { val cues = target as s5.c_2; (listener as m0_2).onCues(cues) }
        }
    }

    fun removeListener() {
        val observer = target as Function2<*, *, *>
        // The shared list r1.n_2.h is replaced by a copy without the observer while holding
        // r1.n_2.c, so concurrent updates under that lock do not interleave.
        synchronized(r1.n_2.c) {
            // drops only the first matching entry
            r1.n_2.h = (r1.n_2.h as Iterable<*>).minus(observer)
        }
    }

    fun commitContent(inputContentInfo: h0_2, flags: Int, opts: Bundle?): Boolean {
        val view = target as n.t_2
        val sdkInt = Build.VERSION.SDK_INT
        var extras = opts
        // On API 25 and later, flag bit 1 triggers y() on the content first; if that throws, the
        // content is refused with false before anything is sent.
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                (inputContentInfo.o as u4.h_2).y()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val contentInfo = (inputContentInfo.o as u4.h_2).u() as Parcelable
            // The caller's bundle is copied rather than changed, or a new one made, before the
            // content info is added under the androidx extra key.
            extras = if (extras == null) {
                Bundle()
            } else {
                Bundle(extras)
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo)
        }
        val impl = inputContentInfo.o as u4.h_2
        val clip = ClipData(impl.n(), ClipData.Item(impl.v()))
        val builder: s4.c_2
        // From API 31 the h0_2 builder is used, earlier the s4.d_2 builder; both get the same clip
        // and source value 2.
        if (sdkInt >= 31) {
            builder = h0_2(clip, 2)
        } else {
            val compatBuilder = s4.d_2(0)
            builder = compatBuilder
            compatBuilder.o = clip
            compatBuilder.p = 2
        }
        builder.i(impl.A())
        builder.setExtras(extras)
        // Success means s4.m0_2.h returned null; any non-null return reports the content as not
        // accepted.
        return s4.m0_2.h(view, builder.build()) == null
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        val billing = target as PlayBillingClient
        // Only response code 0 with a non-null list proceeds, and of that list only purchases in
        // state 1 reach onPurchased, which may be unset; any other result is logged with its code.
        if (result.responseCode == 0 && purchases != null) {
            purchases.filter { it.purchaseState == 1 }.forEach {
                billing.onPurchased?.invoke(it)
            }
            return
        }
        Log.i("PlayBilling", "purchases update: code=" + result.responseCode)
    }

    override fun onResult(result: Any) {
        val flow = target as SelnodexFlow
        val p = result as SelnodexResult<*>
        // A non-empty success list opens the flow configuration with those products; an empty list
        // or any non-success result clears remotePaywall and logs the fallback.
        if (p is SelnodexResult.Success<*>) {
            if ((p.value as Collection<*>).isNotEmpty()) {
                val products = p.value as List<*>
                SelnodexUI.getFlowConfiguration(flow, callback = ProductsFlowCallback(products))
                return
            }
        }
        SelnodexService.remotePaywall = null
        Log.i("SelnodexService", "no priced products; using the built-in paywall")
    }
}
