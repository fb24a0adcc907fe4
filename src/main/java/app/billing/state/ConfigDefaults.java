package app.billing.state;

/** Default config values and small value helpers. */
public final class ConfigDefaults {
    public static ThrottleConfig defaultThrottle() { return ThrottleConfig.DEFAULT; }

    /**
     * Negative inputs become 0: -5 gives 0, while 7 stays 7.
     */
    public static int clampNonNegative(int v) { return Math.max(0, v); }
}
