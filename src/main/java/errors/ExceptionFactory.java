package errors;

/**
 * The Compose runtime's "unexpected state" failure, thrown where a copy finds a case
 * it does not handle; the kind is kept for the message.
 */
public class ExceptionFactory extends IllegalStateException {
    public ExceptionFactory(int kind) {
        super("Unexpected state (" + kind + ")");
    }
}
