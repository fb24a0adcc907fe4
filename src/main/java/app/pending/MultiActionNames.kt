// Names app.dispatch.MultiActionLambda (R8-merged Compose UI lambdas) imports from this package.
package app.pending

import kotlinx.coroutines.CancellableContinuation

/** Holds a waiting continuation (stand-in). */
interface PendingOwner {
    var pending: CancellableContinuation<*>?
}
