/*
 * Drives a RecyclerView that shows one of three kinds of list, fixed per adapter by viewType: 0
 * binds person rows, 1 binds speaker capsules, and any other value (2 from the second constructor)
 * binds event rows mixed with section headers. Both the item list and the click callback are
 * stored untyped and cast in onBindViewHolder according to viewType, so the list contents, the
 * callback arity and the mode must agree or binding fails with a ClassCastException.
 * onCreateViewHolder picks the holder class from the same mode, which matches the cast that
 * onBindViewHolder applies to each holder.
 */
package app.diff;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.NavigationHelpers;
import app.ui.eventlist.EventItem;
import app.ui.eventlist.EventListItem;
import app.ui.eventlist.SectionEventViewHolder;
import app.ui.eventlist.SectionItem;
import app.ui.list.ListDefaults;
import app.venues.ClickListener;

import com.quaderel.app.common.adapters.person.PersonViewHolder;
import com.quaderel.app.ui.widget.person.AvatarView;
import com.quaderel.domain.speakers.SpeakerDomainModel;
import com.quaderel.viamedica.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.List;

import people.PersonListItem;

import kotlin.jvm.internal.Intrinsics;

public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds a Function1 for modes 0 and 1 and a Function3 for the event mode; the bind
     * casts it to match viewType.
     */
    public final Object listener;
    /**
     * Chosen once at construction; selects the holder created, the item type read from items and
     * the callback cast in every bind.
     */
    public final int viewType;
    /**
     * Read by index only; the adapter keeps the caller's list reference, so later changes to it
     * show only after the caller notifies the adapter.
     */
    public final List items;

    /**
     * Serves modes 0 and 1; the list must be non-null, and both modes cast the callback to a
     * one-argument Function1 when binding.
     */
    public MultiTypeAdapter(int viewType, List _speakers, Function1 _onClickListener) {
        this.viewType = viewType;
        // The two branches run the same null check and differ only in the name it reports.
        switch (this.viewType) {
            case 1:
                Intrinsics.checkNotNullParameter(_speakers, "_speakers");
                break;
            default:
                Intrinsics.checkNotNullParameter(_speakers, "itemList");
                break;
        }
        this.items = _speakers;
        this.listener = _onClickListener;
    }

    /**
     * Sets the event mode; unlike the other constructor it checks neither argument for null, and
     * the three-argument callback is handed to each event holder's bind.
     */
    public MultiTypeAdapter(ArrayList items, Function3 listener) {
        this.viewType = 2;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Every mode returns the list size, so an empty list shows no rows.
     */
    public int getItemCount() {
        switch (this.viewType) {
            case 0:
            case 1:
            default:
                return this.items.size();
        }
    }

    /**
     * Each branch indexes items directly with position, relying on RecyclerView only asking for
     * positions below getItemCount.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(viewHolder, "holder");
                PersonListItem item = (PersonListItem) this.items.get(position);
                Function1 onClickListener = (Function1) this.listener;
                int personViewType = PersonViewHolder.viewType;
                ((PersonViewHolder) viewHolder).bind(item, onClickListener, false, null);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(viewHolder, "holder");
                SpeakerDomainModel speakerDomainModel = (SpeakerDomainModel) this.items.get(position);
                ListDefaults listDefaults = (ListDefaults) viewHolder;
                Function1 speakerListener = (Function1) this.listener;
                Intrinsics.checkNotNullParameter(speakerDomainModel, "speaker");
                Intrinsics.checkNotNullParameter(speakerListener, "onClickListener");
                ((AvatarView) listDefaults.itemView.findViewById(R.id.speaker_capsule_avatar_view)).setPersonAvatar(speakerDomainModel);
                ((TextView) listDefaults.itemView.findViewById(R.id.speaker_capsule_name)).setText(speakerDomainModel.getFirstName() + " " + speakerDomainModel.getLastName());
                // The listener is rebuilt on each bind with the current speaker, so a recycled row
                // does not keep the previous row's speaker.
                listDefaults.itemView.setOnClickListener(new ClickListener(18, (Object) speakerListener, (Object) speakerDomainModel));
                return;
            default:
                SectionEventViewHolder eventViewHolder = (SectionEventViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(eventViewHolder, "holder");
                EventListItem eventListItem = (EventListItem) this.items.get(position);
                if (eventListItem instanceof EventItem) {
                    // Makes the name unique per event, e.g. id 57 gives
                    // "join_activity_transition57", so shared-element transitions can tell the
                    // cards apart.
                    String transitionName = "join_activity_transition" + ((EventItem) eventListItem).event.id;
                    ViewCompat.setTransitionName(eventViewHolder.itemView.findViewById(R.id.event_view_holder_container), transitionName);
                }
                Function3 eventListener = (Function3) this.listener;
                Intrinsics.checkNotNullParameter(eventListItem, "eventListItem");
                Intrinsics.checkNotNullParameter(eventListener, "listener");
                // The same holder class serves both kinds of row, so each bind has to set which of
                // its views are shown.
                if (eventListItem instanceof SectionItem) {
                    // Section headers show only the title and hide the event card
                    View itemView = eventViewHolder.itemView;
                    TextView titleView = (TextView) itemView.findViewById(R.id.section_title_text_view);
                    Intrinsics.checkNotNullExpressionValue(titleView, "section_title_text_view");
                    bq.a_2.visible(titleView);
                    CardView container = (CardView) itemView.findViewById(R.id.event_view_holder_container);
                    Intrinsics.checkNotNullExpressionValue(container, "event_view_holder_container");
                    bq.a_2.gone(container);
                    ((TextView) itemView.findViewById(R.id.section_title_text_view)).setText(((SectionItem) eventListItem).title);
                } else if (eventListItem instanceof EventItem) {
                    // Any item that is neither a SectionItem nor an EventItem leaves the row's
                    // views as they were last bound.
                    eventViewHolder.bind(((EventItem) eventListItem).event, eventListener);
                }
                return;
        }
    }

    /**
     * The type argument is ignored; the holder class follows this.viewType, so each adapter
     * instance only ever creates one holder class.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                return new PersonViewHolder(NavigationHelpers.inflate(viewGroup, R.layout.item_person, viewGroup, false, "from(parent.context)\n   \u2026em_person, parent, false)"));
            case 1:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                return new ListDefaults(NavigationHelpers.inflate(viewGroup, R.layout.item_speaker_capsule, viewGroup, false, "from(parent.context)\n   \u2026r_capsule, parent, false)"));
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                return new SectionEventViewHolder(NavigationHelpers.inflate(viewGroup, R.layout.item_see_all_events, viewGroup, false, "from(parent.context).inf\u2026ll_events, parent, false)"));
        }
    }
}
