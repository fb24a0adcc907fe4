// Declaration for the Play-services API client the DispatchRunnable (kind 9) disconnects.
package app.api

interface ApiClient {
    fun disconnect(reason: String)
}
