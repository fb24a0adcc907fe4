package functions;

/** A four-argument function: Kotlin's Function4, under the name the decompiled Java uses. */
public interface FourArgContent extends kotlin.jvm.functions.Function4 {
}
