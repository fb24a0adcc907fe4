package time;

public abstract class DurationConstants {
    /**
     * Set to 0 once, when the class is first initialized.
     */
    public static final int EMPTY_INDEX;

    static {
        EMPTY_INDEX = 0;
        // Four thread-local slots are created here and not kept.
        ThreadLocal[] locals = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            locals[i] = new ThreadLocal<>();
        }
    }
}
