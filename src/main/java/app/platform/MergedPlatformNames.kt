// Stand-ins for the compose-ui platform internals that ResumableTask (app.ui) cases 19 and 21 to 24 touch (the
// text-input service and its session, the frame-clock key) and a forwarding object for
// View.compositionContext.
package app.platform

import android.view.View
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.compositionContext
import app.text.TextSession
import app.ui.render.RenderSession
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** Starts a text-input session; it runs until cancelled. */
object PlatformTextSessions {
    fun startSession(session: TextSession, render: RenderSession, cont: Continuation<*>): Any? = session.start(render, cont)
}

/** The scope a text-input session runs in. */
interface InputSessionScope

/** The host of the platform text-input service. */
interface TextInputHost {
    val inputService: InputService

    interface InputService {
        val backend: Backend
        val activeSession: AtomicReference<Any?>
    }

    interface Backend {
        fun start()

        fun stop()
    }
}

object ContextElementKey {
    /** The key of a context element the frame wait does not expect. */
    val key: CoroutineContext.Key<*> = object : CoroutineContext.Key<CoroutineContext.Element> {}
}

object ViewTags {
    /** View.compositionContext. */
    fun compositionContextOf(view: View): CompositionContext? = view.compositionContext
}
