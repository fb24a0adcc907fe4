/*
 * Gathers shared helpers behind an abstract base that builds gap-skipping index navigation from
 * two raw stepping methods and leaves layout, animation and state-record operations to subclasses.
 * Its companion holds many unrelated static helpers: clamped rounding, JSON parsing with temporary
 * leniency, SVG path data tokenizing into PathNode arrays, color and theme resolution, byte
 * escaping and lazy-list measurement. One chain provisions a tunnel configuration.
 * loadZalvinorProfile reads or creates a keypair in the zalvinor_identity preferences.
 * resolveProfile then chooses between a cached profile and a POST to the first configured API
 * base, and buildWireGuardConfig turns the chosen profile JSON into a config string. The
 * reflection fields must be filled by initIfNeeded before use.
 */
package app.zalvinor.util

import com.google.gson.JsonParseException

import app.billing.CashierIdentity
import app.billing.state.ConfigManager
import app.billing.state.Keypair
import app.ui.AppLog
import app.ui.state.ComposerOps

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.MalformedJsonException
import com.velvatro.android.ZalvinorBridge

import com.google.android.material.resources.MaterialAttributes

import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory

import androidx.compose.foundation.gestures.Orientation

import androidx.core.graphics.ColorUtils

import java.io.IOException
import java.io.OutputStream
import java.io.StringReader
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections

import com.google.gson.internal.Streams

import com.google.gson.Strictness
import com.google.gson.JsonSyntaxException
import com.google.gson.JsonElement
import com.google.gson.JsonNull

import kotlin.time.Duration

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo

import org.json.JSONObject

import androidx.compose.ui.text.font.FontWeight

import androidx.collection.MutableIntObjectMap

/**
 * Subclasses supply getPrevIndexRaw and getNextIndexRaw, which return -1 when there is no
 * neighbor; the interface navigation methods below are built only from those two.
 */
abstract class CommonUtils : IndexNavigator {
    /**
     * These open hooks default to 0 or to doing nothing, so subclasses override only the ones they
     * need.
     */
    open fun getViewOffset(view: View): Int {
        return 0
    }

    open fun getDefaultSize(): Int {
        return 0
    }

    open fun onViewStateChanged(
        view: View, position: Int
    ) {
    }

    /**
     * Plain navigation passes the raw steppers' result through unchanged, including -1.
     */
    override fun getNextIndex(pageIndex: Int): Int {
        return getNextIndexRaw(pageIndex)
    }

    override fun getPrevIndex(pageIndex: Int): Int {
        return getPrevIndexRaw(pageIndex)
    }

    /**
     * Returns the previous index only when that index itself has a previous one, and -1 otherwise.
     * Example: if raw prev of 5 is 4 and raw prev of 4 is -1, the result for 5 is -1 even though 4
     * exists.
     */
    override fun getPrevIndexSkippingGaps(pageIndex: Int): Int {
        val step1 = getPrevIndexRaw(pageIndex)
        if (step1 == -1) return -1
        val step2 = getPrevIndexRaw(step1)
        if (step2 == -1) return -1
        return step1
    }

    /**
     * Mirror of getPrevIndexSkippingGaps. With raw next 2 to 3 and 3 to 4, the result for 2 is 3;
     * if 3 has no next, the result for 2 is -1.
     */
    override fun getNextIndexSkippingGaps(pageIndex: Int): Int {
        val step1 = getNextIndexRaw(pageIndex)
        if (step1 == -1) return -1
        val step2 = getNextIndexRaw(step1)
        if (step2 == -1) return -1
        return step1
    }

    abstract fun measureMarginOffset(
        view: View, layoutParams: ViewGroup.MarginLayoutParams
    ): Int

    abstract fun getChildTotal(): Int

    abstract fun animateToPosition(
        view: View, position: Int
    ): ViewPropertyAnimator

    abstract fun getPrevIndexRaw(pageIndex: Int): Int

    abstract fun setSelectedIndex(index: Int)

    abstract fun layoutChildAt(
        view: View, offset: Int, size: Int
    )

    abstract fun scrollChildBy(
        view: View, dx: Float, dy: Float
    )

    abstract fun getNextIndexRaw(pageIndex: Int): Int

    abstract fun isChildAcceptable(
        view: View, position: Int
    ): Boolean

    abstract fun createStateRecord(
        owner: p1_2
    ): x0

