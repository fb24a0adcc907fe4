package app.util;

/**
 * The ordinal of an AbstractIterator state stored 1-based (1 ready, 2 not ready, 3 done, 4
 * failed), as R8 switches on it.
 */
public final class StateUtil {
    private StateUtil() {
    }

    public static int step(int state) {
        return state - 1;
    }
}
