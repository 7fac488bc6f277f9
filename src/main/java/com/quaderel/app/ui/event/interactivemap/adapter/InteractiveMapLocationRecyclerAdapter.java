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

import inflation.ViewInflater;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.collections.e_2;

import agenda.grid.ItemClickListener;

import mapmodels.InteractiveMapLocationModel;

import reflection.DelegatedProperty;

/**
 * Lists map locations, each row showing its title and its bravano joined into one string.
 */
public final class InteractiveMapLocationRecyclerAdapter extends RecyclerView.Adapter {
    public final Function1 onClickListener;

    /**
     * Property reference handed to the observable list so it can read and write the "locations"
     * value.
     */
    public static final DelegatedProperty[] delegatedProperties = {RoomQueryHelpers.createMutablePropertyReference(InteractiveMapLocationRecyclerAdapter.class, "locations", "getLocations()Ljava/util/List;")};

    public final ObservableListUpdater locations;

    public InteractiveMapLocationRecyclerAdapter(
        Function1 onClickListener
    ) {
        this.onClickListener = onClickListener;
        // Starts empty; replacing the list goes through the updater, which notifies this adapter.
        this.locations = new ObservableListUpdater(13, EmptyList.INSTANCE, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InteractiveMapLocationViewHolder viewHolder = (InteractiveMapLocationViewHolder) holder;

        InteractiveMapLocationModel location = (InteractiveMapLocationModel) ((List) locations.getValue(this, delegatedProperties[0])).get(position);
        Function1 onClickListener = this.onClickListener;

        View itemView = viewHolder.itemView;

        ((TextView) itemView.findViewById(R.id.item_im_location_title)).setText(location.title);
        ((TextView) itemView.findViewById(R.id.item_im_location_bravano)).setText(e_2.b0(location.bravano, null, null, null, InteractiveMapLocationRecyclerAdapter$InteractiveMapLocationViewHolder$bravanoToString$1.INSTANCE, 31));
        // Each row passes its own location to the click callback.
        itemView.setOnClickListener(new ItemClickListener(15, onClickListener, location));
    }

    @Override
    public int getItemCount() {
        return ((List) locations.getValue(this, delegatedProperties[0])).size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InteractiveMapLocationViewHolder(ViewInflater.inflate(parent, R.layout.item_interactive_map_location, parent, false, "from(parent.context).inf…_location, parent, false)"));
    }
}
