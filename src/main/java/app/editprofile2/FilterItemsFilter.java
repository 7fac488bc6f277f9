/*
 * Android Filter behind the autocomplete adapters. performFiltering builds FilterResults from the
 * adapter's unfiltered list, and publishResults stores those values back as the adapter's
 * displayed list and notifies it. The adapter field is cast on every call, so kind 0 needs an
 * app.editprofile2.TagDropdownAdapter and any other kind needs an
 * app.ui.filter.TagDropdownAdapter; a mismatch throws ClassCastException. A null or empty
 * constraint returns the base list itself rather than a copy, so clearing the text brings back
 * every entry.
 */
package app.editprofile2;

import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.quaderel.app.model.filter.FilterItem;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import app.editprofile.ProfileTagWithEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Filter degli autocomplete: con filterKind 0 filtra i tag del {@link TagDropdownAdapter} confrontando i nomi in minuscolo,
 * altrimenti filtra i {@link FilterItem} del {@link app.ui.filter.TagDropdownAdapter} ignorando maiuscole e minuscole.
 * </p>
 */
public final class FilterItemsFilter extends Filter {
    public final ArrayAdapter adapter;
    public final int filterKind;

    public FilterItemsFilter(ArrayAdapter adapter, int filterKind) {
        super();
        this.filterKind = filterKind;
        this.adapter = adapter;
    }

    /**
     * Android runs this on a worker thread and then passes the result to publishResults on the UI
     * thread. This method only reads the base lists and does not touch the adapter's displayed
     * list.
     */
    @Override
    public Filter.FilterResults performFiltering(CharSequence constraint) {
        switch (filterKind) {
            case 0: {
                Filter.FilterResults results = new Filter.FilterResults();
                if (constraint != null && constraint.length() != 0) {
                    // Query and tag name are both lowercased with the default locale and then
                    // compared case-sensitively. For example, the query "CAR" becomes "car" and
                    // matches a tag named "Cardio" through "cardio".
                    String query = constraint.toString().toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(query, "this as java.lang.String).toLowerCase()");
                    ArrayList<ProfileTagWithEvent> filtered = new ArrayList<>();
                    for (ProfileTagWithEvent tagWithEvent : ((TagDropdownAdapter) adapter).allTags) {
                        String name = tagWithEvent.tag.getName().toLowerCase();
                        Intrinsics.checkNotNullExpressionValue(name, "this as java.lang.String).toLowerCase()");
                        if (kotlin.text.StringsKt.contains(name, query, false)) {
                            filtered.add(tagWithEvent);
                        }
                    }
                    results.values = filtered;
                    // count mirrors the list size so that publishResults can tell an empty match
                    // from a non-empty one.
                    results.count = filtered.size();
                } else {
                    List<ProfileTagWithEvent> allTags = ((TagDropdownAdapter) adapter).allTags;
                    results.values = allTags;
                    results.count = allTags.size();
                }
                return results;
            }
            default: {
                Filter.FilterResults results = new Filter.FilterResults();
                if (constraint != null && constraint.length() != 0) {
                    ArrayList<FilterItem> filtered = new ArrayList<>();
                    for (FilterItem filterItem : ((app.ui.filter.TagDropdownAdapter) adapter).originalItems) {
                        // In this branch the comparison itself ignores case, so "car" matches
                        // "Cardio" without lowercasing either side.
                        if (kotlin.text.StringsKt.contains(filterItem.getName(), constraint, true)) {
                            filtered.add(filterItem);
                        }
                    }
                    results.values = filtered;
                    results.count = filtered.size();
                } else {
                    List originalItems = ((app.ui.filter.TagDropdownAdapter) adapter).originalItems;
                    results.values = originalItems;
                    results.count = originalItems.size();
                }
                return results;
            }
        }
    }

    @Override
    public void publishResults(CharSequence constraint, Filter.FilterResults results) {

        switch (filterKind) {
            case 0:
                Intrinsics.checkNotNullParameter(results, "results");
                // A null values field falls back to Kotlin's shared empty list, so the adapter's
                // displayed list is not left null.
                if (results.values != null) {
                    ((TagDropdownAdapter) adapter).filteredTags = (List) results.values;
                } else {
                    ((TagDropdownAdapter) adapter).filteredTags = (List) EmptyList.INSTANCE;
                }

                // With zero matches, observers get notifyDataSetInvalidated instead of
                // notifyDataSetChanged; count, not the list, decides which one is sent.
                if (results.count > 0) {
                    ((TagDropdownAdapter) adapter).notifyDataSetChanged();
                } else {
                    ((TagDropdownAdapter) adapter).notifyDataSetInvalidated();
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(results, "results");
                if (results.values != null) {
                    ((app.ui.filter.TagDropdownAdapter) adapter).items = (List) results.values;
                } else {
                    ((app.ui.filter.TagDropdownAdapter) adapter).items = (List) EmptyList.INSTANCE;
                }

                if (results.count > 0) {
                    ((app.ui.filter.TagDropdownAdapter) adapter).notifyDataSetChanged();
                } else {
                    ((app.ui.filter.TagDropdownAdapter) adapter).notifyDataSetInvalidated();
                }
                break;
        }

    }
}
