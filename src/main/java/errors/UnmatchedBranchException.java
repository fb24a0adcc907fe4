package errors;

/** Kotlin's NoWhenBranchMatchedException, as EffectDispatcher throws it for an unknown outline. */
public class UnmatchedBranchException extends RuntimeException {
    public UnmatchedBranchException(int kind) {
        super("No when branch matched (" + kind + ")");
    }
}
