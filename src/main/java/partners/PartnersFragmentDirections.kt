/*
 * Packs the partner id and component into a new Bundle for the destination behind the action id.
 */
package partners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

/**
 * Navigation from the partners list to one partner's details.
 */
data class PartnersFragmentDirections(
    val partnerId: Int,
    val component: ComponentDomainModel
) : NavDirections {
    override fun getActionId(): Int = R.id.action_partnersFragment_to_partnerDetailsFragment

    override fun getArguments(): Bundle = Bundle().apply {
        putInt("partner_id", partnerId)
        // The test is on the declared class, so every instance takes the same branch; a component
        // that is neither Parcelable nor Serializable throws ClassCastException at the else cast.
        if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
            putParcelable("component", component as Parcelable)
        } else {
            putSerializable("component", component as Serializable)
        }
    }
}
