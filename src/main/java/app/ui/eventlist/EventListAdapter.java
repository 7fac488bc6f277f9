/*
 * Feeds a RecyclerView from a list of EventDomainModel values, with every row drawn by
 * EventViewHolder from the item_event layout. The list type and host callbacks fixed at
 * construction are passed into each bind. ListAdapter uses DIFF_CALLBACK to work out which rows
 * changed when a new list is submitted.
 */
package app.ui.eventlist;

import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.navigation.NavigationHelpers;
import app.ui.diff.ItemDiffCallback;

import com.quaderel.app.ui.widget.eventlist.EventListType;
import com.quaderel.domain.event.model.EventDomainModel;
import com.quaderel.viamedica.R;

import java.util.List;

public final class EventListAdapter extends ListAdapter {
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(15);
    public final JalveTecSearchConfigCreator hostCallbacks;
    public final EventListType listType;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Only one view type exists, so viewType is ignored and each created holder is an
        // EventViewHolder; the casts in both onBindViewHolder methods rely on that.
        return new EventViewHolder(NavigationHelpers.inflate(viewGroup, R.layout.item_event, viewGroup, false,
                "from(parent.context).inf…tem_event, parent, false)"));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
        EventViewHolder eventViewHolder = (EventViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(eventViewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // Payloads are not read: a non-empty list and an empty one both end in the same full bind
        // of the item at position i.
        boolean z = !list.isEmpty();
        EventListType eventListType = this.listType;
        JalveTecSearchConfigCreator jalveTecSearchConfigCreator = this.hostCallbacks;
        if (z) {
            EventDomainModel eventDomainModel = (EventDomainModel) getItem(i);
            Intrinsics.checkNotNull(eventDomainModel);
            eventViewHolder.bind(eventDomainModel, eventListType, jalveTecSearchConfigCreator);
            return;
        }
        EventDomainModel eventDomainModel2 = (EventDomainModel) getItem(i);
        Intrinsics.checkNotNull(eventDomainModel2);
        eventViewHolder.bind(eventDomainModel2, eventListType, jalveTecSearchConfigCreator);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        EventViewHolder eventViewHolder = (EventViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(eventViewHolder, "holder");
        EventDomainModel eventDomainModel = (EventDomainModel) getItem(i);
        Intrinsics.checkNotNull(eventDomainModel);
        eventViewHolder.bind(eventDomainModel, this.listType, this.hostCallbacks);
    }

    /**
     * Neither argument is checked here; a null listType or hostCallbacks fails later, when
     * EventViewHolder.bind checks its parameters.
     */
    public EventListAdapter(EventListType eventListType, JalveTecSearchConfigCreator jalveTecSearchConfigCreator) {
        super(DIFF_CALLBACK);
        this.listType = eventListType;
        this.hostCallbacks = jalveTecSearchConfigCreator;
    }
}
