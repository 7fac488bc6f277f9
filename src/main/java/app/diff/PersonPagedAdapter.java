/*
 * Shows a paged list of persons, letting the paging library load items and compute list changes
 * with a shared diff callback. Every row is a PersonViewHolder built from the item_person layout,
 * and each bind hands that holder the current item plus the click callback given at construction.
 */
package app.diff;

import android.view.ViewGroup;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.NavigationHelpers;

import com.quaderel.app.common.adapters.person.PersonViewHolder;
import com.quaderel.viamedica.R;

import kotlin.jvm.functions.Function1;

import people.PersonListItem;

import kotlin.jvm.internal.Intrinsics;

public final class PersonPagedAdapter extends PagedListAdapter {

    /**
     * Static, so one diff callback instance is shared by all adapters of this class.
     */
    public static final ItemDiffCallback diffCallback = new ItemDiffCallback(0);
    public final Function1 onClickListener;

    public PersonPagedAdapter(Function1 _onClickListener) {
        super(diffCallback);
        this.onClickListener = _onClickListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PersonViewHolder personViewHolder = (PersonViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(personViewHolder, "holder");
        Function1 onClickListener = this.onClickListener;
        // With placeholders enabled, getItem returns null for rows not loaded yet, and that null
        // reaches bind as is.
        PersonListItem personListItem = (PersonListItem) getItem(position);
        personViewHolder.bind(personListItem, onClickListener, false, null);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new PersonViewHolder(NavigationHelpers.inflate(viewGroup, R.layout.item_person, viewGroup, false, "from(parent.context)\n   \u2026em_person, parent, false)"));
    }
}
