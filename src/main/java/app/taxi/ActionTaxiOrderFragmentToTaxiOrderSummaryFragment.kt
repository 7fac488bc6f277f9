/*
 * Navigation action to the taxi order summary screen, carrying the chosen component and the start
 * and end destinations. getArguments packs each value into a Bundle under a key equal to its
 * property name. It picks putParcelable or putSerializable from the declared model class.
 */
package app.taxi

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.taxi.model.TaxiDestinationDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

data class ActionTaxiOrderFragmentToTaxiOrderSummaryFragment(
    val component: ComponentDomainModel,
    val startPoint: TaxiDestinationDomainModel,
    val endPoint: TaxiDestinationDomainModel
) : NavDirections {

    /**
     * Action id from the navigation graph resources, which the navigator follows with these
     * arguments.
     */
    override fun getActionId(): Int = R.id.action_taxiOrderFragment_to_taxiOrderSummaryFragment

    @SuppressLint("RestrictedApi")
    override fun getArguments(): Bundle {
            // Each branch tests the declared class, not the runtime object, so every call takes
            // the same branch. If a class is neither Parcelable nor Serializable,
            // UnsupportedOperationException is thrown instead of a partial Bundle being returned.
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putParcelable("component", this.component as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                    throw UnsupportedOperationException(ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                result.putSerializable("component", this.component as Serializable)
            }

            if (Parcelable::class.java.isAssignableFrom(TaxiDestinationDomainModel::class.java)) {
                result.putParcelable("startPoint", this.startPoint as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(TaxiDestinationDomainModel::class.java)) {
                    throw UnsupportedOperationException(TaxiDestinationDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                result.putSerializable("startPoint", this.startPoint as Serializable)
            }

            // startPoint and endPoint share a type, so they go through the same branch and are
            // stored the same way.
            if (Parcelable::class.java.isAssignableFrom(TaxiDestinationDomainModel::class.java)) {
                result.putParcelable("endPoint", this.endPoint as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(TaxiDestinationDomainModel::class.java)) {
                    throw UnsupportedOperationException(TaxiDestinationDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                result.putSerializable("endPoint", this.endPoint as Serializable)
            }

            return result
        }
}
