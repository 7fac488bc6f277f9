/*
 * A navigation action to the feed wall thread screen. getActionId names the action, and
 * getArguments packs the four values into a new Bundle under the keys that screen reads.
 */
package app.bralavo.state

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.viamedica.R

/** The feed wall's action to one thread: the thread screen reads these keys (BralaVoThreadFragmentArgs). */
data class BralaVoDirections(
    val component: ComponentDomainModel,
    val channelId: Int,
    val threadId: Int,
    val sharedTransitionKey: String?
) : NavDirections {

    override fun getActionId(): Int = R.id.navigation_bralaVo_to_threadDetail

    override fun getArguments(): Bundle = Bundle().apply {
        putSerializable("component", component)
        putInt("channel_id", channelId)
        putInt("thread_id", threadId)
        // A null key is stored as null, so the thread screen must allow it to be missing.
        putString("shared_transition_key", sharedTransitionKey)
    }
}
