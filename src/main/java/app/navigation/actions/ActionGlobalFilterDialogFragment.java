/*
 * Packages a non-null array of filter items, optional event colours, a component id and an
 * optional item id as arguments for the global action to the filter dialog. getArguments writes
 * the array as a Parcelable array and chooses Parcelable or Serializable storage for the colours
 * by checking the model class at run time. equals, hashCode and toString cover the same four
 * fields.
 */
package app.navigation.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.quaderel.app.model.filter.FilterItem;
import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.viamedica.R;

import java.io.Serializable;
import java.util.Arrays;

import strings.StringSuffix;
import kotlin.jvm.internal.Intrinsics;

public final class ActionGlobalFilterDialogFragment implements NavDirections {
    public final FilterItem[] filterItems;
    public final EventColorsDomainModel eventColors;
    public final int componentId;
    public final String itemId;
    public final int actionId;

    public ActionGlobalFilterDialogFragment(FilterItem[] filterItems, EventColorsDomainModel eventColors, int componentId, String itemId) {
        // Only filterItems is checked for null; the other reference arguments may be null and are
        // handled as such in hashCode and in the Bundle.
        Intrinsics.checkNotNullParameter(filterItems, "filterItems");
        this.filterItems = filterItems;
        this.eventColors = eventColors;
        this.componentId = componentId;
        this.itemId = itemId;
        this.actionId = R.id.action_global_filterDialogFragment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionGlobalFilterDialogFragment)) {
            return false;
        }
        ActionGlobalFilterDialogFragment actionGlobalFilterDialogFragment = (ActionGlobalFilterDialogFragment) obj;
        // areEqual on two arrays falls back to Object.equals, which for arrays is identity, so
        // instances holding distinct arrays with the same contents do not compare equal.
        if (!Intrinsics.areEqual(this.filterItems, actionGlobalFilterDialogFragment.filterItems) || !Intrinsics.areEqual(this.eventColors, actionGlobalFilterDialogFragment.eventColors) || this.componentId != actionGlobalFilterDialogFragment.componentId || !Intrinsics.areEqual(this.itemId, actionGlobalFilterDialogFragment.itemId)) {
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
        bundle.putParcelableArray("filter_items", (Parcelable[]) this.filterItems);
        // The check runs on the declared model class, not the instance; if that class is neither
        // Parcelable nor Serializable, no event_colors entry is written at all.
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
        // Arrays.hashCode folds the element hashes, so the array contributes by content rather
        // than by identity.
        int result = Arrays.hashCode(this.filterItems) * 31;
        EventColorsDomainModel colors = this.eventColors;
        result = ((result + (colors == null ? 0 : colors.hashCode())) * 31 + this.componentId) * 31;
        String id = this.itemId;
        return result + (id != null ? id.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return StringSuffix.finishWithString(new StringBuilder("ActionGlobalFilterDialogFragment(filterItems=").append(Arrays.toString(this.filterItems))
                .append(", eventColors=").append(this.eventColors).append(", componentId=").append(this.componentId).append(", itemId="), this.itemId, ')');
    }
}
