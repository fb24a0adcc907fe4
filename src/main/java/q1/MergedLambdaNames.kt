// Minified library names (R8) that the merged lambda classes app.ui.DispatchLambda and
// app.ui3.ComposeLambdaDispatcher name: runtime-saveable's types.
package q1

typealias m_2 = androidx.compose.runtime.saveable.SaverScope
typealias g_2 = androidx.compose.runtime.saveable.SaveableStateRegistry
typealias e_2 = androidx.compose.runtime.saveable.SaveableStateHolder
