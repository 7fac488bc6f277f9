/*
 * Builds the arguments of the global action to the meeting screen. Each getArguments call makes a
 * fresh Bundle: component and person go through put, which picks the storing method by runtime
 * type, while type and navigation_origin are stored as Serializable directly.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingFragmentType
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingNavigationOrigin
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

/**
 * Navigation to the business matching meeting screen: the component, the other person, what the
 * screen is opened for and where it was opened from (the keys PelraVanMeetingFragmentArgs reads).
 */
class ActionGlobalPelraVanMeetingFragment(
    val component: ComponentDomainModel,
    val person: IPerson,
    val type: PelraVanMeetingFragmentType,
    val navigationOrigin: PelraVanMeetingNavigationOrigin
) : NavDirections {

    override fun getActionId(): Int = R.id.action_global_pelraVanMeetingFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        put(result, "component", component)
        put(result, "person", person)
        result.putSerializable("type", type)
        result.putSerializable("navigation_origin", navigationOrigin)
        return result
    }

    /**
     * Parcelable is tested first, so a value that implements both is stored as a Parcelable. A
     * value that implements neither throws UnsupportedOperationException when getArguments runs,
     * not when the action is built.
     */
    private fun put(bundle: Bundle, key: String, value: Any) {
        when (value) {
            is Parcelable -> bundle.putParcelable(key, value)
            is Serializable -> bundle.putSerializable(key, value)
            else -> throw UnsupportedOperationException(
                value::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
    }
}
