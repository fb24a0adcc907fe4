package plans;

/** The label and period app.ui.ScreenContentLambda index 0 saves (stand-in). */
public final class PlanInfo {
    public final Object label;
    public final Object period;

    public PlanInfo(Object label, Object period) {
        this.label = label;
        this.period = period;
    }
}
