// Stand-ins for library internals that app.dispatch.TaskRunner's merged library branches touch (R8 copies
// of library classes whose internals are not public, or of libraries the build does not serve); no app
// path runs those branches. Each declares only what its branch uses, or forwards to the served library.
package app.video

import android.graphics.SurfaceTexture
import android.view.Surface

/** Branch 21: a video surface holder and the players drawing on it. */
interface SurfaceHolderView {
    var surface: Surface?
    var surfaceTexture: SurfaceTexture?
    val listeners: List<Listener>

    interface Listener {
        val player: Player
    }

    interface Player {
        fun setSurface(surface: Surface?)
    }
}
