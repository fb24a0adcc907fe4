package app.ui;

import animation.TransitionValueState;
import androidx.compose.ui.graphics.BlendMode;
import app.ui.state.ReadableState;
import canvas.DatabaseSession;
import kotlin.Unit;
import drawing.DrawScope;
import drawing.StrokeStyle;
import functions.Callback;
import app.ui.render.RegionHolder;
import util.NodeUpdater;

/**
 * Draws a rotated arc pair: a progress arc and a track arc, separated by gaps in angle.
 */
public final class CircularProgressDrawer implements Callback {
    public final ReadableState rotationState;
    public final int mode;
    public final float minSweep;
    public final float gapSize;
    public final ReadableState headAngleState;
    public final ReadableState tailAngleState;
    public final long progressColor;
    public final StrokeStyle stroke;
    public final long trackColor;

    public CircularProgressDrawer(TransitionValueState rotationState,
            int mode, float minSweep, float gapSize,
            TransitionValueState headAngleState, TransitionValueState tailAngleState,
            long progressColor, StrokeStyle stroke, long trackColor) {
        this.rotationState = rotationState;
        this.mode = mode;
        this.minSweep = minSweep;
        this.gapSize = gapSize;
        this.headAngleState = headAngleState;
        this.tailAngleState = tailAngleState;
        this.progressColor = progressColor;
        this.stroke = stroke;
        this.trackColor = trackColor;
    }

    @Override
    public final Object invoke(Object target) {
        long progressColor = this.progressColor;
        StrokeStyle stroke = this.stroke;
        long trackColor = this.trackColor;
        DrawScope drawScope = DrawScope.of(target);
        // A rotation state of 0.25 gives 90 degrees.
        float rotation = ((Number) rotationState.getValue()).floatValue() * 360.0F;
        BlendMode.Companion.getClass();
        int mode = this.mode;
        float minSweep = this.minSweep;
        // The gap gets gapSize added only when mode is nonzero and the low half of the packed size
        // is not larger than the high half.
        float trackSpan = mode != 0
                && !(Float.intBitsToFloat((int) (drawScope.packedSize() & 0xffffffffL))
                        > Float.intBitsToFloat((int) (drawScope.packedSize() >> 32)))
                ? minSweep + gapSize : minSweep;
        float radius = Float.intBitsToFloat(
                (int) (drawScope.packedSize() >> 32));
        float px = (float) (drawScope.toPx(radius) * Math.PI);
        // This converts the gap length into degrees of arc. For example, if toPx returns 100, then
        // px ≈ 314.16, and a span of 4 becomes about 4.58 degrees.
        float endOffset = trackSpan / px * 360.0F;
        float headAngle = ((Number) headAngleState.getValue()).floatValue();
        float offset = ((Number) tailAngleState.getValue()).floatValue() + headAngle;
        long center = drawScope.center();
        DatabaseSession session = drawScope.drawContext();
        // The canvas state is saved before rotating. Restoring in finally keeps the rotation from
        // reaching later drawing, even if an arc call throws.
        long saved = session.save();
        session.transform().begin();
        try {
            ((RegionHolder) session.holder).rotate(offset, center);
            // The gap is capped at the track's own sweep. At a rotation of 0 the gaps vanish and
            // the progress arc covers the full 360 degrees.
            float sweepDeg = Math.min(rotation, endOffset) * 2;
            // With rotation 90 and a gap of 4.58, the arc starts at 94.58 and sweeps 260.84
            // degrees, ending at 355.42. That leaves 4.58 degrees before the track arc begins at
            // 0.
            Drawer.drawArc(drawScope,
                    rotation + Math.min(rotation, endOffset),
                    360.0F - rotation - sweepDeg,
                    progressColor, stroke);
            Drawer.drawArc(drawScope, 0.0F, rotation, trackColor, stroke);
        } finally {
            NodeUpdater.restore(session, saved);
        }
        return Unit.INSTANCE;
    }
}
