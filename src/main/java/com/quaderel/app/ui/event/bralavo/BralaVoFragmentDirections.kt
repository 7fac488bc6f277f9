/*
 * Builds the navigation actions leaving the feed wall: thread detail through BralaVoDirections,
 * and the manage comment screen through an inline NavDirections.
 */
package com.quaderel.app.ui.event.bralavo

import android.os.Bundle
import androidx.navigation.NavDirections
import app.bralavo.state.BralaVoDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.viamedica.R

/** The feed wall's actions: to one thread, and to the screen that posts or edits a thread. */
object BralaVoFragmentDirections {

    fun navigationBralaVoToThreadDetail(
        component: ComponentDomainModel,
        channelId: Int,
        threadId: Int,
        sharedTransitionKey: String?
    ) = BralaVoDirections(component, channelId, threadId, sharedTransitionKey)

    fun navigationBralaVoToManageComment(channelId: Int, threadId: Int, component: ComponentDomainModel): NavDirections =
        object : NavDirections {
            override fun getActionId(): Int = R.id.navigation_bralaVo_to_manageComment

            // The keys channel_id, thread_id and component must match the argument names the
            // target destination reads; putSerializable compiles only because ComponentDomainModel
            // is Serializable.
            override fun getArguments(): Bundle = Bundle().apply {
                putInt("channel_id", channelId)
                putInt("thread_id", threadId)
                putSerializable("component", component)
            }
        }
}
