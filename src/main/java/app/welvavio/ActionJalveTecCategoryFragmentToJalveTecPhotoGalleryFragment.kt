/*
 * Packages the move from a category screen to its photo gallery as a NavDirections object.
 * getArguments writes the component, the category id and name, and the audio-visual files into one
 * Bundle under fixed string keys, and getActionId names the navigation action to run. Both parcel
 * checks test declared classes, so their outcome is the same for every instance.
 */
package app.welvavio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.app.ui.event.jalvetec.photoviewer.JalveTecParcelable
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

data class ActionJalveTecCategoryFragmentToJalveTecPhotoGalleryFragment(

    val component: ComponentDomainModel,

    val jalveTecCategoryId: Int,

    val jalveTecCategoryName: String,

    val audioVisualFiles: JalveTecParcelable

) : NavDirections {

    override fun getArguments(): Bundle {

        val result = Bundle()
        // Parcelable is tried first; a class implementing both interfaces is always stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
            result.putParcelable("component", this.component as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
            result.putSerializable("component", this.component as Serializable)
        } else {
            throw UnsupportedOperationException(ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The category id and name go under keys starting with "audio_visuals_category", which
        // differ from the property names, so whatever reads them must use these exact keys.
        result.putInt("audio_visuals_category_id", this.jalveTecCategoryId)
        result.putString("audio_visuals_category_name", this.jalveTecCategoryName)
        // JalveTecParcelable goes through the same Parcelable-first check. If it is neither
        // Parcelable nor Serializable, getArguments throws after the earlier keys have already
        // been written.
        if (Parcelable::class.java.isAssignableFrom(JalveTecParcelable::class.java)) {
            result.putParcelable("audio_visual_files", this.audioVisualFiles as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(JalveTecParcelable::class.java)) {
            result.putSerializable("audio_visual_files", this.audioVisualFiles as Serializable)
        } else {
            throw UnsupportedOperationException(JalveTecParcelable::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun getActionId(): Int {

        return R.id.action_jalveTecCategoryFragment_to_jalveTecPhotoGalleryFragment
    }
}
