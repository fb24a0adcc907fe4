// Stand-ins for the compose-ui popup internals that ResumableTask (app.ui) case 24 touches: the popup's layout
// and the frame callback its position check waits on; compose-ui keeps them internal.
package app.popup

import android.view.View

interface PopupWindowLayout {
    val locationBuffer: IntArray
    val anchor: View
    val isAttachedToWindow: Boolean

    fun updatePosition()
}

/** A frame callback that does nothing with the frame time: awaiting it waits one frame. */
object PopupFrameCallback {
    val instance: (Long) -> Any? = { Unit }
}
