/*
 * A FrameLayout that inflates its category layout into itself. After setup it shows a category
 * name above a two-column grid of partners. Child views are looked up by id once and then served
 * from a map kept per view.
 */
package app.partners.ui;

import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import partners2.PartnerDomainModel;
import partners2.PartnersCategoryDomainModel;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.quaderel.viamedica.R;

import java.util.LinkedHashMap;

public final class PartnersCategoryView extends FrameLayout {

    public final LinkedHashMap viewCache;

    public PartnersCategoryView(Context context) {
        super(context);
        this.viewCache = new LinkedHashMap();
        // attachToRoot is true, so the inflated views become children of this frame and
        // findViewById can reach them.
        LayoutInflater.from(context).inflate(R.layout.view_partners_category, this, true);
    }

    /**
     * The map is checked first. An id that is not found returns null and is not stored, so the
     * next call searches the view tree again.
     */
    public final View findCachedViewById(int id) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View viewFindViewById = findViewById(id);
        if (viewFindViewById == null) {
            return null;
        }
        linkedHashMap.put(Integer.valueOf(id), viewFindViewById);
        return viewFindViewById;
    }

    /**
     * Shows the category's name and its partners in a grid; tapping a partner hands it to the
     * listener.
     */
    public final void setup(PartnersCategoryDomainModel category, Function1<? super PartnerDomainModel, Unit> onPartnerClickListener) {
        ((TextView) findCachedViewById(R.id.partners_category_name_text_view)).setText(category.name);
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.partners_category_recycler_view);
        // Each setup call replaces both the grid layout manager and the adapter.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The lambda adapts the adapter's untyped callback by casting each clicked item back to a
        // partner model.
        recyclerView.setAdapter(new PartnersAdapter(R.layout.item_partner, category.partners, partner -> onPartnerClickListener.invoke((PartnerDomainModel) partner)));
    }
}
