/*
 * Navigation action to the venue details dialog. getArguments packs the component id, the venue
 * and the optional event colours into a Bundle under fixed keys. equals and hashCode compare all
 * three fields, so two actions with equal values count as the same.
 */
package app.venues

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.venues.model.VenueDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

class VenuesMapToVenueDetailsAction(
    val componentId: Int,
    val venue: VenueDomainModel,
    val eventColors: EventColorsDomainModel?
) : NavDirections {

    override fun getArguments(): Bundle = Bundle().apply {
        putInt("component_id", componentId)
        // The type checks run on every call and prefer Parcelable over Serializable. A model class
        // that implements neither throws UnsupportedOperationException instead of building the
        // Bundle.
        if (Parcelable::class.java.isAssignableFrom(VenueDomainModel::class.java)) {
            putParcelable("venue", venue as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VenueDomainModel::class.java)) {
            putSerializable("venue", venue as Serializable)
        } else {
            throw UnsupportedOperationException(VenueDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
            // A null eventColors is stored under the key as null.
            putParcelable("event_colors", eventColors as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
            putSerializable("event_colors", eventColors as Serializable?)
        } else {
            throw UnsupportedOperationException(EventColorsDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override fun getActionId(): Int = R.id.action_venuesMapFragment_to_venueDetailsDialogFragment
    override fun hashCode(): Int {
        // For example, componentId 5, a venue hash of 10 and null colours (hash 0) give (5 * 31 +
        // 10) * 31 + 0 = 5115.
        var result = componentId
        result = 31 * result + venue.hashCode()
        result = 31 * result + eventColors.hashCode()
        return result
    }
    override fun toString(): String = "ActionVenuesMapFragmentToVenueDetailsDialogFragment(componentId=$componentId, venue=$venue, eventColors=$eventColors)"
    /**
     * Compares the same three fields that hashCode combines, so equal actions always have equal
     * hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VenuesMapToVenueDetailsAction) return false
        if (componentId != other.componentId) return false
        if (venue != other.venue) return false
        return eventColors == other.eventColors
    }
}
