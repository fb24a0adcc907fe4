package app.draw;

import app.ui.o3_2;
import app.ui.ra_2;
import app.ui.t5_2;
import app.ui.ta_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.billing.state.ViewModelAction;
import app.ui3.StringResourcesKt;

import com.velvatro.android.VpnViewModel;

import app.ui.state.h1_2;
import app.ui.state.h3_2;
import app.ui.state.k1_2;
import app.ui.state.y1_2;

import kotlin.jvm.functions.Function2;

/**
 * One Function2 with four layouts picked by kind, and each kind is set only by its own
 * constructor. Kind 0 is StatusDialog, 1 is ConfirmDialog, 2 is AboutScreen, and 3 is a layout
 * node around content. The four fields hold different types per kind, so invoke casts them by
 * kind.
 */
public final class ScreenContent implements Function2 {
    public final int kind;
    public final Object modifier;
    public final Object source;
    public final Object handler;
    public final Object state;

    /**
     * For kind 3, modifier, mutableState, content and overlay land in modifier, source, handler
     * and state.
     */
    public ScreenContent(Modifier modifier, h1_2 mutableState, n1.f_2 content, r0.c_2 overlay) {
        this.kind = 3;
        this.modifier = modifier;
        this.source = mutableState;
        this.handler = content;
        this.state = overlay;
    }

    /**
     * Kind 2 keeps the VpnViewModel in the modifier field and the toggle in state. invoke reads
     * state as h3_2, so toggleState must also be an h3_2.
     */
    public ScreenContent(dd.z_2 coroutineScope, o3_2 screenHandler, VpnViewModel vpnViewModel, h1_2 toggleState) {
        this.kind = 2;
        this.source = coroutineScope;
        this.handler = screenHandler;
        this.modifier = vpnViewModel;
        this.state = toggleState;
    }

    /**
     * Kind 1 puts message in modifier and onDismiss in state. The trailing int is not stored.
     */
    public ScreenContent(String title, String message, tc.a_2 onConfirm, tc.a_2 onDismiss, int i) {
        this.kind = 1;
        this.source = title;
        this.modifier = message;
        this.handler = onConfirm;
        this.state = onDismiss;
    }

