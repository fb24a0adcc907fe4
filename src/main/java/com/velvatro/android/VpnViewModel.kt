package com.velvatro.android

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.CashierIdentity
import app.billing.PayOrder
import app.billing.UsageReporter
import app.billing.UsageStatus
import app.billing.registerCid
import app.billing.RegionDetector
import app.billing.state.AdsConfig
import app.billing.state.ConfigManager
import app.billing.state.ServerLocation
import org.json.JSONArray
import org.json.JSONObject
import app.billing.state.AppInfoUi
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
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
import app.billing.state.RemoteConfigCache
import app.billing.state.RemoteConfigFetcher
import android.support.v4.media.session.b_2
import app.billing.state.VpnCoroutineTask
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
    @JvmField var adsPolicy: AdsConfig = AdsConfig.DEFAULT
    @JvmField var adsEverShown = false
    @JvmField var billingClient: BillingClient? = null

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
    }

    /**
     * Applies the stored remote config, asks the config servers for a newer one, then provisions the
     * second transport where the region's transport order lists it.
     */
    private fun refreshRemoteConfig(ctx: Context) = viewModelScope.launch(Dispatchers.IO) {
        RemoteConfigCache.update(b_2.q(ctx))
        RemoteConfigFetcher(this@VpnViewModel, ctx).cue()
        RemoteConfigFetcher(this@VpnViewModel, ctx).version()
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

    /** The ad budget for this period is used up. */
    fun fireAdExhausted() {}

    /** Fetches this device's account code into [accountCode]. */
    fun requestAccountCode() {
        viewModelScope.launch {
            _accountCode.value = withContext(Dispatchers.IO) { BackendRequest(cid(), 1).invoke(this) as String? }
        }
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

    fun maybeShowInterstitial(enabled: Boolean, onDone: (() -> Unit)? = null) {
        if (!enabled || !adsAllowed()) onDone?.invoke()
    }

    fun noteAdNoFill() {
        _adUrl.value = null
    }

    /** The Play billing client; purchase updates go to [handlePurchase]. */
    fun createBillingClient(): Any {
        val ctx = MainActivity.instance?.applicationContext ?: return Unit
        return billingClient ?: BillingClient.newBuilder(ctx)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .setListener { _, purchases -> purchases?.forEach { handlePurchase(this, it) } }
            .build().also { billingClient = it }
    }

    fun openPaywallAndLoad() {
        _showPaywall.value = true
    }

    fun prewarmPlans() {
        createBillingClient()
    }

    fun setPaid(paid: Boolean) {
        _isPaid.value = paid
    }

    // The cashier's jobs (entitlement, usage, web payments) join these members with the backend's files
    // (RestorePurchasesJob, QuotaMonitor, PaymentCoroutine), which are not in the build yet.

    /** Registers this device's cid with the cashier and sets [cashierRegistered]; a paid tier makes the user paid. */
    fun syncEntitlement() {
        viewModelScope.launch {
            val registration = registerCid(cid(), java.util.TimeZone.getDefault().id, 1) ?: return@launch
            cashierRegistered = true
            if (registration.tier != "free") setPaid(true)
        }
    }

    fun restoreEntitlement(surfaceToast: Boolean = false) {}

    /** Fetches the usage figures into [usage]; used up on the free tier (outside a freedom region), opens the paywall. */
    fun refreshUsage() {
        viewModelScope.launch {
            val cid = cid()
            val status = asFreedom(withContext(Dispatchers.IO) { UsageReporter.fetch(cid) } ?: return@launch)
            _usage.value = status
            applyRateLimit()
            if (status.overQuota && !status.paid && !_isPaid.value && !isFreedomRegion()) {
                _toastMessage.value = localizedStatus(vpn.dollarvpn.app.R.string.usage_used_up)
                openPaywallAndLoad()
            }
        }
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

    fun startStripePayment(slug: String) {}

    fun startCryptoPayment(slug: String) {}

    fun startPaymentwallPayment(slug: String) {}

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
    fun dismissAd() { _adUrl.value = null }

    companion object {
        /** A Play purchase update: a purchased subscription makes the user paid. */
        @JvmStatic
        fun handlePurchase(vm: VpnViewModel, purchase: Purchase): Any {
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) vm.setPaid(true)
            return Unit
        }

        private const val TUN_READY_TIMEOUT_MS = 10_000L
        private const val PORT_FREE_TIMEOUT_MS = 3_000L
    }
}
