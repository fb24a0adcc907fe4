// STAND-IN for the native ZALVINOR (WireGuard-style) transport core, which cannot be had here. It
// generates real X25519 key pairs with the JDK; it has no tunnel, so it never reports running.
package com.velvatro.android

import java.security.KeyPairGenerator
import java.util.Base64

object ZalvinorBridge {
    fun isLoaded(): Boolean = true

    fun isRunning(): Boolean = false

    /** "private:public", both raw 32-byte X25519 keys in standard base64, or "err:<reason>". */
    fun generateKeypair(): String = try {
        val pair = KeyPairGenerator.getInstance("X25519").generateKeyPair()
        // PKCS#8 and X.509 encodings of an X25519 key end with its 32 raw bytes.
        val raw = { encoded: ByteArray -> Base64.getEncoder().encodeToString(encoded.copyOfRange(encoded.size - 32, encoded.size)) }
        raw(pair.private.encoded) + ":" + raw(pair.public.encoded)
    } catch (t: Throwable) {
        "err:$t"
    }
}
