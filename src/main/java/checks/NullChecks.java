package checks;

/** A null test the decompiled EffectDispatcher calls. */
public final class NullChecks {
    private NullChecks() {
    }

    public static boolean isNotNull(Object value) {
        return value != null;
    }
}
