package hd;

import dd.j1_2;

/** Stand-in for the cancellation cause ActionHandler kind 2 hands a job (kotlinx.coroutines internals): its job. */
public final class a_2 extends java.util.concurrent.CancellationException {
    public final transient j1_2 job;

    public a_2(j1_2 job) {
        super("Job was cancelled");
        this.job = job;
    }
}
