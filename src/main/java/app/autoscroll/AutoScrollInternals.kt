// Declarations for androidx.core's AutoScrollHelper internals (ClampedScroller and the helper's
// state) as the DispatchRunnable kind 19 reads them.
package app.autoscroll

import android.widget.ListView
import app.widget.DropDownList

/** The ramp-up/ramp-down scroll value over time. */
open class RampScroller {
    @JvmField var startTime = 0L
    @JvmField var stopTime = -1L
    @JvmField var deltaTime = 0L
    @JvmField var stopValue = 0f
    @JvmField var rampDownDuration = 0
    @JvmField var velocity = 0f

    /** The ramp value (0..1) at [time]. */
    open fun getValueAt(time: Long): Float =
        if (time < startTime) 0f else ((time - startTime).toFloat() / 500f).coerceIn(0f, 1f)
}

/** A list view's auto-scroller. */
open class ListAutoScroller(@JvmField val targetView: DropDownList, @JvmField val listView: ListView) {
    @JvmField val scroller = RampScroller()
    @JvmField var animating = false
    @JvmField var needsReset = false
    @JvmField var needsCancel = false

    open fun shouldAnimate(): Boolean = listView.canScrollList(if (scroller.velocity > 0) 1 else -1)
}
