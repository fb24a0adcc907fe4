// Names app.ui.CallbackLambda uses: the overlays' active handle (kinds 7 to 9) and stand-ins for the
// library argument types of its other kinds (each kind casts its argument to one of them).
package app.lambdanames

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import app.ui3.activeHandle

/** The overlay action parked while an overlay is shown: StringResourcesKt.activeHandle, which DisposableReset clears. */
object HasContainer {
    var pendingAction: (() -> Any?)?
        get() = activeHandle
        set(value) {
            activeHandle = value
        }
}

/** ProgressBarRangeInfo(current, range, steps), with the arguments in the order kind 4 passes them. */
fun Key(current: Float, steps: Int, range: ClosedFloatingPointRange<Float>) = ProgressBarRangeInfo(current, range, steps)

/** The argument of kinds 2 and 3 and the result of kind 10 (stand-in). */
interface SemanticsEvent

/** The argument of kind 10 (stand-in). */
interface ActivityKey

/** The argument of the last kind (stand-in). */
interface InputEvent
