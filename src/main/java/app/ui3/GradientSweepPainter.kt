/*
 * Draws the base and overlay images with the tint at the current fill progress, then, when shine
 * is above zero, draws a horizontal shine band that slides across the canvas. The band is 0.7 of
 * the canvas width and 1.2 of its height, centred on the canvas and shifted by an amount set by
 * shine and direction. The band and a second image pass go into two layers opened with paint modes
 * 12 and 6, which are restored in turn.
 */
package app.ui3

import java.util.Arrays
import a2.e
import c2.R
import c2.c
import c2.l
import c2.y
import u.d

/**
 * Canvas lambda that draws the progress image and, while [shineProgress] is above zero,
 * sweeps a shine band across it.
 */
class GradientSweepPainter(
    @JvmField val baseImage: a2.w0,
    @JvmField val overlayImage: a2.w0,
    @JvmField val tintColor: Long,
    @JvmField val fillProgress: u.c_2,
    @JvmField val shineProgress: u.c_2,
    @JvmField val direction: Float
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val scope = p1 as c2.g_2
        val fill = (fillProgress.d() as Number).toFloat()
        val shine = (shineProgress.d() as Number).toFloat()
        val baseSize = canvasBaseSize
        val width = vc.a_2.T(java.lang.Float.intBitsToFloat((scope.c() shr 32).toInt()))
        // Packs the width into the high 32 bits and the height into the low 32 bits, the same
        // layout that scope.c() uses.
        val size = (vc.a_2.T(java.lang.Float.intBitsToFloat((scope.c() and 0xffffffffL).toInt())).toLong()
            and 0xffffffffL) or (width.toLong() shl 32)
        val tint = a2.e0_2.a(a2.f0_2.Companion, tintColor)
        drawProgressImage(scope, baseImage, size, fill, overlayImage, tint)
        if (!(shine <= 0.0f)) {
            val bandWidth = java.lang.Float.intBitsToFloat((scope.c() shr 32).toInt()) * 0.7f
            val bandHeight = java.lang.Float.intBitsToFloat((scope.c() and 0xffffffffL).toInt()) * 1.2f
            // This centres the band: for a width of 400, the band is 280 wide with left at 60.
            val left = (java.lang.Float.intBitsToFloat((scope.c() shr 32).toInt()) - bandWidth) / 2.0f
            val top = (java.lang.Float.intBitsToFloat((scope.c() and 0xffffffffL).toInt()) - bandHeight) / 2.0f
            // The value goes from -0.6 to +0.6 of the width as shine runs from 0 to 1: for a width
            // of 400, shine 0 gives -240, shine 0.5 gives 0 and shine 1 gives 240.
            val travel = java.lang.Float.intBitsToFloat((scope.c() shr 32).toInt()) * (shine * 2.0f - 1.0f) * 0.6f
            val sign = direction
            // A negative direction reverses the sweep.
            val shift = travel * sign
            val transparent = a2.d0_2.f
            val glow = shineColor
            val stops = arrayOf(
                Pair(0.0f, a2.d0_2(transparent)),
                Pair(0.34f, a2.d0_2(a2.d0_2.b(0.35f, glow))),
                Pair(0.5f, a2.d0_2(a2.d0_2.b(0.55f, a2.d0_2.c))),
                Pair(0.66f, a2.d0_2(a2.d0_2.b(0.35f, glow))),
                Pair(1.0f, a2.d0_2(transparent))
            )
            // Both end points have y 0, so the gradient runs only horizontally, from left to left
            // + bandWidth.
            val brush = a2.v_2.a(
                Arrays.copyOf(stops, 5),
                (java.lang.Float.floatToRawIntBits(left).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(0.0f).toLong() and 0xffffffffL),
                (java.lang.Float.floatToRawIntBits(left + bandWidth).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(0.0f).toLong() and 0xffffffffL)
            )
            val band = ShineBand(shift, sign, brush, left, top, bandWidth, bandHeight)
            val bounds = q3.x_2.c(0L, scope.c())
            // The band and a second pass of the image are drawn into two stacked layers,
            // which are both restored at the end.
            val outerCanvas = scope.y().R()
            val outerPaint = a2.s0_2.h()
            outerPaint.e(12)
            outerCanvas.c(bounds, outerPaint)
            band.invoke(scope)
            val innerCanvas = scope.y().R()
            val innerPaint = a2.s0_2.h()
            innerPaint.e(6)
            innerCanvas.c(bounds, innerPaint)
            drawProgressImage(scope, baseImage, size, fill, overlayImage, tint)
            // There is one call for each layer opened above, and the two must stay paired.
            scope.y().R().l()
            scope.y().R().l()
        }
        return Unit
    }
}
