// Stand-ins for minified library classes (R8 copies of libraries the build does not serve, or of their
// internals) that app.dispatch.DelegatingCallback's merged library branches touch; no app path runs
// those branches. Each declares only what its branch uses.
package j4

import androidx.core.graphics.Insets

object b_2 {
    /** Insets.max: the larger of two insets, side by side. */
    @JvmStatic fun b(a: Any?, b: Any?): Insets = Insets.max(a as Insets, b as Insets)
}
