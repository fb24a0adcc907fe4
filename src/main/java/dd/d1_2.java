package dd;

/** Stand-in for the job implementation ActionHandler kind 2 casts to (kotlinx.coroutines internals); nothing builds it. */
public abstract class d1_2 implements j1_2 {
}
