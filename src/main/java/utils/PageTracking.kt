package utils

import androidx.fragment.app.Fragment
import app.analytics.events.AnalyticsEventLogger
import com.quaderel.app.firebase.analytics.ViewTag

/** Logs that the booking component [componentId] shows its list [page]. */
fun Fragment.trackPage(componentId: String, page: String) =
    AnalyticsEventLogger.logDisplayScreen(ViewTag.BookingViewTag, componentId.toIntOrNull(), page)
