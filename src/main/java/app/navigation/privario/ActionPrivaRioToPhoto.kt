/*
 * Describes the navigation move from the PrivaRio screen to a photo screen, packing the photo id
 * and the whole component into the Bundle handed to the navigation controller.
 */
package app.navigation.privario

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.viamedica.R

import java.io.Serializable

class ActionPrivaRioToPhoto(
    val photoId: Int,
    val component: ComponentDomainModel
) : NavDirections {
    override fun getActionId(): Int = R.id.action_privaRioFragment_to_photoFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is preferred over Serializable. The test is on the declared class of
        // ComponentDomainModel, so the same branch runs on every call, and a type that implements
        // neither throws here.
        if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
            result.putParcelable("component", this.component as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
            result.putSerializable("component", this.component as Serializable)
        } else {
            throw UnsupportedOperationException(ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Entries in a Bundle have no order; values are found only by the names photo_id and
        // component.
        result.putInt("photo_id", this.photoId)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match instead of an is check.
        if (other == null || other::class.java != ActionPrivaRioToPhoto::class.java) return false
        other as ActionPrivaRioToPhoto
        if (this.component != other.component) return false
        if (this.photoId != other.photoId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.component.hashCode()
        result = 31 * result + this.photoId
        return result
    }

    override fun toString(): String =
        "ActionPrivaRioFragmentToPhotoFragment(component=${this.component}, photoId=${this.photoId})"
}
