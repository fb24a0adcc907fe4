/*
 * Shows an animated launch reveal in one of three variants and reports completion through a
 * caller-supplied callback. LaunchScreen picks the variant and each variant runs the same
 * sequence: a background shift, then the mark, then the wordmark, then a fade-out of the whole
 * screen. Each variant reads the system animator scale and touch exploration once, and skips
 * straight to the final frame when animations are off or touch exploration is on. The drawing of
 * the mark and the tinted wordmark goes through drawLaunchLayers.
 */
@file:JvmName("LaunchScreenKt")

package app.ui3

import android.content.Context
import android.provider.Settings
import android.view.accessibility.AccessibilityManager
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt
import vpn.dollarvpn.app.R
import app.theme.AppColorTokens
import theme.luminanceNudged

/**
 * Top-level value read once from AppColorTokens.background when this file's class is first
 * initialized.
 */
val backgroundColor = AppColorTokens.background

/**
 * Animated launch reveal. Picks the variant for the current launch style and calls
 * [onFinish] once the reveal is done.
 */
@Composable fun LaunchScreen(onFinish: () -> Unit) {
    // The when covers all three LaunchStyle values, so every style gets a variant; a style change
    // recomposes into another branch whose animation state starts again from zero.
    when (currentLaunchStyle()) {
        LaunchStyle.Familiar -> LaunchContent(onFinish)
        LaunchStyle.Disc -> DiscLaunchContent(onFinish)
        LaunchStyle.Band -> BandLaunchContent(onFinish)
    }
}

/**
 * Plain reveal: mark and wordmark, mirrored in right-to-left layouts.
 */
@Composable
internal fun LaunchContent(onFinish: () -> Unit) {
    val context = LocalContext.current
    // Mirror the logo horizontally in RTL layouts.
    val direction = if (LocalLayoutDirection.current == LayoutDirection.Rtl) -1f else 1f
    // Keyed on context, so the setting is read once per context and a later change to it doesn't
    // restart a running reveal.
    val animatorScale = remember(context) { systemAnimatorScale(context) }
    val touchExploration = remember(context) { isTouchExplorationOn(context) }

    val markPainter = ImageBitmap.imageResource(R.drawable.launch_mark)
    val wordmarkPainter = ImageBitmap.imageResource(R.drawable.launch_wordmark)
    val canvasColor = colorResource(R.color.launch_bg)
    val canvasFloor = colorResource(R.color.launch_bg_deep)
    val wordmarkColor = colorResource(R.color.launch_ink)

    // backdrop, markReveal and wordmarkReveal run from 0 to 1 and screenAlpha from 1 to 0;
    // logoScale is only read, so the logo keeps scale 1.
    val backdrop = remember { Animatable(0f) }
    val markReveal = remember { Animatable(0f) }
    val wordmarkReveal = remember { Animatable(0f) }
    val screenAlpha = remember { Animatable(1f) }
    val logoScale = remember { Animatable(1f) }

    // onDispose calls onFinish whenever this content leaves composition, so the callback still
    // runs if the launch effect is cancelled before its own call.
    DisposableEffect(Unit) {
        onDispose { onFinish() }
    }

    // Keyed on Unit, so the sequence starts once per entry into composition; each animateTo
    // suspends until done, so the four stages run one after another, not together.
    LaunchedEffect(Unit) {
        // Only a scale of exactly 0 counts as animations off; any other value, such as 0.5, takes
        // the animated branch.
        if (touchExploration || animatorScale == 0f) {
            // Reduced motion: jump straight to the final frame.
            backdrop.snapTo(1f)
            markReveal.snapTo(1f)
            wordmarkReveal.snapTo(1f)
        } else {
            backdrop.animateTo(1f)
            markReveal.animateTo(1f)
            wordmarkReveal.animateTo(1f)
            // Only the animated branch fades the screen out; in reduced motion screenAlpha stays
            // at 1 when onFinish runs.
            screenAlpha.animateTo(0f)
        }
        onFinish()
    }

    // The background is drawn behind the content as a blend of launch_bg and launch_bg_deep, e.g.
    // backdrop 0.5 gives the color halfway between them.
    Box(
        Modifier
            .fillMaxSize()
            .graphicsLayer { alpha = screenAlpha.value }
            .drawBehind { drawRect(lerp(canvasColor, canvasFloor, backdrop.value)) }
            .clearAndSetSemantics { }
    ) {
        Canvas(
            Modifier
                .align(Alignment.Center)
                .size(LaunchLogoSize)
                .graphicsLayer {
                    scaleX = logoScale.value
                    scaleY = logoScale.value
                }
        ) {
            // Rounds the canvas size to whole pixels for drawImage, e.g. 120.4 by 120.6 becomes
            // 120 by 121.
            val dstSize = IntSize(size.width.roundToInt(), size.height.roundToInt())
            // DrawScope.scale pivots on the canvas center by default, so the logo grows out from
            // the middle; in RTL the negative scaleX also mirrors it, e.g. markReveal 0.5 gives
            // scaleX -0.5 and scaleY 0.5.
            scale(scaleX = direction * markReveal.value, scaleY = markReveal.value) {
                drawLaunchLayers(
                    markPainter,
                    dstSize,
                    wordmarkReveal.value,
                    wordmarkPainter,
                    ColorFilter.tint(wordmarkColor),
                )
            }
        }
    }
}

