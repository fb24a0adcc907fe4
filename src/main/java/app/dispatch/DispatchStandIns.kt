// Stand-ins for minified library classes (R8 copies of libraries the build does not serve, or of their
// internals) that app.dispatch.DelegatingCallback's merged library branches touch; no app path runs
// those branches. Each declares only what its branch uses.
package app.dispatch

import android.view.View
import android.widget.ImageButton

/** The listener collector of a media event. */
interface a_2

/** A context filter (28: every context). */
class g_2(val kind: Int)

/** Playback statistics: n the last error, x and y the dropped and skipped buffers, v the last load's data type. */
interface r_2 {
    var n: Any?
    var x: Int
    var y: Int
    var v: Int
}

/** A player listener (CallbackAdapter's events, whose bodies are empty). */
interface PlayerListener

/** The view task TaskRunner kind 0 finishes: it sends a final event and releases its listeners. */
interface ViewTask {
    val listeners: Releasable
    fun currentEventTime(): Long
    fun sendEvent(eventTime: Long, eventId: Int, event: Any?)

    interface Releasable {
        fun release()
    }
}

// Members of other stand-ins (a9.d_2, j5.o_2, q3.x_2) that only DelegatingCallback's library branches use.

/** The log request's body (p) and API key (q), and the upload scheduler's per-context request (v0). */
val a9.d_2.p: Any? get() = throw UnsupportedOperationException("datatransport log request")
val a9.d_2.q: Any? get() = throw UnsupportedOperationException("datatransport log request")
fun a9.d_2.v0(context: Any?, attempt: Int, force: Boolean): Unit = throw UnsupportedOperationException("datatransport upload scheduler")

/** The web view engine's JavaScript result. */
fun j5.o_2.g(): Any? = throw UnsupportedOperationException("web view engine")

/** Refreshes the end icon's tint for its drawable state (a material internal). */
fun q3.x_2.I(button: ImageButton, tint: Any?, contentDescription: CharSequence?): Unit =
    throw UnsupportedOperationException("material end-icon tint")

/** The transport runtime's log tag for a name. */
fun q3.x_2.u(name: String): String = "TRuntime.$name"

/** Logs an error under the tag. */
fun q3.x_2.l(tag: String, message: String, e: Throwable) {
    android.util.Log.e(tag, message, e)
}

/** Logs a formatted value under the tag. */
fun q3.x_2.k(tag: String, value: String?, format: String) {
    android.util.Log.d(tag, String.format(format, value))
}

/** The exception a registered insets listener raises in the inlined dispatch. */
fun listenerFailure(index: Int, listeners: List<*>): Throwable = IllegalStateException("insets listener $index of ${listeners.size}")

// Members TaskRunner's library branches call that the real classes keep private (R8 copies of them),
// and RegionHolder's update (branch 13), which its stand-in lacks.

/** Branch 15: MaterialButton's posted update. */
fun com.google.android.material.button.MaterialButton.b(): Unit = throw UnsupportedOperationException("material internal")

/** Branch 18: CarouselLayoutManager's posted keyline refresh. */
fun com.google.android.material.carousel.CarouselLayoutManager.m0(): Unit = throw UnsupportedOperationException("material internal")

/** Branch 26: SideSheetBehavior's drag helper (i), state (h) and internal state change (r). */
val com.google.android.material.sidesheet.SideSheetBehavior<*>.i: SettlingDragHelper?
    get() = throw UnsupportedOperationException("material internal")

/** The drag helper's settling step. */
interface SettlingDragHelper {
    fun continueSettling(): Boolean
}
val com.google.android.material.sidesheet.SideSheetBehavior<*>.h: Int get() = state
fun com.google.android.material.sidesheet.SideSheetBehavior<*>.r(state: Int): Unit = throw UnsupportedOperationException("material internal")

/** The else branch: TextInputLayout's input frame. */
val com.google.android.material.textfield.TextInputLayout.r: View get() = throw UnsupportedOperationException("material internal")

/** Branch 5: ProcessLifecycleOwner's registry and its private counters. */
val androidx.lifecycle.ProcessLifecycleOwner.registry: androidx.lifecycle.LifecycleRegistry get() = lifecycle as androidx.lifecycle.LifecycleRegistry
val androidx.lifecycle.ProcessLifecycleOwner.resumedCounter: Int get() = throw UnsupportedOperationException("lifecycle-process internal")
val androidx.lifecycle.ProcessLifecycleOwner.startedCounter: Int get() = throw UnsupportedOperationException("lifecycle-process internal")
var androidx.lifecycle.ProcessLifecycleOwner.pauseSent: Boolean
    get() = throw UnsupportedOperationException("lifecycle-process internal")
    set(value) = throw UnsupportedOperationException("lifecycle-process internal")
var androidx.lifecycle.ProcessLifecycleOwner.stopSent: Boolean
    get() = throw UnsupportedOperationException("lifecycle-process internal")
    set(value) = throw UnsupportedOperationException("lifecycle-process internal")

/** Branch 13: refreshes the holder's region. */
fun app.ui.render.RegionHolder.update(): Unit = throw UnsupportedOperationException("region holder update")
