package com.google.android.gms.internal.play_billing;

/**
 * Forwarding declaration: a Guava and three kotlin.time helpers under the minified name their callers
 * (app.io.ByteStreams, time.Duration) call them by.
 */
public final class k2_2 {
    /** Guava's Ints.saturatedCast (merged here by R8): value clamped to the int range. */
    public static int K(long value) {
        return value > Integer.MAX_VALUE ? Integer.MAX_VALUE : value < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) value;
    }

    /** kotlin.time's durationOfMillis (merged here by R8): the packed raw value of a millisecond amount. */
    public static long u(long millis) {
        return (millis << 1) + 1;
    }

    /** kotlin.time's durationOfNanos (merged here by R8): the packed raw value of a nanosecond amount. */
    public static long v(long nanos) {
        return nanos << 1;
    }

    /** a + b in milliseconds, held within kotlin.time's millisecond range (+-(Long.MAX_VALUE / 2)). */
    public static long e(long a, long b) {
        long max = Long.MAX_VALUE / 2;
        long sum = a + b;
        return sum > max ? max : sum < -max ? -max : sum;
    }
}
