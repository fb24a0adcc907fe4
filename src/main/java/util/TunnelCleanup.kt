package util

import android.app.Service

/** Last step of a tunnel shutdown before stopSelf: leaves the foreground state and drops its notification. */
object TunnelCleanup {
    @JvmStatic
    fun release(service: Service) {
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
    }
}
