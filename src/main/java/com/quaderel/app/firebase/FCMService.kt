/*
 * Receives Firebase Cloud Messaging pushes and token refreshes, and routes them either to a system
 * notification or to local in-app broadcasts. A push is handled only when its data map carries a
 * "notification" entry. Inbox-subtype models reach the app as a local broadcast only while the
 * process is in the foreground. Every other case goes to PushNotificationHelper, which injection
 * in onCreate has to supply first.
 */
package com.quaderel.app.firebase

import android.app.ActivityManager
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.quaderel.app.MeetingAppApplication
import com.quaderel.domain.notifications.NotificationSubtype
import dagger.android.HasServiceInjector
import javax.inject.Inject
import app.notification.PushNotificationHelper

class FCMService : FirebaseMessagingService() {
    @Inject
    lateinit var pushNotificationHelper: PushNotificationHelper

    private val localBroadcastManager by lazy { LocalBroadcastManager.getInstance(this) }

    override fun onMessageReceived(message: RemoteMessage) {
        // Messages without this data key, such as notification-only payloads, are dropped
        // silently.
        val notificationData = message.data["notification"] ?: return
        var model = bq.a_2.parsePushNotification(notificationData)
        if (model.title == null || model.message == null) {
            // Both fields are replaced together, so a model missing just one field also loses its
            // other parsed value.
            model = model.copy(
                title = message.notification?.title,
                message = message.notification?.body
            )
        }

        // Inbox updates go to the running app as a broadcast while it is in the foreground
        if (model.subtype == NotificationSubtype.INBOX.value) {
            // getMyMemoryState fills this object with the current process state, and its
            // importance picks the branch.
            val myProcess = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(myProcess)
            if (myProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                pushNotificationHelper.showNotification(applicationContext, model)
            } else {
                // The subtype string is also the broadcast action, so receivers must register for
                // exactly that value.
                val intent = Intent(model.subtype).apply {
                    putExtra("notification", model)
                }
                localBroadcastManager.sendBroadcast(intent)
            }
        } else {
            pushNotificationHelper.showNotification(applicationContext, model)
        }
    }

    override fun onNewToken(token: String) {
        gt.a_2.a("newToken! $token")
        // Only the event is broadcast and the token is not attached, so listeners must fetch it
        // themselves.
        val intent = Intent("firebase_token_refreshed")
        localBroadcastManager.sendBroadcast(intent)
    }

    /**
     * Injection runs before super.onCreate(), so pushNotificationHelper is set before any message
     * arrives. The application must be a HasServiceInjector, or this throws.
     */
    override fun onCreate() {
        val application = application
        if (application !is HasServiceInjector) {
            throw RuntimeException(
                String.format(
                    "%s does not implement %s",
                    application::class.java.canonicalName,
                    HasServiceInjector::class.java.canonicalName
                )
            )
        }
        (application as MeetingAppApplication).serviceDispatchingAndroidInjector.inject(this@FCMService)
        super.onCreate()
    }
}
