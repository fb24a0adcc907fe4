// Names app.dispatch.MultiActionLambda (R8-merged Compose UI lambdas) imports from this package.
package app.animation

import androidx.compose.runtime.State

/** AnimationVector4D (v1 to v4). */
typealias Vector4 = androidx.compose.animation.core.AnimationVector4D

/** An animation whose target is a State (stand-in). */
interface AnimatedTarget {
    val targetState: State<Any?>
}
