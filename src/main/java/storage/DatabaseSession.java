package storage;

/** An R8-merged class that app.ui.state.Defaults builds (kind 21) as its saver and restorer. */
public class DatabaseSession {
    public final int kind;

    public DatabaseSession(int kind) {
        this.kind = kind;
    }
}
