// Stand-ins for the compose-foundation context-menu internals that SwitchingComposableAction (app.ui) cases
// 15, 16 and 19 touch; foundation keeps them internal.
package contextmenu

import android.view.textclassifier.TextClassification
import androidx.compose.runtime.Composer

/** The menu's items. */
interface MenuData

/** An open context menu: shows the items it is given. */
interface MenuSession {
    fun show(data: MenuData, composer: Composer, changed: Int)
}

/** A menu item for the classification's action at [index] (-1: its label or icon). */
class ClassificationMenuItem(val owner: Any?, val classification: TextClassification, val index: Int)
