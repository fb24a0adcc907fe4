package app.draw

import app.ui.a7_2
import app.ui.x1_2
import app.ui.x3_2
import app.ui.y1_2

import app.dispatch.s0_2

import app.state.Connected
import app.state.Connecting
import app.state.ConnectionError
import app.state.ConnectionState
import app.state.Disconnected
import app.theme.ColorMath

import android.content.Context
import android.content.res.Configuration
import android.provider.Settings
import android.util.TypedValue

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import c0.e2_2

import app.ui.state.h1_2

import vpn.dollarvpn.app.R

const val baseSize = 260f
const val compactSize = 248f
const val maxSize = 320f
/**
 * One alpha per band, four bands, indexed 0 to 3.
 */
@JvmField val bandAlphas = floatArrayOf(1.0f, 0.91f, 0.69f, 0.4f)
@JvmField val bandScales = floatArrayOf(0.46f, 0.37f, 0.28f, 0.19f)
const val bandStroke = 2f
const val ringStroke = 2.5f
const val iconSize = 64f

fun PowerButton(
  state: ConnectionState,
  onClick: tc.a_2,
  modifier: Modifier,
  composer: Composer,
  changed: Int
) {
  val composerImpl = composer as d1.j0_2
  composerImpl.Z(-1580941796)
  // Each parameter has a bit slot in changed; an unset slot is filled by comparing with the
  // remembered value: 4 if different, 2 if equal.
  var dirty = if ((changed and 6) == 0) changed or (if (composerImpl.f(state)) 4 else 2) else changed
  dirty = (if ((changed and 0x30) == 0) dirty or (if (composerImpl.h(onClick)) 32 else 16) else dirty) or 0x180
  val usedModifier: Modifier
  // When no input changed and skipping is allowed, the whole body is skipped.
  if (composerImpl.O(dirty and 1, (dirty and 0x93) != 146)) {
    val base = Modifier.Companion
    val connecting = state is Connecting
    val connected = state is Connected
    val failed = state is ConnectionError
    val colorScheme = composerImpl.j(y1_2.a) as x1_2
    val context = composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context
    val contextChanged = composerImpl.f(context)
    var cachedScale = composerImpl.L()
    val empty = d1.m_2.b
    // The system animator scale, 1 when it cannot be read.
    if (contextChanged || cachedScale === empty) {
      // A failed read is wrapped instead of thrown and then treated as scale 1.
      val result: Any? = try {
        Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f)
      } catch (e: Throwable) {
        android.support.v4.media.session.b_2.p(e)
      }
      cachedScale = ((if (result is gc.j_2) 1.0f else result) as Number).toFloat()
      composerImpl.i0(cachedScale)
    }
    val durationScale = (cachedScale as Number).toFloat()
    // A scale of 0 turns the looping charge animation off.
    val animationsEnabled = durationScale > 0.0f
    val brandColor = q3.r_2.h(composerImpl, R.color.brand_band)
    val baseColor = a2.d0_2.c
    val brandChanged = composerImpl.e(brandColor)
    var cachedBands = composerImpl.L()
    if (brandChanged || cachedBands === empty) {
      val bands = ArrayList<a2.d0_2>(4)
      cachedBands = bands
      // Band i is the brand color at bandAlphas[i] combined with baseColor, rebuilt only when the
      // brand color changes.
      for (i in 0 until 4) {
        val blended = s0_2.n(a2.d0_2.b(bandAlphas[i], brandColor), baseColor)
        bands.add(a2.d0_2(blended))
      }
      composerImpl.i0(cachedBands)
    }
    val bandColors = cachedBands as List<*>
    val glowColor = ColorMath.contrasting(colorScheme.n, brandColor, 3.0f)
    // Connected fills all 4 bands, and connecting without animations shows a static 2, both
    // animated over 700 ms.
    val targetFill = if (connected) 4.0f else if (connecting && !animationsEnabled) 2.0f else 0.0f
    val fillState = u.e_2.b(targetFill, u.d_2.v(700, 2, u.z_2.a), "bandFill", composerImpl, 3072, 20)
    val chargeLevel: Float?
    if (connecting && animationsEnabled) {
      composerImpl.X(777235783)
      // While connecting, the level loops from 0 to 4 every 1500 ms and replaces the fill
      // animation.
      val level = (u.d_2.h(u.d_2.s("charge", composerImpl, 0), 0.0f, 4.0f,
        u.d_2.r(u.d_2.v(1500, 2, u.z_2.c), null, 6), "chargeLevel", composerImpl, 28728, 0).p.value as Number)
        .toFloat()
      composerImpl.p(false)
      chargeLevel = level
    } else {
      composerImpl.X(777548914)
      composerImpl.p(false)
      chargeLevel = null
    }
    val bandLevel = chargeLevel ?: (fillState.value as Number).toFloat()
    val cachedSource = composerImpl.L()
    val interactionSource = (if (cachedSource === empty) v3.a_2.f(composerImpl) else cachedSource) as a0.l_2
    val pressed = android.support.v4.media.session.b_2.l(interactionSource, composerImpl, 6)
    // Pressing shrinks the button to 95.5%.
    val pressScale = u.e_2.b(if (pressed.value as Boolean) 0.955f else 1.0f,
      u.d_2.u(0.5f, 400.0f, null, 4), "pressScale", composerImpl, 3120, 20)
    // Elevation is 1 while pressed, 10 when connected and 6 otherwise.
    val coreElevation = u.e_2.a(if (pressed.value as Boolean) 1f else if (connected) 10f else 6f,
      u.d_2.v(180, 6, null), "coreElevation", composerImpl, 432, 8)
    var cachedPrevious = composerImpl.L()
    // Starts as Disconnected and survives recomposition.
    if (cachedPrevious === empty) {
      cachedPrevious = d1.s_2.w(Disconnected)
      composerImpl.i0(cachedPrevious)
    }
    val previousState = cachedPrevious as h1_2
    var cachedPulse = composerImpl.L()
    if (cachedPulse === empty) {
      cachedPulse = u.d_2.a(1.0f)
      composerImpl.i0(cachedPulse)
    }
    val pulse = cachedPulse as u.c_2
    // The effect is rebuilt when state is marked changed (slot value 4) or the pulse object
    // differs.
    val effectChanged = ((dirty and 0xe) == 4) or composerImpl.h(pulse)
    var cachedEffect = composerImpl.L()
    if (effectChanged || cachedEffect === empty) {
      cachedEffect = StateEffect(state, pulse, previousState, null, 2)
      composerImpl.i0(cachedEffect)
    }
    d1.s_2.f(composerImpl, state, cachedEffect as Function2<Any?, Any?, Any?>)
    val hint = q3.j_2.G(composerImpl,
      if (connected) R.string.tap_to_disconnect else if (connecting) R.string.tap_to_cancel else R.string.tap_to_connect)
    val hasMascot = q3.f_2.h(composerImpl, R.bool.brand_has_mascot)
    composerImpl.X(1133516283)
    val resourceContext = composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context
    val resourceContextChanged = composerImpl.f(resourceContext)
    var cachedMarkScale = composerImpl.L()
    if (resourceContextChanged || cachedMarkScale === empty) {
      val value = TypedValue()
      resourceContext.resources.getValue(R.dimen.brand_mark_scale, value, true)
      cachedMarkScale = value.float
      composerImpl.i0(cachedMarkScale)
    }
    val markScale = (cachedMarkScale as Number).toFloat()
    composerImpl.p(false)
    // The size scales from 260 at a 393-wide screen, so 360 gives about 238.2, clamped up to 248,
    // and 500 gives about 330.8, clamped down to 320.
    val scaledSize = (composerImpl.j(AndroidCompositionLocals_androidKt.a) as Configuration).screenWidthDp / 393.0f * baseSize
    // Clamp the screen-scaled size between the compact and the maximum size.
    var size = q3.i(scaledSize)
    val lower = q3.i(compactSize)
    val upper = q3.i(maxSize)
    if (lower.compareTo(upper) > 0) {
      throw IllegalArgumentException("Cannot coerce value to an empty range: maximum " + upper
        + " is less than minimum " + lower + ".")
    }
    if (size.compareTo(lower) < 0) {
      size = lower
    } else if (size.compareTo(upper) > 0) {
      size = upper
    }
    val buttonSize = size.n
    // The core is 53.5% of the button, so 248 gives about 132.7.
    val coreSize = buttonSize * 0.535f
    val markSize = coreSize * markScale
    val sizedModifier = e2_2.k(base, buttonSize)
    val pressValue = (pressScale.value as Number).toFloat()
    // The pulse and press scales multiply, so 1.0 × 0.955 gives 0.955.
    val scale = (pulse.d() as Number).toFloat() * pressValue
    val clickableModifier = w.n_2.k(x1.f_2.h(sizedModifier, scale, scale), interactionSource,
      a7_2.a(buttonSize / 2, glowColor, false), false, null, onClick, 28)
    val hintChanged = composerImpl.f(hint)
    var cachedSemantics = composerImpl.L()
    if (hintChanged || cachedSemantics === empty) {
      cachedSemantics = a1.y_2(hint, 12)
      composerImpl.i0(cachedSemantics)
    }
    val semanticsModifier = b3.s_2.c(clickableModifier, false, cachedSemantics as tc.c_2<Any?, Any?>)
    val measurePolicy = c0.m_2.d(false, t1.c_2.f)
    val compositeKey = composerImpl.T
    // Folds the 64-bit key into an Int.
    val keyHash = (compositeKey xor (compositeKey ushr 32)).toInt()
    val locals = composerImpl.l()
    val materialized = t1.a_2.c(composerImpl, semanticsModifier)
    val factory = t2.g_2.b
    composerImpl.b0()
    if (composerImpl.S) {
      composerImpl.k(factory)
    } else {
      composerImpl.l0()
    }
    d1.s_2.D(composerImpl, measurePolicy, t2.g_2.f)
    d1.s_2.D(composerImpl, locals, t2.g_2.e)
    d1.s_2.D(composerImpl, keyHash, t2.g_2.g)
    d1.s_2.z(composerImpl, t2.g_2.h)
    d1.s_2.D(composerImpl, materialized, t2.g_2.d)
    val fillModifier = e2_2.c
    // The draw lambda is rebuilt when any of its five inputs changes.
    val drawChanged = composerImpl.g(failed) or composerImpl.f(colorScheme) or composerImpl.c(bandLevel) or
      composerImpl.h(bandColors) or composerImpl.e(glowColor)
    var cachedDraw = composerImpl.L()
    if (drawChanged || cachedDraw === empty) {
      cachedDraw = BandPainter(failed, colorScheme, bandLevel, bandColors, glowColor)
      composerImpl.i0(cachedDraw)
    }
    w.n_2.a(cachedDraw as tc.c_2<Any?, Any?>, fillModifier, composerImpl, 6)
    val coreModifier = e2_2.k(base, coreSize)
    val elevation = (coreElevation.value as q3.i).n
    val circle = j0.e_2.a
    c0.m_2.a(w.n_2.f(x1.f_2.i(coreModifier, elevation, circle), baseColor, circle), composerImpl, 0)
    if (hasMascot) {
      composerImpl.X(1248274301)
      val painter = q3.x_2.y(R.drawable.brand_mark, composerImpl, 6)
      val markModifier = e2_2.k(base, markSize)
      w.n_2.b(painter, null, markModifier, null, r2.k_2.c, 0.0f, null, composerImpl, 24632, 104)
      composerImpl.p(false)
    } else {
      composerImpl.X(1248557238)
      val painter = q3.x_2.y(R.drawable.ic_power, composerImpl, 6)
      // A failed connection tints the icon with colorScheme.w instead of colorScheme.a.
      val tint = if (failed) colorScheme.w else colorScheme.a
      x3_2.a(painter, null, e2_2.k(base, iconSize), tint, composerImpl, 440)
      composerImpl.p(false)
    }
    composerImpl.p(true)
    usedModifier = base
  } else {
    composerImpl.R()
    usedModifier = modifier
  }
  val scope = composerImpl.r()
  if (scope != null) {
    // On recomposition the button is called again with the same arguments.
    scope.d = PowerButtonRestart(state, onClick, usedModifier, changed, 2)
  }
}
