package app.ui.state;

/**
 * The composition trace marker app.ui.ScreenContentLambda reads before each content body (R8's leftover of the
 * trace check ComposerKt.isTraceInProgress); its value is not used.
 */
public final class CompositionMarkers {
    public static final CompositionMarker Instance = new CompositionMarker();

    private CompositionMarkers() {
    }
}
