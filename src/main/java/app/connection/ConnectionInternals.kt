// Declarations for the Play-services client-connection pieces the DispatchRunnable (kinds
// 8-11) names under invented names: the smallest shapes its branches use.
package app.connection

import app.api.ApiClient
import app.status.ConnectionStatus

/** A client's connection to its service. */
open class ClientConnection(@JvmField val client: ApiClient) {
    open fun handleConnected() {}
}

/** Connection callbacks: a failure with its status. */
interface ConnectionCallback {
    fun onConnectionFailed(status: ConnectionStatus)
}

/** Hands a sign-in failure to its callback. */
open class SignInHandler(@JvmField val callback: ConnectionCallback)

/** Owns client connections. */
open class ConnectionManager
