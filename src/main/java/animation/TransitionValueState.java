package animation;

import app.ui.state.ReadableState;

/**
 * An infinite transition's animated value (Compose's InfiniteTransition.TransitionAnimationState),
 * read as a state.
 */
public interface TransitionValueState extends ReadableState {
}
