// A Kotlin collection helper under the name ViewModelSuspendLambda calls it by; it forwards to the
// standard library.
package app.collections

object Sets {
    fun <T> of(elements: Array<T>): Set<T> = setOf(*elements)
}
