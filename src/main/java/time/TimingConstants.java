/*
 * Holds a zero default id and a System.nanoTime() reading taken once, when the class is
 * initialised.
 */
package time;

public abstract class TimingConstants {
    public static final int DEFAULT_ID;
    public static final long START_NANOS;

    static {
        DEFAULT_ID = 0;
        START_NANOS = System.nanoTime();
    }
}
