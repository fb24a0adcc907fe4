// Stand-ins for library internals that app.dispatch.TaskRunner's merged library branches touch (R8 copies
// of library classes whose internals are not public, or of libraries the build does not serve); no app
// path runs those branches. Each declares only what its branch uses, or forwards to the served library.
package app.emoji

import android.content.Context
import androidx.core.provider.FontsContractCompat

/** Branch 10: emoji2's font-request loader. */
interface FontMetadataLoader {
    val lock: Any
    val context: Context
    val callback: Callback?
    fun fetchFont(): FontsContractCompat.FontInfo
    fun cleanUp()

    interface Callback {
        fun onLoaded(repo: Any?)
        fun onFailed(e: Throwable)
    }
}
