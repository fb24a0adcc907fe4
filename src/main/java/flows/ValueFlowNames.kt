// kotlinx.coroutines' MutableStateFlow under the names LongPressHandler uses.
package flows

import kotlinx.coroutines.flow.MutableStateFlow

typealias MutableValueFlow = MutableStateFlow<Any?>

typealias ValueFlowState = MutableStateFlow<Any?>

object ValueFlows {
    /** MutableStateFlow(value). */
    @JvmStatic fun create(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)
}
