package channels

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The channels pushes are posted on from API 26: the default one and one per inbox thread, each
 * named by its id and shown with high importance.
 */
@RequiresApi(Build.VERSION_CODES.O)
object NotificationChannels {

    /** Nothing is set up ahead of a channel; the channel is made by the create calls. */
    @JvmStatic
    fun prepare() {
    }

    @JvmStatic
    fun createDefaultChannel(channelId: String): NotificationChannel =
        NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH)

    @JvmStatic
    fun createInboxChannel(channelId: String): NotificationChannel =
        NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH)

    @JvmStatic
    fun enableLights(channel: NotificationChannel) {
        channel.enableLights(true)
    }

    @JvmStatic
    fun enableVibration(channel: NotificationChannel) {
        channel.enableVibration(true)
    }
}
