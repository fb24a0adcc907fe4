// Minified library names (R8) that the merged lambda classes app.ui.DispatchLambda and
// app.ui3.ComposeLambdaDispatcher name: ui-platform's UriHandler.
package u2

typealias a1_2 = androidx.compose.ui.platform.UriHandler
