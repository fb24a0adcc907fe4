/*
 * Immutable bandwidth-throttle settings with field-wise equality and hashing; DEFAULT is 0 kbps
 * with throttling and hard stop both off.
 */
package app.billing.state;

/** Tuning for the bandwidth throttle. */
public final class ThrottleConfig {
    public static final ThrottleConfigCompanion Companion = new ThrottleConfigCompanion();

    public static final ThrottleConfig DEFAULT = new ThrottleConfig(0, false, false);

    public final boolean enabled;
    public final int freeKbps;
    public final boolean hardStop;

    /**
     * Argument order is freeKbps, enabled, hardStop, unlike the field and toString order, so
     * callers must pass the kbps value first.
     */
    public ThrottleConfig(int freeKbps, boolean enabled, boolean hardStop) {
        this.enabled = enabled;
        this.freeKbps = freeKbps;
        this.hardStop = hardStop;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final int getFreeKbps() {
        return this.freeKbps;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThrottleConfig)) {
            return false;
        }
        ThrottleConfig that = (ThrottleConfig) other;
        if (this.enabled != that.enabled) {
            return false;
        }
        if (this.freeKbps != that.freeKbps) {
            return false;
        }
        return this.hardStop == that.hardStop;
    }

    @Override
    public final int hashCode() {
        // Worked for DEFAULT: (1237*31 + 0)*31 + 1237 = 1189994, where booleans hash as 1231 for
        // true and 1237 for false.
        return ((this.enabled ? 1231 : 1237) * 31 + this.freeKbps) * 31 + (this.hardStop ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "ThrottleConfig(enabled=" + this.enabled + ", freeKbps=" + this.freeKbps + ", hardStop=" + this.hardStop + ")";
    }
}
