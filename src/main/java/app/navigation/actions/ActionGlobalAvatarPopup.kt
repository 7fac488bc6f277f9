/*
 * Builds the navigation arguments for the global avatar popup action. getArguments puts the
 * wrapped person into a Bundle under "person", and equals, hashCode and toString depend on that
 * one field alone.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.common.IPerson
import com.quaderel.viamedica.R
import java.io.Serializable

public class ActionGlobalAvatarPopup(
    public val person: IPerson
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_avatarPopup

    override fun getArguments(): Bundle {
            val result = Bundle()
            // This checks the runtime object, so an IPerson implementation that is Parcelable goes
            // through putParcelable even though IPerson declares neither interface. Parcelable is
            // chosen when both interfaces apply.
            if (this.person is Parcelable) {
                result.putParcelable("person", this.person)
            } else if (this.person is Serializable) {
                result.putSerializable("person", this.person)
            } else {
                throw UnsupportedOperationException(IPerson::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class.java != this::class.java) return false

        other as ActionGlobalAvatarPopup

        if (this.person != other.person) return false

        return true
    }

    public override fun hashCode(): Int {
        // The hash is the person's own hash with no mixing, which matches equals comparing only
        // person.
        var result = person.hashCode()
        return result
    }

    public override fun toString(): String =
            "ActionGlobalAvatarPopup(person=${person})"
}
