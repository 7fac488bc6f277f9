package app.di

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import app.heartbeat.AppModule
import app.notification.PushNotificationHelper
import com.quaderel.app.firebase.PushNotificationUIModel
import com.quaderel.viamedica.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreServicesProviderTest {

    /** The app module's notification helper posts a push on the default channel with its title and text. */
    @Test
    fun pushIsPostedOnTheDefaultChannel() {
        val app = RuntimeEnvironment.getApplication()
        val helper = CoreServicesProvider(AppModule(0), { app }, 6).get() as PushNotificationHelper
        helper.showNotification(app, PushNotificationUIModel("", "notification", "new", false, 12, "Hall B", "Doors open"))

        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals(app.getString(R.string.default_notification_channel_id), posted.channelId)
        assertEquals("Hall B", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Doors open", posted.extras.getString(Notification.EXTRA_TEXT))
    }
}
