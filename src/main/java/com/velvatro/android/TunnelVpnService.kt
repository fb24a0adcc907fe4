/*
 * Runs an Android VPN service that sends the chosen apps' traffic through a tun interface into the
 * native tun2socks engine (TProxyService), which forwards it to a local SOCKS5 port. A START
 * intent carries the port, the app list, the UDP flag, the split-tunnel mode and the bypass CIDRs,
 * and the mode and CIDRs fall back to saved preferences when they are absent. startVpn tears down
 * any earlier tunnel, plans bypass routes, establishes the interface, writes a YAML config and
 * hands the fd to the native engine. STOP passes the fd to a background cleanup thread and
 * schedules stopSelf three seconds later. A START within that window cancels the shutdown and
 * waits for the cleanup thread first.
 */
package com.velvatro.android

import cidr.PrefixCodec

import routing.BypassPlan
import app.billing.state.ByteArrayKey
import app.billing.state.PlatformCompat

import notification.NotifyHelper

import app.ui.AppLog
import util.TunnelCleanup

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.util.Log

import hev.htproxy.TProxyService

import java.io.File

import org.json.JSONArray

import vpn.dollarvpn.app.R

class TunnelVpnService : VpnService() {
    /**
     * The tun fd this service owns. It is nulled as soon as ownership passes to a cleanup thread
     * or the fd is closed, so no two paths close the same descriptor.
     */
    private var vpnInterface: ParcelFileDescriptor? = null
    /**
     * Main-looper handler, used only to post and cancel the deferred shutdown.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The runnable last posted by schedulePendingShutdown, kept so that a later START or onDestroy
     * can remove it before it fires.
     */
    private var pendingShutdown: Runnable? = null
    /**
     * The thread most recently started by stopVpn; startVpn joins it before touching the native
     * engine.
     */
    private var cleanupThread: Thread? = null

    override fun onCreate() {
        super.onCreate()
        // Published for other code through the companion field, and cleared again in onDestroy.
        instance = this
        createNotificationChannel()
    }

    override fun onDestroy() {
        // Removes the posted shutdown so runDeferred cannot call stopSelf on a service that is
        // already being destroyed.
        cancelPendingShutdown()
        try { TProxyService.getInstance().TProxyStopService() } catch (_: Exception) {}
        try { vpnInterface?.close() } catch (_: Exception) {}
        vpnInterface = null
        isRunning = false
        instance = null
        super.onDestroy()
    }

