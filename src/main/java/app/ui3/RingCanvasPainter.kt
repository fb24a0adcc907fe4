package app.ui3

import c2.M
import c2.c
import u.d

/**
 * Canvas lambda that draws pulsing rings, an optional solid ring, the centred [image] and,
 * while [overlayAlpha] is above zero, a tinted [overlayImage] over the whole area.
 */
class RingCanvasPainter(
    @JvmField val pulse: u.c_2,
    @JvmField val color: Long,
    @JvmField val showRing: Boolean,
    @JvmField val image: a2.w0,
    @JvmField val overlayAlpha: u.c_2,
    @JvmField val overlayImage: a2.w0,
    @JvmField val overlayTint: Long
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val scope = p1 as c2.g_2
        val baseRadius = z1.k_2.b(scope.c()) * 0.3f
        // Up to three expanding rings, staggered along the pulse and fading as they grow.
        for (i in 0 until 3) {
            // Rings are spaced 0.33 apart in phase. At pulse 0.5 the phases are 0.8, 0.47 and
            // 0.14, so all three draw. A phase outside the open range 0 to 1 skips that ring.
            val phase = (pulse.d() as Number).toFloat() * 1.6f - i * 0.33f
            if (!(phase <= 0.0f) && !(phase >= 1.0f)) {
                // Radius grows from baseRadius at phase 0 to 0.64 of the same measure at phase 1.
                // Alpha (0.55·fade²) and stroke width (6·fade + 1.5) shrink as the ring grows.
                val radius = z1.k_2.b(scope.c()) * 0.34f * phase + baseRadius
                val fade = 1.0f - phase
                c2.e_2.d(
                    scope, a2.d0_2.b(0.55f * fade * fade, color), radius, scope.M(), 0.0f,
                    c2.l_2(fade * 6.0f + 1.5f, 0.0f, 0, 0, 30), 0, 104
                )
            }
        }
        if (showRing) {
            c2.e_2.d(scope, a2.d0_2.c, z1.k_2.b(scope.c()) * 0.315f, scope.M(), 0.0f, null, 0, 120)
        }
        // Sizes and offsets are packed with width/x in the high and height/y in the low 32 bits.
        val fullSize = (vc.a_2.T(java.lang.Float.intBitsToFloat((scope.c() shr 32).toInt())).toLong() shl 32) or
            (vc.a_2.T(java.lang.Float.intBitsToFloat((scope.c() and 0xffffffffL).toInt())).toLong() and 0xffffffffL)
        val imageSize: Long
        if (showRing) {
            // With the ring shown, the image is 82.5% of each side. A 200 by 100 area gives 165 by
            // 82.5 before vc.a_2.T is applied.
            val width = vc.a_2.T(java.lang.Float.intBitsToFloat((scope.c() shr 32).toInt()) * 0.825f)
            imageSize = (vc.a_2.T(java.lang.Float.intBitsToFloat((scope.c() and 0xffffffffL).toInt()) * 0.825f).toLong()
                and 0xffffffffL) or (width.toLong() shl 32)
        } else {
            imageSize = fullSize
        }
        // Centres the image. In the 200-wide example the x offset is (200 − 165) / 2 = 17.5.
        val imageOffset =
            (vc.a_2.T((java.lang.Float.intBitsToFloat((scope.c() shr 32).toInt()) - (imageSize shr 32).toInt()) / 2.0f)
                .toLong() shl 32) or
                (0xffffffffL and vc.a_2.T(
                    (java.lang.Float.intBitsToFloat((scope.c() and 0xffffffffL).toInt()) -
                        (imageSize and 0xffffffffL).toInt()) / 2.0f
                ).toLong())
        c2.e_2.e(scope, image, 0L, imageOffset, imageSize, 0.0f, null, 3, 486)
        // The overlay is skipped when alpha is zero or below. overlayAlpha is read twice, once
        // here and once below.
        if ((overlayAlpha.d() as Number).toFloat() > 0.0f) {
            val alpha = (overlayAlpha.d() as Number).toFloat()
            val tint = a2.e0_2.a(a2.f0_2.Companion, overlayTint)
            c2.e_2.e(scope, overlayImage, 0L, 0L, fullSize, alpha, tint, 3, 334)
        }
        return Unit
    }
}
