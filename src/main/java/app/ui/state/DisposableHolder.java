/*
 * Lifecycle hook that calls its factory with the shared effect scope on enter and keeps the
 * returned key. On leave it disposes that key and forgets it. Abandon does nothing.
 */
package app.ui.state;

import functions.Callback;

public final class DisposableHolder implements LifecycleHook {
    public SemanticsKey disposable;
    public final Callback factory;

    public DisposableHolder(Callback callback) {
        this.factory = callback;
    }

    @Override // app.ui.state.LifecycleHook
    public final void onEnter() {
        // The factory result is cast to SemanticsKey, so a factory that returns any other type
        // fails here.
        this.disposable = (SemanticsKey) this.factory.invoke(ComposeHelpers.EFFECT_SCOPE);
    }

    @Override // app.ui.state.LifecycleHook
    public final void onAbandon() {
    }

    @Override // app.ui.state.LifecycleHook
    public final void onLeave() {
        SemanticsKey current = this.disposable;
        if (current != null) current.dispose();
        // Clearing the reference makes a repeated onLeave a no-op instead of a second dispose.
        this.disposable = null;
    }
}
