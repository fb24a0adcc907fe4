package app.draw

import app.ui.x3_2
import app.ui.x8_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import c0.e2_2
import vpn.dollarvpn.app.R

/**
 * mode 0 draws the protected-apps row and any other value draws the share-debug-log row. Both draw
 * the icon tinted with color, then an 8f spacer, then the label.
 */
class ActionButtonContent(
    @JvmField val mode: Int,
    @JvmField val color: Long,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                val composerImpl = composer as d1.j0_2
                if (composerImpl.O(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    x3_2.b(q3.u_2.j(), null, null, color, composer, 48, 4)
                    c0.b_2.e(composer, e2_2.o(Modifier, 8f))
                    x8_2.c(
                        q3.j_2.G(composer, R.string.protected_apps), null, 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            else -> {
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                val composerImpl = composer as d1.j0_2
                if (composerImpl.O(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    // Share icon vector, built once and then cached
                    var icon = q3.f_2.f
                    if (icon == null) {
                        // The viewport is 24 by 24. All path coordinates below are in that space,
                        // so changing either the size or the points distorts the glyph.
                        val builder = g2.e_2("Outlined.Share", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
                        val fill = a2.b2_2(a2.d0_2.b)
                        val pathBuilder = g2.h_2(0, false)
                        pathBuilder.o(18f, 16.08f)
                        pathBuilder.i(-0.76f, 0f, -1.44f, 0.3f, -1.96f, 0.77f)
                        pathBuilder.m(8.91f, 12.7f)
                        pathBuilder.i(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f)
                        pathBuilder.q(-0.04f, -0.47f, -0.09f, -0.7f)
                        pathBuilder.n(7.05f, -4.11f)
                        pathBuilder.i(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f)
                        pathBuilder.i(1.66f, 0f, 3f, -1.34f, 3f, -3f)
                        pathBuilder.q(-1.34f, -3f, -3f, -3f)
                        pathBuilder.q(-3f, 1.34f, -3f, 3f)
                        pathBuilder.i(0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f)
                        pathBuilder.m(8.04f, 9.81f)
                        pathBuilder.h(7.5f, 9.31f, 6.79f, 9f, 6f, 9f)
                        pathBuilder.i(-1.66f, 0f, -3f, 1.34f, -3f, 3f)
                        pathBuilder.q(1.34f, 3f, 3f, 3f)
                        pathBuilder.i(0.79f, 0f, 1.5f, -0.31f, 2.04f, -0.81f)
                        pathBuilder.n(7.12f, 4.16f)
                        pathBuilder.i(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f)
                        pathBuilder.i(0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f)
                        pathBuilder.q(2.92f, -1.31f, 2.92f, -2.92f)
                        pathBuilder.i(0f, -1.61f, -1.31f, -2.92f, -2.92f, -2.92f)
                        pathBuilder.g()
                        pathBuilder.o(18f, 4f)
                        pathBuilder.i(0.55f, 0f, 1f, 0.45f, 1f, 1f)
                        pathBuilder.q(-0.45f, 1f, -1f, 1f)
                        pathBuilder.q(-1f, -0.45f, -1f, -1f)
                        pathBuilder.q(0.45f, -1f, 1f, -1f)
                        pathBuilder.g()
                        pathBuilder.o(6f, 13f)
                        pathBuilder.i(-0.55f, 0f, -1f, -0.45f, -1f, -1f)
                        pathBuilder.q(0.45f, -1f, 1f, -1f)
                        pathBuilder.q(1f, 0.45f, 1f, 1f)
                        pathBuilder.q(-0.45f, 1f, -1f, 1f)
                        pathBuilder.g()
                        pathBuilder.o(18f, 20.02f)
                        pathBuilder.i(-0.55f, 0f, -1f, -0.45f, -1f, -1f)
                        pathBuilder.q(0.45f, -1f, 1f, -1f)
                        pathBuilder.q(1f, 0.45f, 1f, 1f)
                        pathBuilder.q(-0.45f, 1f, -1f, 1f)
                        pathBuilder.g()
                        g2.e_2.a(builder, pathBuilder.a, fill)
                        icon = builder.b()
                        // Storing the icon here means later compositions skip the path building
                        // above.
                        q3.f_2.f = icon
                    }
                    // This is the same icon call with the same flags as mode 0, so both rows line
                    // up the same way.
                    x3_2.b(icon, null, null, color, composer, 48, 4)
                    c0.b_2.e(composer, e2_2.o(Modifier, 8f))
                    x8_2.c(
                        q3.j_2.G(composer, R.string.share_debug_log), null, 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composerImpl.R()
                }
                return Unit
            }
        }
    }
}
