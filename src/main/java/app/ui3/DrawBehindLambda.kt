package app.ui3

import u.d

/**
 * Draw-behind lambda that fills the area with a gradient from [startColor] to a blend of
 * [startColor] and [endColor] weighted by the current value of [progress].
 * Every [kind] draws the same gradient.
 */
class DrawBehindLambda(
    @JvmField val startColor: Long,
    @JvmField val endColor: Long,
    @JvmField val progress: u.c_2,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val scope = p1 as c2.g_2
        val brushCompanion = a2.w_2.Companion
        val start = a2.d0_2(startColor)
        // Progress is read on every draw, so the end colour follows it. Progress must hold a
        // Number, or the cast throws.
        val end = a2.s0_2.x(startColor, endColor, (progress.d() as Number).toFloat())
        c2.e_2.j(
            scope,
            a2.v_2.d(brushCompanion, hc.p_2.g0(*arrayOf(start, a2.d0_2(end)))),
            0L, 0L, 0.0f, null, 126
        )
        return Unit
    }
}
