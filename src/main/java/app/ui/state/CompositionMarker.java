package app.ui.state;

/** The trace marker's type (see CompositionMarkers). */
public final class CompositionMarker {
    CompositionMarker() {
    }
}
