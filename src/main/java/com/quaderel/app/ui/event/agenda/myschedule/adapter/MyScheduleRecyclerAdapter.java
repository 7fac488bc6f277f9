/*
 * Shows the "my schedule" list, in which each row is a section title, an agenda session, an
 * accepted meeting, or a booking reservation. getItemViewType maps the item's class to a number
 * from 0 to 3, onCreateViewHolder inflates the layout for that number, and onBindViewHolder uses
 * the holder's class to know how to cast the item. Meeting rows are filled in place, while the
 * other row types are handed to their holders' bind methods. Clicks go to the HostCallbacks
 * supplied by the host or to lambdas that keep a reference to this adapter.
 */
package com.quaderel.app.ui.event.agenda.myschedule.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.jvm.internal.Intrinsics;
import ui.booking.adapter.BookingViewHolder;

import schedule.BusinessMeetingClickListener;
import schedule.HostCallbacks;
import schedule.ScheduleBaseHolder;

import com.google.android.material.button.MaterialButton;
import com.quaderel.app.ui.widget.person.PersonView;
import com.quaderel.app.ui.widget.session.SessionViewHolder;
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel;
import com.quaderel.domain.pelravan.model.PelraVanPlaceTagDomainModel;
import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.domain.user.UserDomainModel;
import com.quaderel.viamedica.R;

import app.diff.ItemDiffCallback;

import kotlin.text.StringsKt;

import app.navigation.NavigationHelpers;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import meetingstatus.NonEditableStatus;

import app.myschedule.action.AgendaSessionItem;
import app.myschedule.action.BookingReservationItem;
import app.myschedule.action.PelraVanMeetingItem;
import app.myschedule.action.SectionItem;

import app.fragment.TitleViewHolder;

import agenda.grid.ItemClickListener;

import viewhelpers.ViewHelpers;

public final class MyScheduleRecyclerAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {

    /**
     * Passed unchanged to session and booking holders when they bind.
     */
    public final EventColorsDomainModel colors;

    /**
     * Used only for booking rows; meeting rows take the user id carried by each meeting item.
     */
    public final String currentUserId;

