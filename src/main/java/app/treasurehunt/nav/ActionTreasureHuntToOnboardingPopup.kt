/*
 * Describes the navigation action from the treasure hunt screen to its onboarding popup, carrying
 * a component id, the treasure hunt info and the event colours. equals and hashCode compare these
 * three values, so two instances with equal arguments count as the same action. getArguments packs
 * the values into a Bundle under fixed keys. getActionId supplies the navigation resource id that
 * the arguments travel with.
 */
package app.treasurehunt.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.info.ComponentInfoDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

class ActionTreasureHuntToOnboardingPopup(
    val componentId: Int,
    val componentInfo: ComponentInfoDomainModel.TreasureHunt,
    val eventColors: EventColorsDomainModel,
) : NavDirections {
    /**
     * Equal only for the same class with equal componentId, componentInfo and eventColors.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionTreasureHuntToOnboardingPopup) return false

        return componentId == other.componentId &&
                componentInfo == other.componentInfo &&
                eventColors == other.eventColors
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 each time with Int
     * wraparound, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = componentId
        result = 31 * result + componentInfo.hashCode()
        result = 31 * result + eventColors.hashCode()
        return result
    }

    override fun toString(): String = "ActionTreasureHuntFragmentToTreasureHuntOnboardingPopup(componentId=$componentId, componentInfo=$componentInfo, eventColors=$eventColors)"

    /**
     * Each object field is stored as Parcelable if its declared class implements it, else as
     * Serializable, else an UnsupportedOperationException is thrown. The check uses the declared
     * class, so every call takes the same branch.
     */
    override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("component_id", this.componentId)
            if (Parcelable::class.java.isAssignableFrom(ComponentInfoDomainModel.TreasureHunt::class.java)) {
                result.putParcelable("component_info", this.componentInfo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ComponentInfoDomainModel.TreasureHunt::class.java)) {
                result.putSerializable("component_info", this.componentInfo as Serializable)
            } else {
                throw UnsupportedOperationException(ComponentInfoDomainModel.TreasureHunt::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                result.putParcelable("event_colors", this.eventColors as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                result.putSerializable("event_colors", this.eventColors as Serializable)
            } else {
                throw UnsupportedOperationException(EventColorsDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    /**
     * The action id selects the navigation graph action, and the Bundle above supplies its
     * arguments.
     */
    override fun getActionId(): Int = R.id.action_treasureHuntFragment_to_treasureHuntOnboardingPopup
}
