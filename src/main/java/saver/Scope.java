package saver;

/** A SaverScope as app.ui.ScreenContentLambda's save functions take it (stand-in). */
public interface Scope extends androidx.compose.runtime.saveable.SaverScope {
}
