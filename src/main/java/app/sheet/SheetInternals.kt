// Declarations for the Material bottom-sheet pieces the DispatchRunnable (kinds 4-6) names.
package app.sheet

import android.content.DialogInterface

/** BottomSheetBehavior's settling runnable state. */
open class SettlingTracker(@JvmField val behavior: Any?, @JvmField var targetState: Int) {
    @JvmField var continueSettlingPosted = false

    open fun continueSettlingToState(state: Int) {
        targetState = state
    }
}

/** A sheet dialog and its dismiss listener. */
open class SheetDialog(@JvmField val dismissListener: DialogInterface.OnDismissListener)

/** A handle released on dismissal. */
interface SheetHandle {
    fun release()
}
