package com.velvatro.android

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.BillingRepository
import app.billing.BillingState
import app.billing.CashierIdentity
import app.billing.PayMethods
import app.billing.PayOrder
import app.billing.PaymentCoroutine
import app.billing.Plan
import app.billing.UsageStatus
import app.billing.registerCid
import app.billing.RegionDetector
import app.billing.state.AdsConfig
import app.billing.state.ConfigManager
import app.billing.state.InterstitialAdCoroutine
import app.dispatch.CallbackAdapter
import app.dispatch.TaskRunner
import com.selnodex.internal.utils.LifecycleManager
import app.dispatch.DelegatingCallback
import app.tasks.taskResult
import app.billing.state.ReviewPromptState
import com.google.android.play.core.review.ReviewManagerFactory
import app.billing.state.ServerLocation
import org.json.JSONArray
import org.json.JSONObject
import app.billing.state.AppInfoUi
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import app.billing.state.ConnectedState
import app.billing.state.ConnectingState
import app.billing.state.ConnectionState
import app.billing.state.QuotaMonitor
import app.billing.state.Disconnected
import app.billing.state.Failed
import app.billing.state.TunnelStateCollector
import app.billing.state.BackendRequest
import app.billing.state.VpnViewModelTask
import app.billing.state.ViewModelActionFunction
import app.billing.state.claimCode
import app.billing.state.restorePurchases
import app.ui.render.ViewModelSuspendLambda
import app.billing.state.RemoteConfigCache
import app.billing.state.RemoteConfigFetcher
import android.support.v4.media.session.b_2
import app.billing.state.VpnCoroutineTask
import app.ui.ResumableTask
import kotlinx.coroutines.CoroutineScope
import app.billing.state.waitForLocalPort
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The app's single view model: MainActivity creates it and hands it to every screen and job. */
class VpnViewModel : ViewModel() {

    // Connection
    @JvmField val _connectionState = MutableStateFlow<ConnectionState>(Disconnected)
    val connectionState: StateFlow<ConnectionState> = _connectionState
    @JvmField var countedThisSession = false
    @JvmField val _autoConnectStatus = MutableStateFlow("")
    @JvmField val _toastMessage = MutableStateFlow<String?>(null)
    val toastMessage: StateFlow<String?> = _toastMessage
    private var connectJob: Job? = null

    // Split tunnel and bypass addresses, sent with each START
    @JvmField val _allowedApps = MutableStateFlow<Set<String>>(emptySet())
    val allowedApps: StateFlow<Set<String>> = _allowedApps
    @JvmField val _splitTunnelMode = MutableStateFlow(TunnelVpnService.MODE_EXCLUDE)
    val splitTunnelMode: StateFlow<String> = _splitTunnelMode
    @JvmField val _bypassCidrs = MutableStateFlow<List<String>>(emptyList())
    val bypassCidrs: StateFlow<List<String>> = _bypassCidrs

    // Region, settings, usage
    @JvmField val _selectedRegion = MutableStateFlow("auto")
    @JvmField val _serverLocations = MutableStateFlow<List<ServerLocation>>(emptyList())
    @JvmField val _showRegionPicker = MutableStateFlow(false)
    val selectedRegion: StateFlow<String> = _selectedRegion
    @JvmField val _languageSetting = MutableStateFlow("auto")
    val languageSetting: StateFlow<String> = _languageSetting
    @JvmField val _usage = MutableStateFlow<UsageStatus?>(null)
    val usage: StateFlow<UsageStatus?> = _usage
    @JvmField val _isPaid = MutableStateFlow(false)
    val isPaid: StateFlow<Boolean> = _isPaid
    @JvmField val _reducedSpeed = MutableStateFlow(false)
    val reducedSpeed: StateFlow<Boolean> = _reducedSpeed
    @JvmField val _sessionBytes = MutableStateFlow(0L)
    val sessionBytes: StateFlow<Long> = _sessionBytes
    /** The free tier's throttle from the remote config: its speed (0 = none) and whether a used-up quota stops instead. */
    val freeTierKbps: Int get() = ConfigManager.throttle.let { if (it.enabled) it.freeKbps else 0 }
    val quotaStops: Boolean get() = ConfigManager.throttle.hardStop

