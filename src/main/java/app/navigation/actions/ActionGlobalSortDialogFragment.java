/*
 * Bundles an array of sort items, optional event colours, a component id and an optional item id
 * as arguments for the global action to the sort dialog. getArguments stores the array as a
 * Parcelable array and chooses Parcelable or Serializable storage for the colours from the model
 * class at run time. The equality, hash and debug-string methods use all four fields.
 */
package app.navigation.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.quaderel.app.model.sort.SortItem;
import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.viamedica.R;

import java.io.Serializable;
import java.util.Arrays;

import strings.StringSuffix;
import kotlin.jvm.internal.Intrinsics;

public final class ActionGlobalSortDialogFragment implements NavDirections {
    public final SortItem[] sortItems;
    public final EventColorsDomainModel eventColors;
    public final int componentId;
    public final String itemId;
    public final int actionId;

    public ActionGlobalSortDialogFragment(SortItem[] sortItems, EventColorsDomainModel eventColors, int componentId, String itemId) {
        // Unlike the filter action's constructor, this one does not check sortItems for null;
        // Arrays.hashCode and Arrays.toString accept null, returning 0 and "null".
        this.sortItems = sortItems;
        this.eventColors = eventColors;
        this.componentId = componentId;
        this.itemId = itemId;
        this.actionId = R.id.action_global_sortDialogFragment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionGlobalSortDialogFragment)) {
            return false;
        }
        ActionGlobalSortDialogFragment actionGlobalSortDialogFragment = (ActionGlobalSortDialogFragment) obj;
        // The array is compared through areEqual, which for arrays means the same array object,
        // not equal contents.
        if (!Intrinsics.areEqual(this.sortItems, actionGlobalSortDialogFragment.sortItems) || !Intrinsics.areEqual(this.eventColors, actionGlobalSortDialogFragment.eventColors) || this.componentId != actionGlobalSortDialogFragment.componentId || !Intrinsics.areEqual(this.itemId, actionGlobalSortDialogFragment.itemId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArray("sort_items", (Parcelable[]) this.sortItems);
        // If EventColorsDomainModel is neither Parcelable nor Serializable, the colours are left
        // out of the Bundle entirely.
        if (Parcelable.class.isAssignableFrom(EventColorsDomainModel.class)) {
            bundle.putParcelable("event_colors", (Parcelable) (Object) this.eventColors);
        } else if (Serializable.class.isAssignableFrom(EventColorsDomainModel.class)) {
            bundle.putSerializable("event_colors", this.eventColors);
        }
        bundle.putInt("component_id", this.componentId);
        bundle.putString("item_id", this.itemId);
        return bundle;
    }

    @Override
    public final int hashCode() {
        int result = Arrays.hashCode(this.sortItems) * 31;
        EventColorsDomainModel colors = this.eventColors;
        // Each step multiplies the running total by 31 before adding the next field, and a null
        // colours or itemId adds 0; componentId sits between them, so field position changes the
        // result.
        result = ((result + (colors == null ? 0 : colors.hashCode())) * 31 + this.componentId) * 31;
        String id = this.itemId;
        return result + (id != null ? id.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return StringSuffix.finishWithString(new StringBuilder("ActionGlobalSortDialogFragment(sortItems=").append(Arrays.toString(this.sortItems))
                .append(", eventColors=").append(this.eventColors).append(", componentId=").append(this.componentId).append(", itemId="), this.itemId, ')');
    }
}
