// Stand-ins for minified library classes (R8 copies of libraries the build does not serve, or of their
// internals) that app.dispatch.DelegatingCallback's merged library branches touch; no app path runs
// those branches. Each declares only what its branch uses.
package xa

import com.google.android.material.internal.CheckableImageButton

/** A text field's end-icon delegate: its icon button (q) and icon tint (v). */
interface v_2 {
    val q: CheckableImageButton
    val v: Any?
}
