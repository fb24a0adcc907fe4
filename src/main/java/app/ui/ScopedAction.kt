package app.ui

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Opens (kind 1) or closes (any other kind) the navigation drawer from a click. */
class ScopedAction(private val scope: CoroutineScope, private val drawerState: DrawerState, private val kind: Int) : () -> Unit {
    override fun invoke() {
        scope.launch { if (kind == 1) drawerState.open() else drawerState.close() }
    }
}
