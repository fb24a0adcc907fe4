// Minified library names (R8) that the merged lambda classes app.ui.DispatchLambda and
// app.ui3.ComposeLambdaDispatcher name: a suspend lambda (kotlin's SuspendLambda is internal, so any function).
package mc

typealias i = Function<Any?>
