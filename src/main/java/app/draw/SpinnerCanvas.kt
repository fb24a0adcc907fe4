/*
 * Paints one of two progress indicators into a DrawScope, chosen by which constructor was used.
 * The constructor taking a Float? and a State sets mode 0: 48 radial ticks around a ring. Each
 * tick is lit by how far it sits behind the progress position, or all ticks are set by the state
 * value when progress is null. The constructor taking a ColorScheme and a color list sets mode 1:
 * four concentric bands that fill in turn as tint rises, each outlined while not yet full. Both
 * modes take their sizes from SpinnerDefaults and ShapeDefaults and recompute all geometry from
 * the scope size on every draw.
 */
package app.draw

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp

class SpinnerCanvas : Function1<Any?, Any?> {

    /**
     * 0 for the tick ring, 1 for the bands; it is set only by the constructor.
     */
    @JvmField val mode: Int
    @JvmField val indeterminate: Boolean
    /**
     * Holds the Float? progress in mode 0 but the ColorScheme in mode 1. tint is the alpha of
     * unlit ticks in mode 0 and the fill level in mode 1.
     */
    @JvmField val progress: Any?
    @JvmField val tint: Float
    /**
     * Holds the State in mode 0 but the list of level colors in mode 1; each branch casts it back
     * to the type it expects.
     */
    @JvmField val progressState: Any?
    @JvmField val color: Long

    constructor(
        indeterminate: Boolean,
        colorScheme: ColorScheme,
        tint: Float,
        levelColors: List<*>,
        color: Long,
    ) {
        mode = 1
        this.indeterminate = indeterminate
        this.progress = colorScheme
        this.tint = tint
        this.progressState = levelColors
        this.color = color
    }

    constructor(
        indeterminate: Boolean,
        progress: Float?,
        tint: Float,
        color: Long,
        progressState: State<*>,
    ) {
        mode = 0
        this.indeterminate = indeterminate
        this.progress = progress
        this.tint = tint
        this.color = color
        this.progressState = progressState
    }

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val progressValue = progress as Float?
                val state = progressState as State<*>
                val scope = p1 as DrawScope
                // This is the outer end of every tick: half the smaller side less 4 dp. For
                // example, a 100 px square at density 1 gives 46 px.
                val baseRadius = scope.size.minDimension / 2f - with(scope) { SpinnerDefaults.strokeInset.toPx() }
                val strokeWidthPx = with(scope) { SpinnerDefaults.strokeWidth.toPx() }
                val ringInsetPx = with(scope) { SpinnerDefaults.ringInset.toPx() }
                val gapAPx = with(scope) { SpinnerDefaults.gapA.toPx() }
                val gapBPx = with(scope) { SpinnerDefaults.gapB.toPx() }
                val center = scope.center.packedValue

