/*
 * Adapts one optional no-argument action to a one-argument function whose behaviour is chosen by
 * kind. The argument is cast for its type, and only kinds 0 and 4 use it further. AppBarActions
 * passes kind 0 to graphicsLayer, so the title alpha is read from titleAlpha each time the layer
 * block runs. Every kind except 7 to 9 needs a non-null action.
 */
package app.ui

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties as Keys
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as ResultSink
import app.lambdanames.*
import app.ui3.DisposableReset
import app.ui3.activeHandle

internal class CallbackLambda(
    private val action: (() -> Any?)?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(t0: Any?): Any? {
        val a = Unit;
        val act = action;
        when (kind) {
            0 -> { (t0 as GraphicsLayerScope).alpha = (act!!.invoke() as Number).toFloat(); return a; }
            1 -> { t0 as Throwable?; act!!.invoke(); return a; }
            2, 3 -> { t0 as SemanticsEvent?; act!!.invoke(); return a; }
            // A NaN result from the action becomes 0, so the reported progress is 0 in the range 0
            // to 1 with 0 steps.
            4 -> { val g = t0 as ResultSink; val count = ((act!!.invoke() as Number).toFloat()).let { if (it.isNaN()) null else it } ?: 0f; val c1 = 0f..1f; val m = ProgressBarRangeInfo(count, c1, 0); val keys = Keys.ProgressBarRangeInfo; g.set(keys, m); return a; }
            // Returns the action's number as a Float and ignores the incoming float.
            5 -> { t0 as Float; return (act!!.invoke() as Number).toFloat(); }
            6 -> { t0 as Boolean; act!!.invoke(); return a; }
            // Kinds 7 to 9 only park the action in activeHandle; the returned
            // DisposableReset carries the kind as 0, 1 or 2.
            7 -> { t0 as DisposableEffectScope; activeHandle = act; return DisposableReset(0); }
            8 -> { t0 as DisposableEffectScope; activeHandle = act; return DisposableReset(1); }
            9 -> { t0 as DisposableEffectScope; activeHandle = act; return DisposableReset(2); }
            10 -> { t0 as ActivityKey?; return act!!.invoke() as SemanticsEvent?; }
            else -> { t0 as InputEvent?; act!!.invoke(); return a; }
        }
    }
}
