// Minified library names (R8) that the merged lambda classes app.ui.DispatchLambda and
// app.ui3.ComposeLambdaDispatcher name: kotlin.text's match result.
package bd

import java.util.regex.Matcher

/** The MatchResult of matcher's match in input (kotlin.text's MatcherMatchResult). */
fun g_2(matcher: Matcher, input: CharSequence): MatchResult? = matcher.pattern().toRegex().find(input, matcher.start())
