package app.ui3;

import app.ui.bb_2;
import app.ui.o3_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.billing.PayOrder;
import app.billing.UsageStatus;

import app.billing.state.ApiResult;
import app.billing.state.AppInfoUi;
import app.billing.state.ConnectedState;
import app.billing.state.ViewModelAction;
import app.billing.state.ViewModelActionFunction;

import app.draw.AppItem;
import app.draw.StatusType;
import app.draw.VpnScreensKt;

import app.theme.ColorUtils;

import c0.e2_2;

import com.velvatro.android.VpnViewModel;

import app.ui.state.h1_2;
import app.ui.state.h3_2;
import app.ui.state.y1_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function2;

/**
 * Body of the VPN screen as a two-argument function taking the composer and the change flags.
 * Every field is a state holder or dependency captured at construction and only read afterwards,
 * so each pass shows their current values.
 */
public final class VpnScreenContent implements Function2 {
    public final VpnViewModel viewModel;
    public final h3_2 backgroundColor;
    public final h3_2 accentColor;
    public final h3_2 progressAlpha;
    public final h1_2 uiState;
    public final ConnectionState connectionState;
    public final tc.a_2 onToggleAction;
    public final dd.z_2 tunnelRepository;
    public final o3_2 appSettings;
    public final h3_2 dataUsage;
    public final h3_2 dataLimitBytes;
    public final h3_2 isConnectedState;
    public final h3_2 isConnectingState;
    public final h3_2 showDetailsState;
    public final h3_2 statusTextState;
    public final h3_2 showLicenseState;
    public final h3_2 licenseTextState;
    public final h3_2 showServersState;
    public final h3_2 serverListState;
    public final h3_2 excludedAppsState;
    public final h3_2 showSplitTunnelState;
    public final h3_2 showDnsState;
    public final h3_2 showProxyState;
    public final h3_2 showKillSwitchState;
    public final h3_2 showProtocolState;
    public final h3_2 showLogsState;
    public final h3_2 serverInfoState;
    public final h3_2 errorMessageState;
    public final h3_2 errorDetailState;
    public final h3_2 noticeState;

