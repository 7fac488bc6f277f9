/*
 * Carries the navigation from the PelraVan screen to its onboarding popup, with a component id,
 * PelraVan component info and event colours as arguments. getArguments writes the id as a plain
 * int. It then stores each object as Parcelable or Serializable, whichever its declared class
 * implements, and throws if it implements neither.
 */
package navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.info.ComponentInfoDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

data class ActionPelraVanToOnboardingPopup(
    val componentId: Int,
    val componentInfo: ComponentInfoDomainModel.PelraVan,
    val eventColors: EventColorsDomainModel
) : NavDirections {

    override fun getActionId() = R.id.action_pelraVanFragment_to_pelraVanOnboardingPopup

    override fun getArguments() = Bundle().apply {
        // The id is a primitive, so it needs no type check and is read back under "component_id".
        putInt("component_id", this@ActionPelraVanToOnboardingPopup.componentId)

        // The check uses the declared class ComponentInfoDomainModel.PelraVan, so every instance
        // takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(ComponentInfoDomainModel.PelraVan::class.java)) {
            putParcelable("component_info", this@ActionPelraVanToOnboardingPopup.componentInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ComponentInfoDomainModel.PelraVan::class.java)) {
            putSerializable("component_info", this@ActionPelraVanToOnboardingPopup.componentInfo as Serializable)
        } else {
            throw UnsupportedOperationException(ComponentInfoDomainModel.PelraVan::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }

        // The event colours go under "event_colors", and the same Parcelable-before-Serializable
        // order applies, so a class with both is parcelled.
        if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
            putParcelable("event_colors", this@ActionPelraVanToOnboardingPopup.eventColors as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
            putSerializable("event_colors", this@ActionPelraVanToOnboardingPopup.eventColors as Serializable)
        } else {
            // This is reached only if EventColorsDomainModel implements neither interface, and it
            // aborts building the whole bundle.
            throw UnsupportedOperationException(EventColorsDomainModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    /**
     * All three arguments appear in the text, which helps tell apart directions with equal ids but
     * different colours.
     */
    override fun toString() =
        "ActionPelraVanFragmentToPelraVanOnboardingPopup(componentId=$componentId, " +
                "componentInfo=$componentInfo, eventColors=$eventColors)"
}
