/*
 * Subclasses only supply the three input-data keys; doWork reads the deep link, title and text
 * under them and posts one high-priority, self-dismissing notification on the app's default
 * channel. The work id's hash is both the PendingIntent request code and the notification id,
 * keeping reminders from separate work requests apart.
 */
package com.quaderel.app.common.work.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.quaderel.viamedica.R

/**
 * Shows the local notification a reminder was queued with (AgendaSessionReminderRepository): the
 * title and text from the input data, opening the deep link when tapped.
 */
abstract class ReminderWorker(
    context: Context,
    params: WorkerParameters,
    private val deepLinkKey: String,
    private val titleKey: String,
    private val descriptionKey: String
) : Worker(context, params) {

    override fun doWork(): Result {
        val context = applicationContext
        val channelId = context.getString(R.string.default_notification_channel_id)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26; re-creating one with an existing id keeps its
        // importance, so this can run for every reminder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH)
            )
        }
        // setPackage confines the deep link to this app's own activities.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(inputData.getString(deepLinkKey)))
            .setPackage(context.packageName)
        // FLAG_IMMUTABLE is required for pending intents from Android 12; FLAG_UPDATE_CURRENT
        // refreshes the extras if the request code is reused.
        val contentIntent = PendingIntent.getActivity(
            context, id.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification_icon)
            .setContentTitle(inputData.getString(titleKey))
            .setContentText(inputData.getString(descriptionKey))
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .build()
        notificationManager.notify(id.hashCode(), notification)
        return Result.success()
    }
}
