/*
 * Shows venue search results as rows that hold only the venue name. The venue list is read and
 * replaced through a delegate that starts empty. Each bind sets the name and a click listener
 * built from the constructor's click function and that row's venue.
 */
package app.venues;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.pelravan.dao.RoomQueryHelpers;
import app.menu.ObservableListUpdater;
import app.navigation.NavigationHelpers;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.venues.model.VenueDomainModel;
import com.quaderel.viamedica.R;

import java.util.List;

import kotlin.collections.EmptyList;

public final class VenueSearchAdapter extends RecyclerView.Adapter {
    /**
     * Property reference handed to the delegate on each get and set of the venue list.
     */
    public static final KProperty[] $$delegatedProperties = {RoomQueryHelpers.createMutablePropertyReference(VenueSearchAdapter.class, "venues", "getVenues()Ljava/util/List;")};

    public final Function1 onClickListener;

    public final ObservableListUpdater venuesDelegate;

    public VenueSearchAdapter(Function1<? super VenueDomainModel, kotlin.Unit> function1) {
        this.onClickListener = function1;
        EmptyList emptyList = EmptyList.INSTANCE;
        // The list starts empty, so there are no rows until setVenues is called.
        this.venuesDelegate = new ObservableListUpdater(24, emptyList, this);
    }

    @Override
    public final int getItemCount() {
        return getVenues().size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new VenueSearchViewHolder(NavigationHelpers.inflate(viewGroup, R.layout.item_venue_search, viewGroup, false, "from(parent.context).inf\u2026ue_search, parent, false)"));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i10) {
        // The cast fails with ClassCastException for any other holder type; only itemView is used
        // after it.
        RecyclerView.ViewHolder venueSearchViewHolder2 = (VenueSearchViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(venueSearchViewHolder2, "holder");
        // i10 must index into the current venues, otherwise get throws IndexOutOfBoundsException.
        VenueDomainModel venueDomainModel = (VenueDomainModel) getVenues().get(i10);
        Intrinsics.checkNotNullParameter(venueDomainModel, "venue");
        Function1 function1 = this.onClickListener;
        Intrinsics.checkNotNullParameter(function1, "onClickListener");
        View view = venueSearchViewHolder2.itemView;
        TextView textView = (TextView) view.findViewById(R.id.venue_search_title_text_view);
        textView.setText(venueDomainModel.getName());
        // A fresh listener on every bind keeps a recycled row tied to the venue it now shows.
        view.setOnClickListener(new ClickListener(0, function1, venueDomainModel));
    }

    public final List getVenues() {
        return (List) this.venuesDelegate.getValue(this, $$delegatedProperties[0]);
    }

    public final void setVenues(List venues) {
        this.venuesDelegate.setValue(this, $$delegatedProperties[0], venues);
    }
}
