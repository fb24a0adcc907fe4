// Minified library names (R8) that the merged lambda classes app.ui.DispatchLambda and
// app.ui3.ComposeLambdaDispatcher name: kotlin.coroutines' CoroutineContext.
// (f_2 is in DrawUiNames.kt.)
package kc

typealias h_2 = kotlin.coroutines.CoroutineContext
