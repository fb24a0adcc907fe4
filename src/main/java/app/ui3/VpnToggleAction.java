/*
 * Click handler that either toggles an active VPN session or, when disconnected, runs the system
 * VPN consent check before the connect callback. It reads the current ConnectionState from
 * vpnState and uses consentPending as a guard so that only one consent request is outstanding.
 * When consent is needed, it hands the pending flag, the callback and the view model to
 * MainActivity.
 */
package app.ui3;

import android.app.Activity;
import android.net.VpnService;

import app.billing.state.ConnectionState;
import app.billing.state.ConnectedState;
import app.billing.state.ConnectingState;

import app.ui.VpnConsentRequest;

import com.velvatro.android.MainActivity;
import com.velvatro.android.VpnViewModel;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class VpnToggleAction implements Function0 {
    public final VpnViewModel model;
    public final MutableState consentPending;
    public final Activity activity;
    public final Function0 onGranted;
    public final State vpnState;

    public VpnToggleAction(VpnViewModel vpnViewModel, MutableState settableState, Activity activity, Function0 action, State readableState) {
        this.model = vpnViewModel;
        this.consentPending = settableState;
        this.activity = activity;
        this.onGranted = action;
        this.vpnState = readableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ConnectionState apiResult = (ConnectionState) this.vpnState.getValue();
        boolean connected = apiResult instanceof ConnectedState;
        VpnViewModel vpnViewModel = this.model;
        // Connected and connecting states go straight to toggleConnection, with no consent check.
        if (connected || (apiResult instanceof ConnectingState)) {
            vpnViewModel.toggleConnection();
        } else {
            MutableState settableState = this.consentPending;
            // While consentPending is true, a tap in a disconnected state does nothing.
            if (!(Boolean) settableState.getValue()) {
                Activity activity = this.activity;
                Function0 action = this.onGranted;
                // a non-null prepare() result means the user has not granted VPN consent yet
                if (activity != null && VpnService.prepare(activity) != null) {
                    // The flag is set before the request, so repeated taps are ignored until
                    // something clears it.
                    settableState.setValue(Boolean.TRUE);
                    MainActivity mainActivity = null;
                    if (activity instanceof MainActivity) {
                        mainActivity = (MainActivity) activity;
                    }
                    if (mainActivity != null) {
                        mainActivity.requestVpnConsent(new VpnConsentRequest(settableState, action, vpnViewModel));
                    } else {
                        // When the activity is not a MainActivity, the flag is cleared and
                        // toggleConnection runs without a consent request.
                        settableState.setValue(Boolean.FALSE);
                        vpnViewModel.toggleConnection();
                    }
                } else {
                    // Reached when activity is null or prepare returned null; onGranted runs at
                    // once.
                    action.invoke();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
