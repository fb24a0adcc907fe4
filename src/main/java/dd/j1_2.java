package dd;

/**
 * Stand-in for a coroutine job (kotlinx.coroutines internals) that ActionHandler kind 2 cancels while it is active:
 * a() tells whether it is active, D(cause) cancels it. Not identified; only dd.d1_2 implements it.
 */
public interface j1_2 {
    boolean a();

    void D(Object cause);
}
