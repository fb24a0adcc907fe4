// Declarations: Guava's Preconditions.checkState and a consumer, as SwitchDispatcher
// uses them (Guava is not among the served libraries).
package util

object Checks {
    @JvmStatic fun checkState(expression: Boolean) = check(expression)
}

/** Takes one event. */
interface Task {
    fun accept(event: Any?)
}
