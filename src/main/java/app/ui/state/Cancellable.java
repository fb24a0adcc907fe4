/*
 * Declares a cancel operation and exposes the Holder singleton as Companion.
 */
package app.ui.state;

public interface Cancellable {
    Holder Companion = Holder.INSTANCE;

    void cancel();
}
