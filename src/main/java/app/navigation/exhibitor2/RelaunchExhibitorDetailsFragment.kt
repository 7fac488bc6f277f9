/*
 * Describes the relaunch action for the exhibitor details screen, packing an exhibitor id and a
 * component into the Bundle that the navigation controller passes to the destination.
 */
package app.navigation.exhibitor2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

data class RelaunchExhibitorDetailsFragment(
    val exhibitorId: Int,
    val component: ComponentDomainModel
) : NavDirections {
    override fun getActionId(): Int = R.id.relaunch_exhibitor_details_fragment

    @Suppress("CHANGING_ARGUMENTS_EXECUTION_ORDER_FOR_NAMED_VS_UNNAMED_ARGUMENTS_WARNING")
    override fun getArguments(): Bundle {
            val result = Bundle()
            // The id is stored unchanged; zero or negative values are not rejected here.
            result.putInt("exhibitor_id", this.exhibitorId)
            // Parcelable wins when the model implements both interfaces, because that branch is
            // tested first.
            if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putParcelable("component", this.component as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putSerializable("component", this.component as Serializable)
            } else {
                throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
