package app.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import lazygrid.ListState

/** The block ConditionalLaunchAction launches over a list [state] ([kind] 5, the only one built here): back to the first item. */
class LaunchedBlock(private val state: ListState, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.animateScrollToItem(0)
    }
}
