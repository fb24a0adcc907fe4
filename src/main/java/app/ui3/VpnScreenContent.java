/*
 * Draws the VPN home screen as composable content: a full-size box with a two-colour vertical
 * gradient, an optional connecting animation, a connection header, a safe-drawing column holding a
 * transparent top bar and one of three main cards, and then a run of overlay dialogs. Every input
 * arrives through the constructor, most of it as State objects that are read during the pass, so
 * the composition sees their changes. Usage figures from the data-usage state and the session byte
 * count are reduced to one HomeGates value, which the chosen card receives along with the toggle
 * callback. Each dialog is gated by its own boolean or nullable state and gets callbacks wrapped
 * around the shared view model, which are stored in the composer's slots. Layout nodes are created
 * or reused by hand, and their properties are written through two private helpers.
 */
package app.ui3;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.billing.PayOrder;
import app.billing.UsageStatus;

import app.billing.state.AppInfoUi;
import app.billing.state.ConnectedState;
import app.billing.state.ConnectingState;
import app.billing.state.ConnectionState;
import app.billing.state.ViewModelAction;
import app.billing.state.ViewModelActionFunction;

import app.draw.AppItem;
import app.draw.StatusType;
import app.draw.VpnScreensKt;

import app.dispatch.ComposeForwarders;

import app.theme.ColorUtils;

import com.velvatro.android.VpnViewModel;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/**
 * Works as a composable lambda of two arguments, a Composer and the changed/default flag bits, so
 * it can be passed anywhere Compose expects content of that shape. All screen inputs are fixed
 * when the object is built. Only the State fields can move between passes.
 */
public final class VpnScreenContent implements Function2 {
    /**
     * Each remembered callback below is rebuilt when composerImpl.changedInstance reports this
     * instance as changed, so replacing the view model replaces every dialog and card callback on
     * the next pass.
     */
    public final VpnViewModel viewModel;
    public final State backgroundColor;
    public final State accentColor;
    public final State progressAlpha;
    public final State uiState;
    /**
     * A plain value rather than a State, so the main card choice stays with whatever connection
     * state this object was built with. The animation, header and bypass section instead read
     * uiState on every pass.
     */
    public final ConnectionState connectionState;
    /**
     * Passed unchanged to whichever of the three main cards is composed, so connect, connecting
     * and connected screens all share this one toggle handler.
     */
    public final Function0 onToggleAction;
    public final CoroutineScope scope;
    public final DrawerState drawerState;
    public final State dataUsage;
    public final State sessionBytes;
    public final State isConnectedState;
    public final State isConnectingState;
    public final State reducedSpeedState;
    public final State statusTextState;
    public final State showSettingsState;
    public final State themeState;
    public final State showAppSelectionState;
    public final State installedAppsState;
    public final State excludedAppsState;
    public final State showPremiumCelebrationState;
    public final State showAboutState;
    public final State showPrivacyPolicyState;
    public final State showOpenSourceState;
    public final State showDataUsageState;
    public final State showPaywallState;
    public final State cnOrderState;
    public final State adUrlState;
    public final State adDebugState;
    public final State webPayUrlState;

    public VpnScreenContent(VpnViewModel viewModel, State backgroundColor, State accentColor, State progressAlpha, State uiState, ConnectionState connectionState, Function0 onToggleAction, CoroutineScope scope, DrawerState drawerState, State dataUsage, State sessionBytes, State isConnectedState, State isConnectingState, State reducedSpeedState, State statusTextState, State showSettingsState, State themeState, State showAppSelectionState, State installedAppsState, State excludedAppsState, State showPremiumCelebrationState, State showAboutState, State showPrivacyPolicyState, State showOpenSourceState, State showDataUsageState, State showPaywallState, State cnOrderState, State adUrlState, State adDebugState, State webPayUrlState) {
        this.viewModel = viewModel;
        this.backgroundColor = backgroundColor;
        this.accentColor = accentColor;
        this.progressAlpha = progressAlpha;
        this.uiState = uiState;
        this.connectionState = connectionState;
        this.onToggleAction = onToggleAction;
        this.scope = scope;
        this.drawerState = drawerState;
        this.dataUsage = dataUsage;
        this.sessionBytes = sessionBytes;
        this.isConnectedState = isConnectedState;
        this.isConnectingState = isConnectingState;
        this.reducedSpeedState = reducedSpeedState;
        this.statusTextState = statusTextState;
        this.showSettingsState = showSettingsState;
        this.themeState = themeState;
        this.showAppSelectionState = showAppSelectionState;
        this.installedAppsState = installedAppsState;
        this.excludedAppsState = excludedAppsState;
        this.showPremiumCelebrationState = showPremiumCelebrationState;
        this.showAboutState = showAboutState;
        this.showPrivacyPolicyState = showPrivacyPolicyState;
        this.showOpenSourceState = showOpenSourceState;
        this.showDataUsageState = showDataUsageState;
        this.showPaywallState = showPaywallState;
        this.cnOrderState = cnOrderState;
        this.adUrlState = adUrlState;
        this.adDebugState = adDebugState;
        this.webPayUrlState = webPayUrlState;
    }