    public VpnScreenContent(VpnViewModel viewModel, h3_2 backgroundColor, h3_2 accentColor, h3_2 progressAlpha, h1_2 uiState, ConnectionState connectionState, tc.a_2 onToggleAction, dd.z_2 tunnelRepository, o3_2 appSettings, h1_2 dataUsage, h1_2 dataLimitBytes, h1_2 isConnectedState, h1_2 isConnectingState, h1_2 showDetailsState, h1_2 statusTextState, h1_2 showLicenseState, h1_2 licenseTextState, h1_2 showServersState, h1_2 serverListState, h1_2 excludedAppsState, h1_2 showSplitTunnelState, h1_2 showDnsState, h1_2 showProxyState, h1_2 showKillSwitchState, h1_2 showProtocolState, h1_2 showLogsState, h1_2 serverInfoState, h1_2 errorMessageState, h1_2 errorDetailState, h1_2 noticeState) {
        this.viewModel = viewModel;
        this.backgroundColor = backgroundColor;
        this.accentColor = accentColor;
        this.progressAlpha = progressAlpha;
        this.uiState = uiState;
        this.connectionState = connectionState;
        this.onToggleAction = onToggleAction;
        this.tunnelRepository = tunnelRepository;
        this.appSettings = appSettings;
        this.dataUsage = dataUsage;
        this.dataLimitBytes = dataLimitBytes;
        this.isConnectedState = isConnectedState;
        this.isConnectingState = isConnectingState;
        this.showDetailsState = showDetailsState;
        this.statusTextState = statusTextState;
        this.showLicenseState = showLicenseState;
        this.licenseTextState = licenseTextState;
        this.showServersState = showServersState;
        this.serverListState = serverListState;
        this.excludedAppsState = excludedAppsState;
        this.showSplitTunnelState = showSplitTunnelState;
        this.showDnsState = showDnsState;
        this.showProxyState = showProxyState;
        this.showKillSwitchState = showKillSwitchState;
        this.showProtocolState = showProtocolState;
        this.showLogsState = showLogsState;
        this.serverInfoState = serverInfoState;
        this.errorMessageState = errorMessageState;
        this.errorDetailState = errorDetailState;
        this.noticeState = noticeState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        int flags = (Integer) flagsObject;
        // shouldCompose is false only when the low two bits of flags are exactly 2. Flags of 2
        // give false, while 0, 1 and 3 give true. Bit 0 is passed on separately as forceFlag, and
        // when the check below fails the whole screen is skipped through the final else branch.
        boolean shouldCompose = (flags & 3) != 2;
        int forceFlag = flags & 1;
        d1.j0_2 composerImpl = (d1.j0_2) composer;
        if (composerImpl.O(forceFlag, shouldCompose)) {
            // Root box: gradient background, connecting animation and header
            t1.r_2 companion = Modifier.Companion;
            c0.d0_2 rootModifier = e2_2.c;
            r2.v0_2 measurePolicy = c0.m_2.d(false, t1.c_2.b);
            long compositeKey = composerImpl.T;
            // The 64-bit key is folded into an int by XORing its high half into its low half, so
            // 0x0000000100000002 becomes 1 ^ 2 = 3. The column repeats the same fold further down.
            int keyHash = (int) (compositeKey ^ compositeKey >>> 32);
            y1_2 localMap = composerImpl.l();
            Modifier materializedModifier = t1.a_2.c(composer, rootModifier);
            t2.f_2 nodeFactory = t2.g_2.b;
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.l0();
            }

            t2.e_2 nodeSetter = t2.g_2.f;
            d1.s_2.D(composer, measurePolicy, nodeSetter);
            t2.e_2 nodeSetter2 = t2.g_2.e;
            d1.s_2.D(composer, localMap, nodeSetter2);
            Integer boxedKeyHash = keyHash;
            t2.e_2 nodeSetter3 = t2.g_2.g;
            d1.s_2.D(composer, boxedKeyHash, nodeSetter3);
            t2.d_2 nodeBinder = t2.g_2.h;
            d1.s_2.z(composer, nodeBinder);
            t2.e_2 nodeSetter4 = t2.g_2.d;
            d1.s_2.D(composer, materializedModifier, nodeSetter4);
            a2.v_2 brushCompanion = a2.w_2.Companion;
            // readableState is the background colour holder. It feeds the first colour of the
            // backdrop brush here and the top bar contrast calculation further down, so both
            // follow the same value.
            h3_2 readableState = this.backgroundColor;
            long startColor = ((a2.d0_2) readableState.getValue()).a;
            a2.d0_2 startColorValue = new a2.d0_2(startColor);
            long endColor = ((a2.d0_2) this.accentColor.getValue()).a;
            c0.m_2.a(w.n_2.e(rootModifier, a2.v_2.d(brushCompanion, hc.p_2.g0(new a2.d0_2[]{startColorValue, new a2.d0_2(endColor)})), null, 6), composer, 0);
            // The connecting animation is composed only while progressAlpha is above 0.01, so a
            // faded-out value drops it instead of drawing it invisibly. The same value is read
            // again for its modifier.
            if (((Number) this.progressAlpha.getValue()).floatValue() > 0.01f) {
                composerImpl.X(-1027995941);
                VpnScreensKt.ConnectingAnimation((ApiResult) this.uiState.getValue(), x1.f_2.a(rootModifier, ((Number) this.progressAlpha.getValue()).floatValue()), composer, 0);
                composerImpl.p(false);
            } else {
                // The empty else branch still makes the paired calls, with its own constant. Every
                // conditional section below keeps this pairing, so an edit to one branch should
                // leave both branches balanced.
                composerImpl.X(-1027757613);
                composerImpl.p(false);
            }

            // Compose ConnectionHeader
            VpnScreensKt.ConnectionHeader((ApiResult) this.uiState.getValue(), rootModifier, composer, 48);

            // Column holding the top bar and the main card
            a1.k0_2 insets = c0.b_2.e;
            Modifier columnModifier = c0.b_2.B(rootModifier, insets);
            c0.u_2 columnPolicy = c0.t_2.a(c0.g_2.c, t1.c_2.n, composer, 0);
            long columnKey = composerImpl.T;
            int columnKeyHash = (int) (columnKey ^ columnKey >>> 32);
            y1_2 columnLocalMap = composerImpl.l();
            Modifier columnMaterialized = t1.a_2.c(composer, columnModifier);
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.l0();
            }

