/*
 * Builds the content for a block that shows an icon tinted with the stored color, an 8 dp gap and
 * a label. Mode 0 pairs the outlined lock icon with the protected_apps string, and every other
 * mode pairs a share icon with the share_debug_log string. The share icon is not taken from the
 * icon library. It is drawn here with a PathBuilder and kept in the file-level shareIcon, so it is
 * built the first time any instance runs a non-zero mode and reused after that. Both branches read
 * the composer and changed flags from the second and third arguments, never read the first, and
 * return Unit.
 */
package app.draw

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dispatch.compose
import vpn.dollarvpn.app.R

/** The share icon, built on first use. */
private var shareIcon: ImageVector? = null

// PathBuilder's members under the one-letter names the share path below calls them by.
private fun PathBuilder.o(x: Float, y: Float) = moveTo(x, y)
private fun PathBuilder.m(x: Float, y: Float) = lineTo(x, y)
private fun PathBuilder.n(dx: Float, dy: Float) = lineToRelative(dx, dy)
private fun PathBuilder.h(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = curveTo(x1, y1, x2, y2, x3, y3)
private fun PathBuilder.i(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
    curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
/**
 * q is the relative smooth curve: its first control point mirrors the previous curve's second one,
 * which is why the path below calls it only after an i or another q.
 */
private fun PathBuilder.q(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
private fun PathBuilder.g() = close()

/**
 * color holds a packed Compose Color value, turned back into a Color with Color(color.toULong())
 * for the icon tint. mode only picks between the two layouts.
 */
class ActionButtonContent(
    @JvmField val mode: Int,
    @JvmField val color: Long,
) : Function3<Any?, Any?, Any?, Any?> {

    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                val composerImpl = composer
                // shouldExecute decides from the changed flags whether this content must run. When
                // it returns false, the whole group is skipped with skipToGroupEnd and what was
                // emitted last time stays in place.
                if (composerImpl.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                    // The icon gets no content description, so the Text emitted after it is the
                    // only label.
                    compose(composer) { Icon(Icons.Outlined.Lock, null, tint = Color(color.toULong())) }
                    compose(composer) { Spacer(Modifier.width(8.dp)) }
                    compose(composer) { Text(
                        stringResource(R.string.protected_apps)
                    ) }
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                val composerImpl = composer
                if (composerImpl.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                    // Share icon vector, built once and then cached
                    var icon = shareIcon
                    // shareIcon stays null until the first run of this branch. Every later run
                    // skips the whole path build and reuses the same ImageVector.
                    if (icon == null) {
                        // The default size is 24 dp square over a 24 by 24 viewport, so one path
                        // unit maps to one dp at the default size.
                        val builder = ImageVector.Builder("Outlined.Share", 24.dp, 24.dp, 24f, 24f)
                        // The path is filled black only. Icon's tint recolors the vector when it
                        // is drawn, so the visible color comes from color.
                        val fill = SolidColor(Color.Black)
                        val pathBuilder = PathBuilder()
                        // Four subpaths follow, each opened with o (moveTo) and ended with g
                        // (close).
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
                        // All four subpaths go into one path with a single fill, so they share one
                        // color and one fill rule.
                        builder.addPath(pathBuilder.nodes, fill = fill)
                        icon = builder.build()
                        // The cache is written only after build returns, so if building throws,
                        // shareIcon stays null and the next run tries again.
                        shareIcon = icon
                    }
                    // icon is never null here: it is either the cached vector or the one just
                    // built.
                    compose(composer) { Icon(icon, null, tint = Color(color.toULong())) }
                    compose(composer) { Spacer(Modifier.width(8.dp)) }
                    compose(composer) { Text(
                        stringResource(R.string.share_debug_log)
                    ) }
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
