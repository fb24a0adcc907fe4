// Stand-ins for the compose-foundation text internals that ResumableTask (app.ui) cases 17 to 19 touch: the
// cursor's host and blink state and the text-input session; foundation keeps them internal.
package app.text

import app.flow.SharedStreamImpl
import app.ui.render.RenderSession
import kotlin.coroutines.Continuation

/** The host whose events the cursor listens to (null: none). */
interface CursorHost {
    fun events(): SharedStreamImpl?
}

/** The cursor's blink: its alpha and whether it blinks. */
interface CursorBlink {
    val alpha: Alpha
    val blinking: Boolean

    interface Alpha {
        fun set(value: Float)
    }
}

/** A text-input session that runs until it is cancelled. */
interface TextSession {
    fun start(render: RenderSession, cont: Continuation<*>): Any?
}
