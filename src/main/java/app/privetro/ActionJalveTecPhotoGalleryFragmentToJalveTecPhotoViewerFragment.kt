/*
 * Navigation action from the photo gallery to the photo viewer that carries the component, the
 * audio-visual files and the selected file. getArguments packs the three values into a fresh
 * Bundle under fixed keys, and the viewer must read them back under the same names. equals,
 * hashCode and toString all cover these three values.
 */
package app.privetro

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.app.ui.event.jalvetec.photoviewer.JalveTecParcelable
import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

class ActionJalveTecPhotoGalleryFragmentToJalveTecPhotoViewerFragment(
  public val component: ComponentDomainModel,
  public val audioVisualFiles: JalveTecParcelable,
  public val selectedAudioVisualFile: AudioVisualDomainModel
) : NavDirections {
  public override fun getActionId(): Int = R.id.action_jalveTecPhotoGalleryFragment_to_jalveTecPhotoViewerFragment

  /**
   * Each argument's declared class is checked, not the runtime object. Parcelable is tried before
   * Serializable, so a type implementing both is stored as Parcelable.
   */
  public override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        result.putParcelable("component", this.component as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        result.putSerializable("component", this.component as Serializable)
      } else {
        // This throws when getArguments is called, not when the action is built, so a type with
        // neither interface fails only when the arguments are requested.
        throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(JalveTecParcelable::class.java)) {
        result.putParcelable("audio_visual_files", this.audioVisualFiles as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(JalveTecParcelable::class.java)) {
        result.putSerializable("audio_visual_files", this.audioVisualFiles as Serializable)
      } else {
        throw UnsupportedOperationException(JalveTecParcelable::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(AudioVisualDomainModel::class.java)) {
        result.putParcelable("selected_audio_visual_file", this.selectedAudioVisualFile as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AudioVisualDomainModel::class.java)) {
        result.putSerializable("selected_audio_visual_file", this.selectedAudioVisualFile as
            Serializable)
      } else {
        throw UnsupportedOperationException(AudioVisualDomainModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  /**
   * Two actions are equal when all three arguments are equal, whatever their identity.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionJalveTecPhotoGalleryFragmentToJalveTecPhotoViewerFragment) return false
    if (this.component != other.component) return false
    if (this.audioVisualFiles != other.audioVisualFiles) return false
    if (this.selectedAudioVisualFile != other.selectedAudioVisualFile) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = component.hashCode()
    // Multiplying by 31 before adding each field keeps hashCode in line with equals and makes the
    // order of the fields count.
    result = 31 * result + audioVisualFiles.hashCode()
    result = 31 * result + selectedAudioVisualFile.hashCode()
    return result
  }

  public override fun toString(): String {
    return  "ActionJalveTecPhotoGalleryFragmentToJalveTecPhotoViewerFragment(" +
        "component=" + component +
        ", audioVisualFiles=" + audioVisualFiles +
        ", selectedAudioVisualFile=" + selectedAudioVisualFile +
        ")"
  }
}
