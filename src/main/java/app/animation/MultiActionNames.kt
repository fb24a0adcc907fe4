// Names app.dispatch.MultiActionLambda (R8-merged Compose UI lambdas) imports from this package.
package app.animation

import androidx.compose.runtime.State

/** An animation whose target is a State (stand-in). */
interface AnimatedTarget {
    val targetState: State<Any?>
}
