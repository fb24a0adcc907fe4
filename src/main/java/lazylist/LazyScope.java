package lazylist;

import interval.IntervalEntry;

import java.util.List;

/**
 * Stand-in for foundation's lazy-list item provider (internal to the library): its intervals and item scope. Only the
 * library code R8 merged into ComposeBlockFunction names it.
 */
public final class LazyScope {
    /** The intervals, by the global index of each item. */
    public static final class Intervals {
        public final List<IntervalEntry> intervalList;

        public Intervals(List<IntervalEntry> intervalList) {
            this.intervalList = intervalList;
        }
    }

    public final Intervals intervals;
    public final Object itemScope;

    public LazyScope(Intervals intervals, Object itemScope) {
        this.intervals = intervals;
        this.itemScope = itemScope;
    }
}
