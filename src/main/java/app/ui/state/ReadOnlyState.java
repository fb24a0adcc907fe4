/*
 * Marker interface that combines settable and readable state and adds no members.
 */
package app.ui.state;

public interface ReadOnlyState extends SettableState, ReadableState {
}
