/*
 * Shows a ticket's addons as plain text rows. onCreateViewHolder builds a bare wrap-content
 * TextView in code, with no layout file, and onBindViewHolder sets that view's text to the addon's
 * name. The shared DIFF_CALLBACK decides which rows change when a new list is submitted.
 */
package addons;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.diff.ItemDiffCallback;

import com.quaderel.domain.tickets.model.EventAddonDomainModel;

/**
 * Lists the addons bought with an event ticket, one name a row.
 */
public final class PhotoBoothItemBinding extends ListAdapter<EventAddonDomainModel, PhotoBoothItemBinding.AddonViewHolder> {
    // Kinds outside 0 to 28 compare event addons.
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(29);

    public PhotoBoothItemBinding() {
        // The raw cast lets the ItemDiffCallback serve as ListAdapter's item callback.
        super((DiffUtil.ItemCallback) DIFF_CALLBACK);
    }

    @Override
    public AddonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new AddonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AddonViewHolder holder, int position) {
        EventAddonDomainModel addon = getItem(position);
        ((TextView) holder.itemView).setText(addon.name);
    }

    public static final class AddonViewHolder extends RecyclerView.ViewHolder {
        /**
         * Takes a TextView, so onBindViewHolder can cast itemView back to set the name.
         */
        public AddonViewHolder(TextView itemView) {
            super(itemView);
        }
    }
}
