// Forwarding declaration: Snapshot.registerApplyObserver, under the name the decompiled Java calls.
package snapshots

import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import lambdas.IndexedLambda

object SnapshotRegistry {
    /** Snapshot.registerApplyObserver(observer); the handle's dispose() unregisters it. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun observe(observer: IndexedLambda): ObserverHandle =
        Snapshot.registerApplyObserver(observer as (Set<Any>, Snapshot) -> Unit)
}
