// Forwarding declarations for ResumableTask (app.ui): StreamSupport.forward collects a flow into a collector,
// and OffsetMath works on compose-ui's Offset packed in a Long.
package app.support

import androidx.compose.ui.geometry.Offset
import app.coroutines.suspendCall
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

object StreamSupport {
    /** source.collect(collector). */
    fun forward(source: Flow<Any?>, collector: FlowCollector<Any?>, cont: Continuation<*>): Any? = suspendCall(cont) { source.collect(collector) }
}

object OffsetMath {
    /** Offset(packed) * factor. */
    fun times(factor: Float, packed: Long): Long = (Offset(packed) * factor).packedValue

    /** Offset(packed).x. */
    fun x(packed: Long): Float = Offset(packed).x

    /** Offset(packed).y. */
    fun y(packed: Long): Float = Offset(packed).y
}
