/*
 * Fills a top bar row with one icon button. On each pass it either skips or builds the button,
 * which gets a click action remembered per view model and an icon drawn in the packed colour.
 */
package app.ui3;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.billing.state.ViewModelAction;

import com.velvatro.android.VpnViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** The main screen's top bar actions: the settings gear, which opens and closes the settings. */
public final class PaywallTopBar implements Function3<RowScope, Composer, Integer, Unit> {
    public final VpnViewModel viewModel;
    public final long color;

    public PaywallTopBar(VpnViewModel viewModel, long color) {
        this.viewModel = viewModel;
        this.color = color;
    }

    @Override
    public Unit invoke(RowScope scope, Composer composer, Integer changed) {
        // Runs the body unless the changed bits mark the parameters as unchanged and not forced.
        // For example, changed = 16 skips, while 0 or 17 runs.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            boolean keyChanged = composer.changedInstance(viewModel);
            Object remembered = composer.rememberedValue();
            // Builds the action only on first composition (Empty) or for a new view model
            // instance, so recompositions reuse one handler.
            if (keyChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new ViewModelAction(viewModel, 27);
                composer.updateRememberedValue(remembered);
            }
            IconButtonKt.IconButton((Function0) remembered, null, false, null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-237717100, true, new IconComposableFunction(3, color), composer, 54), composer, 1572864, 62);
        } else {
            // Keeps the earlier output as it is.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
