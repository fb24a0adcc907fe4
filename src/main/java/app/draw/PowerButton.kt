/*
 * Draws a circular connect button whose look follows the connection state. The button has a
 * screen-scaled size, four colored bands whose fill level animates, a white elevated core holding
 * a brand mark or a power icon, and a press shrink and elevation change. It also runs a pulse
 * started by LaunchedEffect on each state change. Cached values sit in the composer's remembered
 * slots, and these are read back strictly in call order. For that reason every rememberedValue
 * call, and every replace group with its fixed key, must keep the same sequence in each
 * composition. The restart scope re-invokes the button through DispatchContent with the same
 * inputs.
 */
package app.draw

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DontMemoize
import androidx.compose.runtime.ExplicitGroupsComposable
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.billing.state.ConnectedState as Connected
import app.billing.state.ConnectingState as Connecting
import app.billing.state.Failed as ConnectionError
import app.billing.state.ConnectionState
import app.billing.state.Disconnected
import app.theme.ColorUtils

import android.content.Context
import android.content.res.Configuration
import android.provider.Settings
import android.util.TypedValue

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

import vpn.dollarvpn.app.R

/**
 * The size at a 393dp-wide screen, scaled in proportion and then clamped to compactSize..maxSize;
 * a 360dp screen gives 238.2, raised to 248, and a 480dp screen gives 317.6, which is kept.
 */
const val baseSize = 260f
const val compactSize = 248f
const val maxSize = 320f
/**
 * One alpha per band, each blended over white when the band colors are built.
 */
@JvmField val bandAlphas = floatArrayOf(1.0f, 0.91f, 0.69f, 0.4f)
@JvmField val bandScales = floatArrayOf(0.46f, 0.37f, 0.28f, 0.19f)
const val bandStroke = 2f
const val ringStroke = 2.5f
const val iconSize = 64f

