// Declarations for the library internals render.effects.EffectDispatcher reaches under
// invented names (R8-merged Function1 lambdas of the Compose runtime and foundation). Kind 0's observer is
// the runtime's SnapshotStateObserver (internal there); these are the smallest shapes its lines use.
package render.effects

import collection.ReadCountMap

/** SnapshotStateObserver: its lock and the scope map being read into. */
class StateObserver {
    @JvmField val lock = Any()
    @JvmField var currentMap: ObservedScopeMap? = null
}

/** One observed scope map: the scope being read, its token and read map, and the reads per scope. */
class ObservedScopeMap {
    var currentScope: Any? = null
    var currentToken: Int = 0
    var currentScopeReads: ReadCountMap? = null
    val scopeToValues = HashMap<Any, ReadCountMap>()

    /** Records that [scope] read [value] in pass [token]. */
    fun recordRead(value: Any?, token: Int, scope: Any, reads: ReadCountMap) {
        reads.record(value, token)
    }
}
