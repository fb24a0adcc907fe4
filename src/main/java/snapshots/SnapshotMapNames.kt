// The Compose runtime's SnapshotStateMap under the name the decompiled EffectDisposer uses.
package snapshots

typealias SnapshotMap = androidx.compose.runtime.snapshots.SnapshotStateMap<Any?, Any?>
