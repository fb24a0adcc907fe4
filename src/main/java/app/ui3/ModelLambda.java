/*
 * Restart lambda for screens that take the view model and a callback, passing both captured values
 * straight through when Compose invokes it with a Composer. Variants 0 and 1 both draw
 * PaywallScreen.Content, and 2 draws PaymentScreen. Any other value draws
 * PaywallUiKt.PaywallScreen.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import com.velvatro.android.VpnViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

public final class ModelLambda implements Function2 {
    public final int variant;
    public final VpnViewModel model;
    public final Function0 action;

    public ModelLambda(VpnViewModel vpnViewModel, Function0 action, int changed, int variant) {
        this.variant = variant;
        this.model = vpnViewModel;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                PaywallScreen.Content(this.model, this.action, composer, updateChangedFlags);
                break;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                PaywallScreen.Content(this.model, this.action, composer, updateChangedFlags2);
                break;
            case 2:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(1);
                StringResourcesKt.PaymentScreen(this.model, this.action, composer, updateChangedFlags3);
                break;
            // The default branch covers variant 3 and any other unmatched value; variant 7, for
            // example, also ends in PaywallUiKt.PaywallScreen.
            default:
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(1);
                PaywallUiKt.PaywallScreen(this.model, this.action, composer, updateChangedFlags4);
                break;
        }
        return Unit.INSTANCE;
    }
}
