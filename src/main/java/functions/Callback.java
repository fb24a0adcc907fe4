package functions;

/** A one-argument function: Kotlin's Function1, under the name the decompiled Java uses. */
public interface Callback extends kotlin.jvm.functions.Function1 {
}
