/*
 * Paged RecyclerView adapter for the see-all screen. Each row is a SectionEventViewHolder built
 * from item_see_all_events and bound to one EventDomainModel with the Function3 listener given at
 * construction. Every bind path runs the same steps: name the card for transitions, check the item
 * and listener, and call SectionEventViewHolder.bind.
 */
package app.ui.eventlist;

import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import app.navigation.NavigationHelpers;
import app.ui.diff.ItemDiffCallback;

import com.quaderel.domain.event.model.EventDomainModel;
import com.quaderel.viamedica.R;

import java.util.List;

public final class SeeAllEventsAdapter extends PagedListAdapter {
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(17);
    public final Function3 listener;

    public SeeAllEventsAdapter(Function3 eventActionListener) {
        super(DIFF_CALLBACK);
        this.listener = eventActionListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
        SectionEventViewHolder sectionEventViewHolder = (SectionEventViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(sectionEventViewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        if (!list.isEmpty()) {
            EventDomainModel eventDomainModel = (EventDomainModel) getItem(i);
            StringBuilder sb = new StringBuilder();
            sb.append("join_activity_transition");
            // This name has no underscore before the id, and bind then sets
            // join_activity_transition_<id> on the same card. For id 7 the name left on the view
            // is join_activity_transition_7, not join_activity_transition7.
            sb.append(eventDomainModel != null ? Integer.valueOf(eventDomainModel.id) : null);
            ViewCompat.setTransitionName(sectionEventViewHolder.itemView.findViewById(R.id.event_view_holder_container), sb.toString());
            // A null item, possible for an unloaded page when placeholders are on, throws here,
            // after the text "null" was already appended to the name.
            Intrinsics.checkNotNull(eventDomainModel);
            // The listener is checked at bind time, not in the constructor, so a null listener
            // fails only once a row is bound.
            Intrinsics.checkNotNullParameter(this.listener, "listener");
            sectionEventViewHolder.bind(eventDomainModel, this.listener);
            return;
        }
        bindItem(sectionEventViewHolder, i);
    }

    public final void bindItem(SectionEventViewHolder sectionEventViewHolder, int i) {
        Intrinsics.checkNotNullParameter(sectionEventViewHolder, "holder");
        StringBuilder sb = new StringBuilder();
        sb.append("join_activity_transition");
        EventDomainModel eventDomainModel = (EventDomainModel) getItem(i);
        sb.append(eventDomainModel != null ? Integer.valueOf(eventDomainModel.id) : null);
        ViewCompat.setTransitionName(sectionEventViewHolder.itemView.findViewById(R.id.event_view_holder_container), sb.toString());
        Object item = getItem(i);
        Intrinsics.checkNotNull(item);
        Intrinsics.checkNotNullParameter(this.listener, "listener");
        sectionEventViewHolder.bind((EventDomainModel) item, this.listener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates SectionEventViewHolder.
        bindItem((SectionEventViewHolder) viewHolder, i);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new SectionEventViewHolder(NavigationHelpers.inflate(viewGroup, R.layout.item_see_all_events, viewGroup, false,
                "from(parent.context).inf…ll_events, parent, false)"));
    }
}
