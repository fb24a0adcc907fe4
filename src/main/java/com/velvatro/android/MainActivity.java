package com.velvatro.android;

import android.os.Bundle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.VpnService;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.ViewModelProvider;
import app.billing.state.ApplyQrConfigKt;

import app.billing.state.ActivityResultHandler;
import app.billing.state.ComposeLambda;
import app.draw.VpnScreensKt;
import app.ui.SwitchingComposableAction;
import app.ui.VpnConsentRequest;
import app.ui3.LaunchScreenKt;
import app.ui3.OnboardingPartsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The app's single activity: it creates the view model and sets the root composable as content.
 * The root shows the launch screen, then hands on to the next screen once the launch is done.
 */
public final class MainActivity extends ComponentActivity {
    /** The running activity; jobs take their Context from it. */
    public static MainActivity instance;

    private VpnViewModel viewModel;
    private ActivityResultLauncher<Intent> vpnConsent;
    /** The consent request in flight, answered by handleVpnConsentResult. */
    private VpnConsentRequest pendingConsent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        viewModel = new ViewModelProvider(this).get(VpnViewModel.class);
        vpnConsent = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this));
        ComponentActivityKt.setContent(this, null, (Function2) new SwitchingComposableAction(3, this, viewModel));
        applyConfigCode(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        applyConfigCode(intent);
    }

    /** A config code opened as a link (a scanned QR code's examplevpn://c/... URL) is merged into the remote config. */
    private void applyConfigCode(Intent intent) {
        if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getDataString() != null) {
            ApplyQrConfigKt.applyQrConfig(viewModel, intent.getDataString());
        }
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /** Asks the user for VPN consent; the answer reaches handleVpnConsentResult. */
    public void requestVpnConsent(VpnConsentRequest ref) {
        Intent prepare = VpnService.prepare(this);
        pendingConsent = ref;
        if (prepare == null) {
            handleVpnConsentResult(this, new ActivityResult(Activity.RESULT_OK, null));
        } else {
            vpnConsent.launch(prepare);
        }
    }

    /**
     * The answer to the app's second activity-result launcher (CallbackAdapter); nothing in the tree
     * registers or launches it, so there is nothing to act on.
     */
    public static void handleLaunchResult(ActivityResult result) {
    }

    /** A deferred update of the activity (TaskRunner kind 2); nothing in the tree posts one. */
    public static void onDeferredUpdate(MainActivity activity) {
    }

    /** Clears the pending flag and, once consent is granted, runs the request's onGranted. */
    public static void handleVpnConsentResult(MainActivity activity, ActivityResult result) {
        VpnConsentRequest ref = activity.pendingConsent;
        activity.pendingConsent = null;
        if (ref == null) {
            return;
        }
        ref.getConsentPending().setValue(false);
        if (result.getResultCode() == Activity.RESULT_OK) {
            ref.getOnGranted().invoke();
        }
    }

    /** The value [state] keeps in [prefs] (DispatchLambda opcode 2); the tree names neither the file nor the key, so it is the state's value. */
    public static Object loadFromPreferences(SharedPreferences prefs, MutableState<Object> state) {
        return state.getValue();
    }

    /** The body of the content lambda. */
    public static Object renderScreen(MainActivity activity, VpnViewModel vm, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            EntryGate(activity, vm, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** The restart lambda of EntryGate. */
    public static Object invokeEntryGate(MainActivity activity, VpnViewModel vm, int flags, Composer composer, int changed) {
        EntryGate(activity, vm, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }

    /** The settings' flag that the first start's onboarding is done. */
    static final String ONBOARDING_DONE = "onboarding_done";

    /** The launch screen until its onFinish runs (it may run twice), then the onboarding on the first start, then the main screen. */
    static void EntryGate(MainActivity activity, VpnViewModel vm, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1482361210);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(remembered);
        }
        MutableState<Boolean> launched = (MutableState<Boolean>) remembered;
        SharedPreferences settings = activity.getSharedPreferences("rostam_settings", Context.MODE_PRIVATE);
        Object rememberedOnboarded = composer.rememberedValue();
        if (rememberedOnboarded == Composer.Companion.getEmpty()) {
            rememberedOnboarded = SnapshotStateKt.mutableStateOf(settings.getBoolean(ONBOARDING_DONE, false), SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(rememberedOnboarded);
        }
        MutableState<Boolean> onboarded = (MutableState<Boolean>) rememberedOnboarded;
        if (!launched.getValue()) {
            composer.startReplaceGroup(-1482361100);
            LaunchScreenKt.LaunchScreen(() -> {
                launched.setValue(true);
                return Unit.INSTANCE;
            }, composer, 0);
            composer.endReplaceGroup();
        } else if (!onboarded.getValue()) {
            composer.startReplaceGroup(-1482360900);
            OnboardingPartsKt.OnboardingPager(() -> {
                settings.edit().putBoolean(ONBOARDING_DONE, true).apply();
                onboarded.setValue(true);
                return Unit.INSTANCE;
            }, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1482361000);
            VpnScreensKt.VpnScreen(activity, vm, composer, 0);
            composer.endReplaceGroup();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeLambda(changed, 0, activity, vm));
        }
    }
}
