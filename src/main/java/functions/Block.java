package functions;

/** A block run by a job (a one-argument function: Kotlin's Function1). */
public interface Block extends kotlin.jvm.functions.Function1 {
}
