/*
 * One Function2 body serves several composable call sites, and id picks which one. Ids 0 and 1
 * restart PaywallEntry and AppTitle, ids 2 and 3 render one item of a lazy list or lazy grid, and
 * any other id renders ContentHost with a Modifier. Each branch casts payload to the type it
 * expects without checking, so the constructor's id and payload must agree or invoke throws
 * ClassCastException. In the item branches, flags is used as a position, not as a bit mask.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.velvatro.android.VpnViewModel;

import content.ContentHost;

import kotlin.jvm.functions.Function4;

import interval.IntervalEntry;

import kotlin.jvm.functions.Function2;

import lazygrid.GridItemContent;
import lazygrid.GridItemScope;
import lazygrid.GridScope;

import lazylist.ItemContent;
import lazylist.LazyScope;

public final class ComposeBlockFunction implements Function2 {
    public final int id;
    public final Object payload;
    public final int flags;
    /**
     * lo becomes id and selects the branch in invoke. The caller must pass a payload of the type
     * that branch casts to.
     */
    public ComposeBlockFunction(int flags, int lo, Object payload) { this.id = lo; this.payload = payload; this.flags = flags; }


    /**
     * Always stores id 4, so invoke takes the default branch. first becomes the flags value that
     * branch hands to ContentHost.render.
     */
    public ComposeBlockFunction(Modifier payload, int flags, int first) { this.id = 4; this.payload = payload; this.flags = first; }
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        int lo = this.id;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int flags = this.flags;
        Object payload = this.payload;
        switch (lo) {
            case 0: {
                VpnViewModel vm = (VpnViewModel) payload;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Bit 0 is set on the stored flags before updateChangedFlags. The changed value
                // Compose passes in is only cast and then ignored.
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                PaywallScreenKt.PaywallEntry(vm, composer, updated);
                return unit;
            }
            case 1: {
                String title = (String) payload;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                PaywallScreenKt.AppTitle(title, composer, updated);
                return unit;
            }
            case 2: {
                LazyScope scope = (LazyScope) payload;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // The two low bits of changed equal 2 when the caller reports no change. Any other
                // value, such as 0 or 3, marks the item as needing to run, and shouldExecute makes
                // the final call with bit 0 as the forcing flag.
                boolean notSkippable = (changed & 3) != 2;
                int forced = changed & 1;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(notSkippable, forced)) {
                    // The payload's flags hold the item's index in the lazy list.
                    IntervalEntry entry = scope.intervals.intervalList.get(flags);
                    final int index;
                    int offset = flags - entry.startIndex;
                    index = offset;
                    ItemContent itemContent = (ItemContent) entry.content;
                    Integer valueOf = index;
                    Integer zero = 0;
                    // The item content gets the shared itemScope, the local index, the same
                    // composer and 0 as its own changed argument.
                    itemContent.content.invoke(scope.itemScope, valueOf, composer, zero);
                } else {
                    // When the body is skipped, skipToGroupEnd must still run so the composer
                    // stays aligned with the group it opened.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                GridScope scope = (GridScope) payload;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                boolean notSkippable = (changed & 3) != 2;
                int forced = changed & 1;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(notSkippable, forced)) {
                    // This is the same lookup and index arithmetic as the list branch, but it goes
                    // through getIntervals() and passes the single GridItemScope.INSTANCE as the
                    // item receiver.
                    IntervalEntry entry = scope.intervals.getIntervals().get(flags);
                    final int index;
                    int offset = flags - entry.startIndex;
                    index = offset;
                    GridItemContent itemContent = (GridItemContent) entry.content;
                    Function4 dataFunction = itemContent.content;
                    GridItemScope item = GridItemScope.INSTANCE;
                    Integer valueOf = index;
                    Integer zero = 0;
                    dataFunction.invoke(item, valueOf, composer, zero);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Modifier modifier = (Modifier) payload;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(1);
                // Here flags goes to render as its own argument after the updated mask, rather
                // than being folded into the mask as in branches 0 and 1.
                ContentHost.render(modifier, composer, updated, flags);
                return unit;
            }
        }
    }
}
