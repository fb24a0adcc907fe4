// Minified library names (R8) that the merged lambda classes app.ui.DispatchLambda and
// app.ui3.ComposeLambdaDispatcher name: a layout helper that measures coordinates to a packed size (stand-in).
package r0

import androidx.compose.ui.layout.LayoutCoordinates

interface d_2 {
    fun G(coordinates: LayoutCoordinates): Long
}
