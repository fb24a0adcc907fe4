package exceptions;

/** A failed requirement (an IllegalArgumentException), as LayoutHelpers builds it; the kind is kept for the message. */
public class ExceptionFactory extends IllegalArgumentException {
    public ExceptionFactory(int kind) {
        super("Required value was null (" + kind + ")");
    }
}