    // Entitlement, paywall and ads
    @JvmField var cashierRegistered = false
    @JvmField val _subProducts = MutableStateFlow<List<ProductDetails>>(emptyList())
    val subProducts: StateFlow<List<ProductDetails>> = _subProducts
    @JvmField val _accountCode = MutableStateFlow<String?>(null)
    val accountCode: StateFlow<String?> = _accountCode
    @JvmField val _adsDisabled = MutableStateFlow(false)
    val adsPolicy: AdsConfig get() = ConfigManager.adsPolicy
    @JvmField var adsEverShown = false
    /** Seconds between interstitials, from the ads policy; 0 or less: no repeats. */
    val adIntervalSecs: Int get() = adsPolicy.intervalSecs
    /** Seconds until the next interstitial may be asked for (the frequency cap's wait, or the interval). */
    @JvmField val _nextAdDelaySecs = MutableStateFlow(0)
    val nextAdDelaySecs: StateFlow<Int> = _nextAdDelaySecs
    /** An interstitial is being decided or is showing. */
    @JvmField val isAdLoading = MutableStateFlow(false)
    /** Runs once the current interstitial is spent (closed, no fill, or none shown). */
    private var afterAd: (() -> Unit)? = null
    /** Play Billing, made by [createBillingClient]; its purchase updates reach [handlePurchase]. */
    @JvmField var billing: BillingRepository? = null

    // The paywall's pay rail and plans (ViewModelSuspendLambda kind 1, runPayRail)
    @JvmField val _payMethods = MutableStateFlow<PayMethods?>(null)
    @JvmField val _payRail = MutableStateFlow<BillingState?>(null)
    val payRail: StateFlow<BillingState?> = _payRail
    @JvmField val _cnPlans = MutableStateFlow<List<Plan>>(emptyList())
    val cnPlans: StateFlow<List<Plan>> = _cnPlans
    @JvmField val _webPlans = MutableStateFlow<List<Plan>>(emptyList())
    val webPlans: StateFlow<List<Plan>> = _webPlans
    @JvmField val _plansLoading = MutableStateFlow(false)
    val plansLoading: StateFlow<Boolean> = _plansLoading
    /** The Play subscriptions offered, under the cashier's plan slugs. */
    val subProductIds: List<String> = listOf("month", "quarter", "year")

    // Overlays of the main screen, each opened and dismissed by a ViewModelAction id
    @JvmField val _showSettings = MutableStateFlow(false)
    @JvmField val _theme = MutableStateFlow("auto")
    val theme: StateFlow<String> = _theme
    @JvmField val _showAppSelection = MutableStateFlow(false)
    @JvmField val _installedApps = MutableStateFlow<List<AppInfoUi>>(emptyList())
    @JvmField val _showPremiumCelebration = MutableStateFlow(false)
    @JvmField val _showAbout = MutableStateFlow(false)
    @JvmField val _showPrivacyPolicy = MutableStateFlow(false)
    @JvmField val _showOpenSource = MutableStateFlow(false)
    @JvmField val _showDataUsage = MutableStateFlow(false)
    @JvmField val _showPaywall = MutableStateFlow(false)
    @JvmField val _cnOrder = MutableStateFlow<PayOrder?>(null)
    @JvmField val _adUrl = MutableStateFlow<String?>(null)
    @JvmField val _adDebug = MutableStateFlow<String?>(null)
    @JvmField val _webPayUrl = MutableStateFlow<String?>(null)

    /** The SOCKS port the tunnel core listens on and TunnelVpnService forwards to. */
    var socksPort = 1080
        private set