    abstract fun getStateLookup(
        owner: p1_2
    ): c1_2

    abstract fun swapStates(target: c1_2, next: c1_2)

    abstract fun setStateOwner(
        target: c1_2, thread: Thread
    )

    abstract fun isStateChanged(
        owner: p1_2, expected: x0, update: x0
    ): Boolean

    abstract fun areItemsSame(
        owner: d1_2, expected: Any?, update: Any?
    ): Boolean

    abstract fun canStateMove(
        owner: d1_2, expected: c1_2, update: c1_2
    ): Boolean

    abstract fun getDragOffset(
        view: View, position: Int
    ): Int

    abstract fun getSwipeOffset(
        view: View, position: Int
    ): Int

    /**
     * Reflection handles are shared across all instances and stay null until initIfNeeded has run.
     */
    companion object {
        var scaleBuilderCtor: Constructor<*>? = null

        var setRotationDegreesMethod: Method? = null

        var buildMethod: Method? = null

        /**
         * Looks up the builder class by name, so it throws ClassNotFoundException or
         * NoSuchMethodException when that class or its methods are absent. Once all three fields
         * are set, later calls return at once.
         */
        fun initIfNeeded() {
            if (scaleBuilderCtor != null && setRotationDegreesMethod != null && buildMethod != null) {
                return
            }
            val builderClass = Class.forName(
                "androidx.media3.effect.ScaleAndRotateTransformation\$Builder"
            )
            scaleBuilderCtor = builderClass.getConstructor()
            setRotationDegreesMethod =
                builderClass.getMethod("setRotationDegrees", Float::class.javaPrimitiveType)
            buildMethod = builderClass.getMethod("build")
        }

        fun addSuppressedSafely(
            primary: Throwable, exception: Throwable
        ) {
            // Throwable.addSuppressed rejects a throwable that suppresses itself, so that case is
            // dropped before either path runs.
            if (primary === exception) {
                return
            }
            // A null level is treated as a new platform and takes the direct call.
            val sdkInt: Int? = ApiLevel.sdkInt
            if (sdkInt == null || sdkInt >= 19) {
                (primary as java.lang.Throwable).addSuppressed(exception)
                return
            }
            // Older platforms only expose addSuppressed through reflection
            ThrowableMethods.addSuppressed?.invoke(primary, exception)
        }

        /**
         * Keeps the five bits that start at shift. Example: value 116 (binary 1110100) with shift
         * 2 gives 11101, which is 29.
         */
        fun extractBits(value: Int, shift: Int): Int {
            return (value shr shift) and 31
        }

        /**
         * Only the sign of value is used: negatives give negative infinity, while zero and
         * positives give positive infinity.
         */
        fun pickSignedValue(value: Long): Duration {
            return if (value < 0) -Duration.INFINITE else Duration.INFINITE
        }

        /**
         * Scales the overlay's own alpha by overlayAlpha before compositing it over background.
         * Example: overlay alpha 200 with overlayAlpha 0.5 rounds to 100, so the overlay is drawn
         * at about 39% opacity.
         */
        fun scaleColorAlpha(
            overlayAlpha: Float, background: Int, overlay: Int
        ): Int {
            return ColorUtils.compositeColors(
                ColorUtils.setAlphaComponent(overlay, Math.round(Color.alpha(overlay) * overlayAlpha)),
                background
            )
        }

        /**
         * Switches a legacy-strict reader to lenient for the parse and puts the original
         * strictness back in finally, so the caller's reader is unchanged even when parsing
         * throws. Stack overflow from deep nesting and out-of-memory are turned into
         * JsonParseException; other exceptions pass through.
         */
        fun parseLenientJson(reader: JsonReader): JsonElement {
            val currentStrictness = reader.strictness
            if (currentStrictness == Strictness.LEGACY_STRICT) {
                reader.strictness = Strictness.LENIENT
            }
            return try {
                Streams.parse(reader)
            } catch (e: StackOverflowError) {
                throw JsonParseException(
                    "Failed parsing JSON source: $reader to Json", e
                )
            } catch (e: OutOfMemoryError) {
                throw JsonParseException(
                    "Failed parsing JSON source: $reader to Json", e
                )
            } finally {
                reader.strictness = currentStrictness
            }
        }

        /**
         * Reader, I/O and number conversion exceptions are all rethrown as JsonSyntaxException, so
         * callers handle bad input through one exception type.
         */
        fun parseJsonStrict(str: String): JsonElement {
            return try {
                val reader = JsonReader(StringReader(str))
                val parsedValue = parseLenientJson(reader)
                // Anything left after the first value is rejected. A JsonNull result is
                // exempt from that check.
                if (!(parsedValue is JsonNull || reader.peek() == JsonToken.END_DOCUMENT)) {
                    throw JsonSyntaxException("Did not consume the entire document.")
                }
                parsedValue
            } catch (e: MalformedJsonException) {
                throw JsonSyntaxException(e)
            } catch (e: IOException) {
                throw JsonSyntaxException(e)
            } catch (e: NumberFormatException) {
                throw JsonSyntaxException(e)
            }
        }

        /**
         * Closes groups one at a time until index lies strictly between the current parent and its
         * group end, or until both parent and index are 0. Each round skips the rest of the
         * current group and calls endNode on the composer when the parent is a node. Only then
         * does it end the group, which keeps node ends and group ends paired.
         */
        fun advanceToPosition(
            slots: SlotCursor, composer: ComposerOps, index: Int
        ) {
            while (true) {
                val parent = slots.parent
                if ((index <= parent || index >= slots.groupEnd) && (parent != 0 || index != 0)) {
                    slots.skipToGroupEnd()
                    if (slots.isNode(slots.parent)) {
                        composer.endNode()
                    }
                    slots.endGroup()
                } else {
                    return
                }
            }
        }

        /**
         * Builds a new array with a new PathNode made from each entry; a null array or a null
         * entry throws NullPointerException.
         */
        fun convert(points: Array<PathNode?>?): Array<PathNode?>? {
            return Array<PathNode?>(points!!.size) { PathNode(
                points[it]!!
            ) }
        }

        fun enumEntries(entries: Array<Enum<*>>): EntriesList {
            return EntriesList(entries)
        }

        /**
         * Values above the Int range clamp to Int.MAX_VALUE and values below it clamp to
         * Int.MIN_VALUE before Math.round runs. Example: 3.0E9 gives 2147483647, 2.5 gives 3 and
         * -2.5 gives -2, since Math.round rounds halves upward.
         */
        fun roundDoubleToInt(d: Double): Int {
            if (java.lang.Double.isNaN(d)) {
                throw IllegalArgumentException("Cannot round NaN value.")
            } else if (d > 2.147483647E9) {
                return Int.MAX_VALUE
            } else {
                return if (d < -2.147483648E9) {
                    Int.MIN_VALUE
                } else Math.round(d).toInt()
            }
        }

        /**
         * Math.round on a float already clamps to the Int range, so only NaN needs its own check.
         */
        fun roundFloatToInt(value: Float): Int {
            if (java.lang.Float.isNaN(value)) {
                throw IllegalArgumentException("Cannot round NaN value.")
            } else {
                return Math.round(value)
            }
        }

        /**
         * Math.round on a double clamps to the Long range; NaN is rejected here instead of
         * silently becoming 0.
         */
        fun roundDoubleToLong(d: Double): Long {
            if (java.lang.Double.isNaN(d)) {
                throw IllegalArgumentException("Cannot round NaN value.")
            } else {
                return Math.round(d)
            }
        }

        /**
         * A null drawable throws NullPointerException rather than being skipped.
         */
        fun setDrawableTint(drawable: Drawable?, color: Int) {
            drawable!!.setTint(color)
        }

        /**
         * Integer mean of the visible item sizes plus one spacing, or 0 when nothing is visible.
         * Example: sizes 10 and 11 with spacing 4 give 21 / 2 = 10, then 14; the remainder is
         * dropped.
         */
        fun averageItemSize(info: LazyListLayoutInfo): Int {
            val list = info.visibleItemsInfo as List<*>
            if (list.isEmpty()) {
                return 0
            } else {
                var total = 0
                val size = list.size
                for (index in 0 until size) {
                    total += (list[index] as LazyListItemInfo).size
                }
                return (total / list.size) + info.mainAxisItemSpacing
            }
        }

        // Escapes the bytes the way a C-style string literal would show them
        fun escapeBytes(bytes: d2_2): String {
            val sb = StringBuilder(bytes.e())
            for (index in 0 until bytes.e()) {
                val currentByte = bytes.b(index)
                // Quote, apostrophe and backslash get a leading backslash, and the listed control
                // bytes get their letter escape.
                when (currentByte.toInt()) {
                    34 -> sb.append("\\\"")
                    39 -> sb.append("\\'")
                    92 -> sb.append("\\\\")
                    7 -> sb.append("\\a")
                    8 -> sb.append("\\b")
                    9 -> sb.append("\\t")
                    10 -> sb.append("\\n")
                    11 -> sb.append("\\v")
                    12 -> sb.append("\\f")
                    13 -> sb.append("\\r")
                    else -> if (currentByte >= 32 && currentByte <= 126) {
                        sb.append(currentByte.toInt().toChar())
                    } else {
                        // Any other byte, including every negative one, becomes a backslash and
                        // three octal digits. The digits are built from bits 7-6, 5-3 and 2-0,
                        // each plus the code of '0'. Example: byte -56 (0xC8) gives digits 3, 1
                        // and 0, so the output is \310.
                        sb.append('\\')
                        sb.append((((currentByte.toInt() ushr 6) and 3) + 48).toChar())
                        sb.append((((currentByte.toInt() ushr 3) and 7) + 48).toChar())
                        sb.append(((currentByte.toInt() and 7) + 48).toChar())
                    }
                }
            }
            return sb.toString()
        }

        /**
         * Reads the font scale and density from the context's current resources. When
         * FontScaleConverterFactory returns no converter for that scale, a LinearScaleConverter
         * with the same scale is used instead.
         */
        fun createFontScaleInfo(context: Context): ScreenDensity {
            val fontScale = context.resources.configuration.fontScale
            val converter = FontScaleConverterFactory.forScale(fontScale)
            return ScreenDensity(
                context.resources.displayMetrics.density,
                fontScale,
                converter ?: LinearScaleConverter(fontScale)
            )
        }

        /**
         * A supplied transform wins over every type check. Otherwise nulls and char sequences are
         * appended directly, a Char as one character, and anything else through toString.
         */
        fun appendTransformed(
            sb: StringBuilder, obj: Any?, transform: ((Any?) -> CharSequence)?
        ) {
            if (transform != null) {
                sb.append(transform.invoke(obj))
            } else if (obj == null || obj is CharSequence) {
                // Appending a null CharSequence to a StringBuilder writes the text null.
                sb.append(obj as CharSequence?)
            } else if (obj is Char) {
                sb.append(obj)
            } else {
                sb.append(obj.toString())
            }
        }

        /**
         * Builds an appearance value from two boolean theme attributes: 8 when the light status
         * bar attribute resolves to nonzero, and 16 when the light navigation bar one does. The
         * mask 8 or 16 limits the change to exactly those two bits, so a false attribute clears
         * its bit and other appearance flags are left alone. Both lookups overwrite typedValue.
         */
        fun applyLightStatusBarAppearance(
            theme: Resources.Theme, view: View, typedValue: TypedValue
        ) {
            var appearance: Int
            appearance = if (theme.resolveAttribute(
                    android.R.attr.windowLightStatusBar, typedValue, true
                ) && typedValue.data != 0
            ) 8 else 0
            appearance = appearance or if (theme.resolveAttribute(
                    android.R.attr.windowLightNavigationBar,
                    typedValue,
                    true
                ) && typedValue.data != 0
            ) 16 else 0
            // windowInsetsController is asserted non-null, so a view without a controller throws
            // here.
            view.windowInsetsController!!.setSystemBarsAppearance(appearance, 8 or 16)
        }

        /**
         * Returns null on any failure. A profile without endpoints takes the early branch. A
         * missing server_public_key, address or gateway makes getString throw, and that or
         * unparsable JSON ends in the catch. prefix_len, mtu and persistent_keepalive fall back to
         * 24, 1380 and 25 when absent.
         */
        fun buildWireGuardConfig(
            privateKey: String, profileJson: String
        ): String? {
            return try {
                val profile = JSONObject(profileJson)
                val endpoints = profile.optJSONArray("endpoints")
                if (endpoints == null || endpoints.length() == 0) {
                    Log.w("ZalvinorProvisioner", "profile carries no endpoints")
                    null
                } else {
                    val config = JSONObject()
                    config.put("private_key", privateKey)
                    config.put("peer_public_key", profile.getString("server_public_key"))
                    // One of the offered endpoints is picked at random
                    config.put(
                        "endpoint", endpoints.getString((0 until endpoints.length()).random())
                    )
                    config.put("address", profile.getString("address"))
                    config.put("gateway", profile.getString("gateway"))
                    config.put("prefix_len", profile.optInt("prefix_len", 24))
                    config.put("mtu", profile.optInt("mtu", 1380))
                    config.put("persistent_keepalive", profile.optInt("persistent_keepalive", 25))
                    config.toString()
                }
            } catch (e: Throwable) {
                AppLog.logError("cached profile is unusable: ", e.message, "ZalvinorProvisioner")
                null
            }
        }

        /**
         * Compares only each node's command type and argument count, never the argument values, so
         * paths of the same shape but different coordinates match. Null arrays count as unequal
         * even to each other, and null entries throw.
         */
        fun pathsHaveSameCommands(
            array: Array<PathNode?>?, array2: Array<PathNode?>?
        ): Boolean {
            if (array == null || array2 == null) {
                return false
            }
            if (array.size != array2.size) {
                return false
            }
            val indices = array.indices
            for (index in indices) {
                if (array[index]!!.type != array2[index]!!.type || array[index]!!.params.size != array2[index]!!.params.size) {
                    return false
                }
            }
            return true
        }

        /**
         * The zalvinor_identity preferences hold both the keypair and the cached profile; without
         * a keypair nothing is fetched and null is returned.
         */
        fun loadZalvinorProfile(context: Context): String? {
            val identityPrefs: SharedPreferences =
                context.getSharedPreferences("zalvinor_identity", 0)
            val keypair = getOrCreateKeypair(context, identityPrefs)
            if (keypair == null) return null
            return resolveProfile(context, identityPrefs, keypair)
        }

        private fun resolveProfile(
            context: Context,
            identityPrefs: SharedPreferences,
            keypair: Keypair
        ): String? {
            // A missing fetch time reads as 0, which makes age the full epoch time; that exceeds
            // PROFILE_MAX_AGE_MS and forces a refresh.
            val cached: String = identityPrefs.getString("profile_json", "") ?: ""
            val fetchedAt = identityPrefs.getLong("profile_fetched_at", 0L)
            val age = System.currentTimeMillis() - fetchedAt
            val cachedPubkey: String = identityPrefs.getString("profile_for_pubkey", "") ?: ""

            // An empty stored public key never counts as a mismatch, so a cache written without
            // one is still used.
            val mismatch: Boolean = cachedPubkey.isNotEmpty() && cachedPubkey != keypair.publicKey
            if (mismatch) {
                Log.w(
                    "ZalvinorProvisioner",
                    "cached profile was issued for another key; re-provisioning"
                )
            }

            // A refresh is wanted when the cache is empty, older than PROFILE_MAX_AGE_MS, or tied
            // to another key; a fresh cache skips the network entirely.
            val needFresh: Boolean = cached.isNullOrEmpty() || age > PROFILE_MAX_AGE_MS || mismatch
            val fresh: String? = if (needFresh) {
                // Without a cid no request is made, and control then falls through to the cache
                // fallback below.
                val cid: String = CashierIdentity.resolveCid(context)
                if (cid.isEmpty()) {
                    Log.w("ZalvinorProvisioner", "no cid; cannot provision")
                    null
                } else {
                    requestProfile(cid, keypair.publicKey)
                }
            } else {
                null
            }
            // A successful response replaces the cache and records the key and time it was issued
            // for, so later calls can check its age and match.
            val profile = fresh?.also {
                identityPrefs.edit()
                    .putString("profile_json", it)
                    .putString("profile_for_pubkey", keypair.publicKey)
                    .putLong("profile_fetched_at", System.currentTimeMillis())
                    .apply()
            } ?: run {
                // When no fresh profile arrived, a stale but matching cache is still used, while
                // an empty or mismatched one gives null. Example: a profile fetched 13 hours ago
                // for the same key is used when the request fails.
                if (needFresh) {
                    val usingCachedFallback: Boolean = cached.isNotEmpty() && !mismatch
                    if (!usingCachedFallback) {
                        Log.w("ZalvinorProvisioner", "no usable profile and provisioning failed; ZALVINOR unavailable")
                        return null
                    }
                    Log.i("ZalvinorProvisioner", "provisioning failed; using the cached profile")
                }
                cached
            }

            // The result is the built config, not the profile JSON; a profile that fails to build
            // yields null even after it has been cached.
            return buildWireGuardConfig(keypair.privateKey, profile)
        }

        private fun getOrCreateKeypair(
            context: Context,
            identityPrefs: SharedPreferences
        ): Keypair? {
            // The stored pair is reused only when both halves are present. If either is empty, a
            // new pair is generated and both entries are overwritten.
            val existingPrivate: String = identityPrefs.getString("zalvinor_private_key", "") ?: ""
            val existingPublic: String = identityPrefs.getString("zalvinor_public_key", "") ?: ""
            if (existingPrivate.isNotEmpty() && existingPublic.isNotEmpty()) {
                return Keypair(existingPrivate, existingPublic)
            }

            // The bridge answers "private:public" or an "err:" message
            val generated: String = ZalvinorBridge.generateKeypair()
            // Output without a colon is rejected too, since it cannot be split into two halves.
            if (generated.startsWith("err:") || !generated.contains(':')) {
                Log.e("ZalvinorIdentity", "keypair generation failed: $generated")
                return null
            }

            // limit 2 keeps any later colons in the public half. Example: a:b:c gives private a
            // and public b:c, while :b gives an empty private half and is rejected below.
            val parts = generated.split(":", limit = 2)
            val newPrivate = parts[0]
            val newPublic = parts[1]
            if (newPrivate.isEmpty() || newPublic.isEmpty()) {
                Log.e("ZalvinorIdentity", "keypair generation returned an empty half")
                return null
            }

            // commit writes synchronously, so the pair is stored before it is returned and used
            // for provisioning.
            identityPrefs.edit()
                .putString("zalvinor_private_key", newPrivate)
                .putString("zalvinor_public_key", newPublic)
                .commit()
            Log.i("ZalvinorIdentity", "generated a new device keypair (public=$newPublic)")
            return Keypair(newPrivate, newPublic)
        }

        private fun requestProfile(cid: String, pubkey: String): String? {
            return try {
                // Only the first configured base URL is tried; with none configured, null is
                // returned before any connection opens.
                val base = ConfigManager.apiConfig.urls().firstOrNull() ?: return null
                val url = URL("$base/api/v1/zalvinor/profile")
                val connection = url.openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                // Connect and read timeouts of 10 seconds each bound how long the caller blocks.
                connection.connectTimeout = 10000
                connection.readTimeout = 10000
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty(
                    "X-Api-Key", ConfigManager.apiConfig.apiKey
                )
                // use closes the output stream after the JSON body with pubkey and cid has been
                // written.
                connection.outputStream.use { out: OutputStream ->
                    val body =
                        JSONObject().put("pubkey", pubkey).put("cid", cid).toString()
                    out.write(body.toByteArray(Charsets.UTF_8))
                }
                // Reading responseCode sends the request and waits for the status.
                val code = connection.responseCode
                // Any status other than 200, including other 2xx codes, is treated as failure, and
                // at most 120 characters of the error body are logged.
                if (code != 200) {
                    val err: String? = runCatching {
                        connection.errorStream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() }
                    }.getOrNull()
                    connection.disconnect()
                    Log.w(
                        "ZalvinorProvisioner",
                        "provisioning returned $code: ${err?.take(120)}"
                    )
                    return null
                }
                val body = connection.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
                connection.disconnect()
                // The body is parsed here only to log its address. A 200 body that is not a JSON
                // object throws, and the catch below then returns null.
                Log.i(
                    "ZalvinorProvisioner",
                    "provisioned: ${JSONObject(body).optString("address")}"
                )
                body
            } catch (e: Throwable) {
                Log.w(
                    "ZalvinorProvisioner",
                    "provisioning request failed: ${e.javaClass.simpleName}: ${e.message}"
                )
                null
            }
        }

