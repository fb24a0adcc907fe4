package tc;

/** Kotlin's Function1 under its minified name, for the decompiled classes that implement it. */
public interface c_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
