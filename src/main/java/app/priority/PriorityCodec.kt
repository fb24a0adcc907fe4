// Stand-ins for library classes that app.dispatch.CallbackAdapter's merged library branches touch (R8
// copies of libraries the build does not serve, or of their internals); no app path runs those branches.
// Each declares only what its branch uses, or forwards to the served library.
package app.priority

import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.util.PriorityMapping

/** The transport runtime's priority mapping. */
object PriorityCodec {
    fun decode(value: Int): Priority = PriorityMapping.valueOf(value)
}
