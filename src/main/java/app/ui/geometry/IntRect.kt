package app.ui.geometry

/** Compose's IntRect under the name ViewModelSuspendLambda's scroll-capture branch uses. */
typealias IntRect = androidx.compose.ui.unit.IntRect
