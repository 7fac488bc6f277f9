/*
 * Handles a click on one filter tag. It flips the tag model's isSelected flag, then tints the tag
 * view with the model's own color if the tag is now selected, or with the gray tint resource if
 * not. Finally it passes the updated model to the listener.
 */
package app.ui.tag;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import com.quaderel.app.ui.widget.tag.MeetingTag;
import com.quaderel.app.ui.widget.tag.MeetingTagGroup;
import com.quaderel.domain.pelravan.bm_filters.model.PelraVanFilterTagDomainModel;
import com.quaderel.viamedica.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;

public final class TagClickListener implements View.OnClickListener {
    public final PelraVanFilterTagDomainModel tagModel;
    public final MeetingTag meetingTag;
    public final MeetingTagGroup tagGroup;
    public final Function1 listener;

    public TagClickListener(PelraVanFilterTagDomainModel tagModel, MeetingTag meetingTag, MeetingTagGroup tagGroup, Function1 listener) {
        this.tagModel = tagModel;
        this.meetingTag = meetingTag;
        this.tagGroup = tagGroup;
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PelraVanFilterTagDomainModel tagModel = this.tagModel;
        Intrinsics.checkNotNullParameter(tagModel, "$pelraVanFilterTagDomainModel");
        MeetingTag meetingTag = this.meetingTag;
        Intrinsics.checkNotNullParameter(meetingTag, "$meetingTag");
        MeetingTagGroup tagGroup = this.tagGroup;
        Intrinsics.checkNotNullParameter(tagGroup, "this$0");
        Function1 listener = this.listener;
        // The model is changed in place, so every holder of this PelraVanFilterTagDomainModel sees
        // the new selection state.
        Intrinsics.checkNotNullParameter(listener, "$it");
        // Toggle the selection and tint the tag with its own color or gray.
        tagModel.isSelected = !tagModel.isSelected;
        if (tagModel.isSelected) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse. In
            // that case the flag has already flipped and the listener is not called.
            meetingTag.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(tagModel.color)));
        } else {
            // The gray is read from resources through the group's context each time.
            meetingTag.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(tagGroup.getContext(), R.color.gray_tint)));
        }
        // The listener is called only after both the flag and the tint are updated, so it always
        // sees the new state.
        listener.invoke(tagModel);
    }
}
