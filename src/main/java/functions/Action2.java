package functions;

/** A no-argument function: Kotlin's Function0, under the name the calling Java code uses. */
public interface Action2 extends kotlin.jvm.functions.Function0 {
}
