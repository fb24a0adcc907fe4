package text.match;

/**
 * Guava's CharMatcher, as the matchers here extend it (Guava is not among the served libraries):
 * a test on a single char.
 */
public abstract class CharMatcher {
    public abstract boolean matches(char c);
}
