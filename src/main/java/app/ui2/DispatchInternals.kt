// Declarations for the widget and service internals the DispatchRunnable and
// DelegatingInterpolator name under invented names. DragController wraps the real
// androidx ViewDragHelper; the others are the smallest shapes the branches use.
package app.ui2

import android.view.animation.Interpolator
import androidx.customview.widget.ViewDragAccess
import androidx.customview.widget.ViewDragHelper
import com.google.android.material.bottomsheet.BottomSheetAccess
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** A ViewDragHelper as the branches drive it. */
class DragController(@JvmField val helper: ViewDragHelper?) {
    /** The interpolator settling animations run through. */
    @JvmField var interpolator: Interpolator = Interpolator { t -> t }

    /** ViewDragHelper.setDragState(state) (kind 0 passes 0, idle). */
    fun setDragState(state: Int) {
        if (helper != null) ViewDragAccess.setDragState(helper, state)
    }

    /** ViewDragHelper.continueSettling(true): whether settling goes on. */
    fun continueSettling(): Boolean = helper?.continueSettling(true) ?: false

    companion object {
        /** The behaviour's own ViewDragHelper, or null before layout. */
        @JvmStatic fun of(behavior: BottomSheetBehavior<*>): DragController? =
            BottomSheetAccess.viewDragHelper(behavior)?.let { DragController(it) }
    }
}
