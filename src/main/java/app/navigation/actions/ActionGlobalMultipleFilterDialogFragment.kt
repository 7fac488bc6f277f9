/*
 * Bundles the arguments of the global multiple filter dialog action: filter categories, event
 * colours, a component id and an optional item id. getArguments writes them under
 * "filter_categories", "event_colors", "component_id" and "item_id", and equals, hashCode and
 * toString read those same four fields.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.app.model.filter.FilterCategory
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

public class ActionGlobalMultipleFilterDialogFragment(
    public val filterCategories: Array<FilterCategory>,
    public val eventColors: EventColorsDomainModel,
    public val componentId: Int,
    public val itemId: String?
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_multipleFilterDialogFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // Passing this array to putParcelableArray compiles only because FilterCategory is a
            // Parcelable type, so unlike eventColors it needs no runtime branch.
            result.putParcelableArray("filter_categories", this.filterCategories)
            // The choice depends on the declared class EventColorsDomainModel, so every call takes
            // the same branch, with Parcelable checked first.
            if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                result.putParcelable("event_colors", this.eventColors as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                result.putSerializable("event_colors", this.eventColors as Serializable)
            } else {
                throw UnsupportedOperationException(EventColorsDomainModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putInt("component_id", this.componentId)
            // A null itemId is still written, so "item_id" is present with a null value.
            result.putString("item_id", this.itemId)
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class.java != this::class.java) return false

        other as ActionGlobalMultipleFilterDialogFragment

        // Arrays are compared by reference here
        if (this.filterCategories != other.filterCategories) return false
        if (this.eventColors != other.eventColors) return false
        if (this.componentId != other.componentId) return false
        if (this.itemId != other.itemId) return false

        return true
    }

    public override fun hashCode(): Int {
        // contentHashCode hashes the array by its elements. For example, an array hash of 1,
        // colours hash 2, componentId 3 and a null itemId give ((31 * 1 + 2) * 31 + 3) * 31 + 0 =
        // 31806.
        var result = filterCategories.contentHashCode()
        result = 31 * result + eventColors.hashCode()
        result = 31 * result + componentId
        result = 31 * result + (itemId?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String =
            "ActionGlobalMultipleFilterDialogFragment(filterCategories=${filterCategories.contentToString()}, eventColors=${eventColors}, componentId=${componentId}, itemId=${itemId})"
}