/**
 * Band reveal: the mark inside a ring whose color is contrast-adjusted against the launch
 * background.
 */
@Composable
internal fun BandLaunchContent(onFinish: () -> Unit) {
    val context = LocalContext.current
    val animatorScale = remember(context) { systemAnimatorScale(context) }
    val touchExploration = remember(context) { isTouchExplorationOn(context) }

    val markPainter = ImageBitmap.imageResource(R.drawable.launch_mark)
    val wordmarkPainter = ImageBitmap.imageResource(R.drawable.launch_wordmark)
    val canvasColor = colorResource(R.color.launch_bg)
    val canvasFloor = colorResource(R.color.launch_bg_deep)
    val wordmarkColor = colorResource(R.color.launch_ink)
    // The ring color comes from luminanceNudged applied to launch_bg with brand_ring and a factor
    // of 3.
    val connectedMarkColor = canvasColor.luminanceNudged(colorResource(R.color.brand_ring), 3f)

    val backdrop = remember { Animatable(0f) }
    val markReveal = remember { Animatable(0f) }
    val wordmarkReveal = remember { Animatable(0f) }
    val screenAlpha = remember { Animatable(1f) }
    val logoScale = remember { Animatable(1f) }

    DisposableEffect(Unit) {
        onDispose { onFinish() }
    }

    LaunchedEffect(Unit) {
        if (touchExploration || animatorScale == 0f) {
            // Reduced motion: jump straight to the final frame.
            backdrop.snapTo(1f)
            markReveal.snapTo(1f)
            wordmarkReveal.snapTo(1f)
        } else {
            backdrop.animateTo(1f)
            markReveal.animateTo(1f)
            wordmarkReveal.animateTo(1f)
            screenAlpha.animateTo(0f)
        }
        onFinish()
    }

    Box(
        Modifier
            .fillMaxSize()
            .graphicsLayer { alpha = screenAlpha.value }
            .drawBehind { drawRect(lerp(canvasColor, canvasFloor, backdrop.value)) }
            .clearAndSetSemantics { }
    ) {
        Canvas(
            Modifier
                .align(Alignment.Center)
                .size(LaunchLogoSize)
                .graphicsLayer {
                    scaleX = logoScale.value
                    scaleY = logoScale.value
                }
        ) {
            val dstSize = IntSize(size.width.roundToInt(), size.height.roundToInt())
            // drawCircle with no radius or center fills the largest circle centered in the canvas;
            // here markReveal only fades the ring in, while the mark itself is drawn at full size
            // and is never mirrored.
            drawCircle(color = connectedMarkColor, alpha = markReveal.value)
            drawLaunchLayers(
                markPainter,
                dstSize,
                wordmarkReveal.value,
                wordmarkPainter,
                ColorFilter.tint(wordmarkColor),
            )
        }
    }
}

/**
 * Disc reveal: the mark on a disc that is either filled or outlined, depending on
 * `brand_disc_fills_on_connect`.
 */
