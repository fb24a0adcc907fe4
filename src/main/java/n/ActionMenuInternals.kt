// Minified AppCompat widget internals as ObjectWrapper uses them: i ActionMenuPresenter,
// n1_2 the toolbar's menu callback, l_2 OnMenuItemClickListener, b1_2 ActionMenuView's item-click
// listener, d0_2 MenuItemHoverListener, and ActionMenuView with the two private fields the code reads
// (its menu-builder callback G and item-click listener L), which the real view does not expose.
package n

import android.view.MenuItem
import m.h_2
import m.j_2
import m.k_2
import m.o_2

open class i {
    @JvmField var r: o_2? = null
    @JvmField var p: j_2? = null
}

interface l_2

interface b1_2 {
    fun k(item: MenuItem): Boolean
}

interface d0_2 {
    fun e(menu: j_2, item: k_2)

    fun o(menu: j_2, item: MenuItem)
}

open class n1_2(@JvmField val n: Owner) : h_2, l_2 {
    override fun j(menu: j_2) {}

    /** The owning toolbar and its item-click flag holder. */
    class Owner(@JvmField val T: Flag)

    fun interface Flag {
        fun a(): Boolean
    }
}

open class ActionMenuView {
    @JvmField var G: n1_2? = null
    @JvmField var L: l_2? = null
}
