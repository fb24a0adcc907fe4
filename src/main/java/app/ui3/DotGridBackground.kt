package app.ui3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * Draws a grid of faint dots: a larger dot in the middle of each cell and a smaller
 * accent dot on each grid corner.
 */
class DotGridBackground(
    private val dotColor: Color,
    private val accentDotColor: Color,
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        val spacing = with(drawScope) { 48.dp.toPx() }
        // A zero spacing would never advance x or y, so the loops below would never end.
        if (spacing <= 0f) return
        val dotRadius = spacing * 0.045f
        val accentRadius = spacing * 0.03f
        var y = 0f
        // Both loops run one spacing past the edge, so the cell-centre dots also cover partial
        // cells at the right and bottom. At density 2 the spacing is 96px, with radii of 4.32px
        // and 2.88px.
        while (y <= drawScope.size.height + spacing) {
            var x = 0f
            while (x <= drawScope.size.width + spacing) {
                val cx = x + spacing / 2
                val cy = y + spacing / 2
                drawScope.drawCircle(dotColor, dotRadius, Offset(cx, cy), alpha = 0.15f)
                drawScope.drawCircle(accentDotColor, accentRadius, Offset(x, y), alpha = 0.10f)
                x += spacing
            }
            y += spacing
        }
    }
}
