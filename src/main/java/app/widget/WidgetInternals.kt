// Declarations for the AppCompat list internals the DispatchRunnable names:
// DropDownList stands for the package-private DropDownListView, OverflowPresenter for an
// ActionMenuView's overflow presenter (showOverflowMenu forwards to the view's own).
package app.widget

import android.content.Context
import android.widget.ListView
import androidx.appcompat.widget.ActionMenuView

open class DropDownList(context: Context) : ListView(context) {
    /** The pending hover-resolve runnable. */
    @JvmField var resolveHoverRunnable: Runnable? = null

    public override fun drawableStateChanged() = super.drawableStateChanged()
}

class OverflowPresenter(private val menuView: ActionMenuView) {
    /** ActionMenuView.showOverflowMenu(). */
    fun showOverflowMenu(): Boolean = menuView.showOverflowMenu()

    companion object {
        @JvmStatic fun of(menuView: ActionMenuView): OverflowPresenter = OverflowPresenter(menuView)
    }
}
