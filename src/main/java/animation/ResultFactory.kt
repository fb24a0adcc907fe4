// Declaration: an R8 lambda class used as detectTapGestures' onDoubleTap (a no-op on the offset).
package animation

import androidx.compose.ui.geometry.Offset

class ResultFactory(@JvmField val kind: Int) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {}
}
