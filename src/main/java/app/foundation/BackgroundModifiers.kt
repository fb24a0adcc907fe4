// Foundation modifiers the ad card (app.draw.AdCardLambda) calls under these names; each forwards
// to the one it names.
package app.foundation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.semantics.RoleValue

object BackgroundModifiers {
    /** Modifier.background(Color(color), shape). */
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /** Modifier.clickable(enabled, onClickLabel, role, onClick); bit 0 of [defaults] leaves enabled at its default, true. */
    @JvmStatic fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: RoleValue?, onClick: () -> Any?, defaults: Int): Modifier =
        modifier.clickable(enabled || defaults and 1 != 0, onClickLabel, role?.role) { onClick() }
}
