package t1;

import androidx.compose.ui.Alignment;

/** Forwarding declaration: Alignment's constants under the minified names the calling code reads. */
public final class c_2 {
    private c_2() {
    }

    /** Alignment.Top. */
    public static final Alignment.Vertical k = Alignment.Companion.getTop();

    /** Alignment.TopStart. */
    public static final Alignment b = Alignment.Companion.getTopStart();

    /** Alignment.CenterVertically. */
    public static final Alignment.Vertical l = Alignment.Companion.getCenterVertically();

    /** Alignment.CenterStart. */
    public static final Alignment n = Alignment.Companion.getCenterStart();

    /** Alignment.CenterEnd. */
    public static final Alignment p = Alignment.Companion.getCenterEnd();
}
