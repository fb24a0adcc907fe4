// Minified library names (R8) that the merged lambda classes app.ui.DispatchLambda and
// app.ui3.ComposeLambdaDispatcher name: runtime-saveable's SaverScope.
package q1

typealias m_2 = androidx.compose.runtime.saveable.SaverScope
