/*
 * Back-press callback that reads an action from a settable state on each press and invokes it, so
 * the latest stored action is the one that runs.
 */
package ui.compose;

import activity.BackPressedCallback;

import app.ui.state.SettableState;

import functions.Action2;

public final class BackHandlerCallback extends BackPressedCallback {
    public final SettableState callbackState;

    public BackHandlerCallback(SettableState settableState, boolean enabled) {
        super(enabled);
        this.callbackState = settableState;
    }

    /**
     * The state value must be an Action2; any other type fails with ClassCastException at press
     * time.
     */
    @Override // activity.BackPressedCallback
    public final void handleOnBackPressed() {
        ((Action2) this.callbackState.getValue()).invoke();
    }
}
