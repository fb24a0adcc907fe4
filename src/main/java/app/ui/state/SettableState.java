/*
 * Extends readable state with a setter for the current value.
 */
package app.ui.state;

public interface SettableState extends ReadableState {
    void setValue(Object value);
}