    /**
     * The trailing int is not stored.
     */
    public ScreenContent(String text, tc.a_2 onClick, Modifier modifier, DialogStatus dialogStatus, int i) {
        this.kind = 0;
        this.source = text;
        this.handler = onClick;
        this.modifier = modifier;
        this.state = dialogStatus;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object empty = d1.m_2.b;
        gc.o_2 unit = gc.o_2.a;
        int kind = this.kind;
        Object stateValue = this.state;
        Object handlerValue = this.handler;
        Object sourceValue = this.source;
        Object modifierValue = this.modifier;
        switch (kind) {
            case 0:
                String text = (String) sourceValue;
                DialogStatus dialogStatus = (DialogStatus) stateValue;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                VpnScreensKt.StatusDialog(text, (tc.a_2) handlerValue, (Modifier) modifierValue, dialogStatus, composer, d1.s_2.F(1));
                return unit;
            case 1:
                String title = (String) sourceValue;
                String message = (String) modifierValue;
                tc.a_2 onDismiss = (tc.a_2) stateValue;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                StringResourcesKt.ConfirmDialog(title, message, (tc.a_2) handlerValue, onDismiss, composer2, d1.s_2.F(1));
                return unit;
            case 2:
                dd.z_2 coroutineScope = (dd.z_2) sourceValue;
                o3_2 screenHandler = (o3_2) handlerValue;
                VpnViewModel vpnViewModel = (VpnViewModel) modifierValue;
                h3_2 readableState = (h3_2) stateValue;
                Composer composer3 = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                d1.j0_2 composerImpl = (d1.j0_2) composer3;
                if (composerImpl.O(forceFlag, shouldCompose)) {
                    k1_2 marker = d1.n_2.a;
                    // Checks the scope with h and the handler with f. t5_2 is rebuilt when either
                    // reports a change, or when L() returns the d1.m_2.b marker.
                    boolean scopeChanged = composerImpl.h(coroutineScope) | composerImpl.f(screenHandler);
                    Object handlerAction = composerImpl.L();
                    if (scopeChanged || handlerAction == empty) {
                        handlerAction = new t5_2(coroutineScope, screenHandler, 2);
                        composerImpl.i0(handlerAction);
                    }
                    tc.a_2 action22 = (tc.a_2) handlerAction;
                    // Five ViewModelAction instances for the same view model, with codes 28, 2, 3,
                    // 4 and 5. Each is cached separately and rebuilt only on a change from
                    // h(vpnViewModel) or on the marker. These blocks keep the same order and count
                    // on every pass.
                    boolean modelChanged = composerImpl.h(vpnViewModel);
                    Object modelAction = composerImpl.L();
                    if (modelChanged || modelAction == empty) {
                        modelAction = new ViewModelAction(vpnViewModel, 28);
                        composerImpl.i0(modelAction);
                    }
                    tc.a_2 action23 = (tc.a_2) modelAction;
                    boolean modelChanged2 = composerImpl.h(vpnViewModel);
                    Object modelAction2 = composerImpl.L();
                    if (modelChanged2 || modelAction2 == empty) {
                        modelAction2 = new ViewModelAction(vpnViewModel, 2);
                        composerImpl.i0(modelAction2);
                    }
                    tc.a_2 action24 = (tc.a_2) modelAction2;
                    boolean modelChanged3 = composerImpl.h(vpnViewModel);
                    Object modelAction3 = composerImpl.L();
                    if (modelChanged3 || modelAction3 == empty) {
                        modelAction3 = new ViewModelAction(vpnViewModel, 3);
                        composerImpl.i0(modelAction3);
                    }
                    tc.a_2 action25 = (tc.a_2) modelAction3;
                    boolean modelChanged4 = composerImpl.h(vpnViewModel);
                    Object modelAction4 = composerImpl.L();
                    if (modelChanged4 || modelAction4 == empty) {
                        modelAction4 = new ViewModelAction(vpnViewModel, 4);
                        composerImpl.i0(modelAction4);
                    }
                    tc.a_2 action26 = (tc.a_2) modelAction4;
                    // The toggle is read as a Boolean on every pass; any other value type throws
                    // ClassCastException.
                    boolean stateFlag = ((Boolean) readableState.getValue()).booleanValue();
                    boolean modelChanged5 = composerImpl.h(vpnViewModel);
                    Object modelAction5 = composerImpl.L();
                    if (modelChanged5 || modelAction5 == empty) {
                        modelAction5 = new ViewModelAction(vpnViewModel, 5);
                        composerImpl.i0(modelAction5);
                    }
                    // AboutScreen gets null as its eighth argument and 0 as the last.
                    VpnScreensKt.AboutScreen(action22, action23, action24, action25, action26, stateFlag, (tc.a_2) modelAction5, null, composer3, 0);
                } else {
                    composerImpl.R();
                }
                return unit;
            default:
                Modifier baseModifier = (Modifier) modifierValue;
                h1_2 mutableState = (h1_2) sourceValue;
                n1.f_2 content = (n1.f_2) handlerValue;
                r0.c_2 overlay = (r0.c_2) stateValue;
                Composer composer4 = (Composer) obj;
                int changed2 = ((Number) obj2).intValue();
                boolean shouldCompose2 = (changed2 & 3) != 2;
                int forceFlag2 = changed2 & 1;
                d1.j0_2 composerImpl3 = (d1.j0_2) composer4;
                if (composerImpl3.O(forceFlag2, shouldCompose2)) {
                    k1_2 marker2 = d1.n_2.a;
                    // This callback and the ra_2 action below are checked against no inputs, so
                    // once stored they keep the first mutableState, even if a later ScreenContent
                    // carries another.
                    Object stateCallback = composerImpl3.L();
                    if (stateCallback == empty) {
                        stateCallback = new ta_2(mutableState, 7);
                        composerImpl3.i0(stateCallback);
                    }
                    Modifier callbackModifier = r2.d0_2.m(baseModifier, (tc.c_2) stateCallback);
                    t1.f_2.Companion.getClass();
                    // The measure policy comes from c0.m_2.d with true and t1.c_2.b.
                    r2.v0_2 measurePolicy = c0.m_2.d(true, t1.c_2.b);
                    long compoundKey = composerImpl3.T;
                    // Folds the 64-bit T into an int. Worked: 0x0000000100000002 gives 2 ^ 1 = 3.
                    int keyHash = (int) (compoundKey ^ (compoundKey >>> 32));
                    y1_2 localMap = composerImpl3.l();
                    Modifier materializedModifier = t1.a_2.c(composer4, callbackModifier);
                    t2.h_2.Companion.getClass();
                    t2.f_2 nodeFactory = t2.g_2.b;
                    // Emit the layout node that wraps the content
                    composerImpl3.b0();
                    // When S is true the node is created through k with nodeFactory; otherwise l0
                    // runs.
                    if (composerImpl3.S) {
                        composerImpl3.k(nodeFactory);
                    } else {
                        composerImpl3.l0();
                    }
                    // Measure policy, local map, key hash and modifier are written in this fixed
                    // order before content runs. The z call between them takes only t2.g_2.h.
                    d1.s_2.D(composer4, measurePolicy, t2.g_2.f);
                    d1.s_2.D(composer4, localMap, t2.g_2.e);
                    d1.s_2.D(composer4, Integer.valueOf(keyHash), t2.g_2.g);
                    d1.s_2.z(composer4, t2.g_2.h);
                    d1.s_2.D(composer4, materializedModifier, t2.g_2.d);
                    // content runs before overlay, and p(true) comes after both, so both run
                    // between b0 and p.
                    content.invoke(composer4, Integer.valueOf(0));
                    Object stateAction = composerImpl3.L();
                    if (stateAction == empty) {
                        stateAction = new ra_2(mutableState, 11);
                        composerImpl3.i0(stateAction);
                    }
                    // overlay receives the cached ra_2 action and the constant 6.
                    overlay.b((tc.a_2) stateAction, composer4, 6);
                    composerImpl3.p(true);
                } else {
                    composerImpl3.R();
                }
                return unit;
        }
    }
}
