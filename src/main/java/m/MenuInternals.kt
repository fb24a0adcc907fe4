// Minified AppCompat menu internals (androidx.appcompat.view.menu) as ObjectWrapper
// uses them. The real classes keep these members private or under other names, so each is the smallest
// shape the calls need: j_2 MenuBuilder, k_2 MenuItemImpl, t_2 SubMenuBuilder, o_2 MenuPresenter.Callback,
// h_2 MenuBuilder.Callback, f_2 CascadingMenuPopup, e_2 its CascadingMenuInfo, d_2 its delayed submenu runnable.
package m

import android.os.Handler
import android.os.Looper
import app.delegate.ObjectWrapper

open class j_2 {
    /** The root menu. */
    open fun j(): j_2 = this

    /** close(allMenusAreClosing). */
    open fun c(allMenusAreClosing: Boolean) {}
}

open class k_2

open class t_2(@JvmField val w: j_2, @JvmField val x: k_2) : j_2()

interface o_2 {
    fun a(menu: j_2, allMenusAreClosing: Boolean)

    fun m(menu: j_2): Boolean
}

interface h_2 {
    fun j(menu: j_2)
}

open class f_2 {
    @JvmField val t = Handler(Looper.getMainLooper())
    @JvmField val v = ArrayList<e_2>()
}

open class e_2(@JvmField val b: j_2)

class d_2(
    @JvmField val owner: ObjectWrapper,
    @JvmField val next: e_2?,
    @JvmField val item: k_2,
    @JvmField val menu: j_2,
) : Runnable {
    override fun run() {}
}
