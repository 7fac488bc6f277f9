/*
 * Describes one navigation move from the PrivaRio screen to its onboarding popup, carrying a
 * component id, its PrivaRio info and the event colors. The navigation controller takes the route
 * from getActionId and the arguments from a Bundle that getArguments builds under fixed string
 * keys. Equals and hashCode compare all three values, so two directions holding the same data
 * count as the same.
 */
package app.navigation.privario

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.quaderel.domain.component.info.ComponentInfoDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R

import java.io.Serializable

class ActionPrivaRioToOnboardingPopup(
    val componentId: Int,
    val componentInfo: ComponentInfoDomainModel.PrivaRio,
    val eventColors: EventColorsDomainModel
) : NavDirections {
    override fun getActionId(): Int = R.id.action_privaRioFragment_to_privaRioOnboardingPopup

    /**
     * Each object argument is stored through the first interface its declared type implements,
     * Parcelable before Serializable. The checks test the static class, not the runtime value, so
     * a given type takes the same branch on every call, and a type with neither interface makes
     * every call throw.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("component_id", this.componentId)
        if (Parcelable::class.java.isAssignableFrom(
                ComponentInfoDomainModel.PrivaRio::class.java
            )
        ) {
            result.putParcelable("component_info", this.componentInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ComponentInfoDomainModel.PrivaRio::class.java)) {
            result.putSerializable("component_info", this.componentInfo as Serializable)
        } else {
            throw UnsupportedOperationException(ComponentInfoDomainModel.PrivaRio::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(
                EventColorsDomainModel::class.java
            )
        ) {
            result.putParcelable("event_colors", this.eventColors as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
            result.putSerializable("event_colors", this.eventColors as Serializable)
        } else {
            throw UnsupportedOperationException(EventColorsDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes instead of using an is check, so only another
        // ActionPrivaRioToOnboardingPopup can be equal.
        if (other == null || other::class.java != ActionPrivaRioToOnboardingPopup::class.java) return false
        other as ActionPrivaRioToOnboardingPopup
        if (this.componentId != other.componentId) return false
        if (this.componentInfo != other.componentInfo) return false
        if (this.eventColors != other.eventColors) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields with multiplier 31 in the order equals checks them, so equal objects
        // get equal hashes.
        var result = this.componentId
        result = 31 * result + this.componentInfo.hashCode()
        result = 31 * result + this.eventColors.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionPrivaRioFragmentToPrivaRioOnboardingPopup(componentId=${this.componentId}, componentInfo=${this.componentInfo}, eventColors=${this.eventColors})"
}
