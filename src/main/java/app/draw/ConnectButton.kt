/*
 * Draws a circular connect control whose look follows a ConnectionState: a halo, a ring with a
 * sweeping arc while connecting, a raised surface disc, and either a brand image or a power icon
 * in the centre. Colors come from the theme and brand resources. The ring color gives way to a
 * muted or adjusted one when contrast is low, and to the error color on failure. Float and Dp
 * animations feed the draw calls and modifiers, and the infinite ones exist only while the state
 * needs them and the system animator scale is above zero. A LaunchedEffect passes each new state
 * to pulseAnimation, which drives the Animatable used in the outer scale.
 */
package app.draw

import android.provider.Settings
import android.util.TypedValue
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.Spring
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.inset
import androidx.compose.ui.graphics.luminance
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
import app.billing.state.Disconnected as DisconnectedState
import app.billing.state.Failed
import app.theme.ColorUtils
import vpn.dollarvpn.app.R

/**
 * ButtonSize sets the outer box, and RingInset, Margin and CoinGap together decide how far the
 * ring and the disc sit inside it.
 */
private val ButtonSize = 252.dp
private val RingInset = 6.dp
val Margin = 15.dp
val Spacing = 9.dp
val Gap = 7.dp
val StrokeWidth = 2.5.dp
val CoinGap = 10.dp
private val IconSize = 72.dp

