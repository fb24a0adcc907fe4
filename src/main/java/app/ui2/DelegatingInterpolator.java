/*
 * Interpolator that reads the owning DragController's current interpolator on every call, so
 * replacing that field changes later frames.
 */
package app.ui2;

import android.view.animation.Interpolator;

public final class DelegatingInterpolator implements Interpolator {

    public final DragController owner;

    public DelegatingInterpolator(DragController owner) {
        this.owner = owner;
    }

    @Override
    public final float getInterpolation(float input) {
        return owner.interpolator.getInterpolation(input);
    }
}
