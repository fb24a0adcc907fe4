// Stand-ins for minified library classes (R8 copies of libraries the build does not serve, or of their
// internals) that app.dispatch.DelegatingCallback's merged library branches touch; no app path runs
// those branches. Each declares only what its branch uses.
package u4

import android.content.ClipDescription
import android.net.Uri

/** Input-content info: its content URI (v), description (n), link (A) and permission calls (y, u). */
interface h_2 {
    fun v(): Uri
    fun n(): ClipDescription
    fun A(): Uri?
    fun y()
    fun u(): Any?
}
