package com.velvatro.android

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.IpPrefix
import android.net.RouteInfo
import android.os.Build
import android.os.ParcelFileDescriptor
import com.android.internal.net.VpnConfig
import hev.htproxy.TProxyService
import java.io.File
import java.net.InetAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers

private const val MAIL = "com.example.mail"
private const val MAPS = "com.example.maps"

/** START and STOP of the tunnel service, and the routes and app rules it hands to VpnService.Builder. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TunnelVpnServiceTest {
    private val established = ArrayList<VpnConfig>()
    private val service = Robolectric.buildService(TunnelVpnService::class.java).create()
    private val self = RuntimeEnvironment.getApplication().packageName

    @Before
    fun fakeVpnManager() {
        fakeVpnManager(established)
        for (pkg in listOf(MAIL, MAPS)) shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = ApplicationInfo().apply { packageName = pkg } })
    }

    /** STOP, so no test leaves the tunnel marked running for the next one. */
    @After
    fun stop() {
        service.withIntent(Intent(TunnelVpnService.ACTION_STOP)).startCommand(0, 99)
    }

    private fun start(apps: List<String>, mode: String, bypass: List<String> = emptyList(), port: Int = 1080): VpnConfig {
        service.withIntent(Intent(TunnelVpnService.ACTION_START)
            .putExtra(TunnelVpnService.EXTRA_SOCKS_PORT, port)
            .putStringArrayListExtra(TunnelVpnService.EXTRA_ALLOWED_APPS, ArrayList(apps))
            .putExtra(TunnelVpnService.EXTRA_SUPPORTS_UDP, true)
            .putExtra(TunnelVpnService.EXTRA_APP_LIST_MODE, mode)
            .putStringArrayListExtra(TunnelVpnService.EXTRA_BYPASS_CIDRS, ArrayList(bypass))).startCommand(0, 1)
        return established.last()
    }

    /** "+a/n" a route into the tunnel, "-a/n" one excluded from it. */
    private fun routes(vararg r: String) = r.map { (it[0] == '-') to prefix(it.drop(1)) }.toSet()
    private fun prefix(p: String) = IpPrefix(InetAddress.getByName(p.substringBefore('/')), p.substringAfter('/').toInt())
    private fun VpnConfig.routeSet() = routes.map { (it.type == RouteInfo.RTN_THROW) to it.destination }.toSet()

    @Test
    fun startEstablishesTheTunnelAndStopTearsItDown() {
        val config = start(listOf(MAIL), "include", listOf("192.168.0.0/16"), port = 1090)
        assertEquals(listOf(prefix("10.0.0.2/32"), prefix("fd00::2/128")), config.addresses.map { IpPrefix(it.address, it.prefixLength) })
        assertEquals(listOf("198.18.0.2"), config.dnsServers)
        assertEquals(routes("+0.0.0.0/0", "+::/0", "-192.168.0.0/16"), config.routeSet())
        assertEquals(listOf(MAIL), config.allowedApplications)

        // tun2socks got the tun fd and a config pointing at the SOCKS port, with UDP
        val tun2socks = TProxyService.getInstance()
        assertTrue(TunnelVpnService.isRunning && tun2socks.running && tun2socks.tunFd >= 0)
        val yml = File(tun2socks.configPath!!).readText()
        assertTrue(yml, yml.contains("socks5:\n  address: '127.0.0.1'\n  port: 1090\n  udp: 'udp'\n"))
        assertNotNull(shadowOf(service.get()).lastForegroundNotification)

        // STOP: tun2socks stops on a background thread, the service ends itself 3 s later
        service.withIntent(Intent(TunnelVpnService.ACTION_STOP)).startCommand(0, 2)
        assertFalse(TunnelVpnService.isRunning)
        val deadline = System.currentTimeMillis() + 5000
        while (tun2socks.running && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertFalse(tun2socks.running)
        idle(3000)
        assertTrue(shadowOf(service.get()).isStoppedBySelf && shadowOf(service.get()).isForegroundStopped)
    }

    @Test
    fun anInterfaceTheSystemRefusesEndsTheServiceAsAStopDoes() {
        fakeVpnManager(established, refuses = true)
        start(emptyList(), "exclude", listOf("192.168.0.0/16"))
        // the bypass route set, then the full tunnel, both refused
        assertEquals(listOf(true, false), established.map { c -> c.routes.any { it.type == RouteInfo.RTN_THROW } })
        assertFalse(TunnelVpnService.isRunning)
        idle(3000)
        assertTrue(shadowOf(service.get()).isStoppedBySelf && shadowOf(service.get()).isForegroundStopped)
    }

    @Test
    fun bypassListIsKeptOutOfTheTunnelOnBothRoutePaths() {
        val bypass = listOf("128.0.0.0/1", "not-a-prefix", "2000::/3")
        // API 33+: default routes with each bypass prefix excluded
        assertEquals(routes("+0.0.0.0/0", "+::/0", "-128.0.0.0/1", "-2000::/3"), start(emptyList(), "exclude", bypass).routeSet())
        // below 33: per family, the routes covering all but the bypass prefixes; a family without one keeps its default route
        val sdk = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 32)
        try {
            assertEquals(routes("+0.0.0.0/1", "+::/3", "+4000::/2", "+8000::/1"), start(emptyList(), "exclude", bypass).routeSet())
            assertEquals(routes("+0.0.0.0/0", "+::/3", "+4000::/2", "+8000::/1"), start(emptyList(), "exclude", listOf("2000::/3")).routeSet())
            assertEquals(routes("+0.0.0.0/0", "+::/0"), start(emptyList(), "exclude", listOf("bad")).routeSet())
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    @Test
    fun appRulesFollowTheListMode() {
        val apps = listOf(MAIL, "", TunnelVpnService.NONE_SENTINEL, MAPS, "com.example.gone")
        // include: only the installed named apps; this app alone for "_none_" or when none is installed;
        // with no app named, every app but this one
        start(apps, "include").let { assertEquals(listOf(MAIL, MAPS), it.allowedApplications); assertNull(it.disallowedApplications) }
        assertEquals(listOf(self), start(listOf(TunnelVpnService.NONE_SENTINEL), "include").allowedApplications)
        assertEquals(listOf(self), start(listOf("com.example.gone"), "include").allowedApplications)
        start(emptyList(), "include").let { assertEquals(listOf(self), it.disallowedApplications); assertNull(it.allowedApplications) }
        // exclude: this app and the named apps stay outside
        start(apps, "exclude").let { assertEquals(listOf(self, MAIL, MAPS), it.disallowedApplications); assertNull(it.allowedApplications) }
        assertEquals(listOf(self), start(emptyList(), "exclude").disallowedApplications)
    }
}
