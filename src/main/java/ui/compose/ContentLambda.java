/*
 * Composable lambda that renders ThemedContent with a stored dark-mode flag, content and default
 * mask, recomputing the changed flags on every invocation.
 */
package ui.compose;

import androidx.compose.runtime.Composer;

import app.ui.state.ComposeHelpers;

import composables.ThemedContent;

import functions.Action2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final Function2 $content;
    public final boolean $darkMode;
    public final int $$changed;
    public final int $$default;

    public ContentLambda(boolean darkMode, Function2 content, int changed, int defaults) {
        this.$darkMode = darkMode;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Sets bit 0 of the stored mask before updateChangedFlags; for example, a mask of 4
        // becomes 5. The changedArg passed in is ignored.
        int flags = ComposeHelpers.updateChangedFlags(this.$$changed | 1);
        ThemedContent.Content(this.$darkMode, this.$content, composer, flags, this.$$default);
        return Unit.INSTANCE;
    }
}
