// Declaration for the animated drawable container the DispatchRunnable (kind 7) steps.
package app.drawable

import android.graphics.drawable.DrawableContainer

abstract class ContainerDrawable : DrawableContainer() {
    /** Advances its animation one frame; [schedule] posts the next. */
    abstract fun animate(schedule: Boolean)
}
