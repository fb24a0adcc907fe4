// Minified library names (R8) that the merged lambda classes app.ui.DispatchLambda and
// app.ui3.ComposeLambdaDispatcher name: kotlin.ranges' IntRange.
package yc

typealias f_2 = IntRange
