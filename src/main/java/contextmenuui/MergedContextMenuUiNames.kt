// Stand-ins for the compose-foundation context-menu composables that SwitchingComposableAction (app.ui) cases
// 15 to 17 restart; foundation keeps them internal. ContextMenus.show hands the items to the open menu.
package contextmenuui

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composer
import contextmenu.MenuData
import contextmenu.MenuSession

object ContextMenus {
    fun show(session: MenuSession, data: MenuData, composer: Composer, changed: Int) = session.show(data, composer, changed)
}

/** Draws a menu item's icon. */
interface PainterHolder {
    fun render(drawable: Drawable, composer: Composer, changed: Int)
}
