/*
 * Singleton that holds a shared SwitchDispatcher built with kind 0.
 */
package app.ui.state;

public final class Holder {
    public static final SwitchDispatcher DEFAULT_HOLDER = new SwitchDispatcher(0);
    public static final Holder INSTANCE = new Holder();

}
