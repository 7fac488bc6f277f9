/*
 * RecyclerView adapter that shows one row per component with its label and passes the clicked
 * component to the supplied function. The list is held in an ObservableListUpdater delegate, which
 * starts empty and is read through the property reference in DELEGATED_PROPERTIES. getItemCount
 * and onBindViewHolder both read the delegate on each call. Rows inflate
 * item_business_matching_component and are held by PelraVanEmptyHolder.
 */
package app.userprofile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.menu.ObservableListUpdater;
import app.navigation.NavigationHelpers;
import app.pelravan.dao.RoomQueryHelpers;
import app.venues.ClickListener;

import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.viamedica.R;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class PelraVanAdapter extends RecyclerView.Adapter {

    /**
     * Property reference for components, passed to the delegate on each getValue call.
     */
    public static final KProperty[] DELEGATED_PROPERTIES = {RoomQueryHelpers.createMutablePropertyReference(PelraVanAdapter.class, "components", "getComponents()Ljava/util/List;")};

    public final ObservableListUpdater components;

    public final Function1 onClickListener;

    public PelraVanAdapter(Function1 function1) {
        this.onClickListener = function1;
        EmptyList emptyList = EmptyList.INSTANCE;
        // Starts from the empty list, so getItemCount returns 0 until the delegate holds another
        // list.
        this.components = new ObservableListUpdater(25, emptyList, this);
    }

    @Override
    public final int getItemCount() {
        return ((List) this.components.getValue(this, DELEGATED_PROPERTIES[0])).size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PelraVanEmptyHolder pelraVanEmptyHolder = (PelraVanEmptyHolder) viewHolder;
        Intrinsics.checkNotNullParameter(pelraVanEmptyHolder, "holder");
        // Reads the delegate again on each bind; i must be below the list size, or List.get throws
        // IndexOutOfBoundsException.
        ComponentDomainModel componentDomainModel = (ComponentDomainModel) ((List) this.components.getValue(this, DELEGATED_PROPERTIES[0])).get(i);
        Function1 function1 = this.onClickListener;
        Intrinsics.checkNotNullParameter(componentDomainModel, "component");
        Intrinsics.checkNotNullParameter(function1, "onClickListener");
        View view = pelraVanEmptyHolder.itemView;
        TextView textView = (TextView) view.findViewById(R.id.item_bm_component_title);
        String str = componentDomainModel.label;
        textView.setText(str);
        // A new listener is set on every bind, replacing any listener left from an earlier item on
        // a recycled view.
        view.setOnClickListener(new ClickListener(6, function1, componentDomainModel));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new PelraVanEmptyHolder(NavigationHelpers.inflate(viewGroup, R.layout.item_business_matching_component, viewGroup, false, "from(parent.context)\n   \u2026component, parent, false)"));
    }
}
