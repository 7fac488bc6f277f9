/*
 * Describes the navigation action from a thread screen to its post screen, carrying the channel
 * id, thread id and a component model in a Bundle. Equality is still the data-class one over all
 * three fields. The hash and text form are written out by hand with the component first. For
 * example, component hash 1, channelId 2 and threadId 3 give (1·31+2)·31+3 = 1026.
 */
package app.navigation.bralavo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

data class ActionBralaVoThreadFragmentToPostBralaVoThreadFragment(
    val channelId: Int,
    val threadId: Int,
    val component: ComponentDomainModel
) : NavDirections {
    override fun getActionId(): Int = R.id.action_bralaVoThreadFragment_to_postBralaVoThreadFragment

    @Suppress("CHANGE_TYPE_ARGUMENTS_TO_REIFIED")
    override fun getArguments(): Bundle {
            val bundle = Bundle()
            // The branch depends only on ComponentDomainModel's class. Parcelable is tried before
            // Serializable, so a class that implements both is stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                bundle.putParcelable("component", component as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                bundle.putSerializable("component", component as Serializable)
            } else {
                throw UnsupportedOperationException(ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The ids are plain ints with no checks, so zero or negative values are passed on
            // unchanged.
            bundle.putInt("channel_id", this.channelId)
            bundle.putInt("thread_id", this.threadId)
            return bundle
        }

    // Hash and text list the component first, unlike the constructor order
    override fun hashCode(): Int = (component.hashCode() * 31 + channelId) * 31 + threadId

    override fun toString(): String =
        "ActionBralaVoThreadFragmentToPostBralaVoThreadFragment(component=$component, channelId=$channelId, threadId=$threadId)"
}
