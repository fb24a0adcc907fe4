package callbacks;

/** A one-argument function: Kotlin's Function1, under the name LayoutHelpers uses. */
public interface Callback extends kotlin.jvm.functions.Function1 {
}
