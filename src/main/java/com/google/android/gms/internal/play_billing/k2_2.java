package com.google.android.gms.internal.play_billing;

/**
 * The in-app review prompt's state, kept as statics: a_3 is when the current good connection
 * began (ms), b is set once a connection failed in this session.
 */
public final class k2_2 {
    public static long a_3;
    public static boolean b;
}
