package text.match;

/**
 * Guava's Predicate, as AndPredicate implements it (Guava is not among the served libraries).
 */
public interface Predicate {
    boolean apply(Object input);
}
