package app.billing.state

/** The tunnel's connection state; the screens and the jobs switch on it. */
sealed class ConnectionState

object Disconnected : ConnectionState()

object ConnectingState : ConnectionState()

object ConnectedState : ConnectionState()

/** The name some of the tree's files give the connection state. */
typealias ApiResult = ConnectionState