    /**
     * Runs one composition pass of the whole screen. It opens a root Box node, draws the gradient,
     * animation and header, opens a Column node for the top bar and the card, closes it, adds the
     * dialogs inside the Box, and then closes the Box. The startReusableNode and endNode calls
     * must stay paired in this nesting, or the composer's node tree goes out of step.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        // The low two bits carry the changed state of this lambda's arguments, and bit 0 is passed
        // on as the force flag.
        int flags = (Integer) flagsObject;
        // Only the value 2 in the low bits, meaning nothing changed, lets the composer skip. For
        // example flags 2 gives shouldCompose false, while 0, 1 or 3 give true.
        boolean shouldCompose = (flags & 3) != 2;
        int forceFlag = flags & 1;
        Composer composerImpl = composer;
        // When shouldExecute returns false, the whole body is bypassed and skipToGroupEnd keeps
        // the earlier output of this group.
        if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
            // Root box: gradient background, connecting animation and header
            Modifier.Companion companion = Modifier.Companion;
            // This fill-max-size modifier is the base for the gradient box, the animation, the
            // header and the column, so all four cover the same full area of the root box.
            Modifier rootModifier = SizeKt.fillMaxSize(companion, 1.0f);
            // The root box aligns its children to the top start, and the false argument leaves its
            // minimum constraints unpropagated. The same factory and setters fetched below are
            // reused for the column node.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            long compositeKey = composerImpl.getCompositeKeyHashCode();
            // Folds the 64-bit composite key into an int by XOR-ing its high and low halves. For
            // example a key of 0x0000000100000002 gives 1 ^ 2 = 3.
            int keyHash = (int) (compositeKey ^ compositeKey >>> 32);
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, rootModifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // On the first pass a new layout node is created with the factory. On later passes the
            // existing node is reused, so the setter calls below only push values that differ.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }

            // The setters run in a fixed order: measure policy, composition locals, key hash, the
            // reconcile step, then the modifier. The modifier is written last, after the locals it
            // was materialized against are in place.
            Function2 nodeSetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            updaterSet(composer, measurePolicy, nodeSetter);
            Function2 nodeSetter2 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            updaterSet(composer, localMap, nodeSetter2);
            Integer boxedKeyHash = keyHash;
            Function2 nodeSetter3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            updaterSet(composer, boxedKeyHash, nodeSetter3);
            Function1 nodeBinder = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            // Unlike the setters, this step runs on every pass regardless of changes, through
            // updaterReconcile.
            updaterReconcile(composer, nodeBinder);
            Function2 nodeSetter4 = ComposeUiNode.Companion.getSetModifier();
            updaterSet(composer, materializedModifier, nodeSetter4);
            Brush.Companion brushCompanion = Brush.Companion;
            State readableState = this.backgroundColor;
            // backgroundColor is held in readableState because it is read again further on, for
            // the top bar's content colour.
            Color startColor = (Color) readableState.getValue();
            Color startColorValue = startColor;
            Color endColor = (Color) this.accentColor.getValue();
            // The gradient goes from backgroundColor at the top to accentColor at the bottom and
            // is drawn at full alpha with a rectangle shape. It is the first child of the root
            // box, so everything after it draws on top.
            BoxKt.Box(BackgroundKt.background(rootModifier, ComposeForwarders.verticalGradient(brushCompanion, CollectionsKt.listOf(new Color[]{startColorValue, endColor})), RectangleShapeKt.getRectangleShape(), 1.0f), composer, 0);
            // The animation is only composed while progressAlpha exceeds 0.01. At 0.005 it leaves
            // the composition entirely instead of drawing at near-zero alpha. Both branches open a
            // replace group with its own key, so toggling between them discards the animation's
            // slot state.
            if (((Number) this.progressAlpha.getValue()).floatValue() > 0.01f) {
                composerImpl.startReplaceGroup(-1027995941);
                // The same progressAlpha value drives the alpha modifier, so the animation fades
                // with the value that gates it.
                VpnScreensKt.ConnectingAnimation((ConnectionState) this.uiState.getValue(), AlphaKt.alpha(rootModifier, ((Number) this.progressAlpha.getValue()).floatValue()), composer, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1027757613);
                composerImpl.endReplaceGroup();
            }

            // Compose ConnectionHeader
            VpnScreensKt.ConnectionHeader((ConnectionState) this.uiState.getValue(), rootModifier, composer, 48);

            // Column holding the top bar and the main card
            WindowInsets insets = WindowInsets_androidKt.getSafeDrawing(WindowInsets.Companion, composer, 6);
            Modifier columnModifier = WindowInsetsPaddingKt.windowInsetsPadding(rootModifier, insets);
            // The column stacks children from the top and aligns them to the start. It contains
            // only the top bar and the main card, because its node is closed before the dialogs
            // are added.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            long columnKey = composerImpl.getCompositeKeyHashCode();
            int columnKeyHash = (int) (columnKey ^ columnKey >>> 32);
            CompositionLocalMap columnLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }

            updaterSet(composer, columnPolicy, nodeSetter);
            updaterSet(composer, columnLocalMap, nodeSetter2);
            updaterSet(composer, columnKeyHash, nodeSetter3);
            updaterReconcile(composer, nodeBinder);
            updaterSet(composer, columnMaterialized, nodeSetter4);

            // backgroundColor is read here as a raw packed colour value, which is what the
            // ColorUtils helpers take.
            long backgroundValue = ComposeForwarders.colorValue(readableState.getValue());
            long contrastingColor = ColorUtils.mostContrasting(backgroundValue, ColorKt.Color(0xFFFFFFFFL), ColorUtils.alternateColor);
            // contentColor comes from ColorUtils, given the background, the preferred foreground,
            // a ratio argument of 3.0 and the colour chosen by mostContrasting between opaque
            // white and alternateColor. All three top-bar slots below draw with this one value.
            long contentColor = ColorUtils.ensureContrast(ComposeForwarders.colorValue(readableState.getValue()), ColorUtils.preferredForeground, 3.0f, contrastingColor);
            // Each top-bar slot is wrapped with rememberComposableLambda under its own fixed key,
            // so the same lambda instance survives recomposition while its captured values stay
            // the same.
            Function2 titleLambda = ComposableLambdaKt.rememberComposableLambda(-527752022, true, new IconComposableFunction(1, contentColor), composer, 54);
            CoroutineScope coroutineScope = this.scope;
            DrawerState drawerState = this.drawerState;
            // The navigation slot captures the scope and the drawer state, which lets its click
            // handler drive the drawer from a coroutine outside composition.
            Function2 navigationLambda = ComposableLambdaKt.rememberComposableLambda(565033260, true, new PairLambda(coroutineScope, drawerState, contentColor), composer, 54);
            VpnViewModel viewModel = this.viewModel;
            Function3 actionsLambda = ComposableLambdaKt.rememberComposableLambda(-237717227, true, new PaywallTopBar(viewModel, contentColor), composer, 54);
            float defaultHeight = ComposeForwarders.TopAppBarExpandedHeight;
            // The top bar's container colour has zero alpha, so the gradient behind it shows
            // through. The bar uses the expanded default height.
            ComposeForwarders.TopAppBar(titleLambda, navigationLambda, actionsLambda, defaultHeight, ComposeForwarders.topAppBarColors(ColorKt.Color(0x00000000L), composer, 0), composer, 0);

            // sessionBytes is read as a plain byte count and only used to raise the metered
            // usage below.
            UsageStatus usageStatus = (UsageStatus) this.dataUsage.getValue();
            // Worked example: 1,500,000 session bytes divided by 1,000,000 gives 1 MB, because
            // integer division drops the rest. With a reported usedMb of 0, the meter then shows
            // 1.
            long sessionBytes = ((Number) this.sessionBytes.getValue()).longValue();
            boolean isConnected = ((Boolean) this.isConnectedState.getValue()).booleanValue();
            boolean isConnecting = ((Boolean) this.isConnectingState.getValue()).booleanValue();
            boolean reducedSpeed = ((Boolean) this.reducedSpeedState.getValue()).booleanValue();
            int freeTierKbps = viewModel.getFreeTierKbps();
            boolean quotaStops = viewModel.getQuotaStops();
            // The usage meter only counts for a limited plan while not connecting
            UsageStatus meteredStatus;
            // When usageStatus is null, unlimited or paid, or a connection is in progress,
            // meteredStatus is null. The used and quota values then fall to 0, the progress to 0,
            // the remaining amount to 0, and the meter and over-quota flags to false.
            if (usageStatus != null && !usageStatus.getUnlimited() && !usageStatus.getPaid() && !isConnecting) {
                meteredStatus = usageStatus;
            } else {
                meteredStatus = null;
            }
            long usedMb;
            if (meteredStatus != null) {
                // Taking the larger value keeps the meter from dropping below what the current
                // session alone has used, even if the reported figure lags behind.
                usedMb = Math.max(meteredStatus.getUsedMb(), sessionBytes / 1000000L);
            } else {
                usedMb = 0L;
            }
            long quotaMb;
            if (meteredStatus != null) {
                quotaMb = meteredStatus.getFreeQuotaMb();
            } else {
                quotaMb = 0L;
            }
            float progress;
            if (quotaMb > 0L) {
                // Used over quota, clamped to [0, 1]. For example 250 of 1000 MB gives 0.25, and
                // 1200 of 1000 gives 1.2, clamped to 1.0. A zero quota skips the division and
                // yields 0.
                progress = (float) RangesKt.coerceIn((double) usedMb / quotaMb, 0.0, 1.0);
            } else {
                progress = 0.0f;
            }
            // canToggle first needs a connected, non-connecting state. It then holds when there is
            // no usage info, when the plan is unlimited (has no quota), or when the quota is already exceeded.
            boolean canToggle = isConnected && !isConnecting && (usageStatus == null || usageStatus.getUnlimited() || usageStatus.getOverQuota());
            boolean connectedIdle = isConnected && !isConnecting;
            // A missing usage status counts as having allowance. Otherwise at least 1 MB must
            // remain.
            boolean hasAllowance = usageStatus != null ? usageStatus.getRemainingMb() > 0 : true;
            boolean showMeter = meteredStatus != null;
            long remaining = quotaMb - usedMb;
            // Negative remainders are floored at 0. For example 1000 - 1200 = -200 becomes 0.
            long remainingMb = remaining < 0L ? 0L : remaining;
            boolean isOverQuota = meteredStatus != null && meteredStatus.getOverQuota();
            // When quotaStops is set, the speed-limit text is null. Otherwise freeTierKbps is
            // formatted into it.
            String speedText = quotaStops ? null : StringResourcesKt.formatSpeedLimit(freeTierKbps);
            // Every card gets this same bundle, so a new gate for the cards only needs adding here
            // and in HomeGates.
            HomeGates cardState = new HomeGates(canToggle, connectedIdle, hasAllowance, showMeter, progress, remainingMb, isOverQuota, reducedSpeed, speedText, quotaStops);

            // Main card, chosen by connection state
            int ordinal = this.connectionState instanceof ConnectedState ? 2 : this.connectionState instanceof ConnectingState ? 1 : 0;
            Function0 toggleAction = this.onToggleAction;
            // Each card sits in its own replace group with a distinct key, so switching card drops
            // the previous card's remembered state.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        composerImpl.startReplaceGroup(1121822851);
                        composerImpl.endReplaceGroup();
                        throw new NoWhenBranchMatchedException();
                    }
                    composerImpl.startReplaceGroup(1121829870);
                    StringResourcesKt.ConnectedContent(viewModel, cardState, toggleAction, composer, 0);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(1121827246);
                    StringResourcesKt.ConnectingContent(viewModel, cardState, toggleAction, composer, 0);
                    composerImpl.endReplaceGroup();
                }
            } else {
                composerImpl.startReplaceGroup(1121824560);
                StringResourcesKt.DisconnectedContent(viewModel, cardState, toggleAction, composer, 0);
                composerImpl.endReplaceGroup();
            }
            // This closes the column node. Everything composed after it is a child of the root box
            // and overlays the column.
            composerImpl.endNode();

            // Status dialog
            String statusText = (String) this.statusTextState.getValue();
            // changedInstance compares the view model by identity against the value stored at this
            // slot, and rememberedValue then reads the slot that holds the callback.
            boolean changed = composerImpl.changedInstance(viewModel);
            Object remembered = composerImpl.rememberedValue();
            Object emptySlot = Composer.Companion.getEmpty();
            // The action object is rebuilt only when the check on viewModel reports a change or
            // the slot still holds the Composer.Empty marker. Otherwise the stored instance is reused,
            // so the dialog gets the same callback object on every pass. Every later callback
            // block follows this pattern with its own numeric argument.
            if (changed || remembered == emptySlot) {
                remembered = new ViewModelAction(viewModel, 21);
                composerImpl.updateRememberedValue(remembered);
            }
            Function0 dismissStatus = (Function0) remembered;
            Alignment topCenter = Alignment.Companion.getTopCenter();
            // The status dialog is aligned to the top centre of the root box, padded by the
            // safe-drawing insets and pushed down by a further 64 of top padding, below the top
            // bar.
            Modifier statusModifier = ComposeForwarders.padding(WindowInsetsPaddingKt.windowInsetsPadding(BoxScopeInstance.INSTANCE.align(companion, topCenter), insets), 0.0f, 64, 0.0f, 0.0f);
            String statusCheck = (String) this.statusTextState.getValue();
            StatusType statusType = StatusType.INFO;
            // The checks run in order and ignore case, and the first match wins. A null text stays
            // INFO. "Connection failed" has no "connected", so it reaches the "fail" check and
            // becomes ERROR. Any text containing "connected" is SUCCESS before the error words are
            // checked.
            if (statusCheck != null && StringsKt.contains(statusCheck, "connected", true)) {
                statusType = StatusType.SUCCESS;
            } else {
                String failCheck = (String) this.statusTextState.getValue();
                if (failCheck != null && StringsKt.contains(failCheck, "fail", true)) {
                    statusType = StatusType.ERROR;
                } else {
                    String errorCheck = (String) this.statusTextState.getValue();
                    if (errorCheck != null && StringsKt.contains(errorCheck, "error", true)) {
                        statusType = StatusType.ERROR;
                    } else {
                        String clearCheck = (String) this.statusTextState.getValue();
                        if (clearCheck != null && StringsKt.contains(clearCheck, "clear", true)) {
                            statusType = StatusType.INFO;
                        }
                    }
                }
            }
            // The dialog always takes part in composition. statusText may be null, and the
            // handling of null is left to StatusDialog.
            VpnScreensKt.StatusDialog(statusText, dismissStatus, statusModifier, statusType, composer, 0);

            // The dialog built here takes its theme from themeState and the live language
            // setting, and appears only while showSettingsState is true.
            if (((Boolean) this.showSettingsState.getValue()).booleanValue()) {
                composerImpl.startReplaceGroup(-1020928995);
                String theme = (String) this.themeState.getValue();
                boolean changed2 = composerImpl.changedInstance(viewModel);
                Object remembered2 = composerImpl.rememberedValue();
                if (changed2 || remembered2 == emptySlot) {
                    remembered2 = new ViewModelActionFunction(viewModel, 5);
                    composerImpl.updateRememberedValue(remembered2);
                }
                Function1 callback = (Function1) remembered2;
                boolean changed3 = composerImpl.changedInstance(viewModel);
                Object remembered3 = composerImpl.rememberedValue();
                if (changed3 || remembered3 == emptySlot) {
                    remembered3 = new ViewModelAction(viewModel, 22);
                    composerImpl.updateRememberedValue(remembered3);
                }
                Function0 action = (Function0) remembered3;
                boolean changed4 = composerImpl.changedInstance(viewModel);
                Object remembered4 = composerImpl.rememberedValue();
                if (changed4 || remembered4 == emptySlot) {
                    remembered4 = new ViewModelAction(viewModel, 23);
                    composerImpl.updateRememberedValue(remembered4);
                }
                Function0 action2 = (Function0) remembered4;
                // The language setting is collected here as Compose state, so a change to the flow
                // updates the dialog without passing through a constructor State.
                String language = (String) SnapshotStateKt.collectAsState(viewModel.getLanguageSetting(), null, composer, 0, 1).getValue();
                boolean changed5 = composerImpl.changedInstance(viewModel);
                Object remembered5 = composerImpl.rememberedValue();
                if (changed5 || remembered5 == emptySlot) {
                    remembered5 = new ViewModelActionFunction(viewModel, 6);
                    composerImpl.updateRememberedValue(remembered5);
                }
                Function1 callback2 = (Function1) remembered5;
                boolean changed6 = composerImpl.changedInstance(viewModel);
                Object remembered6 = composerImpl.rememberedValue();
                if (changed6 || remembered6 == emptySlot) {
                    remembered6 = new ViewModelAction(viewModel, 6);
                    composerImpl.updateRememberedValue(remembered6);
                }
                // Seven arguments are passed in order: the theme, then three callbacks, then the
                // language, then two more callbacks. Each callback is built on the same view model
                // with its own numeric argument.
                VpnScreensKt.AdvancedSettingsDialog(theme, callback, action, action2, language, callback2, (Function0) remembered6, composer, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1020323565);
                composerImpl.endReplaceGroup();
            }

            // Bypass section
            if (((Boolean) this.showAppSelectionState.getValue()).booleanValue()) {
                composerImpl.startReplaceGroup(-1020214941);
                Iterable installedApps = (List) this.installedAppsState.getValue();
                // The list is pre-sized to the input's size when it is a collection, and to 10
                // otherwise.
                int appCount = CollectionsKt.collectionSizeOrDefault(installedApps, 10);
                ArrayList appItems = new ArrayList(appCount);
                // Each AppInfoUi becomes an AppItem holding only its package name and label, and
                // list order is kept.
                for (AppInfoUi appInfo : (Iterable<AppInfoUi>) installedApps) {
                    String packageName = appInfo.getPackageName();
                    String label = appInfo.getLabel();
                    appItems.add(new AppItem(packageName, label));
                }
                Set excludedApps = (Set) this.excludedAppsState.getValue();
                // Split-tunnel mode and bypass CIDRs are collected as state in the same way as the
                // language setting, so BypassSection updates when either flow emits.
                String splitMode = (String) SnapshotStateKt.collectAsState(viewModel.getSplitTunnelMode(), null, composer, 0, 1).getValue();
                // Only a ConnectedState value counts as connected here; every other ConnectionState
                // passes false.
                boolean isConnectedNow = (ConnectionState) this.uiState.getValue() instanceof ConnectedState;
                List bypassCidrs = (List) SnapshotStateKt.collectAsState(viewModel.getBypassCidrs(), null, composer, 0, 1).getValue();
                boolean changed7 = composerImpl.changedInstance(viewModel);
                Object remembered7 = composerImpl.rememberedValue();
                if (changed7 || remembered7 == emptySlot) {
                    remembered7 = new ViewModelActionFunction(viewModel, 1);
                    composerImpl.updateRememberedValue(remembered7);
                }
                Function1 callback3 = (Function1) remembered7;
                boolean changed8 = composerImpl.changedInstance(viewModel);
                Object remembered8 = composerImpl.rememberedValue();
                if (changed8 || remembered8 == emptySlot) {
                    remembered8 = new ViewModelActionFunction(viewModel, 2);
                    composerImpl.updateRememberedValue(remembered8);
                }
                Function1 callback4 = (Function1) remembered8;
                boolean changed9 = composerImpl.changedInstance(viewModel);
                Object remembered9 = composerImpl.rememberedValue();
                if (changed9 || remembered9 == emptySlot) {
                    remembered9 = new ViewModelAction(viewModel, 7);
                    composerImpl.updateRememberedValue(remembered9);
                }
                Function0 action4 = (Function0) remembered9;
                boolean changed10 = composerImpl.changedInstance(viewModel);
                Object remembered10 = composerImpl.rememberedValue();
                if (changed10 || remembered10 == emptySlot) {
                    remembered10 = new ViewModelAction(viewModel, 8);
                    composerImpl.updateRememberedValue(remembered10);
                }
                Function0 action5 = (Function0) remembered10;
                boolean changed11 = composerImpl.changedInstance(viewModel);
                Object remembered11 = composerImpl.rememberedValue();
                if (changed11 || remembered11 == emptySlot) {
                    remembered11 = new ViewModelAction(viewModel, 9);
                    composerImpl.updateRememberedValue(remembered11);
                }
                Function0 action6 = (Function0) remembered11;
                boolean changed12 = composerImpl.changedInstance(viewModel);
                Object remembered12 = composerImpl.rememberedValue();
                if (changed12 || remembered12 == emptySlot) {
                    remembered12 = new ViewModelActionFunction(viewModel, 3);
                    composerImpl.updateRememberedValue(remembered12);
                }
                Function1 callback5 = (Function1) remembered12;
                boolean changed13 = composerImpl.changedInstance(viewModel);
                Object remembered13 = composerImpl.rememberedValue();
                if (changed13 || remembered13 == emptySlot) {
                    remembered13 = new ViewModelActionFunction(viewModel, 4);
                    composerImpl.updateRememberedValue(remembered13);
                }
                Function1 callback6 = (Function1) remembered13;
                boolean changed14 = composerImpl.changedInstance(viewModel);
                Object remembered14 = composerImpl.rememberedValue();
                if (changed14 || remembered14 == emptySlot) {
                    remembered14 = new ViewModelAction(viewModel, 10);
                    composerImpl.updateRememberedValue(remembered14);
                }
                // Argument order matters: the five-parameter callbacks and the no-argument actions
                // are interleaved. Swapping two entries of the same function type would still
                // compile but would wire the wrong handler.
                VpnScreensKt.BypassSection(appItems, excludedApps, splitMode, isConnectedNow, bypassCidrs, callback3, callback4, action4, action5, action6, callback5, callback6, (Function0) remembered14, composer, 0, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1019246253);
                composerImpl.endReplaceGroup();
            }

            // Conditional sections
            if (((Boolean) this.showPremiumCelebrationState.getValue()).booleanValue()) {
                composerImpl.startReplaceGroup(-1019069491);
                boolean changed15 = composerImpl.changedInstance(viewModel);
                Object remembered15 = composerImpl.rememberedValue();
                if (changed15 || remembered15 == emptySlot) {
                    remembered15 = new ViewModelAction(viewModel, 11);
                    composerImpl.updateRememberedValue(remembered15);
                }
                StringResourcesKt.PremiumCelebrationDialog((Function0) remembered15, composer, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1018971469);
                composerImpl.endReplaceGroup();
            }

            if (((Boolean) this.showAboutState.getValue()).booleanValue()) {
                composerImpl.startReplaceGroup(-1018904447);
                boolean changed16 = composerImpl.changedInstance(viewModel);
                Object remembered16 = composerImpl.rememberedValue();
                if (changed16 || remembered16 == emptySlot) {
                    remembered16 = new ViewModelAction(viewModel, 12);
                    composerImpl.updateRememberedValue(remembered16);
                }
                StringResourcesKt.AboutDialog((Function0) remembered16, composer, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1018825645);
                composerImpl.endReplaceGroup();
            }

            if (((Boolean) this.showPrivacyPolicyState.getValue()).booleanValue()) {
                composerImpl.startReplaceGroup(-1018741263);
                boolean changed17 = composerImpl.changedInstance(viewModel);
                Object remembered17 = composerImpl.rememberedValue();
                if (changed17 || remembered17 == emptySlot) {
                    remembered17 = new ViewModelAction(viewModel, 13);
                    composerImpl.updateRememberedValue(remembered17);
                }
                StringResourcesKt.PrivacyPolicyDialog((Function0) remembered17, composer, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1018647085);
                composerImpl.endReplaceGroup();
            }

            if (((Boolean) this.showOpenSourceState.getValue()).booleanValue()) {
                composerImpl.startReplaceGroup(-1018558921);
                boolean changed18 = composerImpl.changedInstance(viewModel);
                Object remembered18 = composerImpl.rememberedValue();
                if (changed18 || remembered18 == emptySlot) {
                    remembered18 = new ViewModelAction(viewModel, 14);
                    composerImpl.updateRememberedValue(remembered18);
                }
                StringResourcesKt.OpenSourceDialog((Function0) remembered18, composer, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1018470509);
                composerImpl.endReplaceGroup();
            }

            if (((Boolean) this.showDataUsageState.getValue()).booleanValue()) {
                composerImpl.startReplaceGroup(-1018195198);
                boolean changed19 = composerImpl.changedInstance(viewModel);
                Object remembered19 = composerImpl.rememberedValue();
                if (changed19 || remembered19 == emptySlot) {
                    remembered19 = new ViewModelAction(viewModel, 15);
                    composerImpl.updateRememberedValue(remembered19);
                }
                // Besides its dismiss callback, this dialog receives the view model itself, so it
                // can read usage data directly rather than through the screen's states.
                StringResourcesKt.DataUsageDialog(viewModel, (Function0) remembered19, composer, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1018086605);
                composerImpl.endReplaceGroup();
            }

            if (((Boolean) this.showPaywallState.getValue()).booleanValue()) {
                composerImpl.startReplaceGroup(-1017955382);
                boolean changed20 = composerImpl.changedInstance(viewModel);
                Object remembered20 = composerImpl.rememberedValue();
                if (changed20 || remembered20 == emptySlot) {
                    remembered20 = new ViewModelAction(viewModel, 16);
                    composerImpl.updateRememberedValue(remembered20);
                }
                // The paywall is composed inside the root box like the dialogs, after all earlier
                // overlays, so it draws above them.
                PaywallScreen.Content(viewModel, (Function0) remembered20, composer, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1017700717);
                composerImpl.endReplaceGroup();
            }

            // cnOrderState supplies a nullable PayOrder. Its two replace-group keys differ by one,
            // so showing and hiding the dialog still swaps groups.
            PayOrder payOrder = (PayOrder) this.cnOrderState.getValue();
            // The pay-order dialog appears only for a non-null cnOrderState value; null takes
            // the empty branch.
            if (payOrder == null) {
                composerImpl.startReplaceGroup(-1017586979);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1017586978);
                boolean changed21 = composerImpl.changedInstance(viewModel);
                Object remembered21 = composerImpl.rememberedValue();
                if (changed21 || remembered21 == emptySlot) {
                    remembered21 = new ViewModelAction(viewModel, 17);
                    composerImpl.updateRememberedValue(remembered21);
                }
                StringResourcesKt.PayOrderDialog(payOrder, (Function0) remembered21, composer, 0);
                composerImpl.endReplaceGroup();
            }

            // Ad and web-payment dialogs
            String adUrl = (String) this.adUrlState.getValue();
            // AdDialog is shown only when adUrl is non-null. adDebug may still be
            // null and is passed through unchanged.
            if (adUrl == null) {
                composerImpl.startReplaceGroup(-1017386502);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1017386501);
                String adDebug = (String) this.adDebugState.getValue();
                boolean changed22 = composerImpl.changedInstance(viewModel);
                Object remembered22 = composerImpl.rememberedValue();
                if (changed22 || remembered22 == emptySlot) {
                    remembered22 = new ViewModelAction(viewModel, 18);
                    composerImpl.updateRememberedValue(remembered22);
                }
                Function0 action7 = (Function0) remembered22;
                boolean changed23 = composerImpl.changedInstance(viewModel);
                Object remembered23 = composerImpl.rememberedValue();
                if (changed23 || remembered23 == emptySlot) {
                    remembered23 = new ViewModelAction(viewModel, 19);
                    composerImpl.updateRememberedValue(remembered23);
                }
                // AdDialog receives two callbacks, which are remembered in separate slots under
                // numeric arguments 18 and 19.
                StringResourcesKt.AdDialog(adUrl, adDebug, action7, (Function0) remembered23, composer, 0);
                composerImpl.endReplaceGroup();
            }

            String webPayUrl = (String) this.webPayUrlState.getValue();
            // WebPayDialog appears only for a non-null webPayUrl.
            if (webPayUrl == null) {
                composerImpl.startReplaceGroup(-1017053593);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1017053592);
                boolean changed24 = composerImpl.changedInstance(viewModel);
                Object remembered24 = composerImpl.rememberedValue();
                if (changed24 || remembered24 == emptySlot) {
                    remembered24 = new ViewModelAction(viewModel, 20);
                    composerImpl.updateRememberedValue(remembered24);
                }
                // Like the ad dialog, this one is keyed on the URL state alone. Clearing the URL
                // removes the dialog from composition.
                StringResourcesKt.WebPayDialog(webPayUrl, (Function0) remembered24, composer, 0);
                composerImpl.endReplaceGroup();
            }

            // This closes the root box node opened at the top of the pass and balances the first
            // startReusableNode.
            composerImpl.endNode();
        } else {
            // Reached only when shouldExecute declines, and the slot table then keeps the previous
            // output of this whole group.
            composerImpl.skipToGroupEnd();
        }
        // The composer ignores the returned Unit. Output is recorded only through the composer
        // calls above.
        return Unit.INSTANCE;
    }

    /** Updater.set (runtime, inline with a hyphenated JVM name): applies value to the node when it changed. */
    private static void updaterSet(Composer composer, Object value, Function2 block) {
        // Always applies during insertion. Otherwise it compares against the value stored in the
        // current slot and skips unchanged values, so an equal measure policy or modifier does not
        // touch the node again.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** Updater.reconcile (runtime, inline with a hyphenated JVM name): runs block on the node on every pass. */
    private static void updaterReconcile(Composer composer, Function1 block) {
        // The Unit value is only a placeholder so apply can be used. The block runs on the current
        // node each time this is called.
        composer.<Unit, Object>apply(Unit.INSTANCE, (node, unit) -> {
            block.invoke(node);
            return Unit.INSTANCE;
        });
    }
}
