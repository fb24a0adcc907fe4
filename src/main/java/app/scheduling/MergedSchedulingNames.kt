// Name that ResumableTask (app.ui) cases 3 and 4 give kotlinx.coroutines' IO dispatcher.
package app.scheduling

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object IoScheduler {
    val instance: CoroutineDispatcher get() = Dispatchers.IO
}
