// Compose's State and MutableState under their minified names, as the Java types them
// (Java cannot see typealiases). u1_2 wraps a real MutableState and forwards to it.
package app.ui.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

interface h3_2 : State<Any?>

class u1_2(private val state: MutableState<Any?>) : h3_2, MutableState<Any?> by state {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun of(state: MutableState<*>): u1_2 = u1_2(state as MutableState<Any?>)
    }
}
