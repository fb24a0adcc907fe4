/*
 * Lifecycle hook that releases its RetainedScope when it is abandoned or left. Entering does
 * nothing.
 */
package app.ui.state;

public final class ForgetAdapter implements LifecycleHook {
    public final RetainedScope owner;

    public ForgetAdapter(RetainedScope scope) {
        this.owner = scope;
    }

    @Override // app.ui.state.LifecycleHook
    public final void onEnter() {
    }

    @Override // app.ui.state.LifecycleHook
    public final void onAbandon() {
        // Abandon and leave both release, so the scope is released on either exit path.
        this.owner.release();
    }

    @Override // app.ui.state.LifecycleHook
    public final void onLeave() {
        this.owner.release();
    }
}
