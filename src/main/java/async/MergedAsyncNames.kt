// Name that SwitchingComposableAction (app.ui) case 19 gives the coroutine scope the context menu runs in.
package async

import kotlinx.coroutines.CoroutineScope

typealias TaskScope = CoroutineScope
