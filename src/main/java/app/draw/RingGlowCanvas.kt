/*
 * Draws a glow from a progress value. When the value read from progress is above 0.01, it builds a
 * brush from three colors: the stored color scaled by progress times scale, the same at 0.45 of
 * that factor, and transparent. It passes this brush to c2.e_2.c with the center and half of the
 * z1.k_2.b result. Mode 0 draws only the glow. Any other mode first calls u with
 * ShadowDefaults.top and then ShadowDefaults.bottom, and does so even when the glow is skipped.
 */
package app.draw

import app.ui.state.h3_2
import app.ui.state.getValue
import c2.M
import c2.c
import c2.u

class RingGlowCanvas(
    @JvmField val color: Long,
    @JvmField val scale: Float,
    @JvmField val progress: h3_2,
    @JvmField val mode: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val scope = p1 as c2.g_2
                // At or below 0.01, this mode draws nothing at all.
                if ((progress.getValue() as Number).toFloat() > 0.01f) {
                    val radius = z1.k_2.b(scope.c()) / 2f
                    val brushFactory = a2.w_2.Companion
                    val innerArgb = a2.d0_2.b((progress.getValue() as Number).toFloat() * scale, color)
                    val innerColor = a2.d0_2(innerArgb)
                    // For example, progress 0.6 and scale 0.5 pass 0.3 for the inner color and
                    // 0.135 here.
                    val middleArgb = a2.d0_2.b((progress.getValue() as Number).toFloat() * scale * 0.45f, color)
                    val middleColor = a2.d0_2(middleArgb)
                    val transparent = a2.d0_2.f
                    // Radial glow fading from the tinted color to transparent
                    c2.e_2.c(
                        scope,
                        a2.v_2.c(brushFactory, listOf(innerColor, middleColor, a2.d0_2(transparent)), scope.M(), radius, 8),
                        radius, scope.M(), 120
                    )
                }
                return Unit
            }
            else -> {
                val scope = p1 as c2.g_2
                // This result is discarded; radius is computed again below, inside the check.
                z1.k_2.b(scope.c())
                // These two calls run before the progress check, so the glow, when drawn, comes
                // after them.
                scope.u(ShadowDefaults.top)
                scope.u(ShadowDefaults.bottom)
                val center = scope.M()
                if ((progress.getValue() as Number).toFloat() > 0.01f) {
                    val radius = z1.k_2.b(scope.c()) / 2f
                    val brushFactory = a2.w_2.Companion
                    val innerArgb = a2.d0_2.b((progress.getValue() as Number).toFloat() * scale, color)
                    val innerColor = a2.d0_2(innerArgb)
                    val middleArgb = a2.d0_2.b((progress.getValue() as Number).toFloat() * scale * 0.45f, color)
                    val middleColor = a2.d0_2(middleArgb)
                    val transparent = a2.d0_2.f
                    c2.e_2.c(
                        scope,
                        a2.v_2.c(brushFactory, listOf(innerColor, middleColor, a2.d0_2(transparent)), center, radius, 8),
                        radius, center, 120
                    )
                }
                return Unit
            }
        }
    }
}
