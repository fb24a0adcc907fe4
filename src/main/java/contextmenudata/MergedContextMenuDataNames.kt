// Stand-in for the compose-foundation provider of a context menu's items (SwitchingComposableAction case 16).
package contextmenudata

import contextmenu.MenuData

interface MenuDataProvider {
    fun data(): MenuData
}
