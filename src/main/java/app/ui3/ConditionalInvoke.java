/*
 * Wraps a callback so that invoke runs it only when the enabled flag captured at construction is
 * true, and returns Unit either way; the variant 0 branch and the default branch take the same
 * steps, so variant does not change the outcome.
 */
package app.ui3;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ConditionalInvoke implements Function0 {
    public final int variant;
    public final boolean enabled;
    public final Function0 action;

    public ConditionalInvoke(boolean enabled, Function0 action, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                if (this.enabled) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (this.enabled) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
