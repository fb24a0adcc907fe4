// Declaration for the deferred update the DispatchRunnable (kind 15) executes.
package app.update

interface UpdateTask {
    fun execute()
}
