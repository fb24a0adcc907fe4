/*
 * Turns several one-argument callbacks into a single Function1, and the kind set by the
 * constructor picks which branch of invoke runs against the stored target. Each branch casts both
 * the argument and the target to the types it needs, so a mismatched pair fails with
 * ClassCastException only when invoked.
 */
package app.draw;

import androidx.compose.ui.graphics.Matrix;
import androidx.compose.ui.layout.LayoutCoordinates;

import dd.d1_2;
import dd.j1_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ActionHandler implements Function1 {
    public final int kind;
    /**
     * Not final, and the no-argument constructor leaves it null; the default branch checks for
     * null and skips the write in that case.
     */
    public Object target;

    public ActionHandler() {
        this.kind = 4;
    }

    public ActionHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ((List) this.target).get(((Number) obj).intValue());
                return null;
            case 1:
                Throwable cause = (Throwable) obj;
                ((d1.g_2) this.target).cancel();
                return unit;
            case 2:
                Throwable cause2 = (Throwable) obj;
                j1_2 job = (d1_2) this.target;
                if (job.a()) {
                    job.D(new hd.a_2(job));
                }
                return unit;
            case 3:
                float[] values = ((Matrix) obj).getValues();
                LayoutCoordinates measurable = (LayoutCoordinates) this.target;
                // The Matrix values are read before this check, but they are forwarded only while
                // the coordinates are attached. A detached node is skipped, and Unit is still
                // returned.
                if (measurable.isAttached()) {
                    r2.d0_2.h(measurable).P(measurable, values);
                }
                return unit;
            default:
                boolean value = ((Boolean) obj).booleanValue();
                n2.h0_2 holder = (n2.h0_2) this.target;
                if (holder != null) {
                    holder.c = value;
                }
                return unit;
        }
    }
}
