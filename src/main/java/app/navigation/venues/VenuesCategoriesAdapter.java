/*
 * Shows venue categories with their venue counts in a RecyclerView. Each row's pin is tinted with
 * the event's main color, and a click sends that row's VenuesCategoryWithCount to the callback.
 * The items live in an ObservableListUpdater delegate that starts empty and is read and written
 * through the itemList property reference. getItemCount, onBindViewHolder and the accessors all
 * share that delegate.
 */
package app.navigation.venues;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import agenda.grid.ItemClickListener;

import app.menu.ObservableListUpdater;
import app.navigation.NavigationHelpers;

import venuemodels.VenuesCategoryWithCount;

import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.viamedica.R;

import app.pelravan.dao.RoomQueryHelpers;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.reflect.KProperty;

public final class VenuesCategoriesAdapter extends RecyclerView.Adapter {

    /**
     * Single itemList property reference; entry 0 is the key for every delegate call.
     */
    public static final KProperty[] $$delegatedProperties;

    /**
     * Fixed at construction; its mainColor string is parsed again on every bind.
     */
    public final EventColorsDomainModel eventColors;

    public final Function1 onCategoryClickListener;

    public final ObservableListUpdater itemListDelegate;

    static {
        $$delegatedProperties = new KProperty[]{
                RoomQueryHelpers.createMutablePropertyReference(VenuesCategoriesAdapter.class, "itemList", "getItemList()Ljava/util/List;")};
    }

    public VenuesCategoriesAdapter(EventColorsDomainModel eventColorsDomainModel, Function1<? super VenuesCategoryWithCount, kotlin.Unit> onCategoryClickListener) {
        this.eventColors = eventColorsDomainModel;
        this.onCategoryClickListener = onCategoryClickListener;
        EmptyList emptyList = EmptyList.INSTANCE;
        // The empty initial list keeps the count at 0 until setItemList is called.
        this.itemListDelegate = new ObservableListUpdater(22, emptyList, this);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        KProperty kProperty = $$delegatedProperties[0];
        return ((List) this.itemListDelegate.getValue(this, kProperty)).size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VenuesPlaceholderViewHolder venuesPlaceholderViewHolder = (VenuesPlaceholderViewHolder) holder;
        KProperty kProperty = $$delegatedProperties[0];
        // The position is used directly as the list index and must be below the list size.
        VenuesCategoryWithCount categoryWithCount = (VenuesCategoryWithCount) ((List) this.itemListDelegate.getValue(this, kProperty)).get(position);
        EventColorsDomainModel eventColorsDomainModel = this.eventColors;
        Function1 function1 = this.onCategoryClickListener;
        View view = venuesPlaceholderViewHolder.itemView;
        // The listener captures this row's item, so a recycled view reports the item it was last
        // bound to.
        view.setOnClickListener(new ItemClickListener(27, function1, categoryWithCount));
        ((ConstraintLayout) view.findViewById(R.id.item_venues_category_background_constraint_layout)).setClipToOutline(true);
        ((ImageView) view.findViewById(R.id.item_venuses_category_pin_image_view)).setImageTintList(ColorStateList.valueOf(Color.parseColor(eventColorsDomainModel.mainColor)));
        ((TextView) view.findViewById(R.id.item_venues_category_name_text_view)).setText(categoryWithCount.category.getName());
        ((TextView) view.findViewById(R.id.item_venues_category_venues_count_text_view)).setText("(" + categoryWithCount.count + ")");
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false; RecyclerView attaches the row itself.
        View viewInflateView = NavigationHelpers.inflate(viewGroup, R.layout.item_venues_category, viewGroup, false, "from(parent.context).inf…_category, parent, false)");
        return new VenuesPlaceholderViewHolder(viewInflateView);
    }

    public final List getItemList() {
        return (List) this.itemListDelegate.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * Replaces the whole item list through the delegate.
     */
    public final void setItemList(List itemList) {
        this.itemListDelegate.setValue(this, $$delegatedProperties[0], itemList);
    }
}
