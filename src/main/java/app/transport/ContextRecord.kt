// Stand-ins for library classes that app.dispatch.CallbackAdapter's merged library branches touch (R8
// copies of libraries the build does not serve, or of their internals); no app path runs those branches.
// Each declares only what its branch uses, or forwards to the served library.
package app.transport

import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.TransportContext

/** The transport runtime's TransportContext, built through its builder. */
object ContextRecord {
    fun builder(): Builder = Builder()

    /** TransportContext.Builder: the backend name, then priority (third) and extras (second). */
    class Builder {
        private val real = TransportContext.builder()

        fun setName(name: String?) {
            real.setBackendName(name)
        }

        var third: Priority? = null
            set(value) {
                field = value
                real.setPriority(value)
            }

        var second: ByteArray? = null
            set(value) {
                field = value
                real.setExtras(value)
            }

        fun build(): TransportContext = real.build()
    }
}
