package text.base;

/**
 * Guava's Preconditions.checkPositionIndex, which SplittingIterator calls (Guava is not among the
 * served libraries).
 */
public final class Preconditions {
    private Preconditions() {
    }

    /** Fails unless 0 <= index <= size. */
    public static int checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in 0.." + size);
        }
        return index;
    }
}
