/*
 * Action2 that, when invoked, passes its stored text to its callback and returns Unit. Both switch
 * branches make this same call, whatever kind holds.
 */
package app.draw;

import kotlin.Unit;

import app.functions.Action2;
import app.functions.Callback;

public final class StringInvoker implements Action2 {
    public final int kind;
    public final Callback callback;
    public final String text;

    /**
     * The string comes first here, but the fields are stored as kind, callback, text.
     */
    public StringInvoker(String s, int kind, Callback callback) {
        this.kind = kind;
        this.callback = callback;
        this.text = s;
    }

    @Override // app.functions.Action2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.text);
                break;
            default:
                this.callback.invoke(this.text);
                break;
        }
        return Unit.INSTANCE;
    }
}
