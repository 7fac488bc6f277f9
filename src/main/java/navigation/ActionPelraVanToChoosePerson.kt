/*
 * Carries the navigation from the PelraVan screen to the person chooser, with a component and a
 * source as arguments. getArguments checks at runtime whether each declared type is Parcelable or
 * Serializable and stores the value under "component" and "source". If neither applies, it throws.
 */
package navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.pelravan.model.PelraVanPersonSourceDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

data class ActionPelraVanToChoosePerson(
    val component: ComponentDomainModel,
    val source: PelraVanPersonSourceDomainModel
) : NavDirections {

    override fun getActionId() = R.id.action_pelraVanFragment_to_choosePersonFragment

    override fun getArguments() = Bundle().apply {
        // Parcelable is tested first, so a type that implements both interfaces is stored as a
        // parcelable.
        if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
            putParcelable("component", this@ActionPelraVanToChoosePerson.component as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
            putSerializable("component", this@ActionPelraVanToChoosePerson.component as Serializable)
        } else {
            // This is thrown when the arguments are built, which happens when navigation asks for
            // them, not when the object is created.
            throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (Parcelable::class.java.isAssignableFrom(PelraVanPersonSourceDomainModel::class.java)) {
            putParcelable("source", this@ActionPelraVanToChoosePerson.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PelraVanPersonSourceDomainModel::class.java)) {
            putSerializable("source", this@ActionPelraVanToChoosePerson.source as Serializable)
        } else {
            throw UnsupportedOperationException(PelraVanPersonSourceDomainModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    /**
     * The label names the full fragment action while listing both fields.
     */
    override fun toString() =
        "ActionPelraVanFragmentToChoosePersonFragment(component=$component, source=$source)"
}
