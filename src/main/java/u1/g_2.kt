// A minified toggle event as ToggleHandler reads it: a.isToggle and a.toggleValue.
package u1

class g_2(@JvmField val a: Toggle) {
    class Toggle(@JvmField val isToggle: Boolean, @JvmField val toggleValue: Boolean)
}
