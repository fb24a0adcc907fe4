/*
 * Immutable value holding five review-trigger thresholds, compared and hashed by all five fields,
 * so two configs with equal values are interchangeable in equality checks and as map keys. DEFAULT
 * sets enabled, 90 sustained seconds, 3 good sessions, 2 days since first use and a 120-day ask
 * cooldown.
 */
package app.billing.state;

/** Tuning for the Play in-app-review trigger. */
public final class ReviewConfig {
    public static final ReviewConfigCompanion Companion = new ReviewConfigCompanion();

    public static final ReviewConfig DEFAULT = new ReviewConfig(true, 90, 3, 2, 120);

    public final boolean enabled;
    public final int minSustainedSecs;
    public final int minGoodSessions;
    public final int minDaysSinceFirstUse;
    public final int askCooldownDays;

    public ReviewConfig(boolean enabled, int minSustainedSecs, int minGoodSessions, int minDaysSinceFirstUse, int askCooldownDays) {
        this.enabled = enabled;
        this.minSustainedSecs = minSustainedSecs;
        this.minGoodSessions = minGoodSessions;
        this.minDaysSinceFirstUse = minDaysSinceFirstUse;
        this.askCooldownDays = askCooldownDays;
    }

    public final int getAskCooldownDays() { return askCooldownDays; }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReviewConfig)) {
            return false;
        }
        ReviewConfig that = (ReviewConfig) other;
        if (enabled != that.enabled) {
            return false;
        }
        if (minSustainedSecs != that.minSustainedSecs) {
            return false;
        }
        if (minGoodSessions != that.minGoodSessions) {
            return false;
        }
        if (minDaysSinceFirstUse != that.minDaysSinceFirstUse) {
            return false;
        }
        return askCooldownDays == that.askCooldownDays;
    }

    @Override
    public final int hashCode() {
        // Booleans hash as 1231 for true and 1237 for false, matching Boolean.hashCode; the int
        // fields then fold in with factor 31.
        int result = enabled ? 1231 : 1237;
        // Worked for DEFAULT: 1231*31+90 = 38251, then *31+3 = 1185784, *31+2 = 36759306, *31+120
        // = 1139538606; larger field values wrap silently in int arithmetic.
        return (((((((result * 31) + minSustainedSecs) * 31) + minGoodSessions) * 31) + minDaysSinceFirstUse) * 31) + askCooldownDays;
    }

    @Override
    public final String toString() {
        return "ReviewConfig(enabled=" + this.enabled + ", minSustainedSecs=" + this.minSustainedSecs + ", minGoodSessions=" + this.minGoodSessions + ", minDaysSinceFirstUse=" + this.minDaysSinceFirstUse + ", askCooldownDays=" + this.askCooldownDays + ")";
    }
}
