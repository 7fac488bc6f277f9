/*
 * Describes the navigation action from the treasure hunt screen to its prizes popup. It carries
 * the component id, the treasure hunt info, the event colours and a treasures value. The four
 * values drive equality, hashing and toString. getArguments writes each one into a Bundle under
 * its own key, and getActionId names the navigation resource id for the prizes popup.
 */
package app.treasurehunt.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.app.ui.event.treasurehunt.prizes.TreasureHuntTreasuresParcelable
import com.quaderel.domain.component.info.ComponentInfoDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

class ActionTreasureHuntToPrizesPopup(
    val componentId: Int,
    val componentInfo: ComponentInfoDomainModel.TreasureHunt,
    val eventColors: EventColorsDomainModel,
    val treasures: TreasureHuntTreasuresParcelable,
) : NavDirections {
    /**
     * All four values must match, and only an instance of this same class can be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionTreasureHuntToPrizesPopup) return false

        return componentId == other.componentId &&
                componentInfo == other.componentInfo &&
                eventColors == other.eventColors &&
                treasures == other.treasures
    }

    /**
     * Combines fields in declaration order: with componentId 2 and field hashes h1, h2 and h3, the
     * result is ((2*31+h1)*31+h2)*31+h3, and any overflow wraps within Int.
     */
    override fun hashCode(): Int {
        var result = componentId
        result = 31 * result + componentInfo.hashCode()
        result = 31 * result + eventColors.hashCode()
        result = 31 * result + treasures.hashCode()
        return result
    }

    override fun toString(): String = "ActionTreasureHuntFragmentToTreasureHuntPrizesPopup(componentId=$componentId, componentInfo=$componentInfo, eventColors=$eventColors, treasures=$treasures)"

    /**
     * Fields are written in order and the Bundle is returned only if all succeed. A field whose
     * declared class implements neither Parcelable nor Serializable throws
     * UnsupportedOperationException, and no Bundle is returned.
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
            // Parcelable is checked first, so a class implementing both interfaces is stored with
            // putParcelable.
            if (Parcelable::class.java.isAssignableFrom(TreasureHuntTreasuresParcelable::class.java)) {
                result.putParcelable("treasures", this.treasures as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TreasureHuntTreasuresParcelable::class.java)) {
                result.putSerializable("treasures", this.treasures as Serializable)
            } else {
                throw UnsupportedOperationException(TreasureHuntTreasuresParcelable::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    /**
     * The action id picks the prizes popup action, and the four values above travel with it as its
     * arguments.
     */
    override fun getActionId(): Int = R.id.action_treasureHuntFragment_to_treasureHuntPrizesPopup
}
