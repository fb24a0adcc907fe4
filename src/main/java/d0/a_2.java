package d0;

/** Forwarding declaration: foundation-layout's throwIllegalArgumentException under its minified name. */
public final class a_2 {
    private a_2() {
    }

    /** Throws IllegalArgumentException(message). */
    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
