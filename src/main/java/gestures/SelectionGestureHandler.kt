// foundation's text-field selection pointer handler as EffectDispatcher (kind 3) uses it.
package gestures

interface SelectionGestureHandler {
    val state: Any?

    fun updateSelection(layout: Any?, position: Long, isStartHandle: Boolean, mode: Any?)
}
