/*
 * Shows a list of resource categories in a RecyclerView, one row per category with its name, and
 * reports a tapped category through the function given at construction. The list is kept in an
 * ObservableListUpdater delegate instead of a plain field. Every read and write goes through that
 * delegate with the single KProperty in delegatedProperties, so getItemCount, onBindViewHolder and
 * getCategories all see whatever setCategories last stored.
 */
package app.navigation.resources;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import agenda.grid.ItemClickListener;

import app.menu.ObservableListUpdater;
import app.navigation.NavigationHelpers;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import com.quaderel.domain.resources.ResourceCategoryDomainModel;
import com.quaderel.viamedica.R;

import java.util.List;

import kotlin.collections.EmptyList;

import propertyrefs.PropertyReferences;

import kotlin.jvm.functions.Function1;

public final class ResourceCategoryAdapter extends RecyclerView.Adapter<ResourceCategoryHolder> {
    /**
     * Index 0 is the only entry and describes the categories property; it is the key passed on
     * every get and set of the delegate.
     */
    public static final KProperty[] delegatedProperties = {
            PropertyReferences.mutableProperty(ResourceCategoryAdapter.class, "categories", "getCategories()Ljava/util/List;")};
    public final Function1 onClickListener;
    public final ObservableListUpdater categoriesDelegate;

    public ResourceCategoryAdapter(Function1 function1) {
        this.onClickListener = function1;
        EmptyList emptyList = EmptyList.INSTANCE;
        // The list starts as Kotlin's shared empty list, so getItemCount returns 0 until
        // setCategories supplies one; the adapter itself is handed to the delegate.
        this.categoriesDelegate = new ObservableListUpdater(18, emptyList, this);
    }

    @Override
    public final int getItemCount() {
        KProperty property = delegatedProperties[0];
        // The size is read from the delegate on each call, not cached.
        return ((List) this.categoriesDelegate.getValue(this, property)).size();
    }

    @Override
    public final void onBindViewHolder(ResourceCategoryHolder resourceCategoryHolder, int position) {
        Intrinsics.checkNotNullParameter(resourceCategoryHolder, "holder");
        KProperty property = delegatedProperties[0];
        ResourceCategoryDomainModel category =
                (ResourceCategoryDomainModel) ((List) this.categoriesDelegate.getValue(this, property)).get(position);
        Intrinsics.checkNotNullParameter(category, "category");
        Function1 listener = this.onClickListener;
        Intrinsics.checkNotNullParameter(listener, "onClickListener");
        View itemView = resourceCategoryHolder.itemView;
        ((TextView) itemView.findViewById(R.id.resource_title_text_view)).setText(category.name);
        // A new click listener carrying this row's category replaces any listener left on a
        // recycled view.
        itemView.setOnClickListener(new ItemClickListener(20, listener, category));
    }

    @Override
    public final ResourceCategoryHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new ResourceCategoryHolder(NavigationHelpers.inflate(viewGroup,
                R.layout.item_resource, viewGroup, false, "from(parent.context).inf\u2026_resource, parent, false)"));
    }

    public final List getCategories() {
        return (List) this.categoriesDelegate.getValue(this, delegatedProperties[0]);
    }

    public final void setCategories(List categories) {
        this.categoriesDelegate.setValue(this, delegatedProperties[0], categories);
    }
}
