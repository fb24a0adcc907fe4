// Stand-ins for minified library classes (R8 copies of libraries the build does not serve, or of their
// internals) that app.dispatch.DelegatingCallback's merged library branches touch; no app path runs
// those branches. Each declares only what its branch uses.
package m6

import q5.v0_2

/** Track-selection parameters. */
interface j_2

/** The track info for one track of a group. */
class g_2(val rendererIndex: Int, val group: v0_2, val trackIndex: Int, val parameters: j_2, val support: Int)

/** A track-info factory per renderer and group. */
interface n_2 {
    fun g(rendererIndex: Int, group: v0_2, support: IntArray): db.w0
}
