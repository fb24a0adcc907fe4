// Stand-ins for library internals that app.dispatch.TaskRunner's merged library branches touch (R8 copies
// of library classes whose internals are not public, or of libraries the build does not serve); no app
// path runs those branches. Each declares only what its branch uses, or forwards to the served library.
package app.input

import android.view.View

/** Branch 16: the queued text-input commands. */
enum class InputCommand { StartInput, StopInput, ShowKeyboard, HideKeyboard }

/** Branch 16: a text-input session: its IME helpers (view, input-method manager, keyboard), queue and view. */
interface TextInputSession {
    val imeHelper: Triple<Any?, Any?, Any?>
    var pendingFrame: Any?
    val commands: CommandQueue
    val view: View

    interface CommandQueue {
        val items: Array<Any?>
        val size: Int
        fun clear()
    }
}
