package interval;

/**
 * Stand-in for foundation's lazy-layout interval (IntervalList.Interval, internal to the library): the global index it
 * starts at and its content. Only the library code R8 merged into ComposeBlockFunction names it.
 */
public final class IntervalEntry {
    public final int startIndex;
    public final Object content;

    public IntervalEntry(int startIndex, Object content) {
        this.startIndex = startIndex;
        this.content = content;
    }
}
