// Stand-in for the compose-foundation context-menu builder scope that SwitchingComposableAction (app.ui)
// case 19 adds items to.
package menubuilder

import android.content.Context

interface MenuScope {
    val builder: Builder

    /** Adds the text actions (cut, copy, paste, select all) for the text and the packed range. */
    fun addTextActions(context: Context, editable: Boolean, text: String, range: Long)

    interface Builder {
        fun add(item: Any?)
    }
}
