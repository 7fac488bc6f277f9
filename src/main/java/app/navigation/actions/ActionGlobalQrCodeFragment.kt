/*
 * Describes the global QR code navigation action together with its arguments: a component and an
 * optional deep link. getArguments writes these as "component" and "deep_link", and the same two
 * fields define equality, the hash and the printed form.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

public class ActionGlobalQrCodeFragment(
    public val component: ComponentDomainModel,
    public val deepLink: String?
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_qrCodeFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // The branch is chosen from ComponentDomainModel's declared class rather than from the
            // component instance, so it is constant across calls, with Parcelable taking
            // precedence.
            if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putParcelable("component", this.component as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putSerializable("component", this.component as Serializable)
            } else {
                throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The "deep_link" key is added even for a null link, with null as its value.
            result.putString("deep_link", this.deepLink)
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Subclass instances fail this exact-class check, so they never compare equal.
        if (other == null || other::class.java != this::class.java) return false

        other as ActionGlobalQrCodeFragment

        if (this.component != other.component) return false
        if (this.deepLink != other.deepLink) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = component.hashCode()
        // For example, a component hash of 6 and a null link give 31 * 6 + 0 = 186.
        result = 31 * result + (deepLink?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String =
            "ActionGlobalQrCodeFragment(component=${component}, deepLink=${deepLink})"
}
