// Stand-ins for library internals that app.dispatch.TaskRunner's merged library branches touch (R8 copies
// of library classes whose internals are not public, or of libraries the build does not serve); no app
// path runs those branches. Each declares only what its branch uses, or forwards to the served library.
package app.textfield

import android.widget.AutoCompleteTextView

/** Branch 28: a dropdown text field's end-icon delegate. */
interface DropdownIconDelegate {
    val autoCompleteView: AutoCompleteTextView
    var popupShowing: Boolean
    fun onPopupStateChanged(showing: Boolean)
}

/** Branch 27: an end icon shown after its animation. */
interface IconAnimator {
    fun showIcon(show: Boolean)
}
