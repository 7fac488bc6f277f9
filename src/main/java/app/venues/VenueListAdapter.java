/*
 * Shows venues in a list, each row holding the venue name, its distance and a background that
 * depends on the kind of entry. The list is read and replaced through a delegate that starts
 * empty. Every binding path, including onCreateViewHolder, works with VenueDistanceViewHolder. A
 * bind either redraws the whole row or, when the first payload is a VenueDistancePayload, only the
 * distance text. Row clicks are wired to the click function passed to the constructor.
 */
package app.venues;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import app.pelravan.dao.RoomQueryHelpers;
import app.menu.ObservableListUpdater;
import app.navigation.NavigationHelpers;
import kotlin.jvm.functions.Function1;
import agenda.grid.ItemClickListener;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.domain.venues.model.VenueDomainModel;
import com.quaderel.viamedica.R;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

public final class VenueListAdapter extends RecyclerView.Adapter {
    /**
     * Property reference handed to the delegate on each get and set of the item list.
     */
    public static final KProperty[] delegatedProperties = {RoomQueryHelpers.createMutablePropertyReference(VenueListAdapter.class, "itemList", "getItemList()Ljava/util/List;")};

    public final ObservableListUpdater itemsDelegate;

    public final Function1 onVenueClickListener;

    public final EventColorsDomainModel eventColors;

    public VenueListAdapter(EventColorsDomainModel eventColorsDomainModel, Function1<? super VenueDomainModel, kotlin.Unit> function1) {
        this.eventColors = eventColorsDomainModel;
        this.onVenueClickListener = function1;
        EmptyList emptyList = EmptyList.INSTANCE;
        // The list starts empty, so getItemCount returns 0 until setItems is called.
        this.itemsDelegate = new ObservableListUpdater(23, emptyList, this);
    }

    public final List getItems() {
        return (List) this.itemsDelegate.getValue(this, delegatedProperties[0]);
    }

    public final void setItems(List items) {
        this.itemsDelegate.setValue(this, delegatedProperties[0], items);
    }

    /**
     * Linear scan for the first entry whose venue has the given id. For example, ids [5, 8, 8]
     * with venueId 8 give 1, and an id that is not present gives -1.
     */
    public final int findPositionOfVenue(int venueId) {
        Iterator<VenueListItem> it = getItems().iterator();
        int i10 = 0;
        while (true) {
            if (!it.hasNext()) {
                i10 = -1;
                break;
            }
            if (it.next().venue.getVenueId() == venueId) {
                break;
            }
            i10++;
        }
        return i10;
    }

    @Override
    public final int getItemCount() {
        return getItems().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i10) {
        // Full binds go through bindItem; the cast fails with ClassCastException for any other
        // holder type.
        VenueDistanceViewHolder venueDistanceViewHolder2 = (VenueDistanceViewHolder) viewHolder;
        bindItem(venueDistanceViewHolder2, i10);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new VenueDistanceViewHolder(NavigationHelpers.inflate(viewGroup, R.layout.item_venue, viewGroup, false, "from(parent.context).inf\u2026tem_venue, parent, false)"));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i10, List payloads) {
        VenueDistanceViewHolder venueDistanceViewHolder2 = (VenueDistanceViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(venueDistanceViewHolder2, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Only the first payload is checked. A VenueDistancePayload redraws just the distance,
        // while any other payload, or an empty payload list, redraws the whole row. For example,
        // payloads [VenueDistancePayload(2.5)] set only the distance text, to the 2.5 value.
        if (!payloads.isEmpty()) {
            Object obj = payloads.get(0);
            if (obj instanceof VenueDistancePayload) {
                venueDistanceViewHolder2.bindDistance(((VenueDistancePayload) obj).distance);
                return;
            } else {
                bindItem(venueDistanceViewHolder2, i10);
                return;
            }
        }
        bindItem(venueDistanceViewHolder2, i10);
    }

    public final void bindItem(VenueDistanceViewHolder viewHolder, int i10) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // i10 must be a valid index into the current items, or get throws
        // IndexOutOfBoundsException.
        VenueListItem venueListItem = (VenueListItem) getItems().get(i10);
        Intrinsics.checkNotNullParameter(venueListItem, "listItem");
        Function1 function1 = this.onVenueClickListener;
        Intrinsics.checkNotNullParameter(function1, "onVenueClickListener");
        EventColorsDomainModel eventColorsDomainModel = this.eventColors;
        Intrinsics.checkNotNullParameter(eventColorsDomainModel, "eventColors");
        // Color.parseColor throws IllegalArgumentException if the primary color string cannot be
        // parsed, which aborts the bind.
        int color = Color.parseColor(eventColorsDomainModel.getPrimaryColor());
        View view = viewHolder.itemView;
        TextView textView = (TextView) view.findViewById(R.id.item_venue_title_text_view);
        VenueDomainModel venue = venueListItem.venue;
        textView.setText(venue.getName());
        // The distance is written here as well, so a full bind also refreshes it.
        viewHolder.bindDistance(venue.getDistanceInKilometers());
        // Highlighted entries get the primary color at alpha 100 of 255, so it shows lighter. All
        // other entries get plain white, which also resets a recycled row that was highlighted
        // before.
        if (venueListItem instanceof HighlightedVenueItem) {
            ((ConstraintLayout) view.findViewById(R.id.item_venue_constraint_layout)).setBackgroundColor(ColorUtils.setAlphaComponent(color, 100));
        } else {
            ((ConstraintLayout) view.findViewById(R.id.item_venue_constraint_layout)).setBackgroundColor(Color.WHITE);
        }
        // A new listener is set on every bind, so a recycled row always refers to the entry it now
        // shows.
        view.setOnClickListener(new ItemClickListener(29, function1, venueListItem));
    }
}
