/*
 * A RecyclerView adapter for map locations whose list is held by an ObservableListUpdater
 * delegate: setLocations hands a new list to that delegate, and getLocations reads it back. The
 * item count and each bind read the list through getLocations. Each row shows the location name
 * and the names of its bravano joined with ", ", and a tap on the row is routed through an
 * ItemClickListener that holds the supplied function and that row's location.
 */
package com.quaderel.app.ui.event.interactivemap.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderel.viamedica.R;

import app.menu.ObservableListUpdater;

import kotlin.jvm.functions.Function1;

import app.pelravan.dao.RoomQueryHelpers;

import holders.InteractiveMapLocationViewHolder;

import android.view.LayoutInflater;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import agenda.grid.ItemClickListener;

import interactivemap.InteractiveMapLocationModel;
import app.exhibitor.items.ExhibitorDomainModel;

import kotlin.reflect.KProperty;

/**
 * Lists map locations, each row showing its title and its bravano joined into one string.
 */
public final class InteractiveMapLocationRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * Receives the tapped location; it is not invoked here but passed into each row's
     * ItemClickListener.
     */
    public final Function1 onClickListener;

    /**
     * Property reference for "locations", handed to the delegate on every read and write so it
     * knows which property it backs.
     */
    public static final KProperty[] delegatedProperties = {RoomQueryHelpers.createMutablePropertyReference(InteractiveMapLocationRecyclerAdapter.class, "locations", "getLocations()Ljava/util/List;")};

    public final ObservableListUpdater locationsDelegate;

    public InteractiveMapLocationRecyclerAdapter(
        Function1<? super InteractiveMapLocationModel, kotlin.Unit> onClickListener
    ) {
        this.onClickListener = onClickListener;
        // The delegate is given the empty list as its initial value, so the adapter has a list to
        // read before setLocations is first called.
        this.locationsDelegate = new ObservableListUpdater(13, EmptyList.INSTANCE, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InteractiveMapLocationViewHolder viewHolder = (InteractiveMapLocationViewHolder) holder;

        // The position indexes the list held by the delegate at bind time.
        InteractiveMapLocationModel location = (InteractiveMapLocationModel) getLocations().get(position);
        Function1 onClickListener = this.onClickListener;

        View itemView = viewHolder.itemView;

        ((TextView) itemView.findViewById(R.id.item_im_location_title)).setText(location.name);
        ((TextView) itemView.findViewById(R.id.item_im_location_bravano)).setText(CollectionsKt.joinToString(location.bravano, ", ", "", "", -1, "...", (ExhibitorDomainModel exhibitor) -> exhibitor.name));
        // A fresh listener is set on every bind, so a recycled row reports the location it was
        // last bound to rather than an earlier one.
        itemView.setOnClickListener(new ItemClickListener(15, onClickListener, location));
    }

    @Override
    public int getItemCount() {
        return getLocations().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        return new InteractiveMapLocationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_interactive_map_location, parent, false));
    }

    public final List getLocations() {
        return (List) this.locationsDelegate.getValue(this, delegatedProperties[0]);
    }

    /**
     * The new list replaces the current one through the delegate; the adapter keeps no copy of its
     * own.
     */
    public final void setLocations(List locations) {
        this.locationsDelegate.setValue(this, delegatedProperties[0], locations);
    }
}
