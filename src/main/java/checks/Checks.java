package checks;

/** Kotlin's Intrinsics.checkNotNull under the name the decompiled LayoutHelpers calls. */
public final class Checks {
    private Checks() {
    }

    public static void notNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }
}
