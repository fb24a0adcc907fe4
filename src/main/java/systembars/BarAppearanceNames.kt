// androidx.core's WindowInsetsControllerCompat under the name the decompiled EffectDisposer (kind 1) uses.
package systembars

typealias BarAppearanceController = androidx.core.view.WindowInsetsControllerCompat
