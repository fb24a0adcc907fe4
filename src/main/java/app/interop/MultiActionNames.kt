// Names app.dispatch.MultiActionLambda (R8-merged Compose UI lambdas) imports from this package.
package app.interop

/** A Modifier.Node (isAttached, coroutineScope). */
typealias EventNode = androidx.compose.ui.Modifier.Node
