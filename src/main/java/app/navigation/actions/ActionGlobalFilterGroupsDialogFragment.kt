/*
 * Builds the arguments for opening the filter groups dialog: getArguments writes the categories,
 * event colors, component id and optional item id under fixed keys, paired with the action id from
 * getActionId.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.app.model.filter.FilterCategory
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

data class ActionGlobalFilterGroupsDialogFragment(
    val filterCategories: Array<FilterCategory>,
    val eventColors: EventColorsDomainModel,
    val componentId: Int,
    val itemId: String? = null
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_filterGroupsDialogFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // The array is stored as a Parcelable array, which the compiler accepts only because
            // FilterCategory is Parcelable.
            result.putParcelableArray("filter_categories", this.filterCategories)
            // Parcelable is checked first on the declared class, so the branch is fixed for every
            // call.
            if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                result.putParcelable("event_colors", this.eventColors as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)
            ) {
                result.putSerializable("event_colors", this.eventColors)
            } else {
                throw UnsupportedOperationException(
                    EventColorsDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            result.putInt("component_id", this.componentId)
            // itemId defaults to null, and a null is still put under "item_id".
            result.putString("item_id", this.itemId)
            return result
        }
}
