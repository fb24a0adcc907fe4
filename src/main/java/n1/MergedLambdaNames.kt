// Minified library names (R8) that the merged lambda classes app.ui.DispatchLambda and
// app.ui3.ComposeLambdaDispatcher name: compose-runtime's AtomicInt (an AtomicInteger on the JVM).
package n1

typealias a_2 = java.util.concurrent.atomic.AtomicInteger
