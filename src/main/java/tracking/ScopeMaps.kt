// Declarations for the Compose-runtime ScopeMap helpers RecomposerBridge calls: a
// multimap from a read value to the scopes that read it, kept in a collections.Mapping.
package tracking

import collections.Mapping
import flows.FlowSource

object ScopeMaps {
    @JvmStatic fun create(): Mapping = Mapping()

    /** Records that [scope] read [value]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun add(map: Mapping, value: Any?, scope: FlowSource) {
        val index = map.findInsertIndex(value).let { if (it < 0) it.inv() else it }
        map.keys[index] = value
        ((map.values[index] as? MutableSet<Any?>) ?: mutableSetOf<Any?>().also { map.values[index] = it }).add(scope)
    }

    /** Forgets every value [scope] read. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun removeScope(map: Mapping, scope: FlowSource) {
        map.values.forEach { (it as? MutableSet<Any?>)?.remove(scope) }
    }
}
