// Minified library names (R8) that the merged lambda classes app.ui.DispatchLambda and
// app.ui3.ComposeLambdaDispatcher name: ui-layout's LayoutCoordinates and LocalPinnableContainer.
package r2

typealias a0_2 = androidx.compose.ui.layout.LayoutCoordinates

object i1_2 {
    @JvmField val a = androidx.compose.ui.layout.LocalPinnableContainer
}
