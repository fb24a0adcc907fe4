/*
 * A no-argument action that runs a wrapped action at once or hands the work to a coroutine built
 * from the list state, depending on a flag fixed at construction.
 */
package app.ui3;

import app.ui.LaunchedBlock;

import kotlinx.coroutines.CoroutineScope;

import functions.Action2;

import lazygrid.ListState;

import tasks.CoroutineLauncher;

public final class ConditionalLaunchAction implements Action2 {
    public final boolean useFallback;
    public final Action2 primaryAction;
    public final CoroutineScope scope;
    public final ListState state;
    public ConditionalLaunchAction(boolean flag, Action2 primaryAction, CoroutineScope scope, ListState state) { this.useFallback = flag; this.primaryAction = primaryAction; this.scope = scope; this.state = state; }


    @Override
    public Object invoke() {
        boolean direct = useFallback;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // When useFallback is true, the primary action runs synchronously inside invoke. Otherwise
        // a new LaunchedBlock over the list state goes to CoroutineLauncher on the stored scope,
        // and the primary action is not called.
        if (direct) {
            this.primaryAction.invoke();
        } else {
            LaunchedBlock launchedBlock = new LaunchedBlock(state, null, 5);
            CoroutineLauncher.launch(this.scope, null, launchedBlock, 3);
        }
        return unit;
    }
}
