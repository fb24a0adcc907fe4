package tc;

/** Kotlin's Function4 under its minified name, for the decompiled classes that implement it. */
public interface f_2 extends kotlin.jvm.functions.Function4 {
}
