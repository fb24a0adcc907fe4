/*
 * Turns a single string into a composable Function2, so that the text can be handed on as a lambda
 * and drawn later with whatever Composer invokes it.
 */
package app.draw;

import app.ui.TextComposables;

import androidx.compose.runtime.Composer;

import app.ui3.PaywallUiKt;
import app.ui3.StringResourcesKt;


import kotlin.jvm.functions.Function2;

/**
 * Draws this.text in one of seven styles picked by kind. Kind 0 uses TextComposables.text; kinds 1 to 5 and the
 * default use the named text composables.
 */
public final class TextLambda implements Function2 {
    public final int kind;
    public final String text;

    /**
     * The one-argument constructor always gives kind 0, the TextComposables.text branch.
     */
    public TextLambda(String str) {
        this.kind = 0;
        this.text = str;
    }

    /**
     * i is ignored; i2 selects the style.
     */
    public TextLambda(String str, int i, int i2) {
        this.kind = i2;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // Only kind 0 tests the changed bits. For example, changed 2 gives shouldCompose
                // false and forceFlag 0, so shouldExecute may skip, while 0, 1 or 3 compose the
                // text.
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    // Only the string and the composer are real inputs. Every other argument is a
                    // zero, false or null value or a fixed trailing int.
                    TextComposables.text(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Kinds 1 to 5 and the default ignore the incoming int and pass d1.s_2.F(1) for
                // kinds 1, 2 and 4, and d1.s_2.F(7) for kinds 3, 5 and the default.
                StringResourcesKt.TitleText(this.text, composer2, d1.s_2.F(1));
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                StringResourcesKt.SubtitleText(this.text, composer3, d1.s_2.F(1));
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                StringResourcesKt.BodyText(this.text, composer4, d1.s_2.F(7));
                return unit;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                PaywallUiKt.PaywallCaption(this.text, composer5, d1.s_2.F(1));
                return unit;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                StringResourcesKt.NoteText(this.text, composer6, d1.s_2.F(7));
                return unit;
            default:
                Composer composer7 = (Composer) obj;
                ((Number) obj2).intValue();
                // Any kind above 5 or below 0 lands here and draws HintText.
                StringResourcesKt.HintText(this.text, composer7, d1.s_2.F(7));
                return unit;
        }
    }
}
