package tc;

/** Kotlin's Function0 under its minified name, for the decompiled classes that implement it. */
public interface a_2 extends kotlin.jvm.functions.Function0 {
}
