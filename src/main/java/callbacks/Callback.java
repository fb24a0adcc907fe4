package callbacks;

/** A one-argument function: Kotlin's Function1, under the name the decompiled LayoutHelpers uses. */
public interface Callback extends kotlin.jvm.functions.Function1 {
}