    init {
        viewModelScope.launch { VpnViewModelTask(this@VpnViewModel, 0).invoke(this) }
        MainActivity.instance?.applicationContext?.let { refreshRemoteConfig(it) }
        viewModelScope.launch { _connectionState.collect(TunnelStateCollector(this@VpnViewModel, 0)) }
        viewModelScope.launch { _connectionState.collect(TunnelStateCollector(this@VpnViewModel, 2)) }
        viewModelScope.launch { _showPaywall.collect(TunnelStateCollector(this@VpnViewModel, 1)) }
        // the hosted paywall's flow: fetched at start (CallbackAdapter, then its products and configuration into PaywallState)
        TaskRunner(11, LifecycleManager(PAYWALL_PLACEMENT, CallbackAdapter(0))).run()
    }

    /**
     * Applies the stored remote config, asks the config servers for a newer one, then provisions the
     * second transport where the region's transport order lists it.
     */
    private fun refreshRemoteConfig(ctx: Context) = viewModelScope.launch(Dispatchers.IO) {
        RemoteConfigCache.update(b_2.q(ctx))
        RemoteConfigFetcher(this@VpnViewModel, ctx).fetchConfig()
        RemoteConfigFetcher(this@VpnViewModel, ctx).provisionZalvinor()
        // with the cashier's URLs from the config: register this device and restore its entitlement
        VpnViewModelTask(this@VpnViewModel, 8).invoke(this)
    }

    /** Connects when idle or failed; disconnects when connected or connecting (after VPN consent). */
    fun toggleConnection() {
        when (_connectionState.value) {
            ConnectedState, ConnectingState -> disconnect()
            else -> connect()
        }
    }

    private fun connect() {
        val ctx = MainActivity.instance?.applicationContext ?: return
        _connectionState.value = ConnectingState
        connectJob = viewModelScope.launch {
            val port = withContext(Dispatchers.IO) { startCore() }
            if (port <= 0) {
                _connectionState.value = Failed("tunnel core not started")
                showToast(localizedStatus(vpn.dollarvpn.app.R.string.status_failed, "tunnel core not started"))
                return@launch
            }
            socksPort = port
            ctx.startService(Intent(ctx, TunnelVpnService::class.java).setAction(TunnelVpnService.ACTION_START)
                .putExtra(TunnelVpnService.EXTRA_SOCKS_PORT, port)
                .putStringArrayListExtra(TunnelVpnService.EXTRA_ALLOWED_APPS, ArrayList(_allowedApps.value))
                .putExtra(TunnelVpnService.EXTRA_SUPPORTS_UDP, true)
                .putExtra(TunnelVpnService.EXTRA_APP_LIST_MODE, _splitTunnelMode.value)
                .putStringArrayListExtra(TunnelVpnService.EXTRA_BYPASS_CIDRS, ArrayList(_bypassCidrs.value)))
            if (awaitTunReady(TUN_READY_TIMEOUT_MS)) {
                _connectionState.value = ConnectedState
                // the session's usage (no byte count yet: _sessionBytes) is reported once per connect and disconnect
                QuotaMonitor(this@VpnViewModel, _sessionBytes.value).callback()
            } else {
                stopTunnel(ctx)
                _connectionState.value = Failed("tunnel did not come up")
                showToast(localizedStatus(vpn.dollarvpn.app.R.string.status_failed, "tunnel did not come up"))
            }
        }
    }

    /** Hands region, identity and plan to the tunnel core and starts it; the SOCKS port, or 0. */
    private fun startCore(): Int {
        if (!RedSocketBridge.libraryLoaded) return 0
        RedSocketBridge.setRegion(_selectedRegion.value)
        RedSocketBridge.setClientId(cid())
        RedSocketBridge.setPremium(_isPaid.value)
        RedSocketBridge.start(socksPort)
        return RedSocketBridge.getSocksPort()
    }

    /** Ends the live session: stops TunnelVpnService and the tunnel core. */
    fun disconnect() {
        val wasConnected = _connectionState.value == ConnectedState
        connectJob?.cancel()
        MainActivity.instance?.applicationContext?.let { stopTunnel(it) }
        _connectionState.value = Disconnected
        if (wasConnected) viewModelScope.launch { QuotaMonitor(this@VpnViewModel, _sessionBytes.value).callback() }
        if (wasConnected) maybeAskForReview()
    }

