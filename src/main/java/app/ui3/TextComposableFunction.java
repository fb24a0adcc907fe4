/*
 * A Function2 body that calls one of two text composables again with the captured title, subtitle
 * and caption, chosen by id.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class TextComposableFunction implements Function2 {
    public final int id;
    public final String title;
    public final String subtitle;
    public final String caption;
    public TextComposableFunction(int flags, int lo, String title, String subtitle, String caption) { this.id = lo; this.title = title; this.subtitle = subtitle; this.caption = caption; }


    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        int lo = this.id;
        // id 0 calls PaywallScreenKt.PlanSubtitle with a fixed mask of 439, and any other id calls
        // PaywallUiKt.PlanHero with a mask of 1. In both branches the received changed value is
        // cast to Number and dropped, so a non-Number argument throws ClassCastException.
        switch (lo) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(439);
                PaywallScreenKt.PlanSubtitle(title, subtitle, caption, composer, updated);
                break; }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(1);
                PaywallUiKt.PlanHero(title, subtitle, caption, composer, updated);
                break; }
        }
        return kotlin.Unit.INSTANCE;
    }
}
