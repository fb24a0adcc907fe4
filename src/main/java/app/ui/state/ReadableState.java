/*
 * Declares reading the current value as an untyped Object.
 */
package app.ui.state;

public interface ReadableState {
    Object getValue();
}
