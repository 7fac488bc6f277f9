package directions

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.quaderel.viamedica.R

/**
 * Opens a session's details from outside the agenda (a speaker's profile): the session is the
 * last segment of its link (ComponentUrls.buildSessionUrl).
 */
data class ActionGlobalSessionDetail(
    val eventId: Int,
    val componentId: Int,
    val deepLink: String,
    val navigateBack: Boolean
) : NavDirections {

    override fun getActionId(): Int = R.id.sessionFragment

    override fun getArguments(): Bundle = bundleOf(
        "event_id" to eventId,
        "component_id" to componentId,
        "session_id" to (Uri.parse(deepLink).lastPathSegment?.toIntOrNull() ?: -1),
        "deep_link" to deepLink
    )
}