    private fun stopTunnel(ctx: Context) {
        ctx.startService(Intent(ctx, TunnelVpnService::class.java).setAction(TunnelVpnService.ACTION_STOP))
        if (RedSocketBridge.libraryLoaded) RedSocketBridge.stop()
    }

    /** Restarts the tunnel, e.g. after the split-tunnel list changed, once the SOCKS port is free. */
    fun disconnectThenReconnect() {
        if (_connectionState.value !is ConnectedState) return
        disconnect()
        viewModelScope.launch {
            waitForLocalPort(socksPort, PORT_FREE_TIMEOUT_MS)
            connect()
        }
    }

    /** Waits until TunnelVpnService reports the tun interface up; false once [timeoutMs] passed. */
    suspend fun awaitTunReady(timeoutMs: Long): Boolean {
        val deadline = SystemClock.elapsedRealtime() + timeoutMs
        while (!TunnelVpnService.isRunning) {
            if (SystemClock.elapsedRealtime() >= deadline) return false
            delay(50)
        }
        return true
    }

    /** Marks this session's connect as counted, once per session (the review gating counts good sessions). */
    fun noteSuccessfulConnect() {
        if (countedThisSession) return
        countedThisSession = true
        if (ReviewPromptState.goodConnectionSince == 0L) ReviewPromptState.goodConnectionSince = System.currentTimeMillis()
        // the review info is warmed up while connected (CallbackAdapter keeps it), ready for the ask at disconnect
        val ctx = MainActivity.instance ?: return
        if (reviewDue(ctx) != null && ReviewPromptState.reviewInfo == null) {
            ReviewManagerFactory.create(ctx).requestReviewFlow().addOnCompleteListener { CallbackAdapter(0).onComplete(taskResult(it)) }
        }
    }

    /**
     * After a good session (connected for ReviewConfig's sustained time with no failure), counts it and, once there
     * are enough good sessions, enough days since the first use and the cooldown has passed, asks for an in-app review.
     */
    fun maybeAskForReview() {
        val ctx = MainActivity.instance ?: return
        val since = ReviewPromptState.goodConnectionSince
        ReviewPromptState.goodConnectionSince = 0L
        val prefs = reviewDue(ctx) ?: return
        if (ReviewPromptState.connectionFailed || since == 0L || System.currentTimeMillis() - since < ConfigManager.review.minSustainedSecs * 1000L) return
        val sessions = prefs.getInt("good_sessions", 0) + 1
        prefs.edit().putInt("good_sessions", sessions).apply()
        if (sessions < ConfigManager.review.minGoodSessions) return
        val info = ReviewPromptState.reviewInfo
        if (info != null) {
            ReviewPromptState.deferNextPrompt(ConfigManager.review.askCooldownDays.toLong(), true)
            ReviewPromptState.launchReviewFlow(ctx, info)
        } else {
            ReviewManagerFactory.create(ctx).requestReviewFlow().addOnCompleteListener { DelegatingCallback(0, ctx).b(taskResult(it)) }
        }
    }

    /** The review prefs while ReviewConfig allows an ask now (enabled, days since first use, cooldown), else null. */
    private fun reviewDue(ctx: Context): android.content.SharedPreferences? {
        val config = ConfigManager.review
        val prefs = ctx.getSharedPreferences("review", Context.MODE_PRIVATE)
        val now = System.currentTimeMillis()
        if (!prefs.contains("first_use")) prefs.edit().putLong("first_use", now).apply()
        val days = (now - prefs.getLong("first_use", now)) / 86_400_000L
        return prefs.takeIf { config.enabled && days >= config.minDaysSinceFirstUse && now >= prefs.getLong("ask_after", 0L) }
    }

    /** This device's 16-hex-digit client id. */
    fun cid(): String = MainActivity.instance?.applicationContext?.let { CashierIdentity.resolveCid(it) } ?: ""

    fun showToast(message: String) {
        _toastMessage.value = message
    }

