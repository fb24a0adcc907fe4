/*
 * Draws a circular power button whose look follows a billing connection state: a halo, a filled
 * inner disc, a track ring with an accent arc, and either a brand mark image or a power icon.
 * PowerButtonDisc works out target colours, sweep, alpha, scale and elevation from the state and
 * feeds each into a Compose animation. The drawing layers then read the animated values, so one
 * state change re-targets them all together. Looping animations are created only while the system
 * animator scale is above zero. Taps go straight to the caller's onClick.
 */
package app.draw

import android.provider.Settings
import android.util.TypedValue
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.billing.state.ConnectedState
import app.billing.state.ConnectingState
import app.billing.state.ConnectionState
import app.billing.state.Disconnected
import app.billing.state.Failed
import app.theme.ColorUtils
import app.theme.ColorUtils.ensureContrastWithDefault
import vpn.dollarvpn.app.R

private val ButtonSize = 248.dp
val RingWidth = 14.dp
private val RingInset = 10.dp
/**
 * Disc diameter inside the ring: 248 − (10 + 14 + 8) × 2 = 184 dp. The disc edge sits 32 dp from
 * the button edge, which leaves an 8 dp gap inside the ring's inner edge at 24 dp.
 */
val InnerSize = ButtonSize - (RingInset + RingWidth + 8.dp) * 2
private val IconSize = 76.dp

