/*
 * Restart lambda for three home-screen sections that take the view model, a HomeGates value and a
 * callback, choosing HomeStatus for variant 0, HomeMeter for 1 and HomeQuota for anything else,
 * with the captured values passed unchanged.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import com.velvatro.android.VpnViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

public final class StateLambda implements Function2 {
    public final int variant;
    public final VpnViewModel model;
    public final HomeGates gates;
    public final Function0 action;

    public StateLambda(VpnViewModel vpnViewModel, HomeGates homeGates, Function0 action, int changed, int variant) {
        this.variant = variant;
        this.model = vpnViewModel;
        this.gates = homeGates;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                StringResourcesKt.HomeStatus(this.model, this.gates, this.action, composer, updateChangedFlags);
                break;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                StringResourcesKt.HomeMeter(this.model, this.gates, this.action, composer, updateChangedFlags2);
                break;
            // Variant 2, or 5, both land here.
            default:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(1);
                StringResourcesKt.HomeQuota(this.model, this.gates, this.action, composer, updateChangedFlags3);
                break;
        }
        return Unit.INSTANCE;
    }
}
