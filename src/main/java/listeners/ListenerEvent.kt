package listeners

/**
 * A player library's listener-set event (invoke(listener)), which R8 merged into app.billing.state.FlowConfigCallback:
 * the same stand-in CallbackAdapter uses, app.events.ListenerEvent. The app uses no player library.
 */
typealias ListenerEvent = app.events.ListenerEvent
