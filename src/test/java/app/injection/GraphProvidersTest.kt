/*
 * Builds one AppComponent per test instance from the Robolectric application and checks two of its
 * providers. In the first test, the push-notification helper posts a notification, which
 * Robolectric's NotificationManager shadow records for inspection. In the second, the dependencies
 * for the worker that loads an event's remaining components are resolved from the graph and
 * compared with the graph's own storage providers.
 */
package app.injection

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.provider.Settings
import app.analytics.events.AnalyticsEventLogger
import app.event.injection.EventComponentsDependencies
import app.notification.PushNotificationHelper
import com.quaderel.data.storage.partners.PartnersStorage
import com.quaderel.data.storage.tormetor.TormeTorStorage
import com.quaderel.data.storage.users.UserStorage
import com.google.firebase.analytics.FirebaseAnalytics
import com.quaderel.app.firebase.PushNotificationUIModel
import com.quaderel.viamedica.R
import heartbeat.HeartbeatFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import routes.ComponentRouteFactory
import tags.BusinessMatchingAcceptedFragmentTag

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GraphProvidersTest {

    private val app = RuntimeEnvironment.getApplication()
    private val component = AppComponent(HeartbeatFactory(11), ComponentRouteFactory(11), BusinessMatchingAcceptedFragmentTag(12), ComponentRouteFactory(12), app)

    /** The graph's push-notification helper posts a push on the default channel with its title and text. */
    @Test
    fun pushIsPostedOnTheDefaultChannel() {
        val helper = component.pushNotificationHelperProvider.get() as PushNotificationHelper
        // The last two fields of the UI model are expected to become the notification's title and
        // text below.
        helper.showNotification(app, PushNotificationUIModel("", "notification", "new", false, 12, "Hall B", "Doors open"))

        // single() fails the test if no notification or more than one was posted.
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        // The channel id must equal the default channel id string resource.
        assertEquals(app.getString(R.string.default_notification_channel_id), posted.channelId)
        assertEquals("Hall B", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Doors open", posted.extras.getString(Notification.EXTRA_TEXT))
    }

    /** The worker that loads an event's remaining components gets its use cases over the graph's storages. */
    @Test
    fun workerDependenciesComeFromTheGraph() {
        // Both the secure ANDROID_ID setting and the static analytics instance are set before the
        // worker provider is resolved, so anything it builds that reads them finds them in place.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device")
        AnalyticsEventLogger._firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        val dependencies = component.loadRemainingEventComponentsWorkerProvider.get() as EventComponentsDependencies
        // assertSame requires the storage repository provider to hand back the very instance the
        // worker's dependencies hold.
        assertSame(component.storageRepositoryProvider.get(), dependencies.storageRepository)
        // These three providers are checked only for the type of storage they return.
        assertTrue(component.userStorageProvider.get() is UserStorage)
        assertTrue(component.partnersStorageProvider.get() is PartnersStorage)
        assertTrue(component.tormeTorStorageProvider.get() is TormeTorStorage)
    }
}
