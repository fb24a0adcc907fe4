package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.dispatch.ControlColors;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Recomposes ScreenBody with the arguments captured here. The incoming flags are ignored.
 */
public final class ScreenComposable implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    public final ScreenState state;
    public final InteractionSource interactionSource;
    public final ControlColors colors;
    public final int changedFlags;

    public ScreenComposable(Modifier modifier, boolean enabled, boolean selected,
            ScreenState state, InteractionSource interactionSource,
            ControlColors colors, int changedFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.state = state;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).intValue();
        // The low bit is set on the stored flags before they are converted and passed on.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ScreenBody.content(modifier, enabled, selected, state,
                interactionSource, colors, composer, changed);
        return Unit.INSTANCE;
    }
}
