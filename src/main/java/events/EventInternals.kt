// Declarations for the listener-set event dispatch SwitchDispatcher (kinds 7-10)
// implements: a dispatcher calls one of the target's callbacks with the payload.
package events

interface EventPayload

interface EventTarget {
    fun onAdded(payload: EventPayload?)

    fun onRemoved(payload: EventPayload?)

    fun onUpdated(payload: EventPayload?)

    fun onCleared()

    fun onReset()
}

interface EventDispatcher {
    fun dispatch(target: EventTarget, payload: EventPayload?)
}
