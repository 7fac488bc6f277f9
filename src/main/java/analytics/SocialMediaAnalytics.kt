package analytics

import android.os.Bundle
import app.analytics.events.AnalyticsEventLogger
import com.quaderel.app.firebase.analytics.ViewTag
import com.google.android.gms.internal.measurement.h3_2

/** Logs that a screen of this component was shown. */
fun firebaseLogScreenViewed(viewTag: ViewTag, componentId: Int) = AnalyticsEventLogger.logDisplayScreen(viewTag, componentId)

/** Logs that a news post was opened in its own app. */
fun socialMediaPostClicked(componentId: Int, postId: Int) {
    val event = h3_2("show_social_media_post", 25)
    (event.d as Bundle).putInt("component_id", componentId)
    event.d.putInt("social_media_post_id", postId)
    AnalyticsEventLogger.logEvent(event)
}
