/*
 * Shows a list of resource models in a RecyclerView, one row per model with its title, and passes
 * row clicks to the callback given at construction. The list is kept in an ObservableListUpdater
 * delegate, which starts empty and receives the adapter itself. The item count, the binding and
 * the getter all read that same delegate, keyed by the resources property reference. setResources
 * replaces the list through the same delegate.
 */
package app.navigation.resources2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import agenda.grid.ItemClickListener;

import app.menu.ObservableListUpdater;
import app.navigation.NavigationHelpers;

import com.quaderel.domain.resources.ResourceDomainModel;
import com.quaderel.viamedica.R;

import propertyrefs.PropertyReferences;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.reflect.KProperty;

public final class ResourcesAdapter extends RecyclerView.Adapter {

    /**
     * Holds a single reference to the resources property; entry 0 is the key passed to every
     * delegate getValue and setValue call.
     */
    public static final KProperty[] $$delegatedProperties;

    public final Function1 onClickListener;

    public final ObservableListUpdater resourcesDelegate;

    static {
        $$delegatedProperties = new KProperty[]{
                PropertyReferences.property(ResourcesAdapter.class, "resources", "getResources()Ljava/util/List;")};
    }

    public ResourcesAdapter(Function1 onClickListener) {
        this.onClickListener = onClickListener;
        EmptyList emptyList = EmptyList.INSTANCE;
        // Starting from the Kotlin empty list makes getItemCount return 0 until setResources is
        // called.
        this.resourcesDelegate = new ObservableListUpdater(19, emptyList, this);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        KProperty kProperty = $$delegatedProperties[0];
        return ((List) this.resourcesDelegate.getValue(this, kProperty)).size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ResourcesPlaceholderViewHolder resourcesPlaceholderViewHolder = (ResourcesPlaceholderViewHolder) holder;
        KProperty kProperty = $$delegatedProperties[0];
        // The adapter position is used directly as the list index, so it must be below the current
        // list size or List.get throws.
        ResourceDomainModel resourceDomainModel = (ResourceDomainModel) ((List) this.resourcesDelegate.getValue(this, kProperty)).get(position);
        Function1 function1 = this.onClickListener;
        View view = resourcesPlaceholderViewHolder.itemView;
        ((TextView) view.findViewById(R.id.resource_title_text_view)).setText(resourceDomainModel.title);
        // A new listener is built on every bind and captures this row's model, so a recycled view
        // reports the model it was last bound to.
        view.setOnClickListener(new ItemClickListener(21, function1, resourceDomainModel));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches rows itself.
        View viewInflateView = NavigationHelpers.inflate(viewGroup, R.layout.item_resource, viewGroup, false, "from(parent.context).inf…_resource, parent, false)");
        return new ResourcesPlaceholderViewHolder(viewInflateView);
    }

    public final List getResources() {
        return (List) this.resourcesDelegate.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * Replaces the whole list; there is no per-item update.
     */
    public final void setResources(List resources) {
        this.resourcesDelegate.setValue(this, $$delegatedProperties[0], resources);
    }
}
