// Minified library names (R8) that the merged lambda classes app.ui.DispatchLambda and
// app.ui3.ComposeLambdaDispatcher name: kotlinx-coroutines' SendChannel.
package fd

typealias i = kotlinx.coroutines.channels.SendChannel<Any?>
