/*
 * Builds the navigation arguments for moving from the gamification screen to its timer screen,
 * carrying both a user and a component. Callers use the public constructor, which takes the
 * component first and forwards to the private primary constructor in user, component order.
 * getArguments stores each value in turn, using the same Parcelable-then-Serializable check as the
 * single-argument actions.
 */
package app.navigation.gamification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

/**
 * The primary constructor's order makes the data class's component1 the user and component2 the
 * component, and it also sets the property order used by toString and copy.
 */
data class ActionGamificationFragmentToGamificationTimerFragment private constructor(
    val user: UserDomainModel,
    val component: ComponentDomainModel,
) : NavDirections {

    // Public entry point takes the component first, the user second
    constructor(component: ComponentDomainModel, user: UserDomainModel) : this(user, component)

    override fun getActionId(): Int = R.id.action_gamificationFragment_to_gamificationTimerFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        when {
            Parcelable::class.java.isAssignableFrom(
                UserDomainModel::class.java
            ) -> {
                result.putParcelable("user", this.user as Parcelable)
            }

            Serializable::class.java.isAssignableFrom(
                UserDomainModel::class.java
            ) -> {
                result.putSerializable("user", this.user as Serializable)
            }

            else -> {
                throw UnsupportedOperationException(UserDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
        when {
            Parcelable::class.java.isAssignableFrom(
                ComponentDomainModel::class.java
            ) -> {
                result.putParcelable("component", this.component as Parcelable)
            }

            Serializable::class.java.isAssignableFrom(
                ComponentDomainModel::class.java
            ) -> {
                result.putSerializable("component", this.component as Serializable)
            }

            else -> {
                // If only the component type is unsupported, the user entry is already in the
                // local Bundle when this throws, but that Bundle is never returned.
                throw UnsupportedOperationException(ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
        return result
    }
}