        /**
         * Maps a style flag and a weight to an integer style. A weight of at least Bold yields 1,
         * style 1 alone yields 2, both together yield 3, and neither yields 0. Example: style 1
         * with W800 gives 3, and style 1 with W600 gives 2.
         */
        fun getAndroidTypefaceStyle(
            style: Int, fontWeight: FontWeight
        ): Int {
            val isBold: Boolean =
                fontWeight.compareTo(FontWeight.Bold) >= 0
            if (style == 1 && isBold) {
                return 3
            }
            if (isBold) {
                return 1
            }
            return if (style == 1) 2 else 0
        }

        /**
         * An attribute that points at a resource is read through getColor; otherwise its raw data
         * is taken as the color. An attribute that does not resolve gives fallback.
         */
        fun resolveThemeColor(context: Context, attrResId: Int, fallback: Int): Int {
            val resolved: TypedValue? = MaterialAttributes.resolve(context, attrResId)
            val color: Int? = resolved
                ?.let { if (it.resourceId != 0) context.getColor(it.resourceId) else it.data }
            return color ?: fallback
        }

        // Accepts the platform set only when every entry is a code point sequence
        fun loadEmojiConsistencySet(): Set<*> {
            return try {
                // The platform class is reached by reflection. A missing class, a failed call or a
                // result that is not a Set all end in the catch and give the empty set, as does a
                // null result.
                val result = Class.forName("android.text.EmojiConsistency")
                    .getMethod("getEmojiConsistencySet")
                    .invoke(null) ?: return Collections.EMPTY_SET
                val set = result as Set<*>
                for (item in set) {
                    if (item !is IntArray) {
                        return Collections.EMPTY_SET
                    }
                }
                set
            } catch (e: Throwable) {
                Collections.EMPTY_SET
            }
        }

