// Minified library names (R8) that the merged lambda classes app.ui.DispatchLambda and
// app.ui3.ComposeLambdaDispatcher name: ui-text's LocaleList and Locale.
package l3

typealias d_2 = androidx.compose.ui.text.intl.LocaleList
typealias b_2 = androidx.compose.ui.text.intl.Locale