    override fun onRevoke() {
        // A revoke by the system goes through the same deferred teardown as an explicit STOP.
        stopVpn()
        super.onRevoke()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_START -> {
                cancelPendingShutdown()
                // Uses port 1080 when the extra is missing.
                val socksPort = intent.getIntExtra(EXTRA_SOCKS_PORT, 1080)
                // Unlike the mode and the CIDRs, a missing app list does not fall back to
                // savedApps; it becomes an empty list, which applyAppRules treats as tunnelling
                // every app except this one.
                val apps = intent.getStringArrayListExtra(EXTRA_ALLOWED_APPS) ?: arrayListOf()
                val supportsUdp = intent.getBooleanExtra(EXTRA_SUPPORTS_UDP, false)
                // Falls back only when the extra is absent; an explicitly sent empty bypass list
                // is used as is and yields a full tunnel.
                val mode = intent.getStringExtra(EXTRA_APP_LIST_MODE) ?: savedMode(this)
                val bypass = intent.getStringArrayListExtra(EXTRA_BYPASS_CIDRS)
                    ?: savedBypassCidrs(this)
                startVpn(socksPort, apps, supportsUdp, mode, bypass)
            }
            ACTION_STOP -> {
                stopVpn()
            }
        }
        // The system will not restart the service after it is killed; a null intent matches
        // neither branch anyway.
        return START_NOT_STICKY
    }

    private fun createNotificationChannel() {
        // Notification channels exist only on API 26 and later, so older versions skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotifyHelper.prepareChannels()
            val channel = NotifyHelper.createChannel(getString(R.string.app_name))
            NotifyHelper.registerChannel(channel)
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }
    }

    private fun createNotification(): Notification {
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotifyHelper.newBuilder(this)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("VPN connected")
                .setSmallIcon(android.R.drawable.ic_lock_lock)
                .setContentIntent(pendingIntent)
                .build()
        } else {
            @Suppress("DEPRECATION")
            Notification.Builder(this)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("VPN connected")
                .setSmallIcon(android.R.drawable.ic_lock_lock)
                .setContentIntent(pendingIntent)
                .build()
        }
    }

    private fun startVpn(
        socksPort: Int,
        allowedApps: List<String>,
        supportsUdp: Boolean = false,
        appListMode: String = MODE_INCLUDE,
        bypassCidrs: List<String> = emptyList(),
    ) {
        Log.i(TAG, "Starting VPN with SOCKS5 port $socksPort, mode: $appListMode, apps: $allowedApps, udp: $supportsUdp, bypass: ${bypassCidrs.size} prefix(es)")

    try {
        val notification = createNotification()
        // Uses notification id 1. A failure is only logged and the start continues without
        // foreground status.
        startForeground(1, notification)
    } catch (t: Throwable) {
        AppLog.logError("startForeground failed: ", t.message, TAG)
    }

        // A STOP's cleanup thread ends first, so its tun2socks stop cannot end the tunnel started here.
        cleanupThread?.join()
        try {
            // Stops any engine still running from an earlier START, so that a restart while
            // connected does not leave two engines bound to different fds.
            TProxyService.getInstance().TProxyStopService()
            Log.i(TAG, "Pre-start cleanup: TProxyStopService completed")
        } catch (e: Exception) {
            AppLog.logError("Pre-start cleanup TProxyStop: ", e.message, TAG)
        }
        // Closes the previous interface before establishing the new one.
        try { vpnInterface?.close() } catch (_: Exception) {}
        vpnInterface = null

        // A null plan means a full tunnel: no bypass entries, nothing parseable, or no family
        // marked for complement routing.
        val plan = planBypass(bypassCidrs)
        try {
            vpnInterface = establishTunnel(allowedApps, appListMode, plan)

            // If the bypass route set is refused, retry as a full tunnel.
            if (vpnInterface == null && plan != null) {
                Log.w(TAG, "establish() refused the bypass route set — retrying as a full tunnel")
                vpnInterface = establishTunnel(allowedApps, appListMode, null)
            }

            // Null here means both the bypass attempt and the full-tunnel retry returned no
            // interface.
            val fd = vpnInterface?.fd
            if (fd == null) {
                Log.e(TAG, "Failed to establish VPN interface")
                // stopVpn also schedules stopSelf, so a failed start shuts the service down after
                // three seconds.
                stopVpn()
                return
            }

            Log.i(TAG, "VPN interface established, fd=$fd")
            // Start tun2socks via JNI
            startTun2Socks(fd, socksPort, supportsUdp)
            // Set only after the native start returned without throwing.
            isRunning = true
            Log.i(TAG, "VPN started successfully")
        } catch (e: Exception) {
            Log.e(TAG, "Failed to start VPN: ${e.message}", e)
            stopVpn()
        }
    }

    /**
     * Establish the tunnel. [plan] null routes 0.0.0.0/0 + ::/0 (full tunnel).
     *
     * DNS points at the tun2socks mapdns address.
     */
    private fun establishTunnel(
        allowedApps: List<String>,
        appListMode: String,
        plan: BypassPlan?,
    ): ParcelFileDescriptor? {
        val builder = Builder()
            .setSession(getString(R.string.app_name))
            .setBlocking(false)
            .setMtu(1500)
            .addAddress("10.0.0.2", 32)
            .addAddress("fd00::2", 128)    // IPv6 address
            .addDnsServer("198.18.0.2")

        applyRoutes(builder, plan)
        applyAppRules(builder, allowedApps, appListMode)

        // Returns null when establish() fails; the caller decides whether to retry.
        return try {
            // establish() returns null when the app is not prepared for VPN or permission was
            // revoked; exceptions are turned into null too, so the caller handles both cases the
            // same way.
            builder.establish()
        } catch (e: Exception) {
            AppLog.logError("establish() threw: ", e.message, TAG)
            null
        }
    }

    /**
     * Chooses one of three route strategies: default routes alone, default routes with
     * excludeRoute on API 33+, or per-family complement route lists on older versions.
     */
    private fun applyRoutes(builder: Builder, plan: BypassPlan?) {
        if (plan == null) {
            builder.addRoute("0.0.0.0", 0)
            builder.addRoute("::", 0)
            return
        }

        // Android 13+: default routes with each bypass prefix excluded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            builder.addRoute("0.0.0.0", 0)
            builder.addRoute("::", 0)
            var excluded = 0
            // Each prefix's generation is passed as the prefix length. A refused prefix is logged
            // and skipped, so that range stays in the tunnel.
            for (prefix in plan.excludeRoutes) {
                try {
                    val ipPrefix = PlatformCompat.createIpPrefix(
                        java.net.InetAddress.getByAddress(prefix.bytes),
                        prefix.generation,
                    )
                    PlatformCompat.excludeRoute(builder, ipPrefix)
                    excluded++
                } catch (e: Exception) {
                    Log.w(TAG, "excludeRoute refused ${PrefixCodec.format(prefix)}: ${e.message}")
                }
            }
            Log.i(TAG, "Bypass via excludeRoute: $excluded prefix(es) (API ${android.os.Build.VERSION.SDK_INT})")
            return
        }

        // Below API 33, a family flagged for complement gets the planned route list instead of its
        // default route; the other family keeps its full default route.
        if (plan.v4Complement) {
            addComplementRoutes(builder, plan.v4Routes, "v4")
        } else {
            builder.addRoute("0.0.0.0", 0)
        }
        if (plan.v6Complement) {
            addComplementRoutes(builder, plan.v6Routes, "v6")
        } else {
            builder.addRoute("::", 0)
        }
    }

    /**
     * Installs only the planned routes. A refused route leaves its range outside the tunnel as
     * well as the bypass ranges.
     */
    private fun addComplementRoutes(builder: Builder, prefixes: List<ByteArrayKey>, family: String) {
        var added = 0
        for (prefix in prefixes) {
            try {
                builder.addRoute(java.net.InetAddress.getByAddress(prefix.bytes), prefix.generation)
                added++
            } catch (e: Exception) {
                Log.w(TAG, "addRoute refused ${PrefixCodec.format(prefix)}: ${e.message}")
            }
        }
        Log.i(TAG, "Bypass via route complement: $added $family route(s) installed")
    }

    /**
     * Android's builder rejects mixing allowed and disallowed applications, so each branch uses
     * only one kind and returns.
     */
    private fun applyAppRules(builder: Builder, allowedApps: List<String>, appListMode: String) {
        // Blank names and the sentinel are never passed to the builder.
        val validApps = allowedApps.filter { it.isNotBlank() && it != NONE_SENTINEL }
        val noneMode = allowedApps.contains(NONE_SENTINEL)

        if (appListMode == MODE_EXCLUDE) {
            // In exclude mode this app's own package is always disallowed, so with no apps listed
            // every other app goes through the tunnel.
            try { builder.addDisallowedApplication(packageName) }
            catch (e: Exception) { AppLog.logError("Failed to exclude self: ", e.message, TAG) }
            var excludedCount = 0
            validApps.forEach { pkg ->
                if (pkg != packageName) {
                    try { builder.addDisallowedApplication(pkg); excludedCount++
                        Log.i(TAG, "Bypassing tunnel: $pkg") }
                    catch (e: Exception) { Log.w(TAG, "Failed to bypass app $pkg: ${e.message}") }
                }
            }
            Log.i(TAG, "Split tunnel: exclude mode, $excludedCount app(s) bypassing (0 = full tunnel)")
            return
        }

        // Example: ["a","b"] with both packages uninstalled makes both adds throw, so allowedCount
        // stays 0. Without the self-allow the builder would have no allowed apps and Android would
        // route every app.
        if (validApps.isNotEmpty()) {
            // Include mode: when no allowed app could be added, allow only this
            // app so the tunnel stays empty.
            var allowedCount = 0
            validApps.forEach { pkg ->
                try { builder.addAllowedApplication(pkg); allowedCount++
                    Log.i(TAG, "Added allowed app: $pkg") }
                catch (e: Exception) { Log.w(TAG, "Failed to add app $pkg: ${e.message}") }
            }
            if (allowedCount == 0) {
                Log.w(TAG, "Every allowed app is uninstalled — establishing an empty tunnel")
                try { builder.addAllowedApplication(packageName) }
                catch (e: Exception) { AppLog.logError("Failed to self-allow: ", e.message, TAG) }
            }
            return
        }

        // Reached only when no valid names remain and the list held the sentinel, for example
        // ["_none_"].
        if (noneMode) {
            // Explicit empty set: only this app is allowed, so no traffic is routed.
            try { builder.addAllowedApplication(packageName) }
            catch (e: Exception) { AppLog.logError("Failed to self-allow: ", e.message, TAG) }
            Log.i(TAG, "Split tunnel: include mode, no apps routed")
            return
        }

        // No apps named: exclude only this app, so every other app is tunnelled.
        try { builder.addDisallowedApplication(packageName) }
        catch (e: Exception) { AppLog.logError("Failed to exclude self: ", e.message, TAG) }
    }

    /**
     * Parse and plan the bypass list. Any failure returns null, which builds a
     * full tunnel instead of no VPN at all.
     */
    private fun planBypass(bypassCidrs: List<String>): BypassPlan? {
        // An empty list yields a full tunnel without calling the codec.
        if (bypassCidrs.isEmpty()) return null
        return try {
            val prefixes = ArrayList<ByteArrayKey>(bypassCidrs.size)
            for (raw in bypassCidrs) {
                val prefix = PrefixCodec.parse(raw)
                if (prefix != null) {
                    prefixes.add(prefix)
                } else {
                    Log.w(TAG, "Bypass entry is not a valid prefix, ignoring: '$raw'")
                }
            }
            if (prefixes.isEmpty()) return null

            val plan = PrefixCodec.plan(prefixes)
            // Prefixes that did not fit the route budget stay in the tunnel; log them.
            if (plan.overflow.isNotEmpty()) {
                Log.w(TAG, "Bypass: ${plan.overflow.size} prefix(es) did not fit the route budget " +
                    "and REMAIN IN THE TUNNEL: ${plan.overflow.joinToString(", ") { PrefixCodec.format(it) }}")
            }
            Log.i(TAG, "Bypass: ${plan.excludeRoutes.size} prefix(es) applied " +
                "(v4 routes=${plan.v4Routes.size}, v6 routes=${plan.v6Routes.size})")
            // When neither family is flagged for complement the plan is dropped, and the tunnel is
            // full even on API 33+, where excludeRoutes would otherwise be used.
            if (plan.v4Complement || plan.v6Complement) plan else null
        } catch (t: Throwable) {
            // Catches Throwable, so errors as well as exceptions from the codec fall back to a
            // full tunnel.
            Log.e(TAG, "Bypass planning failed — building a full tunnel: ${t.message}")
            null
        }
    }

    private fun startTun2Socks(fd: Int, socksPort: Int, supportsUdp: Boolean = false) {
        Log.i(TAG, "Starting hev-socks5-tunnel via JNI with fd=$fd, port=$socksPort, udp=$supportsUdp")

        // Clear the old log
        try { File(filesDir, "hev-socks5-tunnel.log").writeText("") }
        catch (e: Exception) {}

        val configFile = File(filesDir, "hev-socks5-tunnel.yml")
        // The leading newline and two-space indent put udp inside the socks5 block directly after
        // the port line; with UDP off there is no udp key.
        val udpLine = if (supportsUdp) "\n  udp: 'udp'" else ""

        // trimIndent drops the first and last blank lines of the template; the top-level keys have
        // no indentation, so nested keys keep their two spaces.
        configFile.writeText(
"""
misc:
  task-stack-size: 81920
  log-file: ${filesDir.absolutePath}/hev-socks5-tunnel.log
  log-level: debug

tunnel:
  mtu: 1500
  ipv4: '10.0.0.2'

socks5:
  address: '127.0.0.1'
  port: $socksPort$udpLine

mapdns:
  address: '198.18.0.2'
  port: 53
  network: '100.64.0.0'
  netmask: '255.192.0.0'
  cache-size: 10000
""".trimIndent()
        )
        Log.i(TAG, "Config written: port=$socksPort, udp=$supportsUdp")

        // Call native library via JNI
        try {
            // The native engine reads the config from this path and takes over packet I/O on the
            // tun fd.
            TProxyService.getInstance().TProxyStartService(configFile.absolutePath, fd)
            Log.i(TAG, "TProxyStartService completed successfully")
        } catch (e: Exception) {
            // A native failure reaches startVpn's catch, which stops instead of setting isRunning.
            Log.e(TAG, "hev-socks5-tunnel error: ${e.message}", e)
            throw e
        }
    }

    /**
     * Clears the fields synchronously, so a START arriving during cleanup sees no interface and
     * isRunning false.
     */
    private fun stopVpn() {
        Log.i(TAG, "Stopping VPN")
        // Capture fd for deferred close
        val fdToClose = vpnInterface
        vpnInterface = null
        isRunning = false

        // Stop tun2socks and close the fd in the background.
        val cleanup = Thread { closeDescriptor(fdToClose) }
        // Stored so that the next startVpn can join it.
        cleanupThread = cleanup
        cleanup.start()

        // Replaces any earlier pending shutdown and fires three seconds later unless a START
        // cancels it first.
        schedulePendingShutdown()
        Log.i(TAG, "VPN stopped (shutdown deferred)")
    }

    /**
     * Called on START, so a stop followed by a start within three seconds keeps the service alive,
     * and on destroy and on reschedule.
     */
    private fun cancelPendingShutdown() {
        pendingShutdown?.let {
            handler.removeCallbacks(it)
            Log.i(TAG, "Cancelled pending shutdown (protocol switch)")
        }
        pendingShutdown = null
    }

    private fun schedulePendingShutdown() {
        // Ensures at most one shutdown runnable is pending at a time.
        cancelPendingShutdown()
        val runnable = Runnable { runDeferred(this) }
        pendingShutdown = runnable
        handler.postDelayed(runnable, 3000L)
    }

    companion object {
        @JvmField
        var isRunning = false
        @JvmField
        var instance: TunnelVpnService? = null

        const val TAG = "VelvaTro"
        const val ACTION_START = "com.velvatro.android.START_VPN"
        const val ACTION_STOP = "com.velvatro.android.STOP_VPN"
        const val EXTRA_SOCKS_PORT = "socks_port"
        const val EXTRA_ALLOWED_APPS = "allowed_apps"
        const val EXTRA_SUPPORTS_UDP = "supports_udp"
        const val EXTRA_APP_LIST_MODE = "app_list_mode"
        const val EXTRA_BYPASS_CIDRS = "bypass_cidrs"
        const val MODE_INCLUDE = "include"
        const val MODE_EXCLUDE = "exclude"
        private const val PREFS = "rostam_settings"
        private const val PREF_APPS = "allowed_apps_json"
        private const val PREF_MODE = "split_tunnel_mode"
        private const val PREF_CIDRS = "bypass_cidrs_json"
        /**
         * An app-list entry that marks an explicitly empty include set.
         */
        const val NONE_SENTINEL = "_none_"

        /** stopVpn's cleanup thread: stops tun2socks, then closes the captured fd. */
        @JvmStatic
        fun closeDescriptor(fdToClose: ParcelFileDescriptor?) {
            try {
                TProxyService.getInstance().TProxyStopService()
                Log.i(TAG, "TProxyStopService called")
            } catch (e: Exception) {
                Log.e(TAG, "Error stopping tunnel: ${e.message}")
            }

            if (fdToClose != null) {
                try { fdToClose.close() } catch (e: Exception) {
                    AppLog.logError("Tun interface close: ", e.message, TAG)
                }
            }

            Log.i(TAG, "VPN stopped (background)")
        }

        /** The shutdown schedulePendingShutdown defers by 3 seconds. */
        @JvmStatic
        fun runDeferred(service: TunnelVpnService) {
            Log.i(TAG, "Deferred shutdown executing")
            TunnelCleanup.release(service)
            service.stopSelf()
        }

        @JvmStatic
        fun savedMode(ctx: Context): String {
            return try {
                val prefs = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                val explicit = prefs.getString(PREF_MODE, null)
                if (explicit != null) {
                    if (explicit == MODE_EXCLUDE) MODE_EXCLUDE else MODE_INCLUDE
                } else {
                    // Migration: derive from whether apps were selected.
                    val json = prefs.getString(PREF_APPS, null)
                    if (json.isNullOrBlank() || json == "[]") MODE_EXCLUDE else MODE_INCLUDE
                }
            } catch (e: Exception) {
                AppLog.logError("savedMode failed, defaulting to include: ", e.message, TAG)
                MODE_INCLUDE
            }
        }

        @JvmStatic
        fun savedApps(ctx: Context): ArrayList<String> {
            val result = arrayListOf<String>()
            try {
                val json = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                    .getString(PREF_APPS, null) ?: return result
                val arr = JSONArray(json)
                for (i in 0 until arr.length()) result.add(arr.getString(i))
            } catch (e: Exception) {
                AppLog.logError("savedApps failed: ", e.message, TAG)
            }
            return result
        }

        @JvmStatic
        fun savedBypassCidrs(ctx: Context): ArrayList<String> {
            val result = arrayListOf<String>()
            try {
                val json = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                    .getString(PREF_CIDRS, null) ?: return result
                val arr = JSONArray(json)
                for (i in 0 until arr.length()) result.add(arr.getString(i))
            } catch (e: Exception) {
                AppLog.logError("savedBypassCidrs failed: ", e.message, TAG)
            }
            return result
        }

        /**
         * Runs when the companion class is loaded. A load failure is only logged, so the service
         * class still loads.
         */
        init {
            try {
                System.loadLibrary("hev-socks5-tunnel")
                Log.i(TAG, "Loaded hev-socks5-tunnel native library")
            } catch (e: UnsatisfiedLinkError) {
                Log.e(TAG, "Failed to load hev-socks5-tunnel: ${e.message}")
            }
        }
    }
}
