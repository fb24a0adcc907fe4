package app.functions;

/** A no-argument function: Kotlin's Function0, under the name the Java code uses. */
public interface Action2 extends kotlin.jvm.functions.Function0 {
}
