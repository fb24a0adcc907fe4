package app.ui3

import androidx.compose.ui.unit.dp

/** The drawing styles of the launch reveal. */
enum class LaunchStyle { Familiar, Disc, Band }

/** The side of the square the launch mark is drawn in. */
val LaunchLogoSize = 96.dp

/** The launch style this build draws: the plain reveal. */
fun currentLaunchStyle(): LaunchStyle = LaunchStyle.Familiar
