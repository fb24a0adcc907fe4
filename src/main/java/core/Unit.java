package core;

/** kotlin.Unit under the name the decompiled Java lambdas return it by. */
public final class Unit {
    public static final kotlin.Unit Instance = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
