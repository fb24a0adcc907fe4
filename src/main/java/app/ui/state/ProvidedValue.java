/*
 * Records one value supplied for a ProvidedValueKey, with flags for static and overridable
 * providers, the owning slot table, and an active flag that starts out true.
 */
package app.ui.state;

import errors.ExceptionFactory;

public final class ProvidedValue {
    public final ProvidedValueKey provider;
    public boolean active;
    public final boolean canOverride;
    public final boolean isStatic;
    public final SlotTable owner;
    public final Object value;

    public ProvidedValue(ProvidedValueKey key, Object value, boolean isStatic, SlotTable owner, boolean canOverride) {
        this.provider = key;
        this.isStatic = isStatic;
        this.owner = owner;
        this.canOverride = canOverride;
        this.value = value;
        this.active = true;
    }

    public final Object getProvidedValue() {
        // Static providers return null here instead of their stored value.
        if (this.isStatic) return null;

        Object current = this.value;
        if (current != null) {
            return current;
        }
        // A non-static provider whose value is null is reported as an error and then raises an
        // exception, so callers never receive null from this path.
        ErrorReporter.report("Unexpected form of a provided value");
        throw new ExceptionFactory(0);
    }
}
