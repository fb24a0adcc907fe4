// Kotlin collection helpers under the names ViewModelSuspendLambda calls them by; each forwards to the
// standard library.
package app.collections

object EmptyList {
    val INSTANCE: List<Nothing> = emptyList()
}

object ListUtils {
    /** The first element, or null for an empty list. */
    fun elementOrNull(list: List<*>): Any? = list.firstOrNull()
}

object Sets {
    fun <T> of(elements: Array<T>): Set<T> = setOf(*elements)
}
