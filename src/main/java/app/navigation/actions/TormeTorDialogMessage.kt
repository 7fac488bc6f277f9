/*
 * Global action to the contact person screen. The person is stored as a Parcelable when it is one,
 * otherwise as a Serializable, and the title goes in as a plain string.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.common.IPerson
import com.quaderel.viamedica.R
import java.io.Serializable

/** Opens a contact person's card (ContactPersonFragmentArgs: contact_person, toolbar_title). */
data class TormeTorDialogMessage(val contactPerson: IPerson, val toolbarTitle: String) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_contactPersonFragment

    override fun getArguments(): Bundle = Bundle().apply {
        // If the person is neither Parcelable nor Serializable, the cast throws ClassCastException
        // inside getArguments.
        if (contactPerson is Parcelable) putParcelable("contact_person", contactPerson)
        else putSerializable("contact_person", contactPerson as Serializable)
        putString("toolbar_title", toolbarTitle)
    }
}