            d1.s_2.D(composer, columnPolicy, nodeSetter);
            d1.s_2.D(composer, columnLocalMap, nodeSetter2);
            d1.s_2.D(composer, columnKeyHash, nodeSetter3);
            d1.s_2.z(composer, nodeBinder);
            d1.s_2.D(composer, columnMaterialized, nodeSetter4);

            long backgroundValue = ((a2.d0_2) readableState.getValue()).a;
            long contrastingColor = ColorUtils.mostContrasting(backgroundValue, a2.d0_2.c, ColorUtils.alternateColor);
            // contentColor is computed from the current background, the preferred foreground, the
            // 3.0f threshold and the more contrasting of two candidates. The same value goes to
            // the title, navigation and actions slots so the whole top bar matches.
            long contentColor = ColorUtils.ensureContrast(((a2.d0_2) readableState.getValue()).a, ColorUtils.preferredForeground, 3.0f, contrastingColor);
            n1.f_2 titleLambda = n1.g_2.f(-527752022, new IconComposableFunction(1, contentColor), composer);
            dd.z_2 coroutineScope = this.tunnelRepository;
            o3_2 appSettings = this.appSettings;
            n1.f_2 navigationLambda = n1.g_2.f(565033260, new PairLambda(coroutineScope, appSettings, contentColor), composer);
            VpnViewModel viewModel = this.viewModel;
            n1.f_2 actionsLambda = n1.g_2.f(-237717227, new PaywallTopBar(viewModel, contentColor), composer);
            float defaultHeight = bb_2.a;
            a1.w_2.a(titleLambda, null, navigationLambda, actionsLambda, 0.0f, null, bb_2.a(a2.d0_2.f, composer), composer, 3462, 178);

            // dataLimitBytes is read as a plain byte count and only used to raise the metered
            // usage below.
            UsageStatus usageStatus = (UsageStatus) this.dataUsage.getValue();
            long sessionBytes = ((Number) this.dataLimitBytes.getValue()).longValue();
            boolean isConnected = ((Boolean) this.isConnectedState.getValue()).booleanValue();
            boolean isConnecting = ((Boolean) this.isConnectingState.getValue()).booleanValue();
            boolean showDetails = ((Boolean) this.showDetailsState.getValue()).booleanValue();
            int freeTierKbps = viewModel.getFreeTierKbps();
            boolean quotaStops = viewModel.getQuotaStops();
            // The usage meter only counts for a limited plan while not connecting
            UsageStatus meteredStatus;
            // The meter follows a plan only when that plan is neither unlimited nor subscribed,
            // and never while connecting. A null usageStatus also leaves meteredStatus null, which
            // zeroes usedMb, quotaMb and progress and hides the meter.
            if (usageStatus != null && !usageStatus.unlimited && !usageStatus.subscribed && !isConnecting) {
                meteredStatus = usageStatus;
            } else {
                meteredStatus = null;
            }
            long usedMb;
            if (meteredStatus != null) {
                // The larger of two figures wins: the reported usedMb or the session byte count in
                // decimal megabytes. Integer division truncates, so 2,500,000 bytes counts as 2
                // MB, and a reported 1 MB is raised to 2.
                usedMb = Math.max(meteredStatus.usedMb, sessionBytes / 1000000L);
            } else {
                usedMb = 0L;
            }
            long quotaMb;
            if (meteredStatus != null) {
                quotaMb = meteredStatus.quotaMb;
            } else {
                quotaMb = 0L;
            }
            float progress;
            // The quotaMb > 0 guard keeps a zero or negative quota out of the division, and such
            // plans show 0 progress. The cast to double matters: 50 / 200 would be 0 in long
            // arithmetic but is 0.25 here.
            if (quotaMb > 0L) {
                progress = (float) q3.f_2.p((double) usedMb / quotaMb, 0.0, 1.0);
            } else {
                progress = 0.0f;
            }
            // canToggle first needs a connected, non-connecting state. It then holds when there is
            // no usage info, when hasQuota() returns false, or when the quota is already exceeded.
            boolean canToggle = isConnected && !isConnecting && (usageStatus == null || !usageStatus.hasQuota() || usageStatus.quotaExceeded);
            boolean connectedIdle = isConnected && !isConnecting;
            // A missing usageStatus counts as having allowance. Otherwise allowance must be above
            // zero.
            boolean hasAllowance = usageStatus != null ? usageStatus.allowance > 0 : true;
            boolean showMeter = meteredStatus != null;
            long remaining = quotaMb - usedMb;
            // Remaining is floored at zero, so usage past the quota shows 0 rather than a negative
            // figure. For example, 150 used of 100 gives 0.
            long remainingMb = remaining < 0L ? 0L : remaining;
            boolean isOverQuota = meteredStatus != null && meteredStatus.quotaExceeded;
            // When quotaStops is true no speed text is produced, and the card receives null.
            String speedText = quotaStops ? null : StringResourcesKt.formatSpeedLimit(freeTierKbps);
            MainCardState cardState = new MainCardState(canToggle, connectedIdle, hasAllowance, showMeter, progress, remainingMb, isOverQuota, showDetails, speedText, quotaStops);

