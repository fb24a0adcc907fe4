// Stand-ins for library internals that app.dispatch.TaskRunner's merged library branches touch (R8 copies
// of library classes whose internals are not public, or of libraries the build does not serve); no app
// path runs those branches. Each declares only what its branch uses, or forwards to the served library.
package app.capture

/** Branch 24: a content-capture event. */
class CaptureEvent(val id: Int, val timestamp: Long, val type: CaptureEventType, val structure: Any?)

enum class CaptureEventType { VIEW_APPEAR, VIEW_DISAPPEAR }

/** Branch 24: compose's content-capture bookkeeping. */
interface ContentCaptureTracker {
    val view: CaptureView
    val previousNodeIds: NodeIds
    val pendingEvents: MutableList<Any?>
    val timestamp: Long
    val eventChannel: Signal
    val previousRoot: Any?
    var checkPending: Boolean
    fun isEnabled(): Boolean
    fun currentNodes(): Collection<Any?>
    fun sendAppearEvents(root: Any?, previousRoot: Any?)
    fun refreshNodeIds(nodes: Collection<Any?>)
    fun updateSnapshot()

    interface CaptureView {
        fun measureAndLayout(sendPointerUpdate: Boolean)
        fun getSemanticsOwner(): SemanticsRoot
    }

    interface SemanticsRoot {
        fun rootNode(): Any?
    }

    /** An int set: its slots and their occupancy bytes. */
    interface NodeIds {
        val elements: IntArray
        val metadata: LongArray
    }

    interface Signal {
        fun signal(value: Unit)
    }
}
