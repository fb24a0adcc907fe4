// Declaration for the view that replays its last hover/move event (DispatchRunnable kind 16).
package app.view

import android.content.Context
import android.view.MotionEvent
import android.view.View

abstract class MotionReplayView(context: Context) : View(context) {
    @JvmField var lastMotionEvent: MotionEvent? = null
    @JvmField var lastEventTime = 0L

    /** Sends a copy of [event] as [action] at [time]. */
    abstract fun sendSimulatedEvent(event: MotionEvent, action: Int, time: Long, fromHover: Boolean)
}
