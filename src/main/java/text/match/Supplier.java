/*
 * Interface whose single method, get, returns an Object chosen by the implementation.
 */
package text.match;

public interface Supplier {
    Object get();
}
