// Declaration for the Play-services ConnectionResult the DispatchRunnable (kind 10) reports.
package app.status

class ConnectionStatus(@JvmField val statusCode: Int)
