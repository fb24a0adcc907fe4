// Forwarding declarations: the Compose runtime values the calling code reads under these names.
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress

/** The slot table's empty marker: Composer.Empty. */
object SlotMarkers {
    @JvmField val empty: Any = Composer.Empty
}

/** The composition trace check the compiled code reads (isTraceInProgress()); its value is never used. */
object TraceMarkers {
    @JvmStatic val marker: Boolean get() = isTraceInProgress()
}
