// Names app.dispatch.MultiActionLambda (R8-merged Compose UI lambdas) imports from this package.
package app.transform

import androidx.compose.foundation.gestures.ScrollScope

/** A scroll scope. */
typealias TransformTarget = ScrollScope

/** scrollBy(amount). */
fun ScrollScope.transformBy(amount: Float): Float = scrollBy(amount)

/** A scroll amount (stand-in). */
interface TransformSpec {
    val amount: Float
}
