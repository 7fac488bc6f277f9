/*
 * Binds a list of profile tags into rows, each with a colored tag chip and a checkbox, and reports
 * the user's toggle through a two-argument callback. ListAdapter holds the list and diffs it with
 * DIFF_CALLBACK. Both bind overloads route to bindItem. bindItem uses the item's type to set the
 * checked state and to choose the value sent on click.
 */
package com.quaderel.app.ui.event.tag;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.diff.ItemDiffCallback;
import app.navigation.NavigationHelpers;
import com.quaderel.app.ui.widget.common.MeetingCheckboxView;
import com.quaderel.app.ui.widget.tag.MeetingTag;
import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel;
import com.quaderel.viamedica.R;

import eventtag.ProfileTagEvent;
import eventtag.ProfileTagRemove;
import eventtag.TagViewHolder;

import kotlin.jvm.functions.Function2;

import java.util.List;

public final class EventTagPickerAdapter extends ListAdapter {

    /**
     * Receives the row's tag and the checked state the row asks for. The row click calls it, and
     * it is also handed to the checkbox listener.
     */
    public final Function2 onCheckChangeListener;

    public final EventColorsDomainModel eventColors;

    public EventTagPickerAdapter(
        EventColorsDomainModel eventColors,
        Function2 onCheckChangeListener
    ) {
        super(DIFF_CALLBACK);

        this.eventColors = eventColors;
        this.onCheckChangeListener = onCheckChangeListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = NavigationHelpers.inflate(parent, R.layout.item_tag_picker, parent, false, "from(parent.context)\n   \u2026ag_picker, parent, false)");
        return new TagViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((TagViewHolder) viewHolder, position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        // Payloads are ignored, so a partial update rebinds the whole row.
        bindItem((TagViewHolder) viewHolder, position);
    }

    public final void bindItem(TagViewHolder holder, int position) {
        // A null item skips all binding, so the view keeps what it showed for its previous item.
        ProfileTagEvent item = (ProfileTagEvent) getItem(position);
        if (item != null) {
            EventColorsDomainModel eventColors = this.eventColors;
            Function2 onCheckChangeListener = this.onCheckChangeListener;

            View view = holder.itemView;

            //MeetingTag
            MeetingTag meetingTag = view.findViewById(R.id.item_tag_picker_meeting_tag);
            ProfileTagDomainModel tag = item.tag;
            meetingTag.setText(tag.getName());
            // Color.parseColor throws IllegalArgumentException if the tag's color string is not a
            // color it can parse, such as #RRGGBB.
            meetingTag.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(tag.color)));
            // The chip is neither clickable nor focusable, so taps on it reach the row's click
            // listener instead.
            meetingTag.setClickable(false);
            meetingTag.setFocusable(false);

            //ParentLayout
            view.setOnClickListener(v -> onCheckChangeListener.invoke(tag, !(item instanceof ProfileTagRemove)));

            //CheckBox
            MeetingCheckboxView meetingCheckboxView = view.findViewById(R.id.item_tag_picker_checkbox);
            // A ProfileTagRemove item is shown checked, and the row click sends the opposite
            // state. Tapping a checked row sends false; tapping an unchecked row sends true.
            meetingCheckboxView.setColorAndChecked(eventColors, item instanceof ProfileTagRemove);
            // The listener is built with this row's item, so a recycled view reports for the item
            // bound now, not the one it held before.
            meetingCheckboxView.setOnCheckedChangeListener(
                new EventTagPickerViewHolderBindLambda(
                    onCheckChangeListener,
                    item
                )
            );
        }
    }

    /**
     * Shared by all instances; the constructor hands it to ListAdapter to compute list
     * differences.
     */
    public static final ItemDiffCallback DIFF_CALLBACK =
        new ItemDiffCallback(26);

}
