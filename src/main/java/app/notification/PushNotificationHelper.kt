/*
 * Turns a PushNotificationUIModel into a posted system notification. showNotification first
 * registers the default channel on Android O and newer. It then chooses the tap target from
 * forceRedirect and the shape of deepLink, and for links that pass k_2.isInboxThreadLink it also
 * registers a per-id channel. createBuilder supplies the shared title, text, icon, sound and
 * vibration that every branch starts from. Each notification is posted under a fresh random id.
 */
package app.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationCompat
import channels.NotificationChannels
import com.quaderel.app.firebase.PushNotificationUIModel
import routes.ComponentRouteFactory
import urlutil.UriFactory
import com.quaderel.viamedica.R
import urlutil.k_2
import kotlin.random.Random

class PushNotificationHelper(val notificationManager: NotificationManager) {

    fun showNotification(
        context: Context,
        notificationModel: PushNotificationUIModel
    ) {
        // On O and newer, the channel that createBuilder targets must exist before notify. Calling
        // createNotificationChannel again with the same id is allowed, so this runs on every call.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channelId = context.getString(R.string.default_notification_channel_id)
            NotificationChannels.prepare()
            val mChannel = NotificationChannels.createDefaultChannel(channelId)

            val attributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
            mChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, attributes)
            NotificationChannels.enableLights(mChannel)
            NotificationChannels.enableVibration(mChannel)
            notificationManager.createNotificationChannel(mChannel)
        }

        // Without forceRedirect, deepLink is ignored and the tap target becomes the route
        // notifications/<targetId>. With forceRedirect, deepLink itself drives the intent.
        val notification = if (!notificationModel.forceRedirect) {
            val builder = createBuilder(context, notificationModel)
            // targetId must be non-null on this path. A null value throws before anything is
            // posted.
            val id = notificationModel.targetId!!
            builder.setContentIntent(
                bq.a_2.deepLinkPendingIntent(
                    context,
                    UriFactory.removeExtraSlashesInUrlFactory(
                        ComponentRouteFactory.newUrlBuilder()
                            .addEncodedPathSegment("notifications")
                            .addEncodedPathSegment(id.toString())
                            .build()
                            .toString()
                    )
                )
            )
            builder.build()
        } else {
            // For example, "abc/x/42" has the non-numeric first segment "abc" and takes the next
            // branch, while "12/x" takes the eventDeepLinkPendingIntent branch. A leading slash
            // gives an empty first segment, which also counts as non-numeric.
            val notificationDeepLink = notificationModel.deepLink
            // Links whose first path segment is not a number
            if (notificationDeepLink.split("/").firstOrNull()?.toIntOrNull() == null) {
                val builder = createBuilder(context, notificationModel)
                builder.setContentIntent(bq.a_2.deepLinkPendingIntent(context, notificationDeepLink))

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Only links matching k_2.isInboxThreadLink get their own inbox channel; all others stay on
                    // the default channel from createBuilder.
                    if (k_2.isInboxThreadLink(notificationDeepLink)) {
                        // One inbox channel per id taken from the third path segment
                        val channelId =
                            context.getString(R.string.inbox_notification_channel_id) + "-" +
                                    notificationDeepLink.split("/").getOrNull(2)?.toIntOrNull()

                        // For "abc/x/42" the channel id becomes the inbox id plus "-42". When the
                        // third segment is missing or not a number, the id ends in "-null", so all
                        // such links share one channel.
                        NotificationChannels.prepare()
                        val mChannel = NotificationChannels.createInboxChannel(channelId)
                        val attributes = AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .build()
                        mChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, attributes)
                        NotificationChannels.enableLights(mChannel)
                        NotificationChannels.enableVibration(mChannel)
                        notificationManager.createNotificationChannel(mChannel)
                        // Replaces the default channel set in createBuilder. It must name the
                        // channel created just above, or the notification will not appear on O and
                        // newer.
                        builder.setChannelId(channelId)
                    }
                }
                builder.build()
            } else {
                val builder = createBuilder(context, notificationModel)
                builder.setContentIntent(bq.a_2.eventDeepLinkPendingIntent(context, notificationDeepLink))
                builder.build()
            }
        }

        // The id ranges from 0 to Integer.MAX_VALUE - 1 and is not kept anywhere, so this code
        // cannot later update or cancel the notification.
        val notificationId = Random.nextInt(Integer.MAX_VALUE)
        notificationManager.notify(notificationId, notification)
    }

    companion object {

        @JvmStatic
        fun createBuilder(
            context: Context,
            model: PushNotificationUIModel
        ): NotificationCompat.Builder {
            // Builds on the default channel. Priority, sound, lights and vibration take effect
            // before O, while on O and newer the channel's settings govern. The vibration pattern
            // waits 0 ms, vibrates for 500 ms, then pauses for 1000 ms, and setAutoCancel
            // dismisses the notification when it is tapped.
            return NotificationCompat.Builder(
                context,
                context.getString(R.string.default_notification_channel_id)
            )
                .setSmallIcon(R.drawable.ic_notification_icon)
                .setContentTitle(model.title)
                .setContentText(model.message)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setVibrate(longArrayOf(0, 500, 1000))
        }
    }
}
