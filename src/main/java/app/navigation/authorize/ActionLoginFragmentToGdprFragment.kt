/*
 * Builds the navigation action from the login screen to the GDPR screen. It packs the optional
 * source view tag and the required GDPR source type into a Bundle. The way each value is stored is
 * chosen by its declared class, not by the value it holds at runtime.
 */
package app.navigation.authorize

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.global.authorize.gdpr.GdprSourceType
import com.quaderel.viamedica.R
import java.io.Serializable

data class ActionLoginFragmentToGdprFragment(
  val sourceViewTag: ViewTag?,
  val gdprSourceType: GdprSourceType
) : NavDirections {
  override fun getActionId(): Int = R.id.action_loginFragment_to_gdprFragment

  @Suppress("CHANGE_TYPE_ARGUMENTS_TO_REIFIED")
  override fun getArguments(): Bundle {
      val bundle = Bundle()
      // The test checks ViewTag's class, so the same branch is taken on every call. Because of the
      // nullable cast, a null sourceViewTag is still put under its key.
      when {
        Parcelable::class.java.isAssignableFrom(ViewTag::class.java) ->
          bundle.putParcelable("source_view_tag", this.sourceViewTag as Parcelable?)
        Serializable::class.java.isAssignableFrom(ViewTag::class.java) ->
          bundle.putSerializable("source_view_tag", this.sourceViewTag as Serializable?)
        else -> throw UnsupportedOperationException("${ViewTag::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      when {
        // gdprSourceType is non-null, so this non-nullable cast never meets null. If the type were
        // neither Parcelable nor Serializable, every call would throw
        // UnsupportedOperationException.
        Parcelable::class.java.isAssignableFrom(GdprSourceType::class.java) ->
          bundle.putParcelable("gdpr_source_type", this.gdprSourceType as Parcelable)
        Serializable::class.java.isAssignableFrom(GdprSourceType::class.java) ->
          bundle.putSerializable("gdpr_source_type", this.gdprSourceType as Serializable)
        else -> throw UnsupportedOperationException("${GdprSourceType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return bundle
    }
}