@Composable
internal fun DiscLaunchContent(onFinish: () -> Unit) {
    val context = LocalContext.current
    val animatorScale = remember(context) { systemAnimatorScale(context) }
    val touchExploration = remember(context) { isTouchExplorationOn(context) }

    val markPainter = ImageBitmap.imageResource(R.drawable.launch_mark)
    val wordmarkPainter = ImageBitmap.imageResource(R.drawable.launch_wordmark)
    // The boolean resource is negated, so a true brand_disc_fills_on_connect gives a filled disc
    // and false gives an outline.
    val outlined = !booleanResource(R.bool.brand_disc_fills_on_connect)
    val canvasColor = colorResource(R.color.launch_bg)
    val canvasFloor = colorResource(R.color.launch_bg_deep)
    val wordmarkColor = colorResource(R.color.launch_ink)
    // Same nudging as the ring in BandLaunchContent, but starting from brand_band.
    val accentDisc = canvasColor.luminanceNudged(colorResource(R.color.brand_band), 3f)

    val backdrop = remember { Animatable(0f) }
    val markReveal = remember { Animatable(0f) }
    val wordmarkReveal = remember { Animatable(0f) }
    val screenAlpha = remember { Animatable(1f) }
    val logoScale = remember { Animatable(1f) }

    DisposableEffect(Unit) {
        onDispose { onFinish() }
    }

    LaunchedEffect(Unit) {
        if (touchExploration || animatorScale == 0f) {
            // Reduced motion: jump straight to the final frame.
            backdrop.snapTo(1f)
            markReveal.snapTo(1f)
            wordmarkReveal.snapTo(1f)
        } else {
            backdrop.animateTo(1f)
            markReveal.animateTo(1f)
            wordmarkReveal.animateTo(1f)
            screenAlpha.animateTo(0f)
        }
        onFinish()
    }

    Box(
        Modifier
            .fillMaxSize()
            .graphicsLayer { alpha = screenAlpha.value }
            .drawBehind { drawRect(lerp(canvasColor, canvasFloor, backdrop.value)) }
            .clearAndSetSemantics { }
    ) {
        Canvas(
            Modifier
                .align(Alignment.Center)
                .size(LaunchLogoSize)
                .graphicsLayer {
                    scaleX = logoScale.value
                    scaleY = logoScale.value
                }
        ) {
            val dstSize = IntSize(size.width.roundToInt(), size.height.roundToInt())
            // The stroke width scales with the canvas, e.g. a 160 pixel canvas gives a 10 pixel
            // outline; the disc fades in with markReveal and the mark is not scaled or mirrored.
            drawCircle(
                color = accentDisc,
                alpha = markReveal.value,
                style = if (outlined) Stroke(width = size.minDimension / 16f) else Fill,
            )
            drawLaunchLayers(
                markPainter,
                dstSize,
                wordmarkReveal.value,
                wordmarkPainter,
                ColorFilter.tint(wordmarkColor),
            )
        }
    }
}

/**
 * Draws [base] into [dstSize], then [overlay] on top of it while [overlayAlpha] is above zero.
 */
private fun DrawScope.drawLaunchLayers(
    base: ImageBitmap,
    dstSize: IntSize,
    overlayAlpha: Float,
    overlay: ImageBitmap,
    overlayFilter: ColorFilter?,
) {
    // Both images are stretched into dstSize from the top-left corner, so base and overlay line up
    // pixel for pixel.
    drawImage(base, dstSize = dstSize, filterQuality = FilterQuality.High)
    // Skipping at zero means nothing is drawn for the overlay during the background and mark
    // stages, when wordmarkReveal is still 0.
    if (overlayAlpha > 0f) {
        drawImage(
            overlay,
            dstSize = dstSize,
            alpha = overlayAlpha,
            colorFilter = overlayFilter,
            filterQuality = FilterQuality.High,
        )
    }
}

/** The system animator duration scale, or 1 if it cannot be read. */
private fun systemAnimatorScale(context: Context): Float =
    runCatching {
        // getFloat returns the given default of 1 when the setting is absent, and runCatching also
        // turns any thrown exception into 1, so callers always get a number.
        Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1f)
    }.getOrDefault(1f)

/** Whether touch exploration is enabled, or false if it cannot be read. */
private fun isTouchExplorationOn(context: Context): Boolean =
    runCatching {
        (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).isTouchExplorationEnabled
    }.getOrDefault(false)
