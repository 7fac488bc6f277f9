/*
 * A navigation action from the taxi screen to a popup. It packs a component id and two model
 * objects into a Bundle under the keys component_id, component_info and event_colors.
 */
package app.navigation.taxi

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.info.ComponentInfoDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

data class ActionTaxiFragmentToObvoNorPopup(
    val componentId: Int,
    val componentInfo: ComponentInfoDomainModel.Taxi,
    val eventColors: EventColorsDomainModel,
) : NavDirections {
    override fun getActionId(): Int = R.id.action_taxiFragment_to_obvoNorPopup
    override fun getArguments(): Bundle {
            val result = Bundle()
            // The Int is stored directly, while each object picks Parcelable or Serializable from
            // its declared class.
            result.putInt("component_id", this.componentId)
            // The check is made against the Taxi subtype, not ComponentInfoDomainModel, so that
            // subclass is the one that must implement one of the two interfaces.
            if (Parcelable::class.java.isAssignableFrom(ComponentInfoDomainModel.Taxi::class.java)) {
                result.putParcelable("component_info", this.componentInfo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ComponentInfoDomainModel.Taxi::class.java)) {
                result.putSerializable("component_info", this.componentInfo as Serializable)
            } else {
                throw UnsupportedOperationException(ComponentInfoDomainModel.Taxi::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // This is checked on its own, apart from the branch above. If either type implements
            // neither interface, the method throws and the partly filled Bundle is never returned.
            if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                result.putParcelable("event_colors", this.eventColors as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                result.putSerializable("event_colors", this.eventColors as Serializable)
            } else {
                throw UnsupportedOperationException(EventColorsDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
