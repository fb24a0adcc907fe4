// Name that ResumableTask (app.ui) case 10 gives the flow whose events it forwards.
package app.source

import kotlinx.coroutines.flow.Flow

typealias EventSource = Flow<Any?>
