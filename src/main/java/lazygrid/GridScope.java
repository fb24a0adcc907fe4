package lazygrid;

import interval.IntervalEntry;

import java.util.List;

/**
 * Stand-in for foundation's lazy-grid item provider (internal to the library): its intervals. Only the library code R8
 * merged into ComposeBlockFunction names it.
 */
public final class GridScope {
    /** The intervals, by the global index of each item. */
    public static final class Intervals {
        private final List<IntervalEntry> intervals;

        public Intervals(List<IntervalEntry> intervals) {
            this.intervals = intervals;
        }

        public List<IntervalEntry> getIntervals() {
            return intervals;
        }
    }

    public final Intervals intervals;

    public GridScope(Intervals intervals) {
        this.intervals = intervals;
    }
}
