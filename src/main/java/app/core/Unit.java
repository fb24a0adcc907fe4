package app.core;

/** Forwarding declaration: kotlin.Unit under the name the Java lambdas return it by. */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
