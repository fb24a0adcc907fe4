// Stand-in for the material3 colours class that ScreenComposable (app.ui) hands to the library-private toggle
// body it restarts; material3 keeps that body private, so only the type's name is needed here.
package app.dispatch

interface ControlColors