    fun dismissToast() {
        _toastMessage.value = null
    }

    /** A string resource, formatted with [args], for a status message. */
    fun localizedStatus(@StringRes id: Int, vararg args: Any): String =
        MainActivity.instance?.getString(id, *args) ?: ""

    /** Restores the saved split-tunnel list, mode and bypass CIDRs, then prunes uninstalled apps. */
    fun restoreAllowedApps() {
        val ctx = MainActivity.instance?.applicationContext ?: return
        _splitTunnelMode.value = TunnelVpnService.savedMode(ctx)
        _bypassCidrs.value = TunnelVpnService.savedBypassCidrs(ctx)
        viewModelScope.launch {
            VpnViewModelTask(this@VpnViewModel, 1).invoke(this)
            VpnViewModelTask(this@VpnViewModel, 4).invoke(this)
        }
    }

    /** Saves the split-tunnel list with the current mode. */
    fun saveAllowedApps(apps: Set<String>) {
        val mode = _splitTunnelMode.value
        viewModelScope.launch { app.billing.state.saveAllowedApps(apps, mode) }
    }

    private fun setAllowedApps(apps: Set<String>) {
        _allowedApps.value = apps
        saveAllowedApps(apps)
    }

    /** Split tunnel: "include" sends only the chosen apps through the tunnel, "exclude" all but them. */
    fun setSplitTunnelMode(mode: String) {
        _splitTunnelMode.value = mode
        viewModelScope.launch { BackendRequest(mode, 0).invoke(this) }
    }

    fun toggleAppAllowed(pkg: String) {
        setAllowedApps(_allowedApps.value.let { if (pkg in it) it - pkg else it + pkg - TunnelVpnService.NONE_SENTINEL })
    }

    fun selectAllApps() {
        setAllowedApps(_installedApps.value.map { it.packageName }.toSet())
    }

    fun deselectAllApps() {
        setAllowedApps(if (_splitTunnelMode.value == TunnelVpnService.MODE_INCLUDE) setOf(TunnelVpnService.NONE_SENTINEL) else emptySet())
    }

    fun selectRecommendedApps() {
        setAllowedApps(_installedApps.value.map { it.packageName }.filter { it.startsWith("com.android.") }.toSet())
    }

    /** The server locations the region picker offers: the remote config's transport entries that name a region. */
    fun loadServerLocations() {
        val ctx = MainActivity.instance?.applicationContext ?: return
        val transport = runCatching { JSONObject(b_2.q(ctx)).optJSONObject("transport") }.getOrNull() ?: return
        _serverLocations.value = transport.keys().asSequence().flatMap { name ->
            val entries = transport.optJSONObject(name)?.optJSONArray("entries") ?: JSONArray()
            (0 until entries.length()).mapNotNull { entries.optJSONObject(it) }.map {
                ServerLocation(it.optString("id"), it.optString("name"), it.optString("region").uppercase(), name, it.optString("desc"))
            }
        }.filter { it.region.isNotEmpty() }.toList()
    }

    fun openRegionPicker() {
        loadServerLocations()
        _showRegionPicker.value = true
    }

    fun dismissRegionPicker() { _showRegionPicker.value = false }

    /** Re-reads the stored remote config version. */
    fun loadConfigVersion() {}

    /** The current interstitial is spent (closed, no fill, or none to show): the action waiting on it runs. */
    fun fireAdExhausted() {
        isAdLoading.value = false
        afterAd?.also { afterAd = null }?.invoke()
    }

    /** Fetches this device's account code into [accountCode]. */
    @Suppress("UNCHECKED_CAST")
    fun requestAccountCode() {
        viewModelScope.launch(block = ResumableTask(this, null, 4) as suspend CoroutineScope.() -> Unit)
    }

    /** Adds a bypass CIDR; the normalised prefix when [text] is one, else null (nothing saved). */
    fun addBypassCidr(text: String): String? {
        val prefix = cidr.PrefixCodec.parse(text.trim())?.let { cidr.PrefixCodec.format(it) } ?: return null
        if (prefix !in _bypassCidrs.value) setBypassCidrs(_bypassCidrs.value + prefix)
        return prefix
    }

