package com.velvatro.android

import android.content.Context
import android.net.IVpnManager
import android.net.VpnService
import android.os.ParcelFileDescriptor
import com.android.internal.net.VpnConfig
import java.io.File
import java.lang.reflect.Proxy
import java.net.InetAddress
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowServiceManager

/** establish() hands the builder's VpnConfig to the vpn_management service: this one keeps it and answers a tun fd, or none where it [refuses]. */
fun fakeVpnManager(established: MutableList<VpnConfig>, refuses: Boolean = false) {
    val manager = Proxy.newProxyInstance(VpnConfig::class.java.classLoader, arrayOf(IVpnManager::class.java)) { _, method, args ->
        if (method.name != "establishVpn") return@newProxyInstance null
        established.add(args[0] as VpnConfig)
        if (refuses) null else ParcelFileDescriptor.open(File.createTempFile("tun", null), ParcelFileDescriptor.MODE_READ_WRITE)
    } as IVpnManager
    ShadowServiceManager.addBinderService(Context.VPN_MANAGEMENT_SERVICE, IVpnManager::class.java, manager)
}

/**
 * Robolectric has no VpnService.Builder shadow. The real String overloads call libcore's
 * InetAddress.parseNumericAddress, which the JVM lacks, so these hand the parsed address to the real
 * InetAddress overloads; verifyApp asks the "package" binder, which Robolectric lacks, so it asks
 * the PackageManager (NameNotFoundException for an app that is not installed).
 */
@Implements(VpnService.Builder::class)
class ShadowVpnServiceBuilder {
    @RealObject
    private lateinit var builder: VpnService.Builder

    @Implementation
    fun addAddress(address: String, prefixLength: Int): VpnService.Builder = builder.addAddress(InetAddress.getByName(address), prefixLength)

    @Implementation
    fun addRoute(address: String, prefixLength: Int): VpnService.Builder = builder.addRoute(InetAddress.getByName(address), prefixLength)

    @Implementation
    fun addDnsServer(address: String): VpnService.Builder = builder.addDnsServer(InetAddress.getByName(address))

    @Implementation
    fun verifyApp(packageName: String) {
        RuntimeEnvironment.getApplication().packageManager.getApplicationInfo(packageName, 0)
    }
}
