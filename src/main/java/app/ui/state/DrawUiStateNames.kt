// Names the app.draw lambdas give Compose-runtime pieces: State's value under the getter name the
// code calls, and a stand-in holder for an optional callback.
package app.ui.state

import androidx.compose.runtime.State

/** State.value. */
fun State<*>.getValue(): Any? = value

/** Holds an optional callback [a]; what the runtime used it for was not identified. */
class j1_2 {
    @JvmField var a: (() -> Unit)? = null
}