    fun removeBypassCidr(cidr: String) {
        setBypassCidrs(_bypassCidrs.value - cidr)
    }

    @Suppress("UNCHECKED_CAST")
    private fun setBypassCidrs(cidrs: List<String>) {
        _bypassCidrs.value = cidrs
        viewModelScope.launch(block = VpnCoroutineTask(cidrs, null, 0) as suspend CoroutineScope.() -> Unit)
    }

    fun setTheme(value: String) {
        _theme.value = value
    }

    fun setUiLanguage(code: String) {
        _languageSetting.value = code
    }

    fun selectRegion(code: String) {
        _selectedRegion.value = code
    }

    fun regionLabel(code: String): String =
        if (code == "auto") code else java.util.Locale("", code).getDisplayCountry(java.util.Locale.getDefault()).ifEmpty { code }

    /** The region the ads policy is looked up for ("" while none is known). */
    fun adPolicyRegion(): String = _selectedRegion.value.takeIf { it != "auto" } ?: ""

    fun adtechAllowedForCurrentRegion(): Boolean = adsPolicy.rostamAdtech.isRegionAllowed(adPolicyRegion())

    fun admobAllowedForCurrentRegion(): Boolean = adtechAllowedForCurrentRegion()

    /** Ads are shown only to unpaid users who have not opted out, where the region's mode is not "off". */
    fun adsAllowed(): Boolean =
        !_isPaid.value && !_adsDisabled.value && adsPolicy.getModeForRegion(adPolicyRegion()) != "off"

    /**
     * Whether AdMob serves this impression before the ad tech: only where the policy's AdMob source allows the
     * region, for its share of impressions (admob_share_regions, else admob_share_pct).
     */
    fun admobFirstForThisImpression(): Boolean {
        val region = adPolicyRegion()
        if (!adsPolicy.admobAd.isRegionAllowed(region)) return false
        val share = adsPolicy.admobShareRegions[region.uppercase()]?.toIntOrNull() ?: adsPolicy.admobSharePct
        return java.util.concurrent.ThreadLocalRandom.current().nextInt(100) < share
    }

    /**
     * Shows the interstitial where [enabled] and the ads policy allow it: InterstitialAdCoroutine checks the
     * region, mode and frequency cap and publishes the ad's URL in [_adUrl]. [onDone] runs once that ad is
     * closed or has no fill, or at once when none is shown.
     */
    fun maybeShowInterstitial(enabled: Boolean, onDone: (() -> Unit)? = null) {
        if (!enabled || !adsAllowed() || isAdLoading.value || _adUrl.value != null) {
            onDone?.invoke()
            return
        }
        isAdLoading.value = true
        afterAd = onDone
        viewModelScope.launch {
            InterstitialAdCoroutine(this@VpnViewModel, enabled).invoke()
            if (_adUrl.value != null) adsEverShown = true else fireAdExhausted()
        }
    }

    /** The ad server had no ad for the shown interstitial: it closes and the slot is spent. */
    fun noteAdNoFill() {
        android.util.Log.i("CashierAd", "interstitial no fill")
        _adDebug.value = "no fill"
        _adUrl.value = null
        viewModelScope.launch { VpnViewModelTask(this@VpnViewModel, 3).invoke(this) }
    }

    /** The Play billing repository; its listener hands purchase updates to [handlePurchase]. */
    fun createBillingClient(): Any {
        val ctx = MainActivity.instance?.applicationContext ?: return Unit
        return billing ?: BillingRepository(ctx).also {
            it.callback = ViewModelActionFunction(this, 0)
            billing = it
        }
    }

    /** Opens the paywall; an open paywall without products loads the plans (TunnelStateCollector kind 1). */
    fun openPaywallAndLoad() {
        _showPaywall.value = true
    }

