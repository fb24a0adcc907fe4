// Stand-in for the compose-ui cancellation handler of ResumableTask (app.ui) case 21: it undoes what the case
// registered, clearing the active session and stopping the backend.
package app.blocks

import app.platform.InputSessionScope
import app.platform.TextInputHost

class SessionCancelHandler(private val kind: Int, private val scope: InputSessionScope, private val host: TextInputHost) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        host.inputService.activeSession.set(null)
        host.inputService.backend.stop()
    }
}
