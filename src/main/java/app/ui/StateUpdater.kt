/*
 * Writes a callback's argument into a held MutableState, or hands it to a function stored in that
 * state, choosing the case by kind.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.geometry.Offset

internal class StateUpdater(
    private val state: MutableState<Any?>?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(t0: Any?): Any? {
        when (kind) {
            0 -> { state!!.value = t0 as LayoutCoordinates?; return Unit }
            1 -> { state!!.value = t0 as String; return Unit }
            2 -> {
                val sel = t0 as TextStyleSelection
                state!!.value = if (sel.handlesCrossed) sel.end else sel.start
                return Unit;
            }
            // Unlike the other kinds, a null state makes this one do nothing instead of throwing.
            3 -> { state?.value = t0 as List<*>?; return Unit }
            // Here the state holds a function; the offset is passed to it and its result is
            // dropped.
            4 -> { (state!!.value as (Any?) -> Any?).invoke(t0 as Offset?); return Unit
            }
            5, 6, 7 -> { state!!.value = t0 as LayoutCoordinates?; return Unit }
            else -> { val vector = t0 as Float; return ((state!!.value as (Any?) -> Any?)(vector) as Number).toFloat(); }
        }
    }
}