    /** Chooses the pay rail and loads its plans or Play products (ViewModelSuspendLambda kind 1). */
    fun prewarmPlans() {
        createBillingClient()
        _plansLoading.value = true
        viewModelScope.launch { ViewModelSuspendLambda(this@VpnViewModel, null, 1).invoke(this) }
    }

    /** Buys a Play subscription, replacing an active one (ViewModelSuspendLambda kind 2). */
    fun purchaseSubscription(productId: String) {
        val activity = MainActivity.instance ?: return
        val product = _subProducts.value.firstOrNull { it.productId == productId } ?: return
        viewModelScope.launch { ViewModelSuspendLambda(productId, this@VpnViewModel, activity, product, null, 2).invoke(this) }
    }

    /** Whether Play reports a purchased subscription. */
    suspend fun playHasActiveSubscription(): Boolean =
        billing?.queryActiveSubscriptions().orEmpty().any { it.purchaseState == Purchase.PurchaseState.PURCHASED }

    /** Claims an account code for this device: true when the cashier entitles it. */
    suspend fun verifyPurchase(code: String, cid: String): Boolean = claimCode(code, cid)

    /** Once the user is paid, fetches the account code the paywall shows. */
    fun handlePurchaseUpdate(paid: Boolean) {
        if (paid && _accountCode.value == null) requestAccountCode()
    }

    fun setPaid(paid: Boolean) {
        _isPaid.value = paid
    }

    /** Registers this device's cid with the cashier and sets [cashierRegistered]; a paid tier makes the user paid. */
    fun syncEntitlement() {
        viewModelScope.launch {
            val registration = registerCid(cid(), java.util.TimeZone.getDefault().id, 1) ?: return@launch
            cashierRegistered = true
            if (registration.tier != "free") setPaid(true)
        }
    }

    /** Restores a purchased Play subscription once the cashier verified it (RestorePurchasesJob). */
    fun restoreEntitlement(surfaceToast: Boolean = false) {
        viewModelScope.launch { restorePurchases(surfaceToast) }
    }

    /** The paywall's restore button. */
    fun restorePurchases() = restoreEntitlement(surfaceToast = true)

    /** Shows [screen]: HOME closes the paywall, PAYWALL opens it (PaywallTopBar's back arrow goes HOME). */
    fun go(screen: Screen) {
        if (screen == Screen.HOME) dismissPaywall() else openPaywallAndLoad()
    }

    /** Fetches the usage figures into [usage]; used up on the free tier (outside a freedom region), opens the paywall. */
    @Suppress("UNCHECKED_CAST")
    fun refreshUsage() {
        viewModelScope.launch(block = ResumableTask(this, null, 3) as suspend CoroutineScope.() -> Unit)
    }

    /** The usage status adjusted for the region: in a freedom region the quota does not stop the user. */
    fun asFreedom(status: UsageStatus): UsageStatus = if (isFreedomRegion()) status.copy(overQuota = false) else status

    /** Whether this device is in one of the config's freedom regions, where the paywall is suppressed. */
    fun isFreedomRegion(): Boolean =
        MainActivity.instance?.applicationContext?.let { RegionDetector.detectCountryCode(it) } != null

    /** An unpaid user whose free quota is used up is throttled to [freeTierKbps] unless the quota stops instead; 0 = no limit. */
    fun applyRateLimit() {
        val usage = _usage.value
        val throttled = !_isPaid.value && usage != null && usage.overQuota && !usage.unlimited && !usage.paid &&
            !quotaStops && freeTierKbps > 0
        _reducedSpeed.value = throttled
        if (RedSocketBridge.libraryLoaded) RedSocketBridge.setRateLimitKbps(if (throttled) freeTierKbps else 0)
    }

    /** Whether a used-up free quota ends the live session (instead of throttling it). */
    fun quotaHardStopped(): Boolean = quotaStops

    /** CN payment (Alipay or WeChat): the cashier's order, shown until paid, then the user is paid. */
    fun startCnPayment(slug: String, payMethod: String) = startPayment(slug, "shepherd_cn", payMethod) { _cnOrder.value = it }

    fun startStripePayment(slug: String) = startPayment(slug, "stripe", "card") { _webPayUrl.value = it.payUrl }

