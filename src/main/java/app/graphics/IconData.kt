package app.graphics

import androidx.compose.ui.graphics.vector.ImageVector

/** An icon's ImageVector, under the name the AdCardLambda body (app.draw) types it by. */
class IconData(@JvmField val vector: ImageVector)
