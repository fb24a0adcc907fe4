/*
 * Restart body that calls PaywallUiKt.PlanList again with the plan items, the enabled flag, the
 * two ints and the content callback captured at construction.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.Callback;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ListComposableFunction implements Function2 {
    public final List items;
    public final boolean enabled;
    public final int first;
    public final int second;
    public final Callback content;
    public ListComposableFunction(List items, boolean enabled, int first, int second, Callback content, int lo) { this.items = items; this.enabled = enabled; this.first = first; this.second = second; this.content = content; }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // A fixed mask of 3457 replaces whatever changed value Compose supplies. The supplied
        // value is only cast to Number, which throws if it is anything else.
        int updated = RecomposeScopeImplKt.updateChangedFlags(3457);
        PaywallUiKt.PlanList(items, enabled, first, second, content, composer, updated);
        return kotlin.Unit.INSTANCE;
    }
}
