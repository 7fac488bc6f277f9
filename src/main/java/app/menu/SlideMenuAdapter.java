/*
 * Shows the slide menu as a RecyclerView list of rows inflated from layout_text_button. The rows
 * are held in an ObservableListUpdater of kind 0. setMenuElements stores the list there, which
 * then pushes a DiffUtil diff of the old list against the new one back into this adapter, while
 * getItemCount and onBindViewHolder read the stored list. Binding colors each row from the item's
 * event colors according to its subtype, and the constructor's listener is passed to every view
 * holder.
 */
package app.menu;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.pelravan.dao.RoomQueryHelpers;
import app.navigation.NavigationHelpers;
import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import runtime.Checks;

import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.viamedica.R;

import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;

public final class SlideMenuAdapter extends RecyclerView.Adapter {

    /**
     * The single property reference for menuElements. Both accessors pass it to the delegate,
     * whose getValue and setValue require a KProperty.
     */
    public static final KProperty[] propertyRefs = {RoomQueryHelpers.createMutablePropertyReference(SlideMenuAdapter.class, "menuElements", "getMenuElements()Ljava/util/List;")};

    /**
     * Not called in this class; it is passed to each ComponentMenuViewHolder as it is created.
     */
    public final Function2 listener;

    public final ObservableListUpdater menuElementsDelegate;

    public SlideMenuAdapter(Function2 onSessionSelectionChangeListener) {
        this.listener = onSessionSelectionChangeListener;
        EmptyList emptyList = EmptyList.INSTANCE;
        // The empty starting list triggers no diff, so the adapter reports zero items until the
        // first setMenuElements.
        this.menuElementsDelegate = new ObservableListUpdater(0, emptyList, this);
    }

    public final List getMenuElements() {
        KProperty menuElementsProperty = propertyRefs[0];
        return (List) this.menuElementsDelegate.getValue(this, menuElementsProperty);
    }

    public final void setMenuElements(List list) {
        // The delegate stores the list, then computes the diff and dispatches it to this adapter
        // on the calling thread. RecyclerView expects such notifications on the main thread.
        this.menuElementsDelegate.setValue(this, propertyRefs[0], list);
    }

    @Override
    public final int getItemCount() {
        return getMenuElements().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ComponentMenuViewHolder componentMenuViewHolder = (ComponentMenuViewHolder) holder;
        Checks.checkNotNullParameter(componentMenuViewHolder, "holder");
        // Every element must be a ComponentMenuItemBase, or this cast throws ClassCastException.
        ComponentMenuItemBase componentMenuItemBase = (ComponentMenuItemBase) getMenuElements().get(position);
        Checks.checkNotNullParameter(componentMenuItemBase, "menuItem");
        View view = componentMenuViewHolder.itemView;
        EventColorsDomainModel eventColorsDomainModel = componentMenuItemBase.eventColors;
        // Each color string is parsed with Color.parseColor on every bind, and a malformed one
        // throws IllegalArgumentException.
        int mainColor = Color.parseColor(eventColorsDomainModel.mainColor);
        int primaryColor = Color.parseColor(eventColorsDomainModel.menuItemTextColor);
        int secondaryColor = Color.parseColor(eventColorsDomainModel.selectedMenuItemTextColor);
        int tertiaryColor = Color.parseColor(eventColorsDomainModel.selectedMenuItemBackgroundColor);
        boolean isComponentMenuItem = componentMenuItemBase instanceof ComponentMenuItem;
        ComponentDomainModel componentDomainModel = componentMenuItemBase.component;
        // A ComponentMenuItem row uses the menu text color for its arrow, icon and title on a
        // transparent background. Setting the background explicitly clears a selected color left
        // over from a recycled row.
        if (isComponentMenuItem) {
            ((ImageView) view.findViewById(R.id.text_button_arrow_button)).setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
            Map iconMap = MenuIcons.iconDrawableMap;
            ImageView imageView = (ImageView) view.findViewById(R.id.text_button_icon_image_view);
            Checks.checkNotNullExpressionValue(imageView, "text_button_icon_image_view");
            MenuIcons.loadIcon(imageView, componentDomainModel.icon, eventColorsDomainModel.menuItemTextColor);
            ((TextView) view.findViewById(R.id.text_button_title_text_view)).setTextColor(primaryColor);
            ((LinearLayout) view.findViewById(R.id.text_button_root_view)).setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.transparent));
            ((TextView) view.findViewById(R.id.text_button_title_text_view)).setText(componentDomainModel.label);
            // Plain items get click mode 0; entries below get mode 1.
            view.setOnClickListener(new ComponentMenuClickListener(componentMenuViewHolder, componentMenuItemBase, 0));
            return;
        }
        // A ComponentMenuEntry row uses the selected text and background colors. An item of
        // neither subtype leaves the recycled row as it was last bound.
        if (componentMenuItemBase instanceof ComponentMenuEntry) {
            ((ImageView) view.findViewById(R.id.text_button_arrow_button)).setColorFilter(secondaryColor, PorterDuff.Mode.SRC_IN);
            Map secondaryIconMap = MenuIcons.iconDrawableMap;
            ImageView secondaryImageView = (ImageView) view.findViewById(R.id.text_button_icon_image_view);
            Checks.checkNotNullExpressionValue(secondaryImageView, "text_button_icon_image_view");
            MenuIcons.loadIcon(secondaryImageView, componentDomainModel.icon, eventColorsDomainModel.selectedMenuItemTextColor);
            ((TextView) view.findViewById(R.id.text_button_title_text_view)).setTextColor(secondaryColor);
            ((LinearLayout) view.findViewById(R.id.text_button_root_view)).setBackgroundColor(tertiaryColor);
            ((TextView) view.findViewById(R.id.text_button_title_text_view)).setText(componentDomainModel.label);
            view.setOnClickListener(new ComponentMenuClickListener(componentMenuViewHolder, componentMenuItemBase, 1));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Checks.checkNotNullParameter(viewGroup, "parent");
        // The row is inflated with attachToRoot false because RecyclerView adds the row to the
        // list itself.
        return new ComponentMenuViewHolder(NavigationHelpers.inflate(viewGroup, R.layout.layout_text_button, viewGroup, false, "from(parent.context).inf\u2026xt_button, parent, false)"), this.listener);
    }
}
