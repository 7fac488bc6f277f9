/*
 * Dropdown adapter that lists filter items as tags filled with each item's color. The ArrayAdapter
 * base is seeded with the item names, but the count, item text and views all come from the items
 * field. That field is kept next to originalItems, and both reach the FilterItemsFilter that
 * getFilter returns, which is built with this adapter.
 */
package app.ui.filter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.quaderel.app.model.filter.FilterItem;
import com.quaderel.app.ui.widget.tag.MeetingTag;
import com.quaderel.viamedica.R;

import app.editprofile2.FilterItemsFilter;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TagDropdownAdapter extends ArrayAdapter {
    public final List<FilterItem> originalItems;
    public final FilterItemsFilter filter;
    public final int layoutResId;
    public List<FilterItem> items;

    public TagDropdownAdapter(Context context, List<FilterItem> items) {
        // The names come from a static helper because the super call must be the first statement.
        super(context, 0, itemNames(items));
        this.layoutResId = R.layout.item_dropdown_tag;
        this.items = items;
        // Both fields start out pointing to the same list.
        this.originalItems = items;
        this.filter = new FilterItemsFilter(this, 1);
    }

    // Names handed to the ArrayAdapter base as its initial objects.
    private static ArrayList itemNames(List list) {
        Iterable<FilterItem> iterable = list;
        // The capacity is the list size, or 10 when the source is not a Collection.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (FilterItem filterItem : iterable) {
            arrayList.add(filterItem.getName());
        }
        return arrayList;
    }

    @Override
    public final int getCount() {
        // Counted from items rather than the base's names, so assigning a new items list changes
        // the row count.
        return this.items.size();
    }

    @Override
    public final Filter getFilter() {
        return this.filter;
    }

    @Override
    public final Object getItem(int position) {
        // Returns the item's name rather than the FilterItem itself.
        return this.items.get(position).getName();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (convertView == null) {
            // Inflates only when no recycled view is given; false leaves attaching the view to the
            // parent list.
            convertView = LayoutInflater.from(getContext()).inflate(this.layoutResId, parent, false);
        }
        FilterItem item = this.items.get(position);
        Intrinsics.checkNotNull(convertView);
        MeetingTag meetingTag = (MeetingTag) convertView.findViewById(R.id.item_tag);
        meetingTag.setText(item.getName());
        // parseColor throws IllegalArgumentException for a color string it cannot parse; for
        // example, #FF0000 gives opaque red.
        meetingTag.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(item.getColor())));
        // The tag takes no clicks or focus, so touches go to the dropdown row.
        meetingTag.setClickable(false);
        meetingTag.setFocusable(false);
        return convertView;
    }
}
