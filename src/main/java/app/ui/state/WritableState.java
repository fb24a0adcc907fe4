package app.ui.state;

public interface WritableState extends SettableState, ReadableState {
}
