/*
 * Holds a single mutable int with value semantics: equals and hashCode depend on count alone, and
 * toString renders it as DeltaCounter(count=N).
 */
package ui.measure;

public final class DeltaCounter {
    public int count;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DeltaCounter) {
            return this.count == ((DeltaCounter) obj).count;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Changing count on a counter already stored as a hash key moves it to a different bucket.
        return this.count;
    }

    @Override
    public final String toString() {
        return LayoutHelpers.appendIntChar(new StringBuilder("DeltaCounter(count="), this.count, ')');
    }
}