    public final HostCallbacks hostCallbacks;
    /**
     * One static diff callback is shared by every instance of the adapter.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(4);

    public MyScheduleRecyclerAdapter(EventColorsDomainModel eventColorsDomainModel, String str, HostCallbacks hostCallbacks) {
        super(DIFF_CALLBACK);
        this.colors = eventColorsDomainModel;
        this.currentUserId = str;
        this.hostCallbacks = hostCallbacks;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item instanceof AgendaSessionItem) {
            return 1;
        }
        if (item instanceof PelraVanMeetingItem) {
            return 2;
        }
        if (item instanceof SectionItem) {
            return 0;
        }
        if (item instanceof BookingReservationItem) {
            return 3;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class reflects the view type, so each cast of the item below depends on the
        // mapping in getItemViewType.
        if (holder instanceof TitleViewHolder) {
            Object item = getItem(position);
            Intrinsics.checkNotNull(item);
            ((TitleViewHolder) holder).setTitle(((SectionItem) item).title);
            return;
        }
        // Only view type 2 produces a ScheduleBaseHolder, so the item must be a meeting item.
        if (holder instanceof ScheduleBaseHolder) {
            Object item2 = getItem(position);
            Intrinsics.checkNotNull(item2);
            PelraVanMeetingItem meetingItem = (PelraVanMeetingItem) item2;
            RecyclerView.ViewHolder meetingHolder = (ScheduleBaseHolder) holder;
            PelraVanMeetingDomainModel meeting = meetingItem.pelraVanMeeting;
            String userId = meetingItem.currentUserId;
            HostCallbacks callbacks = this.hostCallbacks;
            View itemView = meetingHolder.itemView;

            // Reset every part of the reused row to its default visibility
            TextView sectionTextView = (TextView) itemView.findViewById(R.id.item_bm_accepted_section_text_view);
            // The section header text is hidden on every bind, and the other parts are made
            // visible again so that state left by a recycled row does not carry over.
            bq.a_2.gone(sectionTextView);
            Group timePlaceGroup = (Group) itemView.findViewById(R.id.item_bm_accepted_time_place_group);
            bq.a_2.visible(timePlaceGroup);
            PersonView personView = (PersonView) itemView.findViewById(R.id.item_bm_accepted_person_view);
            bq.a_2.visible(personView);
            TextView messageView = (TextView) itemView.findViewById(R.id.item_bm_accepted_message_text_view);
            bq.a_2.visible(messageView);
            View divider = itemView.findViewById(R.id.item_bm_accepted_horizontal_divider);
            bq.a_2.visible(divider);
            MaterialButton rescheduleButton = (MaterialButton) itemView.findViewById(R.id.item_bm_accepted_reschedule_button);
            bq.a_2.visible(rescheduleButton);
            MaterialButton resetCancelButton = (MaterialButton) itemView.findViewById(R.id.item_bm_accepted_cancel_button);
            bq.a_2.visible(resetCancelButton);
            MaterialButton letsTalkButton = (MaterialButton) itemView.findViewById(R.id.item_bm_accepted_lets_talk_button);
            bq.a_2.visible(letsTalkButton);

            TextView messageTextView = (TextView) itemView.findViewById(R.id.item_bm_accepted_message_text_view);
            String message = meeting.message;
            // A message that is only whitespace, for example "   ", is treated like null, and the
            // text view is hidden.
            if (message == null || StringsKt.isBlank(message)) {
                bq.a_2.gone(messageTextView);
            } else {
                messageTextView.setText(message);
                bq.a_2.visible(messageTextView);
            }

            String timeText = meetingItem.formattedTimeRange;
            // Without a formatted time range, the whole time and place group is hidden, including
            // the place text.
            if (timeText == null) {
                Group group = (Group) itemView.findViewById(R.id.item_bm_accepted_time_place_group);
                bq.a_2.gone(group);
            } else {
                Group group = (Group) itemView.findViewById(R.id.item_bm_accepted_time_place_group);
                bq.a_2.visible(group);
                ((TextView) itemView.findViewById(R.id.item_bm_accepted_time_text_view)).setText(timeText);
                TextView placeTextView = (TextView) itemView.findViewById(R.id.item_bm_accepted_place_text_view);
                PelraVanPlaceTagDomainModel placeTag = meeting.place;
                String placeName;
                // The place tag's value is used when present, and the custom place name is used
                // otherwise, which may itself be null.
                if (placeTag == null || (placeName = placeTag.value) == null) {
                    placeName = meeting.customPlaceName;
                }
                placeTextView.setText(placeName);
            }

            // Show the participant who is not the current user
            UserDomainModel otherUser = meeting.fromUser;
            // If the sender's id matches this item's user id, the recipient is shown instead; for
            // example, if fromUser has id "u1" and the user id is "u1", toUser is bound, and any
            // other id keeps fromUser.
            if (Intrinsics.areEqual(otherUser.getId(), userId)) {
                otherUser = meeting.toUser;
            }
            // The click listeners below are replaced on every bind, so a recycled row never keeps
            // the previous meeting's callbacks.
            PersonView otherPersonView = (PersonView) itemView.findViewById(R.id.item_bm_accepted_person_view);
            otherPersonView.bindUser(otherUser, false, false);
            ((MaterialButton) itemView.findViewById(R.id.item_bm_accepted_lets_talk_button))
                    .setOnClickListener(new ItemClickListener(1, callbacks, otherUser));
            ((PersonView) itemView.findViewById(R.id.item_bm_accepted_person_view))
                    .setOnViewClickListener(new MySchedulePelraVanNavigateLambda(callbacks, otherUser));
            ((MaterialButton) itemView.findViewById(R.id.item_bm_accepted_reschedule_button))
                    .setOnClickListener(new BusinessMeetingClickListener(callbacks, meeting, 0));
            ((MaterialButton) itemView.findViewById(R.id.item_bm_accepted_cancel_button))
                    .setOnClickListener(new BusinessMeetingClickListener(callbacks, meeting, 1));
            // For a non-editable meeting, the helper receives the reschedule button and returns
            // the cancel button, which is then hidden; an editable meeting bound later gets both
            // buttons back through the reset above.
            if (Intrinsics.areEqual(meeting.status, NonEditableStatus.INSTANCE)) {
                MaterialButton shownRescheduleButton = (MaterialButton) itemView.findViewById(R.id.item_bm_accepted_reschedule_button);
                MaterialButton cancelButton = (MaterialButton) ViewHelpers.hideAndFindView(shownRescheduleButton,
                        "item_bm_accepted_reschedule_button", shownRescheduleButton, itemView, R.id.item_bm_accepted_cancel_button);
                bq.a_2.gone(cancelButton);
            }
            return;
        }
        if (holder instanceof SessionViewHolder) {
            Object item3 = getItem(position);
            Intrinsics.checkNotNull(item3);
            // The session holder gets the colors, a true flag, and three lambdas; the remove
            // lambda also keeps the item.
            AgendaSessionItem agendaSessionItem = (AgendaSessionItem) item3;
            ((SessionViewHolder) holder).bind(agendaSessionItem.agendaSession, this.colors, true, new OnBindSessionClickLambda(this), new OnBindSpeakerClickLambda(this), new OnBindRemoveSessionLambda(this, agendaSessionItem));
        } else if (holder instanceof BookingViewHolder) {
            // A holder of any other class would fall through here and bind nothing.
            Object item4 = getItem(position);
            Intrinsics.checkNotNull(item4);
            BookingReservationItem bookingReservationItem = (BookingReservationItem) item4;
            ((BookingViewHolder) holder).bind(bookingReservationItem.bookingReservation, new OnBindCancelReservationLambda(this, bookingReservationItem), this.colors, this.currentUserId);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each layout is inflated into the parent without being attached, and the holder class
        // chosen here decides the branch taken later in onBindViewHolder.
        RecyclerView.ViewHolder titleViewHolder;
        if (viewType == 0) {
            View viewInflateView = NavigationHelpers.inflate(parent, R.layout.item_section, parent, false, "from(parent.context).inf…m_section, parent, false)");
            titleViewHolder = new TitleViewHolder(viewInflateView);
        } else if (viewType == 1) {
            View viewInflateView2 = NavigationHelpers.inflate(parent, R.layout.item_session, parent, false, "from(parent.context).inf…m_session, parent, false)");
            titleViewHolder = new SessionViewHolder(viewInflateView2);
        } else if (viewType == 2) {
            View viewInflateView3 = NavigationHelpers.inflate(parent, R.layout.item_business_meeting_accepted, parent, false, "from(parent.context).inf…_accepted, parent, false)");
            titleViewHolder = new ScheduleBaseHolder(viewInflateView3);
        } else {
            // Any view type outside 0 to 3 fails immediately with IllegalArgumentException.
            if (viewType != 3) {
                throw new IllegalArgumentException("Unknown type!");
            }
            View viewInflateView4 = NavigationHelpers.inflate(parent, R.layout.item_booking_reservation, parent, false, "from(parent.context).inf…servation, parent, false)");
            titleViewHolder = new BookingViewHolder(viewInflateView4);
        }
        return titleViewHolder;
    }
}
