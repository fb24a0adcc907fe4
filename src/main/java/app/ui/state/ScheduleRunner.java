/*
 * Action that runs the scheduler's pending work and returns Unit. Both kind branches make the same
 * call.
 */
package app.ui.state;

import functions.Action2;

import kotlin.Unit;

public final class ScheduleRunner implements Action2 {
    public final int $kind;
    public final Scheduler scheduler;

    public ScheduleRunner(Scheduler scheduler, int kind) {
        this.$kind = kind;
        this.scheduler = scheduler;
    }

    @Override // functions.Action2
    public final Object invoke() {
        switch (this.$kind) {
            case 0:
                this.scheduler.runPending();
                break;
            default:
                this.scheduler.runPending();
                break;
        }
        return Unit.INSTANCE;
    }
}
