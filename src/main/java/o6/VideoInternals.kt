// Minified media3 video-renderer pieces as ObjectWrapper uses them (media3 is not among the
// served libraries): l_2 the renderer (its output surface e1, event dispatcher T0, first-frame flag h1,
// G0 = skip/drop), a0_2 the rendered-first-frame runnable, b0_2 the frame listener interface.
package o6

import android.view.Surface

open class l_2 {
    @JvmField var e1: Surface? = null
    @JvmField var T0 = t0.j_2()
    @JvmField var h1 = false

    open fun G0(dropped: Int, skipped: Int) {}
}

class a0_2(@JvmField val dispatcher: t0.j_2, @JvmField val surface: Surface?, @JvmField val time: Long) : Runnable {
    override fun run() {}
}

interface b0_2 {
    fun f()

    fun h()
}