        fun invokeWithNullAndFalse(channelBuffer: ChannelBuffer?) {
            channelBuffer!!.closeWith(null, false)
        }

        /**
         * Identity is checked first, so two nulls are equal; a null left value against a non-null
         * right one is false without calling equals.
         */
        fun safeEquals(obj: Any?, other: Any?): Boolean {
            return obj === other || (obj != null && obj == other)
        }

        /**
         * Returns a new array of newSize that copies the overlapping part and pads the rest with
         * zeros. Example: [1, 2, 3] with newSize 5 gives [1, 2, 3, 0, 0], and with 2 gives [1, 2];
         * a negative newSize throws IllegalArgumentException.
         */
        fun copyFloatArray(source: FloatArray, newSize: Int): FloatArray {
            if (newSize < 0) {
                throw IllegalArgumentException()
            }
            val size = source.size
            if (size < 0) {
                throw ArrayIndexOutOfBoundsException()
            }
            val copyLength = source.size.coerceAtMost(newSize)
            val result = FloatArray(newSize)
            System.arraycopy(source, 0, result, 0, copyLength)
            return result
        }

        /**
         * A toIndex equal to size passes, since it is an exclusive end.
         */
        fun checkRangeEnd(
            toIndex: Int, size: Int
        ) {
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        /**
         * Builds one lazy-list item and measures its measurables with contentConstraint only on
         * the first request for that index.
         */
        fun createItemLayout(
            layoutState: LazyMeasureScope,
            index: Int,
            contentConstraint: Long,
            itemProvider: ItemProvider,
            placementConstraint: Long,
            itemAlignment: ItemAlignment,
            semantics: SemanticsProperties,
            flags: Int,
            cache: MutableIntObjectMap<Any>
        ): MeasuredItem {
            val alignment = Orientation.Vertical
            val itemKey = itemProvider.getKey(index)
            val cacheKey = index
            // A cache hit returns the stored placeables without measuring, whatever
            // contentConstraint is passed, so a later call with other constraints still gets the
            // first measurement.
            val cachedList = cache.get(cacheKey) as List<*>?
            // Measured placeables are cached per item index
            val placement: List<*> = cachedList ?: run {
                val currentMeasurables = layoutState.measurablesAt(index)
                val measurablesSize = currentMeasurables.size
                val placeables = ArrayList<Any?>(measurablesSize)
                for (position in 0 until measurablesSize) {
                    placeables.add((currentMeasurables[position] as Measurable2).measure(contentConstraint))
                }
                cache.set(cacheKey, placeables)
                placeables
            }
            return MeasuredItem(
                index,
                flags,
                placement,
                placementConstraint,
                itemKey,
                itemAlignment,
                semantics,
            )
        }

        /**
         * From API level 34 the lookup goes to BundleApi34. Below that, the value is returned only
         * when it is a ParcelRequest, and any other parcelable gives null.
         */
        fun getParcelableCompat(
            key: String, bundle: Bundle
        ): Any? {
            if (Build.VERSION.SDK_INT >= 34) {
                return BundleApi34.getParcelable(key, bundle)
            }
            val parcelable = bundle.getParcelable<Parcelable>(key)
            return if (parcelable is ParcelRequest) parcelable else null
        }

        // Splits SVG path data into one node per command letter with its numeric arguments
        fun parseSvgPathData(s: String): Array<PathNode> {
            // start marks the current command letter and end scans ahead. The first character is
            // always taken as a command, so scanning begins at index 1.
            var start = 0
            var end = 1
            val list = ArrayList<PathNode>()
            while (end < s.length) {
                while (end < s.length) {
                    val ch = s[end]
                    // Any ASCII letter ends the segment except e and E, which are exponent markers
                    // inside numbers.
                    if (((ch - 'Z') * (ch - 'A') <= 0 || (ch - 'z') * (ch - 'a') <= 0) && ch != 'e' && ch != 'E') {
                        break
                    }
                    end++
                }
                // Each segment runs from one command letter to just before the next and is trimmed
                // of spaces and control characters.
                val current = s.substring(start, end).trim { it <= ' ' }
                if (current.isNotEmpty()) {
                    // z and Z close the path and take no arguments, so their text is not parsed.
                    val extractFloatResult = if (current[0] == 'z' || current[0] == 'Z') {
                        FloatArray(0)
                    } else try {
                        // The segment length bounds how many numbers it can hold, so the array is
                        // sized by it and trimmed to count at the end.
                        val nums = FloatArray(current.length)
                        val length = current.length
                        var count = 0
                        // Parsing starts after the command letter at index 0.
                        var startPos = 1

                        while (startPos < length) {
                            var endPos = startPos
                            var isExponent = false
                            var hasDecimal = false
                            var isSeparator = false
                            // A '-' or a second '.' both ends this number and starts the next one
                            var startsNextNumber = false
                            // Spaces and commas end a number. A '-' starts a new number unless it
                            // comes first or follows an exponent letter. Example: M10-5.5.5 gives
                            // 10, -5.5 and .5, while 1e-3 stays one number.
                            while (endPos < current.length) {
                                val char = current[endPos]
                                if (char != ' ') {
                                    if (char != 'E' && char != 'e') {
                                        when (char) {
                                            ',' -> {
                                                isExponent = false
                                                isSeparator = true
                                            }

                                            '-' -> {
                                                if (endPos != startPos && !isExponent) {
                                                    isExponent = false
                                                    isSeparator = true
                                                    startsNextNumber = true
                                                } else {
                                                    isExponent = false
                                                }
                                            }

                                            '.' -> {
                                                if (!hasDecimal) {
                                                    isExponent = false
                                                    hasDecimal = true
                                                } else {
                                                    isExponent = false
                                                    isSeparator = true
                                                    startsNextNumber = true
                                                }
                                            }

                                            else -> {
                                                isExponent = false
                                            }
                                        }
                                    } else {
                                        isExponent = true
                                    }
                                } else {
                                    isExponent = false
                                    isSeparator = true
                                }
                                if (isSeparator) break
                                endPos++
                            }
                            if (startPos < endPos) {
                                nums[count++] = current.substring(startPos, endPos).toFloat()
                            }
                            // After a space or comma the separator is skipped; after a '-' or a
                            // second '.', that character is kept as the start of the next number.
                            startPos = if (startsNextNumber) endPos else (endPos + 1)
                        }

                        copyFloatArray(nums, count)
                    } catch (e: NumberFormatException) {
                        throw RuntimeException("error in parsing \"$current\"", e)
                    }

                    list.add(
                        PathNode(
                            current[0], extractFloatResult
                        )
                    )
                }
                start = end
                end++
            }
            // The loop exits without handling a final one-character command. Example: in M1 1z the
            // last pass processes M1 1 and leaves start at z, so z is added here with no
            // arguments.
            val charAt = end - start == 1 && start < s.length
            if (charAt) {
                val last = s[start]
                val emptyArray: FloatArray = FloatArray(0)
                val newNode = PathNode(last, emptyArray)
                list.add(newNode)
            }
            val array = list.toTypedArray()
            return array
        }

        /**
         * A null string throws NullPointerException. Errors from parseSvgPathData happen before
         * the try and pass through unwrapped; only failures in PathNode.toPath are rewrapped with
         * the source text.
         */
        fun toPath(svgPathRaw: String?): Path {
            val path: Path = Path()
            val pathData: Array<PathNode> = parseSvgPathData(svgPathRaw!!)
            return try {
                PathNode.toPath(pathData, path)
                path
            } catch (e: RuntimeException) {
                throw RuntimeException("Error in parsing $svgPathRaw", e)
            }
        }

        // 12 hours
        private val PROFILE_MAX_AGE_MS: Long = 12L * 60 * 60 * 1000
    }
}