                // 48 ticks around the ring; ticks just behind the progress position are lit
                for (i in 0 until 48) {
                    // Tick 0 sits at -90 degrees, the top of the ring. Indices then run clockwise,
                    // because y grows downward.
                    val indexFrac = i.toFloat() / 48
                    val angle = Math.toRadians((360f * indexFrac - 90f).toDouble())
                    val cosA = Math.cos(angle).toFloat()
                    val sinA = Math.sin(angle).toFloat()
                    var litFrac = 0f
                    if (!indeterminate) {
                        if (progressValue != null) {
                            // dist is how far progress is ahead of this tick, wrapped into one
                            // turn. With progress 0.5, tick 20 (0.4167) gives 0.0833 and litFrac
                            // 0.667. Tick 12 (0.25) gives 0.25 and litFrac 0. Tick 30 (0.625)
                            // wraps to 0.875 and stays dark.
                            var dist = progressValue - indexFrac
                            if (dist < 0f) {
                                dist += 1f
                            }
                            litFrac = (1f - dist / 0.25f).coerceIn(0f, 1f)
                        } else {
                            // With no progress value, every tick takes the same litFrac from the
                            // state, so the whole ring brightens and lengthens together.
                            litFrac = (state.value as Number).toFloat()
                        }
                    }
                    // Indeterminate ticks are 9 dp long at alpha 0.85. Other ticks grow from 6 dp
                    // unlit to 12 dp fully lit, with alpha going from tint to 1.
                    val lenPx = if (indeterminate) gapBPx
                    else lerp(gapAPx, ringInsetPx, litFrac)
                    val alpha = if (indeterminate) 0.85f
                    else lerp(tint, 1f, litFrac)
                    // Offsets are two float bit patterns packed into one long (x high, y low)
                    val centerXBits = (center shr 32).toInt()
                    val outerX = cosA * baseRadius + Float.fromBits(centerXBits)
                    val centerYBits = (center and 0xffffffffL).toInt()
                    val outerY = sinA * baseRadius + Float.fromBits(centerYBits)
                    // The inner end is lenPx closer to the center along the same angle, so every
                    // tick points at the center.
                    val rInside = baseRadius - lenPx
                    val innerY = sinA * rInside + Float.fromBits(centerYBits)
                    val inner = ((cosA * rInside + Float.fromBits(centerXBits)).toRawBits().toLong() shl 32) or
                        (innerY.toRawBits().toLong() and 0xffffffffL)
                    val outer = (outerY.toRawBits().toLong() and 0xffffffffL) or (outerX.toRawBits().toLong() shl 32)
                    val tickColor = Color(color.toULong()).copy(alpha = alpha)
                    scope.drawLine(color = tickColor, start = Offset(outer), end = Offset(inner), strokeWidth = strokeWidthPx, cap = StrokeCap.Round)
                }
                return Unit
            }
            else -> {
                val colorScheme = progress as ColorScheme
                val levelColors = progressState as List<*>
                val scope = p1 as DrawScope
                val strokeDp = ShapeDefaults.ringStrokeWidth
                val alphas = ShapeDefaults.alphas
                val baseRadius = scope.size.minDimension / 2f
                val arcR = baseRadius * 0.535f
                val gap = baseRadius * 0.116f
                val center = scope.center

                // Bands are drawn from the outermost (3) inward, so each smaller filled circle
                // lands on top of the larger ones.
                var i = 3
                while (i >= 0) {
                    // For example, with half the smaller side at 100, arcR is 53.5 and gap is
                    // 11.6. That puts band 0 at 65.1 and band 3 at 99.9, and outlines sit gap / 2
                    // inside those radii.
                    val offset = (i + 1) * gap + arcR
                    if (indeterminate) {
                        // Indeterminate bands are all outlined in the scheme's error color at 2.2
                        // times their alpha, for example 0.792 for band 0 and 0.264 for band 3.
                        val accent = colorScheme.error
                        scope.drawCircle(
                            accent.copy(alpha = alphas[i] * 2.2f), radius = offset - gap / 2f, center = center,
                            style = Stroke(width = with(scope) { ShapeDefaults.indeterminateStrokeWidth.toPx() })
                        )
                    } else {
                        val ui = i.toFloat()
                        // tint counts filled bands. With tint 2.4, bands 0 and 1 fill at alpha 1,
                        // band 2 fills at 0.4 and keeps its outline, and band 3 gets only its
                        // outline.
                        if (tint > ui) {
                            val clamped = (tint - ui).coerceIn(0f, 1f)
                            // levelColors needs at least four entries, each a Color, because i
                            // runs up to 3 and each entry is cast.
                            scope.drawCircle(
                                (levelColors[i] as Color).copy(alpha = clamped), radius = offset, center = center
                            )
                            if (clamped < 1f) {
                                scope.drawCircle(
                                    Color(color.toULong()).copy(alpha = alphas[i]), radius = offset - gap / 2f, center = center,
                                    style = Stroke(width = with(scope) { strokeDp.toPx() })
                                )
                            }
                        } else {
                            scope.drawCircle(
                                Color(color.toULong()).copy(alpha = alphas[i]), radius = offset - gap / 2f, center = center,
                                style = Stroke(width = with(scope) { strokeDp.toPx() })
                            )
                        }
                    }
                    i--
                }
                return Unit
            }
        }
    }
}

// Tick ring sizes for the 48-tick spinner (lit ticks are ringInset long, unlit gapA, indeterminate gapB).
private object SpinnerDefaults {
    /**
     * Subtracted from half the smaller side to place the outer end of every tick.
     */
    val strokeInset = 4.dp
    val strokeWidth = 2.dp
    val ringInset = 12.dp
    val gapA = 6.dp
    val gapB = 9.dp
}

// Band painter outlines and alphas, outermost band (3) dimmest; alphas need four entries.
private object ShapeDefaults {
    val ringStrokeWidth = 1.dp
    /**
     * This outline width is used only by indeterminate bands; ringStrokeWidth serves the others.
     */
    val indeterminateStrokeWidth = 2.dp
    val alphas = floatArrayOf(0.36f, 0.28f, 0.2f, 0.12f)
}
