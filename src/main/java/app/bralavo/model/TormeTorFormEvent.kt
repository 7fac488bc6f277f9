/*
 * Describes the navigation from the forms list to the form editor. The navigation component reads
 * the action id and a Bundle built from the required component and the optional form.
 */
package app.bralavo.model

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.tormetor.model.TormeTorFormDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

data class TormeTorFormEvent(
    val component: ComponentDomainModel,
    val leadForm: TormeTorFormDomainModel?
) : NavDirections {
    override fun getActionId(): Int = R.id.action_tormeTorFormsListFragment_to_tormeTorFormEditorFragment

    /**
     * Each property is stored as Parcelable if its declared class implements Parcelable, and
     * otherwise as Serializable. The check runs on the declared type rather than the runtime
     * value, so the branch taken is the same on every call.
     */
    override fun getArguments(): Bundle = Bundle().apply {
            val args = this
            when {
                Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java) -> {
                    args.putParcelable("component", this@TormeTorFormEvent.component as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java) -> {
                    args.putSerializable("component", this@TormeTorFormEvent.component as Serializable)
                }
                else -> {
                    // A component that can be neither type fails here, because the "component" key
                    // is required when the Bundle is read back.
                    throw UnsupportedOperationException(ComponentDomainModel::class.java.name.plus(" must implement Parcelable or Serializable or must be an Enum."))
                }
            }
            when {
                Parcelable::class.java.isAssignableFrom(TormeTorFormDomainModel::class.java) -> {
                    // A null leadForm still creates the "lead_form" key, holding a null value.
                    args.putParcelable("lead_form", this@TormeTorFormEvent.leadForm as Parcelable?)
                }
                Serializable::class.java.isAssignableFrom(TormeTorFormDomainModel::class.java) -> {
                    args.putSerializable("lead_form", this@TormeTorFormEvent.leadForm as Serializable?)
                }
            }
        }

    override fun toString(): String =
        "ActionTormeTorFormsListFragmentToTormeTorFormEditorFragment(component=" + component + ", leadForm=" + leadForm + ")"
}
