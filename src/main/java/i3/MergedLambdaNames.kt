// Minified library names (R8) that the merged lambda classes app.ui.DispatchLambda and
// app.ui3.ComposeLambdaDispatcher name: ui-text's font types.
package i3

typealias b0_2 = androidx.compose.ui.text.font.FontWeight
typealias v_2 = androidx.compose.ui.text.font.FontStyle
typealias x_2 = androidx.compose.ui.text.font.FontSynthesis
