package notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

/** The tunnel's notification channel (API 26+): created, registered, then used by every builder. */
object NotifyHelper {
    const val CHANNEL_ID = "vpn_status"

    private var channelId: String? = null

    /** Forgets the registered channel; the service registers it again when it is created. */
    @JvmStatic
    fun prepareChannels() {
        channelId = null
    }

    /** A quiet channel: the notification only shows that the tunnel is up. */
    @JvmStatic
    fun createChannel(name: String): NotificationChannel =
        NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW).apply {
            setShowBadge(false)
        }

    @JvmStatic
    fun registerChannel(channel: NotificationChannel) {
        channelId = channel.id
    }

    @JvmStatic
    fun newBuilder(context: Context): Notification.Builder =
        Notification.Builder(context, channelId ?: CHANNEL_ID).setOngoing(true)
}