@Composable
fun ConnectButton(
    state: ConnectionState,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val isConnecting = state is ConnectingState
    val isConnected = state is ConnectedState
    val isFailed = state is Failed

    val colors = MaterialTheme.colorScheme
    val context = LocalContext.current

    // Reads the system animator duration scale once per context, with any exception falling back
    // to 1f. A value of 0f makes animating false, so the infinite transitions below are not set
    // up.
    val durationScale = remember(context) {
        runCatching {
            Settings.Global.getFloat(
                context.contentResolver,
                Settings.Global.ANIMATOR_DURATION_SCALE,
                1f,
            )
        }.getOrDefault(1f)
    }
    val animating = durationScale > 0f

    val background = colors.background
    val errorColor = colors.error
    val muted = colors.onSurfaceVariant

    val ring =
        colorResource(R.color.brand_ring)
    // Keeps the brand ring color only when contrastRatio against the background reaches 3f;
    // otherwise the theme's onSurfaceVariant is used.
    val accent = if (ColorUtils.contrastRatio(ring.value.toLong(), background.value.toLong()) >= 3f) ring else muted
    // A background luminance below 0.5 counts as dark, which makes textOn white.
    val darkMode = background.luminance() < 0.5f
    val textOn =
        if (darkMode) Color.White else colors.onSurface
    // Color.value is the packed ULong of a Color, passed here as Long, and the Long result is
    // turned back into a Color. It is a var so the failure branch below can replace it.
    var accentContrast = Color(ColorUtils.ensureContrast(background.value.toLong(), accent.value.toLong(), 3f, textOn.value.toLong()).toULong())

    val context1 = LocalContext.current
    // Reads a float dimension resource once per context, resolving references. It is the ring
    // alpha at rest, blended toward 1 as tickLit rises.
    val restAlpha = remember(context1) {
        val value = TypedValue()
        context1.resources.getValue(
            R.dimen.brand_ring_rest_alpha, value, true
        )
        value.float
    }

    // Failure replaces the computed accent with the theme error color for the ripple, halo and
    // ring.
    if (isFailed) {
        accentContrast = errorColor
    }

    // tickLit and haloFade both move between 0 and 1 over 700 ms as the state enters or leaves
    // ConnectedState.
    val tickLit by animateFloatAsState(
        targetValue = if (isConnected) 1f else 0f,
        animationSpec = tween(durationMillis = 700, easing = FastOutSlowInEasing),
        label = "tickLit",
    )
    // cometPos is a fraction of a turn in 0..1, looping every 1400 ms while connecting with
    // animations on. With animations off it stays at 0, so a still arc is drawn, and any other
    // state gives null, so no arc is drawn.
    val cometPos: Float? = if (isConnecting && animating) {
        val comet = rememberInfiniteTransition(label = "comet")
        comet.animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                tween(durationMillis = 1400, easing = LinearEasing),
                RepeatMode.Restart,
            ),
            label = "cometPos",
        ).value
    } else if (isConnecting) {
        0f
    } else {
        null
    }

    val haloFade by animateFloatAsState(
        targetValue = if (isConnected) 1f else 0f,
        animationSpec = tween(durationMillis = 700),
        label = "haloFade",
    )
    // While connected and animating, the halo alpha swings between 0.1 and 0.22, taking 2600 ms
    // each way. Otherwise a fixed 0.16 is used, which haloFade multiplies down to 0 when not
    // connected.
    val haloAlpha = if (isConnected && animating) {
        val halo = rememberInfiniteTransition(label = "halo")
        halo.animateFloat(
            initialValue = 0.1f,
            targetValue = 0.22f,
            animationSpec = infiniteRepeatable(
                tween(durationMillis = 2600, easing = LinearEasing),
                RepeatMode.Reverse,
            ),
            label = "haloAlpha",
        ).value
    } else {
        0.16f
    }

    // clickable shares this interaction source, so a press both shows the ripple and shrinks the
    // button to 0.955 with a bouncy spring.
    val pressed = remember { MutableInteractionSource() }
    val isPressed by pressed.collectIsPressedAsState()
    val pressScale by animateFloatAsState(
        targetValue = if (isPressed) 0.955f else 1f,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioMediumBouncy,
            stiffness = Spring.StiffnessMediumLow,
        ),
        label = "pressScale",
    )
    // A press lowers the disc shadow to 1dp, a connected state raises it to 10dp, and anything
    // else gives 6dp, each reached over 180 ms.
    val coinElevation by animateDpAsState(
        targetValue = when {
            isPressed -> 1.dp
            isConnected -> 10.dp
            else -> 6.dp
        },
        animationSpec = tween(
            durationMillis = 180,
            easing = FastOutSlowInEasing
        ),
        label = "coinElevation",
    )

    // stateHolder keeps the previous state for pulseAnimation and starts as Disconnected, so a
    // first ConnectedState with no connecting step before it does not bounce.
    val stateHolder = remember { mutableStateOf<ConnectionState>(DisconnectedState) }
    val scaleAnimatable = remember { Animatable(1f) }

    // Launch effect to monitor state changes
    LaunchedEffect(state) {
        // Keyed on state, so each new state cancels any running bounce and restarts the coroutine
        // with the new value.
        pulseAnimation(scaleAnimatable, state, stateHolder)
    }

    // The spoken label names what a tap does in the current state; failed and disconnected both
    // use tap_to_connect.
    val label = stringResource(
        when {
            isConnected -> R.string.tap_to_disconnect
            isConnecting -> R.string.tap_to_cancel
            else -> R.string.tap_to_connect
        }
    )

    // A brand flag chooses between the brand image, sized by brand_mark_scale, and the fixed-size
    // power icon.
    val hasMascot =
        booleanResource(R.bool.brand_has_mascot)
    val context2 = LocalContext.current
    val markScale = remember(context2) {
        val value = TypedValue()
        context2.resources.getValue(R.dimen.brand_mark_scale, value, true)
        value.float
    }

    // Worked example: ringBand = 6 + 15 + 10 = 31dp, so coreSize = 252 - 62 = 190dp, which sizes
    // the disc and is the base for the mark size.
    val ringBand = RingInset + Margin + CoinGap
    val coreSize = ButtonSize - ringBand * 2

    // The outer scale multiplies the pulse Animatable by the press scale, for example 1.06 * 0.955
    // when pressed mid-bounce. The unbounded ripple covers the full 126dp radius in the accent
    // color.
    Box(
        modifier = modifier
            .size(ButtonSize)
            .scale(scaleAnimatable.value * pressScale)
            .clickable(
                interactionSource = pressed,
                indication =
                    ripple(
                        bounded = false,
                        radius = ButtonSize / 2,
                        color = accentContrast,
                    ),
                onClick = onClick,
            )
            .semantics { contentDescription = label },
        contentAlignment = Alignment.Center,
    ) {
        // Halo glow behind the ring
        Canvas(modifier = Modifier.fillMaxSize()) {
            // Fills the whole box with alpha haloAlpha times haloFade, so it is invisible unless
            // connected.
            drawCircle(
                color = accentContrast.copy(alpha = haloAlpha * haloFade),
                radius = size.minDimension / 2,
            )
        }
        // Ring with the progress comet while connecting
        Canvas(modifier = Modifier.fillMaxSize()) {
            val stroke = StrokeWidth.toPx()
            // An inset of RingInset plus half of Margin (6 + 7.5 = 13.5dp) puts the stroke midway
            // through the Margin band, outside the disc, which starts at 31dp.
            inset((RingInset + Margin / 2).toPx()) {
                // A failed state shows a fully opaque ring. Otherwise alpha runs from restAlpha at
                // tickLit 0 to 1 at tickLit 1, so restAlpha 0.4 at tickLit 0.5 gives 0.7.
                val ringAlpha = if (isFailed) 1f else restAlpha + (1f - restAlpha) * tickLit
                drawArc(
                    color = accentContrast.copy(alpha = ringAlpha),
                    startAngle = 0f,
                    sweepAngle = 360f,
                    useCenter = false,
                    style = Stroke(width = stroke),
                )
                if (cometPos != null) {
                    // Draws a quarter-turn arc. Compose angles start at three o'clock and run
                    // clockwise, so subtracting 90 degrees starts the arc at the top when cometPos
                    // is 0.
                    drawArc(
                        color = accentContrast,
                        startAngle = cometPos * 360f - 90f,
                        sweepAngle = 90f,
                        useCenter = false,
                        style = Stroke(width = stroke, cap = StrokeCap.Round),
                    )
                }
            }
        }
        // The disc is declared after the two canvases so it draws above the halo and ring, and its
        // shadow uses the animated elevation.
        Box(
            modifier = Modifier
                .size(coreSize)
                .shadow(
                    elevation = coinElevation,
                    shape = CircleShape,
                )
                .background(colors.surface, CircleShape),
        )
        if (hasMascot) {
            Image(
                painter = painterResource(
                    R.drawable.brand_mark
                ),
                contentDescription = null,
                modifier = Modifier.size(
                    coreSize * markScale
                ),
                contentScale = ContentScale.Fit,
            )
        } else {
            // On failure the tint switches to the error color, matching the ring.
            Icon(
                painter = painterResource(
                    R.drawable.ic_power
                ),
                contentDescription = null,
                modifier = Modifier.size(IconSize),
                tint = if (isFailed) errorColor else colors.primary,
            )
        }
    }
}
