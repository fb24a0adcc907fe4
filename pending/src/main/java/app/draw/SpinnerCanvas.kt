package app.draw

import app.ui.x1_2
import app.ui.state.h3_2

/**
 * The constructor sets mode. progress and progressState hold different types per mode and are cast
 * back in invoke, so mixing them throws ClassCastException.
 */
class SpinnerCanvas : Function1<Any?, Any?> {

    @JvmField val mode: Int
    @JvmField val indeterminate: Boolean
    @JvmField val progress: Any?
    @JvmField val tint: Float
    @JvmField val progressState: Any?
    @JvmField val color: Long

    constructor(
        indeterminate: Boolean,
        colorScheme: x1_2,
        tint: Float,
        levelColors: List<*>,
        color: Long,
    ) {
        // In mode 1, progress holds the color scheme and progressState holds the level colors.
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
        progressState: h3_2,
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
                val state = progressState as h3_2
                val scope = p1 as c2.g_2
                val baseRadius = z1.k_2.b(scope.c()) / 2f - scope.u(SpinnerDefaults.strokeInset)
                val strokeWidthPx = scope.u(SpinnerDefaults.strokeWidth)
                val ringInsetPx = scope.u(SpinnerDefaults.ringInset)
                val gapAPx = scope.u(SpinnerDefaults.gapA)
                val gapBPx = scope.u(SpinnerDefaults.gapB)
                val center = scope.M()

                // 48 ticks around the ring; ticks just behind the progress position are lit
                for (i in 0 until 48) {
                    // Tick i sits at i/48 of a turn, starting from -90 degrees. For example, i 0
                    // gives -90 degrees and i 12 gives 0 degrees.
                    val indexFrac = i.toFloat() / 48
                    val angle = Math.toRadians((360f * indexFrac - 90f).toDouble())
                    val cosA = Math.cos(angle).toFloat()
                    val sinA = Math.sin(angle).toFloat()
                    var litFrac = 0f
                    if (!indeterminate) {
                        if (progressValue != null) {
                            // This is the distance behind progress, wrapped into [0, 1).
                            // Brightness falls linearly to zero over a quarter turn. With progress
                            // 0.5, tick 0.4 gives 0.6 and tick 0.6 gives 0.
                            var dist = progressValue - indexFrac
                            if (dist < 0f) {
                                dist += 1f
                            }
                            litFrac = q3.f_2.q(1f - dist / 0.25f, 0f, 1f)
                        } else {
                            // With no progress value, every tick shares the same state value.
                            litFrac = (state.getValue() as Number).toFloat()
                        }
                    }
                    // Indeterminate ticks ignore progress and use length gapB and alpha 0.85.
                    val lenPx = if (indeterminate) gapBPx
                    else m1.c_2.z(ringInsetPx, gapAPx, litFrac, gapAPx)
                    val alpha = if (indeterminate) 0.85f
                    else m1.c_2.z(1f, tint, litFrac, tint)
                    // Offsets are two float bit patterns packed into one long (x high, y low)
                    val centerXBits = (center shr 32).toInt()
                    val outerX = cosA * baseRadius + Float.fromBits(centerXBits)
                    val centerYBits = (center and 0xffffffffL).toInt()
                    val outerY = sinA * baseRadius + Float.fromBits(centerYBits)
                    val rInside = baseRadius - lenPx
                    val innerY = sinA * rInside + Float.fromBits(centerYBits)
                    val inner = ((cosA * rInside + Float.fromBits(centerXBits)).toRawBits().toLong() shl 32) or
                        (innerY.toRawBits().toLong() and 0xffffffffL)
                    val outer = (outerY.toRawBits().toLong() and 0xffffffffL) or (outerX.toRawBits().toLong() shl 32)
                    val tickColor = a2.d0_2.b(alpha, color)
                    c2.e_2.g(scope, tickColor, outer, inner, strokeWidthPx, 1, 480)
                }
                return Unit
            }
            else -> {
                val colorScheme = progress as x1_2
                val levelColors = progressState as List<*>
                val scope = p1 as c2.g_2
                val strokeDp = ShapeDefaults.ringStrokeWidth
                val alphas = ShapeDefaults.alphas
                val baseRadius = z1.k_2.b(scope.c()) / 2f
                // For example, baseRadius 100 gives arcR 53.5 and gap 11.6, so ring 0 sits at 65.1
                // and ring 3 at 99.9.
                val arcR = baseRadius * 0.535f
                val gap = baseRadius * 0.116f
                val center = scope.M()

                // Rings are drawn from the outermost (3) inward. alphas and levelColors need at
                // least four entries.
                var i = 3
                while (i >= 0) {
                    val offset = (i + 1) * gap + arcR
                    if (indeterminate) {
                        val accent = colorScheme.w
                        c2.e_2.d(
                            scope, a2.d0_2.b(alphas[i] * 2.2f, accent), offset - gap / 2f, center, 0f,
                            c2.l_2(scope.u(ShapeDefaults.indeterminateStrokeWidth), 0f, 0, 0, 30), 0, 104
                        )
                    } else {
                        val ui = i.toFloat()
                        // tint counts filled rings. For example, tint 2.5 fills rings 0 and 1,
                        // fills ring 2 at alpha 0.5, and draws ring 3 as an outline only.
                        if (tint > ui) {
                            val clamped = q3.f_2.q(tint - ui, 0f, 1f)
                            c2.e_2.d(
                                scope, a2.d0_2.b(clamped, (levelColors[i] as a2.d0_2).a), offset, center, 0f,
                                null, 0, 120
                            )
                            // A partly filled ring also gets its outline.
                            if (clamped < 1f) {
                                c2.e_2.d(
                                    scope, a2.d0_2.b(alphas[i], color), offset - gap / 2f, center, 0f,
                                    c2.l_2(scope.u(strokeDp), 0f, 0, 0, 30), 0, 104
                                )
                            }
                        } else {
                            c2.e_2.d(
                                scope, a2.d0_2.b(alphas[i], color), offset - gap / 2f, center, 0f,
                                c2.l_2(scope.u(strokeDp), 0f, 0, 0, 30), 0, 104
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