@Composable
@JvmName("PowerButton")
fun PowerButtonDisc(
    state: ConnectionState,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // A state matching none of these three checks takes the else branch in every when below.
    val isConnected = state is ConnectedState
    val isConnecting = state is ConnectingState
    val isFailed = state is Failed
    val colors = MaterialTheme.colorScheme
    val context = LocalContext.current
    // System "animator duration scale"; 0 means animations are switched off
    val animatorScale = remember(context) {
        // If reading the setting throws, the scale falls back to 1 and animations stay on. Because
        // it is remembered per context, a changed setting is picked up only when the context
        // changes.
        runCatching {
            Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1f)
        }.getOrDefault(1f)
    }
    val animationsEnabled = animatorScale > 0f

    val background = colors.background
    val primary = colors.primary
    val surface = colors.surface
    var ringColor = colorResource(R.color.brand_ring)
    val onSurfaceVariant = colors.onSurfaceVariant
    // Fall back to a neutral ring when the brand colour is too faint on the background
    if (!(ColorUtils.contrastRatio(ringColor.value.toLong(), background.value.toLong()) >= 3f)) {
        ringColor = onSurfaceVariant
    }
    // Reads a float dimen resource through TypedValue, resolving references. It sets the alpha of
    // the full track ring.
    val ringRestAlpha = remember(context) {
        val value = TypedValue()
        context.resources.getValue(R.dimen.brand_ring_rest_alpha, value, true)
        value.float
    }
    // The error colour replaces the ring colour, or its fallback, for the halo, the ripple and the
    // progress arc.
    val accent = if (isFailed) colors.error else ringColor
    val connectedFill = if (booleanResource(R.bool.brand_disc_fills_on_connect)) primary else surface
    val discTarget = when {
        isConnected -> connectedFill
        // While connecting, the connected fill at 10% alpha is blended over surface, giving an
        // opaque faint tint rather than a see-through disc.
        isConnecting -> connectedFill.copy(alpha = 0.1f).compositeOver(surface)
        else -> surface
    }
    val discFill = animateColorAsState(
        discTarget,
        tween(200, easing = FastOutSlowInEasing),
        label = "discFill"
    )
    val glyphTarget = when {
        // When connected, the fill, white and the 4.5 threshold go to ensureContrastWithDefault,
        // and a Color is rebuilt from the packed value it returns. When idle, primary is used only
        // if it reaches 4.5:1 on surface; otherwise onSurface is used.
        isConnected -> Color(ensureContrastWithDefault(connectedFill.value.toLong(), Color.White.value.toLong(), 4.5f).toULong())
        isFailed -> colors.error
        else -> if (ColorUtils.contrastRatio(primary.value.toLong(), surface.value.toLong()) >= 4.5f) primary else colors.onSurface
    }
    val glyphTint = animateColorAsState(
        glyphTarget,
        tween(200, easing = FastOutSlowInEasing),
        label = "glyphTint"
    )
    // Arc length is 0° when idle, 96° while connecting, and 360° when connected or failed. Over
    // 700 ms, a connecting-to-connected change grows the arc from 96° to a full circle.
    val ringSweep = animateFloatAsState(
        if (!isConnected && !isFailed) (if (isConnecting) 96f else 0f) else 360f,
        tween(700, easing = FastOutSlowInEasing),
        label = "ringSweep"
    )
    // Spins the 96° arc one turn every 1150 ms. Outside connecting, or with animations off, the
    // rotation is 0, so the arc starts at twelve o'clock.
    val sweepRotation = if (isConnecting && animationsEnabled) {
        rememberInfiniteTransition("sweepRotation").animateFloat(
            0f,
            360f,
            infiniteRepeatable(tween(1150, easing = LinearEasing)),
            label = "rotation"
        ).value
    } else {
        0f
    }
    // The drawn halo alpha is haloAlpha × haloFade. When connected with animations on, it breathes
    // between 0.1 and 0.24 over 2600 ms each way. With animations off it holds at 0.17, and the
    // 700 ms fade takes it to 0 when leaving the connected state.
    val haloFade = animateFloatAsState(if (isConnected) 1f else 0f, tween(700), label = "haloFade")
    val haloAlpha = if (isConnected && animationsEnabled) {
        rememberInfiniteTransition("halo").animateFloat(
            0.1f,
            0.24f,
            infiniteRepeatable(tween(2600, easing = LinearEasing), RepeatMode.Reverse),
            label = "haloAlpha"
        ).value
    } else {
        0.17f
    }
    val hasMascot = booleanResource(R.bool.brand_has_mascot)
    val mascotAlpha = animateFloatAsState(if (isConnected) 1f else 0.95f, tween(650), label = "mascotAlpha")
    val mascotSaturation = animateFloatAsState(if (isConnected) 1f else 0.8f, tween(650), label = "mascotSaturation")
    // Keyed on the saturation value, so a new filter is built only on frames where the 650 ms
    // tween changes it.
    val mascotFilter = remember(mascotSaturation.value) {
        ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(mascotSaturation.value) })
    }
    val interactionSource = remember { MutableInteractionSource() }
    val pressed = interactionSource.collectIsPressedAsState()
    // A press shrinks the button to 95.5% with a bouncy spring (damping 0.5, stiffness 400). The
    // shadow drops to 1 dp while pressed, and is otherwise 10 dp when connected or 6 dp.
    val pressScale = animateFloatAsState(
        if (pressed.value) 0.955f else 1f,
        spring(0.5f, 400f),
        label = "pressScale"
    )
    val discElevation = animateDpAsState(
        if (pressed.value) 1.dp else if (isConnected) 10.dp else 6.dp,
        tween(180),
        label = "discElevation"
    )
    // Starts as Disconnected. If the first composed state is already Connected, wasConnected is
    // false and the pulse plays once.
    val previousState = remember { mutableStateOf<ConnectionState>(Disconnected) }
    val scaleBump = remember { Animatable(1f) }
    // Short pulse when the connection becomes established; a state change mid-pulse restarts the
    // effect, which records the state and resets the scale first.
    LaunchedEffect(state) {
        val wasConnected = previousState.value is ConnectedState
        previousState.value = state
        scaleBump.snapTo(1f)
        // Grows to 104% in 160 ms, then springs back to 100%.
        if (state is ConnectedState && !wasConnected) {
            scaleBump.animateTo(1.04f, tween(160))
            scaleBump.animateTo(1f, spring(0.5f, 400f))
        }
    }
    // The label names what a tap will do, not the current state.
    val label = stringResource(
        if (isConnected) R.string.tap_to_disconnect
        else if (isConnecting) R.string.tap_to_cancel
        else R.string.tap_to_connect
    )
    Box(
        modifier = modifier
            .size(ButtonSize)
            .scale(scaleBump.value * pressScale.value)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = false, radius = ButtonSize / 2, color = accent),
                onClick = onClick
            )
            .semantics { contentDescription = label },
        contentAlignment = Alignment.Center
    ) {
        // Layers paint in order: halo, disc, ring, then the icon or mark, so each later layer
        // covers the earlier ones. The halo fills the full 248 dp circle.
        Canvas(Modifier.fillMaxSize()) {
            drawCircle(
                color = accent.copy(alpha = haloAlpha * haloFade.value),
                radius = size.minDimension / 2
            )
        }
        Box(
            Modifier
                .size(InnerSize)
                .shadow(discElevation.value, CircleShape)
                .background(discFill.value, CircleShape)
        )
        Canvas(Modifier.fillMaxSize()) {
            val stroke = RingWidth.toPx()
            // Strokes are centred on the path, so half the stroke is added to the inset: 10 + 7 =
            // 17 dp. The ring's outer edge lands 10 dp inside the button, and the arc box is 248 −
            // 34 = 214 dp.
            val inset = RingInset.toPx() + stroke / 2
            val arcSize = Size(size.width - inset * 2, size.height - inset * 2)
            drawArc(
                color = ringColor.copy(alpha = ringRestAlpha),
                startAngle = 0f,
                sweepAngle = 360f,
                useCenter = false,
                topLeft = Offset(inset, inset),
                size = arcSize,
                style = Stroke(stroke)
            )
            // The accent arc starts at −90°, which is twelve o'clock, plus any rotation. It runs
            // clockwise for the animated sweep over the full-circle track.
            drawArc(
                color = accent,
                startAngle = -90f + sweepRotation,
                sweepAngle = ringSweep.value,
                useCenter = false,
                topLeft = Offset(inset, inset),
                size = arcSize,
                style = Stroke(stroke, cap = StrokeCap.Round)
            )
        }
        if (hasMascot) {
            // The mark is sized relative to the disc. For example, a scale of 0.8 gives 184 × 0.8
            // = 147.2 dp.
            val markScale = remember(context) {
                val value = TypedValue()
                context.resources.getValue(R.dimen.brand_mark_scale, value, true)
                value.float
            }
            Image(
                painter = painterResource(R.drawable.brand_mark),
                contentDescription = null,
                modifier = Modifier.size(InnerSize * markScale).alpha(mascotAlpha.value),
                contentScale = ContentScale.Fit,
                colorFilter = mascotFilter
            )
        } else {
            // Position is in icon widths. It runs from −1 to 2 over 2600 ms and then restarts.
            // When not connected, or with animations off, it stays at −1.
            val sheenPos: State<Float> = if (isConnected && animationsEnabled) {
                rememberInfiniteTransition("sheen").animateFloat(
                    -1f,
                    2f,
                    infiniteRepeatable(tween(2600, easing = LinearEasing), RepeatMode.Restart),
                    label = "sheenPos"
                )
            } else {
                remember { mutableFloatStateOf(-1f) }
            }
            Icon(
                painter = painterResource(R.drawable.ic_power),
                contentDescription = null,
                modifier = Modifier
                    .size(IconSize)
                    .drawWithContent {
                        // The content is drawn first, so the sheen lies over the tinted glyph.
                        drawContent()
                        // At −1 the gradient spans −1.5 to −0.5 widths, entirely left of the icon,
                        // so only its transparent end shows. At 2 it starts at 1.5 widths, past
                        // the right edge, so again nothing shows.
                        val x = sheenPos.value * size.width
                        drawRect(
                            brush = Brush.linearGradient(
                                listOf(Color.Transparent, Color.White.copy(alpha = 0.35f), Color.Transparent),
                                start = Offset(x - size.width / 2, 0f),
                                end = Offset(x + size.width / 2, size.height)
                            )
                        )
                    },
                tint = glyphTint.value
            )
        }
    }
}
