/*
 * Feeds a RecyclerView from a paged list of EventDomainModel values and picks the row layout from
 * the list type given at construction. FEATURED_EVENTS rows use FeaturedEventViewHolder with
 * item_featured_event, and every other type uses EventViewHolder with item_event. Since listType
 * is final, onCreateViewHolder and both onBindViewHolder methods always agree on the holder class,
 * which is what makes their casts hold.
 */
package app.ui.eventlist;

import android.view.ViewGroup;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.navigation.NavigationHelpers;
import app.ui.diff.ItemDiffCallback;

import com.quaderel.app.ui.widget.eventlist.EventListType;
import com.quaderel.domain.event.model.EventDomainModel;
import com.quaderel.viamedica.R;

import java.util.List;

public final class EventPagedListAdapter extends PagedListAdapter {
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(16);
    public final JalveTecSearchConfigCreator hostCallbacks;
    public final EventListType listType;

    public EventPagedListAdapter(EventListType eventListType, JalveTecSearchConfigCreator jalveTecSearchConfigCreator) {
        super(DIFF_CALLBACK);
        this.listType = eventListType;
        this.hostCallbacks = jalveTecSearchConfigCreator;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i, List list) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // With payloads the item is bound directly; without them the two-argument overload does
        // the same work, so a partial update still rebinds the whole row.
        if (!list.isEmpty()) {
            EventDomainModel eventDomainModel = (EventDomainModel) getItem(i);
            if (this.listType == EventListType.FEATURED_EVENTS) {
                FeaturedEventViewHolder featuredEventViewHolder = (FeaturedEventViewHolder) holder;
                // getItem can return null for a position whose page is not yet loaded when the
                // paged list uses placeholders; this check then throws instead of binding.
                Intrinsics.checkNotNull(eventDomainModel);
                featuredEventViewHolder.bind(eventDomainModel, this.hostCallbacks);
                return;
            }
            EventViewHolder eventViewHolder = (EventViewHolder) holder;
            Intrinsics.checkNotNull(eventDomainModel);
            eventViewHolder.bind(eventDomainModel, this.listType, this.hostCallbacks);
            return;
        }
        // Empty payloads mean a full bind, handled by the two-argument overload below.
        onBindViewHolder(holder, i);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The view type argument is ignored; the choice rests on listType alone, so one adapter
        // never mixes featured and normal rows.
        if (this.listType == EventListType.FEATURED_EVENTS) {
            viewHolder = new FeaturedEventViewHolder(NavigationHelpers.inflate(viewGroup, R.layout.item_featured_event, viewGroup, false,
                    "from(parent.context)\n   …red_event, parent, false)"));
        } else {
            viewHolder = new EventViewHolder(NavigationHelpers.inflate(viewGroup, R.layout.item_event, viewGroup, false,
                    "from(parent.context).inf…tem_event, parent, false)"));
        }
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (this.listType == EventListType.FEATURED_EVENTS) {
            FeaturedEventViewHolder featuredEventViewHolder = (FeaturedEventViewHolder) holder;
            Object item = getItem(i);
            Intrinsics.checkNotNull(item);
            featuredEventViewHolder.bind((EventDomainModel) item, this.hostCallbacks);
            return;
        }
        EventViewHolder eventViewHolder = (EventViewHolder) holder;
        Object item2 = getItem(i);
        Intrinsics.checkNotNull(item2);
        eventViewHolder.bind((EventDomainModel) item2, this.listType, this.hostCallbacks);
    }
}
