/*
 * Autocomplete adapter that shows each profile tag with its event's logo and title. The superclass
 * is seeded with the tag names, but getCount, getItem and getView read filteredTags instead.
 * FilterItemsFilter kind 0 swaps that list out, and getItem returns the tag's name as the
 * selectable String. Both lists start as the same list passed in.
 */
package app.editprofile2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaderel.app.ui.widget.tag.MeetingTag;
import com.quaderel.domain.attachment.AttachmentDomainModel;
import com.quaderel.domain.event.model.EventDomainModel;
import com.quaderel.viamedica.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import kotlin.jvm.internal.Intrinsics;
import app.editprofile.ProfileTagWithEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <p>
 * Adapter usato nell'autocomplete della lista di Tag tra cui scegliere durante l'edit del profilo.
 * </p>
 */
public final class TagDropdownAdapter extends ArrayAdapter<String> {

    /**
     * Row layout inflated in getView when there is no view to recycle.
     */
    public final int layoutResId;
    public final FilterItemsFilter tagFilter;

    /**
     * Lista mostrata nel dropdown, sostituita dal filtro ad ogni filtraggio.
     */
    public List<ProfileTagWithEvent> filteredTags;

    /**
     * Usata durante il filtraggio come lista base da cui selezionare i valori, l'adapter non la modifica.
     */
    public final List<ProfileTagWithEvent> allTags;

    /**
     * @param _tagList La lista di {@link ProfileTagWithEvent Tags con associato l'{@link EventDomainModel Evento di appartenenza}} che vengono
     *                 mostrati nell'autocomplete. Questi valori vengono filtrati dal {@link FilterItemsFilter}.
     */
    public TagDropdownAdapter(Context context, List<ProfileTagWithEvent> _tagList) {
        // namesOf runs before the fields are set and rejects a null list, so allTags and
        // filteredTags both start non-null.
        super(context, 0, namesOf(_tagList));
        layoutResId = R.layout.layout_dropdown_tag_item;
        filteredTags = _tagList;
        allTags = _tagList;
        tagFilter = new FilterItemsFilter(this, 0);
    }

    private static List<String> namesOf(List<ProfileTagWithEvent> _tagList) {
        Intrinsics.checkNotNullParameter(_tagList, "_tagList");
        // collectionSizeOrDefault uses the list's size as the initial capacity; 10 applies only to
        // iterables that are not Collections.
        ArrayList<String> names = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(_tagList, 10));
        Iterator<ProfileTagWithEvent> iterator = _tagList.iterator();
        while (iterator.hasNext()) {
            names.add(iterator.next().tag.getName());
        }
        return names;
    }

    @Override
    public int getCount() {
        // Counts the current filtered view rather than the superclass's name list, so an empty
        // filter result gives 0 rows.
        return this.filteredTags.size();
    }

    @Override
    public String getItem(int position) {
        return this.filteredTags.get(position).tag.getName();
    }

    @Override
    public Filter getFilter() {
        return tagFilter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProfileTagWithEvent tagWithEvent;
        LayoutInflater layoutInflater;
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Reuses a recycled row when one is offered. A fresh row is inflated with attachToRoot
        // false, since adapter rows must not be added to the parent here.
        if (convertView == null) {
            layoutInflater = LayoutInflater.from(getContext());
            View inflate = layoutInflater.inflate(this.layoutResId, parent, false);
            convertView = inflate;
        }
        tagWithEvent = this.filteredTags.get(position);
        View view = convertView;
        Intrinsics.checkNotNull(view);
        MeetingTag meetingTag = view.findViewById(R.id.item_tag);
        meetingTag.setText(tagWithEvent.tag.getName());
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. For
        // example, "#12" fails, while "#FF5722" tints the tag orange.
        meetingTag.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(tagWithEvent.tag.color)));
        // Keeping the tag view non-clickable and non-focusable leaves touches to the dropdown row,
        // so tapping a tag selects the row.
        meetingTag.setClickable(false);
        meetingTag.setFocusable(false);
        ImageView imageView = view.findViewById(R.id.item_tag_event_logo_image_view);
        imageView.setClipToOutline(true);
        Picasso picasso = Picasso.get();
        EventDomainModel event = tagWithEvent.event;
        AttachmentDomainModel attachment = event.logoAttachment;
        // The url is null when the event has no logo attachment.
        String url = attachment != null ? attachment.url : null;
        // The same value serves as the placeholder while loading and as the error image on
        // failure.
        RequestCreator targetPlaceholder = picasso
                .load(url)
                .placeholder(2131165433)
                .error(2131165433);
        ImageView imageView2 = view.findViewById(R.id.item_tag_event_logo_image_view);
        targetPlaceholder.into(imageView2, null);
        TextView textView = view.findViewById(R.id.item_tag_event_name_text_view);
        textView.setText(event.title);
        return convertView;
    }
}
