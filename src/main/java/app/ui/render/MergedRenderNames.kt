// Stand-ins for the library internals that ResumableTask (app.ui) cases 2 and 19 touch: a sliding panel's
// holder and the platform text-input session; their libraries keep them internal.
package app.ui.render

import kotlin.coroutines.Continuation

/** ResumableTask 2: a panel that slides back to 0 and is then hidden. */
interface Holder {
    val slide: Slide
    val host: Host

    interface Slide {
        val offset: Float

        fun animateBy(delta: Float, cont: Continuation<*>): Any?
    }

    interface Host {
        val visible: Any?
    }
}

/** ResumableTask 19: the platform side of a text-input session. */
interface RenderSession