            // Main card, chosen by connection state
            int ordinal = this.connectionState.ordinal();
            tc.a_2 toggleAction = this.onToggleAction;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        composerImpl.X(1121822851);
                        composerImpl.p(false);
                        throw new ab.m_2(0);
                    }
                    composerImpl.X(1121829870);
                    StringResourcesKt.ConnectedContent(viewModel, cardState, toggleAction, composer, 0);
                    composerImpl.p(false);
                } else {
                    composerImpl.X(1121827246);
                    StringResourcesKt.ConnectingContent(viewModel, cardState, toggleAction, composer, 0);
                    composerImpl.p(false);
                }
            } else {
                composerImpl.X(1121824560);
                StringResourcesKt.DisconnectedContent(viewModel, cardState, toggleAction, composer, 0);
                composerImpl.p(false);
            }
            composerImpl.p(true);

            // Status dialog
            String statusText = (String) this.statusTextState.getValue();
            boolean changed = composerImpl.h(viewModel);
            Object remembered = composerImpl.L();
            d1.w0 emptySlot = d1.m_2.b;
            // The action object is rebuilt only when the check on viewModel reports a change or
            // the slot still holds the d1.m_2.b marker. Otherwise the stored instance is reused,
            // so the dialog gets the same callback object on every pass. Every later callback
            // block follows this pattern with its own numeric argument.
            if (changed || remembered == emptySlot) {
                remembered = new ViewModelAction(viewModel, 21);
                composerImpl.i0(remembered);
            }
            tc.a_2 dismissStatus = (tc.a_2) remembered;
            t1.k_2 topCenter = t1.c_2.c;
            Modifier statusModifier = c0.b_2.w(c0.b_2.B(c0.q_2.b.d(companion, topCenter), insets), 0.0f, 64, 0.0f, 0.0f, 13);
            String statusCheck = (String) this.statusTextState.getValue();
            StatusType statusType = StatusType.INFO;
            // The keywords are tested in a fixed order and the first match decides. "connected"
            // gives SUCCESS before "fail" or "error" are tried, so a text matching both is
            // SUCCESS. "clear" maps to INFO, the same as the default, and a null text stays INFO.
            if (statusCheck != null && bd.k_2.r0(statusCheck, "connected", true)) {
                statusType = StatusType.SUCCESS;
            } else {
                String failCheck = (String) this.statusTextState.getValue();
                if (failCheck != null && bd.k_2.r0(failCheck, "fail", true)) {
                    statusType = StatusType.ERROR;
                } else {
                    String errorCheck = (String) this.statusTextState.getValue();
                    if (errorCheck != null && bd.k_2.r0(errorCheck, "error", true)) {
                        statusType = StatusType.ERROR;
                    } else {
                        String clearCheck = (String) this.statusTextState.getValue();
                        if (clearCheck != null && bd.k_2.r0(clearCheck, "clear", true)) {
                            statusType = StatusType.INFO;
                        }
                    }
                }
            }
            VpnScreensKt.StatusDialog(statusText, dismissStatus, statusModifier, statusType, composer, 0);

            // The dialog built here takes its text from licenseTextState and the live language
            // setting, and appears only while showLicenseState is true.
            if (((Boolean) this.showLicenseState.getValue()).booleanValue()) {
                composerImpl.X(-1020928995);
                String licenseText = (String) this.licenseTextState.getValue();
                boolean changed2 = composerImpl.h(viewModel);
                Object remembered2 = composerImpl.L();
                if (changed2 || remembered2 == emptySlot) {
                    remembered2 = new ViewModelActionFunction(viewModel, 5);
                    composerImpl.i0(remembered2);
                }
                tc.c_2 callback = (tc.c_2) remembered2;
                boolean changed3 = composerImpl.h(viewModel);
                Object remembered3 = composerImpl.L();
                if (changed3 || remembered3 == emptySlot) {
                    remembered3 = new ViewModelAction(viewModel, 22);
                    composerImpl.i0(remembered3);
                }
                tc.a_2 action = (tc.a_2) remembered3;
                boolean changed4 = composerImpl.h(viewModel);
                Object remembered4 = composerImpl.L();
                if (changed4 || remembered4 == emptySlot) {
                    remembered4 = new ViewModelAction(viewModel, 23);
                    composerImpl.i0(remembered4);
                }
                tc.a_2 action2 = (tc.a_2) remembered4;
                String language = (String) d1.s_2.k(viewModel.getLanguageSetting(), composer).getValue();
                boolean changed5 = composerImpl.h(viewModel);
                Object remembered5 = composerImpl.L();
                if (changed5 || remembered5 == emptySlot) {
                    remembered5 = new ViewModelActionFunction(viewModel, 6);
                    composerImpl.i0(remembered5);
                }
                tc.c_2 callback2 = (tc.c_2) remembered5;
                boolean changed6 = composerImpl.h(viewModel);
                Object remembered6 = composerImpl.L();
                if (changed6 || remembered6 == emptySlot) {
                    remembered6 = new ViewModelAction(viewModel, 6);
                    composerImpl.i0(remembered6);
                }
                VpnScreensKt.AdvancedSettingsDialog(licenseText, callback, action, action2, language, callback2, (tc.a_2) remembered6, composer, 0);
                composerImpl.p(false);
            } else {
                composerImpl.X(-1020323565);
                composerImpl.p(false);
            }

            // Bypass section
            if (((Boolean) this.showServersState.getValue()).booleanValue()) {
                composerImpl.X(-1020214941);
                Iterable installedApps = (List) this.serverListState.getValue();
                int appCount = hc.r_2.t0(installedApps);
                ArrayList appItems = new ArrayList(appCount);
                // Each app is reduced to its package name and label. An empty list yields an empty
                // appItems, and BypassSection is still called.
                for (AppInfoUi appInfo : (Iterable<AppInfoUi>) installedApps) {
                    String packageName = appInfo.packageName;
                    String label = appInfo.label;
                    appItems.add(new AppItem(packageName, label));
                }
                Set excludedApps = (Set) this.excludedAppsState.getValue();
                String splitMode = (String) d1.s_2.k(viewModel.getSplitTunnelMode(), composer).getValue();
                // Only a ConnectedState value counts as connected here; every other ApiResult
                // passes false.
                boolean isConnectedNow = (ApiResult) this.uiState.getValue() instanceof ConnectedState;
                List bypassCidrs = (List) d1.s_2.k(viewModel.getBypassCidrs(), composer).getValue();
                boolean changed7 = composerImpl.h(viewModel);
                Object remembered7 = composerImpl.L();
                if (changed7 || remembered7 == emptySlot) {
                    remembered7 = new ViewModelActionFunction(viewModel, 1);
                    composerImpl.i0(remembered7);
                }
                tc.c_2 callback3 = (tc.c_2) remembered7;
                boolean changed8 = composerImpl.h(viewModel);
                Object remembered8 = composerImpl.L();
                if (changed8 || remembered8 == emptySlot) {
                    remembered8 = new ViewModelActionFunction(viewModel, 2);
                    composerImpl.i0(remembered8);
                }
                tc.c_2 callback4 = (tc.c_2) remembered8;
                boolean changed9 = composerImpl.h(viewModel);
                Object remembered9 = composerImpl.L();
                if (changed9 || remembered9 == emptySlot) {
                    remembered9 = new ViewModelAction(viewModel, 7);
                    composerImpl.i0(remembered9);
                }
                tc.a_2 action4 = (tc.a_2) remembered9;
                boolean changed10 = composerImpl.h(viewModel);
                Object remembered10 = composerImpl.L();
                if (changed10 || remembered10 == emptySlot) {
                    remembered10 = new ViewModelAction(viewModel, 8);
                    composerImpl.i0(remembered10);
                }
                tc.a_2 action5 = (tc.a_2) remembered10;
                boolean changed11 = composerImpl.h(viewModel);
                Object remembered11 = composerImpl.L();
                if (changed11 || remembered11 == emptySlot) {
                    remembered11 = new ViewModelAction(viewModel, 9);
                    composerImpl.i0(remembered11);
                }
                tc.a_2 action6 = (tc.a_2) remembered11;
                boolean changed12 = composerImpl.h(viewModel);
                Object remembered12 = composerImpl.L();
                if (changed12 || remembered12 == emptySlot) {
                    remembered12 = new ViewModelActionFunction(viewModel, 3);
                    composerImpl.i0(remembered12);
                }
                tc.c_2 callback5 = (tc.c_2) remembered12;
                boolean changed13 = composerImpl.h(viewModel);
                Object remembered13 = composerImpl.L();
                if (changed13 || remembered13 == emptySlot) {
                    remembered13 = new ViewModelActionFunction(viewModel, 4);
                    composerImpl.i0(remembered13);
                }
                tc.c_2 callback6 = (tc.c_2) remembered13;
                boolean changed14 = composerImpl.h(viewModel);
                Object remembered14 = composerImpl.L();
                if (changed14 || remembered14 == emptySlot) {
                    remembered14 = new ViewModelAction(viewModel, 10);
                    composerImpl.i0(remembered14);
                }
                VpnScreensKt.BypassSection(appItems, excludedApps, splitMode, isConnectedNow, bypassCidrs, callback3, callback4, action4, action5, action6, callback5, callback6, (tc.a_2) remembered14, composer, 0);
                composerImpl.p(false);
            } else {
                composerImpl.X(-1019246253);
                composerImpl.p(false);
            }

            // Conditional sections
            if (((Boolean) this.showSplitTunnelState.getValue()).booleanValue()) {
                composerImpl.X(-1019069491);
                boolean changed15 = composerImpl.h(viewModel);
                Object remembered15 = composerImpl.L();
                if (changed15 || remembered15 == emptySlot) {
                    remembered15 = new ViewModelAction(viewModel, 11);
                    composerImpl.i0(remembered15);
                }
                StringResourcesKt.SplitTunnelDialog((tc.a_2) remembered15, composer, 0);
                composerImpl.p(false);
            } else {
                composerImpl.X(-1018971469);
                composerImpl.p(false);
            }

            if (((Boolean) this.showDnsState.getValue()).booleanValue()) {
                composerImpl.X(-1018904447);
                boolean changed16 = composerImpl.h(viewModel);
                Object remembered16 = composerImpl.L();
                if (changed16 || remembered16 == emptySlot) {
                    remembered16 = new ViewModelAction(viewModel, 12);
                    composerImpl.i0(remembered16);
                }
                StringResourcesKt.DnsDialog((tc.a_2) remembered16, composer, 0);
                composerImpl.p(false);
            } else {
                composerImpl.X(-1018825645);
                composerImpl.p(false);
            }

            if (((Boolean) this.showProxyState.getValue()).booleanValue()) {
                composerImpl.X(-1018741263);
                boolean changed17 = composerImpl.h(viewModel);
                Object remembered17 = composerImpl.L();
                if (changed17 || remembered17 == emptySlot) {
                    remembered17 = new ViewModelAction(viewModel, 13);
                    composerImpl.i0(remembered17);
                }
                StringResourcesKt.ProxyDialog((tc.a_2) remembered17, composer, 0);
                composerImpl.p(false);
            } else {
                composerImpl.X(-1018647085);
                composerImpl.p(false);
            }

            if (((Boolean) this.showKillSwitchState.getValue()).booleanValue()) {
                composerImpl.X(-1018558921);
                boolean changed18 = composerImpl.h(viewModel);
                Object remembered18 = composerImpl.L();
                if (changed18 || remembered18 == emptySlot) {
                    remembered18 = new ViewModelAction(viewModel, 14);
                    composerImpl.i0(remembered18);
                }
                StringResourcesKt.KillSwitchDialog((tc.a_2) remembered18, composer, 0);
                composerImpl.p(false);
            } else {
                composerImpl.X(-1018470509);
                composerImpl.p(false);
            }

            if (((Boolean) this.showProtocolState.getValue()).booleanValue()) {
                composerImpl.X(-1018195198);
                boolean changed19 = composerImpl.h(viewModel);
                Object remembered19 = composerImpl.L();
                if (changed19 || remembered19 == emptySlot) {
                    remembered19 = new ViewModelAction(viewModel, 15);
                    composerImpl.i0(remembered19);
                }
                StringResourcesKt.ProtocolDialog(viewModel, (tc.a_2) remembered19, composer, 0);
                composerImpl.p(false);
            } else {
                composerImpl.X(-1018086605);
                composerImpl.p(false);
            }

            if (((Boolean) this.showLogsState.getValue()).booleanValue()) {
                composerImpl.X(-1017955382);
                boolean changed20 = composerImpl.h(viewModel);
                Object remembered20 = composerImpl.L();
                if (changed20 || remembered20 == emptySlot) {
                    remembered20 = new ViewModelAction(viewModel, 16);
                    composerImpl.i0(remembered20);
                }
                PaywallScreen.Content(viewModel, (tc.a_2) remembered20, composer, 0);
                composerImpl.p(false);
            } else {
                composerImpl.X(-1017700717);
                composerImpl.p(false);
            }

            PayOrder payOrder = (PayOrder) this.serverInfoState.getValue();
            // The pay-order dialog appears only for a non-null serverInfoState value; null takes
            // the empty branch.
            if (payOrder == null) {
                composerImpl.X(-1017586979);
                composerImpl.p(false);
            } else {
                composerImpl.X(-1017586978);
                boolean changed21 = composerImpl.h(viewModel);
                Object remembered21 = composerImpl.L();
                if (changed21 || remembered21 == emptySlot) {
                    remembered21 = new ViewModelAction(viewModel, 17);
                    composerImpl.i0(remembered21);
                }
                StringResourcesKt.PayOrderDialog(payOrder, (tc.a_2) remembered21, composer, 0);
                composerImpl.p(false);
            }

            // Error/notice dialogs
            String errorMessage = (String) this.errorMessageState.getValue();
            // ErrorDialog is shown only when errorMessage is non-null. errorDetail may still be
            // null and is passed through unchanged.
            if (errorMessage == null) {
                composerImpl.X(-1017386502);
                composerImpl.p(false);
            } else {
                composerImpl.X(-1017386501);
                String errorDetail = (String) this.errorDetailState.getValue();
                boolean changed22 = composerImpl.h(viewModel);
                Object remembered22 = composerImpl.L();
                if (changed22 || remembered22 == emptySlot) {
                    remembered22 = new ViewModelAction(viewModel, 18);
                    composerImpl.i0(remembered22);
                }
                tc.a_2 action7 = (tc.a_2) remembered22;
                boolean changed23 = composerImpl.h(viewModel);
                Object remembered23 = composerImpl.L();
                if (changed23 || remembered23 == emptySlot) {
                    remembered23 = new ViewModelAction(viewModel, 19);
                    composerImpl.i0(remembered23);
                }
                StringResourcesKt.ErrorDialog(errorMessage, errorDetail, action7, (tc.a_2) remembered23, composer, 0);
                composerImpl.p(false);
            }

            String notice = (String) this.noticeState.getValue();
            // NoticeDialog appears only for a non-null notice.
            if (notice == null) {
                composerImpl.X(-1017053593);
                composerImpl.p(false);
            } else {
                composerImpl.X(-1017053592);
                boolean changed24 = composerImpl.h(viewModel);
                Object remembered24 = composerImpl.L();
                if (changed24 || remembered24 == emptySlot) {
                    remembered24 = new ViewModelAction(viewModel, 20);
                    composerImpl.i0(remembered24);
                }
                StringResourcesKt.NoticeDialog(notice, (tc.a_2) remembered24, composer, 0);
                composerImpl.p(false);
            }

            composerImpl.p(true);
        } else {
            composerImpl.R();
        }
        return gc.o_2.a;
    }
}
