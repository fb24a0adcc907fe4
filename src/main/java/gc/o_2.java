package gc;

/** Forwarding declaration: kotlin.Unit's instance under the minified name the decompiled code reads it by. */
public final class o_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private o_2() {
    }
}