// Written as the compiler lowers a composable: it keeps its own restart group, skip check and
// groups, so the compiler adds none (NonRestartable + ExplicitGroups); the caller's changed flags
// are not visible here, so every input is compared (changed = 0).
@OptIn(InternalComposeApi::class)
@Composable @NonRestartableComposable @ExplicitGroupsComposable
fun PowerButton(
  state: ConnectionState,
  onClick: () -> Unit,
  modifier: Modifier
) {
  val composerImpl: Composer = currentComposer; val changed = 0
  composerImpl.startRestartGroup(-1580941796)
  // For state, 4 means changed and 2 means unchanged; onClick uses 32 and 16; the modifier's bits
  // are set unconditionally, so it never counts as changed.
  var dirty = if ((changed and 6) == 0) changed or (if (composerImpl.changed(state)) 4 else 2) else changed
  dirty = (if ((changed and 0x30) == 0) dirty or (if (composerImpl.changedInstance(onClick)) 32 else 16) else dirty) or 0x180
  val usedModifier: Modifier
  // With state and onClick unchanged, dirty is 0x192, and 0x192 and 0x93 gives 146, so the
  // composer may skip; any reported change forces execution.
  if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
    val base = Modifier.Companion
    val connecting = state is Connecting
    val connected = state is Connected
    val failed = state is ConnectionError
    val colorScheme = MaterialTheme.colorScheme
    val context = composerImpl.consume(LocalContext) as Context
    val contextChanged = composerImpl.changed(context)
    var cachedScale = composerImpl.rememberedValue()
    val empty = Composer.Empty
    // The system animator scale, 1 when it cannot be read.
    if (contextChanged || cachedScale === empty) {
      val result: Any? = try {
        Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f)
      } catch (e: Throwable) {
        e
      }
      cachedScale = ((if (result is Throwable) 1.0f else result) as Number).toFloat()
      composerImpl.updateRememberedValue(cachedScale)
    }
    val durationScale = (cachedScale as Number).toFloat()
    // A scale of 0 turns off the charging sweep, and a static half fill is shown instead.
    val animationsEnabled = durationScale > 0.0f
    val brandColor = colorResource(R.color.brand_band)
    val baseColor = Color.White
    val brandChanged = composerImpl.changed(brandColor)
    var cachedBands = composerImpl.rememberedValue()
    // The band colors are rebuilt only when the brand color changes; the last band is the brand
    // color at alpha 0.4 over white.
    if (brandChanged || cachedBands === empty) {
      val bands = ArrayList<Color>(4)
      cachedBands = bands
      for (i in 0 until 4) {
        val blended = brandColor.copy(alpha = bandAlphas[i]).compositeOver(baseColor)
        bands.add(blended)
      }
      composerImpl.updateRememberedValue(cachedBands)
    }
    val bandColors = cachedBands as List<*>
    val glowColor = ColorUtils.ensureContrastWithDefault(colorScheme.background.value.toLong(), brandColor.value.toLong(), 3.0f)
    // The target is 4 bands when connected, 2 when connecting without animations, and 0 otherwise,
    // eased over 700 ms.
    val targetFill = if (connected) 4.0f else if (connecting && !animationsEnabled) 2.0f else 0.0f
    val fillState = animateFloatAsState(targetFill, tween(700, easing = FastOutSlowInEasing), label = "bandFill")
    val chargeLevel: Float?
    if (connecting && animationsEnabled) {
      composerImpl.startReplaceGroup(777235783)
      val level = (rememberInfiniteTransition("charge").animateFloat(0.0f, 4.0f,
        infiniteRepeatable(tween(1500, easing = LinearEasing)), "chargeLevel").value as Number)
        .toFloat()
      composerImpl.endReplaceGroup()
      chargeLevel = level
    } else {
      composerImpl.startReplaceGroup(777548914)
      composerImpl.endReplaceGroup()
      chargeLevel = null
    }
    // While the sweep runs it overrides the animated fill.
    val bandLevel = chargeLevel ?: (fillState.value as Number).toFloat()
    val cachedSource = composerImpl.rememberedValue()
    // One interaction source, created on first composition, feeds both the clickable and the
    // pressed state.
    val interactionSource = (if (cachedSource === empty) MutableInteractionSource().also { composerImpl.updateRememberedValue(it) } else cachedSource) as MutableInteractionSource
    val pressed = interactionSource.collectIsPressedAsState()
    val pressScale = animateFloatAsState(if (pressed.value as Boolean) 0.955f else 1.0f,
      spring(0.5f, 400.0f), label = "pressScale")
    // Elevation is 1dp while pressed, 10dp when connected and 6dp otherwise, animated over 180 ms.
    val coreElevation = animateDpAsState((if (pressed.value as Boolean) 1f else if (connected) 10f else 6f).dp,
      tween(180), label = "coreElevation")
    var cachedPrevious = composerImpl.rememberedValue()
    if (cachedPrevious === empty) {
      // The remembered previous state starts as Disconnected and is handed to pulseAnimation
      // together with the current state.
      cachedPrevious = mutableStateOf<ConnectionState>(Disconnected)
      composerImpl.updateRememberedValue(cachedPrevious)
    }
    val previousState = cachedPrevious as MutableState<ConnectionState>
    var cachedPulse = composerImpl.rememberedValue()
    if (cachedPulse === empty) {
      cachedPulse = Animatable(1.0f)
      composerImpl.updateRememberedValue(cachedPulse)
    }
    val pulse = cachedPulse as Animatable<Float, AnimationVector1D>
    // The effect body is rebuilt when state is reported changed ((dirty and 0xe) == 4) or when the
    // pulse instance differs; LaunchedEffect keyed on state restarts it for each new state.
    val effectChanged = ((dirty and 0xe) == 4) or composerImpl.changedInstance(pulse)
    var cachedEffect = composerImpl.rememberedValue()
    if (effectChanged || cachedEffect === empty) {
      cachedEffect = suspend @DontMemoize { pulseAnimation(pulse, state, previousState) }
      composerImpl.updateRememberedValue(cachedEffect)
    }
    LaunchedEffect(state) { (cachedEffect as suspend () -> Unit)() }
    val hint = stringResource(
      if (connected) R.string.tap_to_disconnect else if (connecting) R.string.tap_to_cancel else R.string.tap_to_connect)
    val hasMascot = booleanResource(R.bool.brand_has_mascot)
    // The mark scale is read from a dimension resource and cached per context inside its own
    // replace group.
    composerImpl.startReplaceGroup(1133516283)
    val resourceContext = composerImpl.consume(LocalContext) as Context
    val resourceContextChanged = composerImpl.changed(resourceContext)
    var cachedMarkScale = composerImpl.rememberedValue()
    if (resourceContextChanged || cachedMarkScale === empty) {
      val value = TypedValue()
      resourceContext.resources.getValue(R.dimen.brand_mark_scale, value, true)
      cachedMarkScale = value.float
      composerImpl.updateRememberedValue(cachedMarkScale)
    }
    val markScale = (cachedMarkScale as Number).toFloat()
    composerImpl.endReplaceGroup()
    val scaledSize = (composerImpl.consume(LocalConfiguration) as Configuration).screenWidthDp / 393.0f * baseSize
    // Clamp the screen-scaled size between the compact and the maximum size.
    var size = Dp(scaledSize)
    val lower = Dp(compactSize)
    val upper = Dp(maxSize)
    // With the current constants the range is non-empty, so this throws only if compactSize is set
    // above maxSize.
    if (lower.compareTo(upper) > 0) {
      throw IllegalArgumentException("Cannot coerce value to an empty range: maximum " + upper
        + " is less than minimum " + lower + ".")
    }
    if (size.compareTo(lower) < 0) {
      size = lower
    } else if (size.compareTo(upper) > 0) {
      size = upper
    }
    val buttonSize = size.value
    // The core takes 53.5% of the button, so a 260dp button has a core of 139.1dp, and the mark is
    // the core times the mark scale.
    val coreSize = buttonSize * 0.535f
    val markSize = coreSize * markScale
    val sizedModifier = base.size(buttonSize.dp)
    val pressValue = (pressScale.value as Number).toFloat()
    // Pulse and press scales multiply, so a pressed button at pulse 1.0 draws at 0.955.
    val scale = (pulse.value as Number).toFloat() * pressValue
    // The ripple is unbounded, with a radius of half the button, and uses the glow color.
    val clickableModifier = sizedModifier.scale(scale, scale).clickable(interactionSource,
      ripple(false, (buttonSize / 2).dp, Color(glowColor.toULong())), onClick = onClick)
    val hintChanged = composerImpl.changed(hint)
    var cachedSemantics = composerImpl.rememberedValue()
    if (hintChanged || cachedSemantics === empty) {
      // The semantics lambda is rebuilt only when the hint text changes, so the content
      // description follows the state.
      cachedSemantics = @DontMemoize { receiver: SemanticsPropertyReceiver -> receiver.contentDescription = hint }
      composerImpl.updateRememberedValue(cachedSemantics)
    }
    val semanticsModifier = clickableModifier.semantics(false, cachedSemantics as SemanticsPropertyReceiver.() -> Unit)
    // The Box emits the layout node (measure policy, locals, key hash, modifier) as Layout does.
    Box(semanticsModifier, Alignment.Center) {
    val fillModifier = Modifier.fillMaxSize()
    // The draw lambda is rebuilt when any input changes, and bandLevel moves every frame while
    // animating.
    val drawChanged = composerImpl.changed(failed) or composerImpl.changed(colorScheme) or composerImpl.changed(bandLevel) or
      composerImpl.changedInstance(bandColors) or composerImpl.changed(glowColor)
    var cachedDraw = composerImpl.rememberedValue()
    if (drawChanged || cachedDraw === empty) {
      cachedDraw = SpinnerCanvas(failed, colorScheme, bandLevel, bandColors, glowColor)
      composerImpl.updateRememberedValue(cachedDraw)
    }
    Canvas(fillModifier, cachedDraw as DrawScope.() -> Unit)
    val coreModifier = base.size(coreSize.dp)
    val elevation = (coreElevation.value as Dp).value
    val circle = CircleShape
    // The core is a white circle whose shadow follows the animated elevation.
    Box(coreModifier.shadow(elevation.dp, circle).background(baseColor, circle))
    // A boolean resource decides between the brand mark image and a tinted power icon; each branch
    // has its own replace-group key.
    if (hasMascot) {
      composerImpl.startReplaceGroup(1248274301)
      val painter = painterResource(R.drawable.brand_mark)
      val markModifier = base.size(markSize.dp)
      Image(painter, null, markModifier, contentScale = ContentScale.Fit)
      composerImpl.endReplaceGroup()
    } else {
      composerImpl.startReplaceGroup(1248557238)
      val painter = painterResource(R.drawable.ic_power)
      // A failed connection tints the icon with colorScheme.error instead of colorScheme.primary.
      val tint = if (failed) colorScheme.error else colorScheme.primary
      Icon(painter, null, base.size(iconSize.dp), tint)
      composerImpl.endReplaceGroup()
    }
    }
    usedModifier = base
  } else {
    composerImpl.skipToGroupEnd()
    usedModifier = modifier
  }
  val scope = composerImpl.endRestartGroup()
  if (scope != null) {
    // On recomposition the restart scope calls back with the same state, onClick, modifier and
    // changed flags.
    scope.updateScope(DispatchContent(state, onClick, usedModifier, changed, 2) as (Composer, Int) -> Unit)
  }
}
