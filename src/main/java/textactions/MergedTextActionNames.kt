// Forwarding declaration for SwitchingComposableAction (app.ui) case 19: the text actions go to the menu scope.
package textactions

import android.content.Context
import menubuilder.MenuScope

object TextActions {
    fun appendItems(menu: MenuScope, context: Context, editable: Boolean, text: String, range: Long) =
        menu.addTextActions(context, editable, text, range)
}
