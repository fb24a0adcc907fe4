// Minified library names (R8) that the merged lambda classes app.ui.DispatchLambda and
// app.ui3.ComposeLambdaDispatcher name: kotlin's NoWhenBranchMatchedException.
package ab

/** NoWhenBranchMatchedException(); the int is R8's merged-class id. */
fun m_2(kind: Int): Throwable = NoWhenBranchMatchedException()
