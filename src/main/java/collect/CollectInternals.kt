// Declarations for Guava's ImmutableList.copyOf and Lists.transform as SwitchDispatcher
// calls them (Guava is not among the served libraries).
package collect

import functional.Mapper

object FrozenList {
    @JvmStatic fun copyOf(items: List<Any?>): List<Any?> = java.util.Collections.unmodifiableList(ArrayList(items))
}

object ListViews {
    @JvmStatic fun transform(items: List<Any?>, mapper: Mapper): List<Any?> = items.map { mapper.apply(it) }
}
