package com.velvatro.android

import android.util.Log

/**
 * JNI bridge to libredsocket_core.so.
 *
 * Each external function corresponds to a native "Java_com_velvatro_android_RedSocketBridge_*"
 * symbol.
 */
object RedSocketBridge {
    /**
     * Evaluated once, on first use of the object; a missing or unloadable library leaves this
     * false instead of crashing, so callers can check it before any external call.
     */
    val libraryLoaded: Boolean = try {
        System.loadLibrary("redsocket_core")
        true
    } catch (t: Throwable) {
        Log.e("RedSocketBridge", "loadLibrary failed: $t")
        false
    }

    /**
     * Kept private so it is reached only through unsealConfig, which adds the load check and error
     * mapping.
     */
    private external fun nativeUnsealConfig(sealedBase64: String, certSha256Hex: String): String

    external fun setRegion(region: String)

    external fun setPremium(premium: Boolean)

    external fun setClientId(clientId: String)

    external fun setPeerApp(app: String)

    external fun setPeerZone(zone: String)

    external fun startPeer(port: Int)

    external fun setPeerRoute(host: String, port: Int)

    external fun setPeerTag(tag: String)

    external fun setCdnAllowed(allowed: Boolean)

    external fun enablePeer()

    external fun disablePeer()

    external fun loadConfig(config: String)

    external fun start(preferredPort: Int): String

    external fun stop()

    external fun isRunning(): Int

    external fun getConnectionStatus(): String

    external fun getActiveCarrier(): String

    external fun rsCarriers(): String

    external fun setProtocolFilter(policy: String)

    external fun getRaceStatus(): String

    external fun setBlockingEnabled(enabled: Boolean)

    external fun setRateLimitKbps(limitKbps: Int)

    external fun getSocksPort(): Int

    external fun runDiagnostics(): String

    /**
     * Unseal a config envelope with the given certificate hash via the native core.
     * @return the native result, or an "err:{code}" string when the library is not
     *         loaded or the native call throws.
     */
    fun unsealConfig(sealedBase64: String, certSha256Hex: String): String {
        // Checked first so an unloaded library yields this fixed code rather than the name of a
        // link error.
        if (!libraryLoaded) return "err:not-loaded"
        return try {
            nativeUnsealConfig(sealedBase64, certSha256Hex)
        } catch (t: Throwable) {
            // Map any native failure into an "err:" result
            "err:${t.javaClass.simpleName}"
        }
    }
}
