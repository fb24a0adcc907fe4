/*
 * Packs four screen bodies into one Function2 so that Compose can replay each of them: a status
 * dialog, a confirm dialog, the about screen with drawer and view-model callbacks, and a layout
 * node that writes its measured size into a MutableState. Each constructor fixes kind and spreads
 * its arguments across the same four Object fields, and invoke casts them back for that kind.
 * Kinds 0 and 1 forward directly with updateChangedFlags(1). Kinds 2 and 3 test the changed bits
 * and either compose with remembered callbacks or skip to the group end.
 */
package app.draw;

import app.dispatch.ComposeForwarders;
import app.ui.ScopedAction;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.ui.node.ComposeUiNode;

import app.billing.state.ViewModelAction;
import app.ui3.StringResourcesKt;

import com.velvatro.android.VpnViewModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenContent implements Function2 {
    /**
     * Set only by the constructors: 0 is the status dialog, 1 the confirm dialog, 2 the about
     * screen and 3 the sizing layout. The default branch handles 3.
     */
    public final int kind;
    /**
     * Despite its name, kind 1 keeps the dialog message here; only kinds 0 and 3 store a real
     * Modifier in it.
     */
    public final Object modifier;
    /**
     * Holds the text for kind 0, the title for kind 1, the coroutine scope for kind 2 and, for
     * kind 3, the MutableState that receives sizes.
     */
    public final Object source;
    /**
     * Holds the click or confirm callback, the drawer state, or the content lambda, depending on
     * kind.
     */
    public final Object handler;
    /**
     * Holds the dialog status, the dismiss callback, the boolean State, or the overlay Function3.
     */
    public final Object state;

    /**
     * Kind 3: the size reported by onSizeChanged is written into mutableState, content is drawn
     * inside the node, and overlay gets a getter for that same state.
     */
    public ScreenContent(Modifier modifier, MutableState mutableState, Function2 content, Function3 overlay) {
        this.kind = 3;
        this.modifier = modifier;
        this.source = mutableState;
        this.handler = content;
        this.state = overlay;
    }

    /**
     * Kind 2 keeps the VpnViewModel in the modifier field and the toggle in state. invoke reads
     * state as a State, so toggleState must also be a State.
     */
    public ScreenContent(CoroutineScope coroutineScope, DrawerState screenHandler, VpnViewModel vpnViewModel, State toggleState) {
        this.kind = 2;
        this.source = coroutineScope;
        this.handler = screenHandler;
        this.modifier = vpnViewModel;
        this.state = toggleState;
    }

    /**
     * Kind 1: message goes into the modifier field, onConfirm into handler and onDismiss into
     * state. The trailing int is not stored.
     */
    public ScreenContent(String title, String message, Function0 onConfirm, Function0 onDismiss, int i) {
        this.kind = 1;
        this.source = title;
        this.modifier = message;
        this.handler = onConfirm;
        this.state = onDismiss;
    }

    /**
     * Kind 0: the four arguments are forwarded to StatusDialog as given. The trailing int is not
     * stored.
     */
    public ScreenContent(String text, Function0 onClick, Modifier modifier, StatusType dialogStatus, int i) {
        this.kind = 0;
        this.source = text;
        this.handler = onClick;
        this.modifier = modifier;
        this.state = dialogStatus;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Fetched once and compared by identity with every rememberedValue() read below, to detect
        // a slot that has never been written.
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Object stateValue = this.state;
        Object handlerValue = this.handler;
        Object sourceValue = this.source;
        Object modifierValue = this.modifier;
        switch (kind) {
            case 0:
                String text = (String) sourceValue;
                StatusType dialogStatus = (StatusType) stateValue;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Kinds 0 and 1 do no skipping of their own. The incoming int is unboxed and
                // discarded, and the callee always receives updateChangedFlags(1).
                VpnScreensKt.StatusDialog(text, (Function0) handlerValue, (Modifier) modifierValue, dialogStatus, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 1:
                String title = (String) sourceValue;
                String message = (String) modifierValue;
                Function0 onDismiss = (Function0) stateValue;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                StringResourcesKt.ConfirmDialog(title, message, (Function0) handlerValue, onDismiss, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 2:
                CoroutineScope coroutineScope = (CoroutineScope) sourceValue;
                DrawerState screenHandler = (DrawerState) handlerValue;
                VpnViewModel vpnViewModel = (VpnViewModel) modifierValue;
                State readableState = (State) stateValue;
                Composer composer3 = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // changed & 3 equals 2 only when bit 1 is set and bit 0 is clear. For example,
                // changed 2 gives shouldCompose false and forceFlag 0, which lets shouldExecute
                // skip, while 0, 1 or 3 give shouldCompose true.
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer composerImpl = composer3;
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    // Checks the scope with changedInstance and the handler with changed. ScopedAction is rebuilt when either
                    // reports a change, or when rememberedValue() returns the Composer.Empty marker.
                    boolean scopeChanged = composerImpl.changedInstance(coroutineScope) | composerImpl.changed(screenHandler);
                    Object handlerAction = composerImpl.rememberedValue();
                    if (scopeChanged || handlerAction == empty) {
                        handlerAction = new ScopedAction(coroutineScope, screenHandler, 2);
                        composerImpl.updateRememberedValue(handlerAction);
                    }
                    Function0 action22 = (Function0) handlerAction;
                    // Five ViewModelAction instances for the same view model, with codes 28, 2, 3,
                    // 4 and 5. Each is cached separately and rebuilt only on a change from
                    // changedInstance(vpnViewModel) or on the marker. These blocks keep the same order and count
                    // on every pass.
                    boolean modelChanged = composerImpl.changedInstance(vpnViewModel);
                    Object modelAction = composerImpl.rememberedValue();
                    if (modelChanged || modelAction == empty) {
                        modelAction = new ViewModelAction(vpnViewModel, 28);
                        composerImpl.updateRememberedValue(modelAction);
                    }
                    Function0 action23 = (Function0) modelAction;
                    boolean modelChanged2 = composerImpl.changedInstance(vpnViewModel);
                    Object modelAction2 = composerImpl.rememberedValue();
                    if (modelChanged2 || modelAction2 == empty) {
                        modelAction2 = new ViewModelAction(vpnViewModel, 2);
                        composerImpl.updateRememberedValue(modelAction2);
                    }
                    Function0 action24 = (Function0) modelAction2;
                    boolean modelChanged3 = composerImpl.changedInstance(vpnViewModel);
                    Object modelAction3 = composerImpl.rememberedValue();
                    if (modelChanged3 || modelAction3 == empty) {
                        modelAction3 = new ViewModelAction(vpnViewModel, 3);
                        composerImpl.updateRememberedValue(modelAction3);
                    }
                    Function0 action25 = (Function0) modelAction3;
                    boolean modelChanged4 = composerImpl.changedInstance(vpnViewModel);
                    Object modelAction4 = composerImpl.rememberedValue();
                    if (modelChanged4 || modelAction4 == empty) {
                        modelAction4 = new ViewModelAction(vpnViewModel, 4);
                        composerImpl.updateRememberedValue(modelAction4);
                    }
                    Function0 action26 = (Function0) modelAction4;
                    // Read between the fourth and fifth cached actions. Reading the State during
                    // composition makes a later value change recompose this scope, and the Boolean
                    // cast requires a non-null Boolean value.
                    boolean stateFlag = ((Boolean) readableState.getValue()).booleanValue();
                    boolean modelChanged5 = composerImpl.changedInstance(vpnViewModel);
                    Object modelAction5 = composerImpl.rememberedValue();
                    if (modelChanged5 || modelAction5 == empty) {
                        modelAction5 = new ViewModelAction(vpnViewModel, 5);
                        composerImpl.updateRememberedValue(modelAction5);
                    }
                    // The drawer action, the five view-model actions and the flag reach
                    // AboutScreen in this order, with null as the eighth argument and 0 as its
                    // changed flags.
                    VpnScreensKt.AboutScreen(action22, action23, action24, action25, action26, stateFlag, (Function0) modelAction5, null, composer3, 0);
                } else {
                    // Leaves the previously composed about screen in place when shouldExecute
                    // reports nothing to do.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            default:
                Modifier baseModifier = (Modifier) modifierValue;
                MutableState mutableState = (MutableState) sourceValue;
                Function2 content = (Function2) handlerValue;
                Function3 overlay = (Function3) stateValue;
                Composer composer4 = (Composer) obj;
                int changed2 = ((Number) obj2).intValue();
                boolean shouldCompose2 = (changed2 & 3) != 2;
                int forceFlag2 = changed2 & 1;
                Composer composerImpl3 = composer4;
                if (composerImpl3.shouldExecute(shouldCompose2, forceFlag2)) {
                    // This callback and the state getter below are checked against no inputs, so
                    // once stored they keep the first mutableState, even if a later ScreenContent
                    // carries another.
                    Object stateCallback = composerImpl3.rememberedValue();
                    if (stateCallback == empty) {
                        stateCallback = (Function1) size -> { mutableState.setValue(size); return Unit.INSTANCE; };
                        composerImpl3.updateRememberedValue(stateCallback);
                    }
                    // onSizeChanged is chained after baseModifier, and this combined modifier is
                    // what gets materialized and set on the node below.
                    Modifier callbackModifier = OnRemeasuredModifierKt.onSizeChanged(baseModifier, (Function1) stateCallback);
                    Alignment.Companion.getClass();
                    // The measure policy comes from maybeCachedBoxMeasurePolicy with TopStart and true.
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), true);
                    long compoundKey = composerImpl3.getCompositeKeyHashCode();
                    // The 64-bit composite key is folded into an int by XORing its high and low
                    // halves. For example, 0x0000000100000002 gives 1 ^ 2 = 3.
                    int keyHash = (int) (compoundKey ^ (compoundKey >>> 32));
                    CompositionLocalMap localMap = composerImpl3.getCurrentCompositionLocalMap();
                    // Composed modifiers in the chain are expanded against composer4 before the
                    // result is written to the node.
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer4, callbackModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // Emit the layout node that wraps the content
                    composerImpl3.startReusableNode();
                    // When inserting, the node is created through createNode with nodeFactory; otherwise useNode
                    // runs.
                    if (composerImpl3.getInserting()) {
                        composerImpl3.createNode(nodeFactory);
                    } else {
                        composerImpl3.useNode();
                    }
                    // Measure policy, local map, key hash and modifier are written in this fixed
                    // order before content runs. The reconcile call between them takes only the node assertion.
                    ComposeForwarders.updaterSet(composer4, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposeForwarders.updaterSet(composer4, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposeForwarders.updaterSet(composer4, Integer.valueOf(keyHash), ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposeForwarders.updaterReconcile(composer4, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    ComposeForwarders.updaterSet(composer4, materializedModifier, ComposeUiNode.Companion.getSetModifier());
                    // content runs before overlay, and endNode() comes after both, so both run
                    // between startReusableNode and endNode.
                    content.invoke(composer4, Integer.valueOf(0));
                    Object stateAction = composerImpl3.rememberedValue();
                    if (stateAction == empty) {
                        // The getter is a method reference to mutableState.getValue, so each call
                        // by overlay reads the current size rather than a value captured at this
                        // point.
                        stateAction = (Function0) mutableState::getValue;
                        composerImpl3.updateRememberedValue(stateAction);
                    }
                    // overlay receives the cached state getter and the constant 6.
                    overlay.invoke((Function0) stateAction, composer4, 6);
                    // Closes the node opened by startReusableNode. The start and end calls must
                    // stay paired on this path, or the composer's node nesting goes out of
                    // balance.
                    composerImpl3.endNode();
                } else {
                    // Skips the node, content and overlay when shouldExecute reports nothing to
                    // do.
                    composerImpl3.skipToGroupEnd();
                }
                return unit;
        }
    }
}