    fun startCryptoPayment(slug: String) =
        startPayment(slug, if (_payMethods.value?.crypto == false) "nowpayments" else "crypto", "crypto") { _webPayUrl.value = it.payUrl }

    fun startPaymentwallPayment(slug: String) = startPayment(slug, "paymentwall", "card") { _webPayUrl.value = it.payUrl }

    /**
     * Creates a cashier order (PaymentCoroutine kind 0), hands it to [show], then polls its status
     * while its dialog stays open; a paid order makes the user paid.
     */
    private fun startPayment(slug: String, channel: String, payMethod: String, show: (PayOrder) -> Unit) {
        viewModelScope.launch {
            val order = withContext(Dispatchers.IO) { PaymentCoroutine(0, slug, cid(), channel, payMethod).run() as PayOrder? }
            if (order == null) {
                showToast("Payment could not be started")
                return@launch
            }
            show(order)
            val deadline = SystemClock.elapsedRealtime() + ORDER_POLL_TIMEOUT_MS
            while (_cnOrder.value == order || _webPayUrl.value == order.payUrl) {
                if (withContext(Dispatchers.IO) { BackendRequest(order.orderNo, 2).invoke(this) as Boolean }) {
                    setPaid(true)
                    dismissCnPayment()
                    dismissWebPay()
                    _showPaywall.value = false
                    _showPremiumCelebration.value = true
                    requestAccountCode()
                    return@launch
                }
                if (SystemClock.elapsedRealtime() >= deadline) return@launch
                delay(ORDER_POLL_MS)
            }
        }
    }

    /** Shares the app's log through an Android share intent. */
    fun shareDebugLog() {
        val activity = MainActivity.instance ?: return
        val log = runCatching {
            Runtime.getRuntime().exec(arrayOf("logcat", "-d", "-t", "500")).inputStream.bufferedReader().readText()
        }.getOrDefault("")
        activity.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, log), activity.getString(vpn.dollarvpn.app.R.string.share_debug_log)))
    }

    fun toggleSettings() { _showSettings.value = !_showSettings.value }
    fun dismissSettings() { _showSettings.value = false }
    fun openAppSelection() {
        _showAppSelection.value = true
        viewModelScope.launch(Dispatchers.IO) { VpnViewModelTask(this@VpnViewModel, 2).invoke(this) }
    }
    fun dismissAppSelection() { _showAppSelection.value = false }
    fun dismissPremiumCelebration() { _showPremiumCelebration.value = false }
    fun openAbout() { _showAbout.value = true }
    fun dismissAbout() { _showAbout.value = false }
    fun openPrivacyPolicy() { _showPrivacyPolicy.value = true }
    fun dismissPrivacyPolicy() { _showPrivacyPolicy.value = false }
    fun openOpenSource() { _showOpenSource.value = true }
    fun dismissOpenSource() { _showOpenSource.value = false }
    fun openDataUsage() { _showDataUsage.value = true }
    fun dismissDataUsage() { _showDataUsage.value = false }
    fun dismissPaywall() { _showPaywall.value = false }
    fun dismissCnPayment() { _cnOrder.value = null }
    fun dismissWebPay() { _webPayUrl.value = null }
    fun dismissAd() {
        _adUrl.value = null
        fireAdExhausted()
    }

    companion object {
        /** The hosted paywall placement the app shows. */
        const val PAYWALL_PLACEMENT = "paywall"
        /** A Play purchase update: a purchased subscription is verified, acknowledged and makes the user paid. */
        @JvmStatic
        fun handlePurchase(vm: VpnViewModel, purchase: Purchase): Any {
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) vm.restoreEntitlement(surfaceToast = true)
            return Unit
        }

        private const val TUN_READY_TIMEOUT_MS = 10_000L
        private const val PORT_FREE_TIMEOUT_MS = 3_000L
        private const val ORDER_POLL_MS = 3_000L
        private const val ORDER_POLL_TIMEOUT_MS = 15 * 60_000L
    }
}
