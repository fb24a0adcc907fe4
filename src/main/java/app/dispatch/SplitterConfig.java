package app.dispatch;

/**
 * A Guava Splitter's settings as SplittingIterator reads them: the trimming matcher and the
 * piece limit.
 */
public final class SplitterConfig {
    public final Object trimmer;
    public final int limit;

    public SplitterConfig(Object trimmer, int limit) {
        this.trimmer = trimmer;
        this.limit = limit;
    }
}
