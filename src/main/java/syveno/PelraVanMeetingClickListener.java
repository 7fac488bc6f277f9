/*
 * Handles taps on the meeting screen for one fragment, with the integer kind choosing the action.
 * Kind 0 opens a time picker for the selected day in the event's timezone. Kind 1 moves focus and
 * updates the other-time-slots button, title and list. Any other kind submits the meeting: it
 * reads the message and custom place fields, picks the free or the semi view model by the
 * component type, and calls create, accept or reschedule according to the navigation type.
 */
package syveno;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.agenda2.CalendarDay;
import app.schedule.models.MeetingsFilter;
import com.google.android.material.button.MaterialButton;
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingFragment;
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingFragmentType;
import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.viamedica.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import dates.DateUtils;

import kotlin.jvm.internal.Intrinsics;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public final class PelraVanMeetingClickListener implements View.OnClickListener {
    public final PelraVanMeetingFragment fragment;
    // Selects which view this listener handles.
    public final int kind;

    public PelraVanMeetingClickListener(PelraVanMeetingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PelraVanMeetingFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String eventTimezone = fragment._eventTimezone;
                CalendarDay calendarDay = fragment.get_freeMeetingViewModel().getCurrentlySelectedDayLiveData().getValue();
                // Nothing opens until both the event timezone and a selected day are known; a tap
                // before then is ignored.
                if (eventTimezone != null && calendarDay != null) {
                    Context context = fragment.getContext();
                    Intrinsics.checkNotNull(context);
                    // The accent colour comes from resources, while the OK and Cancel colours come
                    // from the event's primary colour.
                    int color = androidx.core.content.ContextCompat.getColor(context, R.color.button_text_red);
                    // Only when DateUtils.isSameDay reports the selected day as today in the event
                    // timezone does the picker get a lower time limit.
                    if (DateUtils.isSameDay(calendarDay, new DateTime(), eventTimezone)) {
                        DateTime now = new DateTime().withZone(DateTimeZone.forID(eventTimezone));
                        // Start at the next five-minute mark after the current event time.
                        int minuteOfHour = now.getMinuteOfHour();
                        // The minute is rounded down to a multiple of five and then moved one step
                        // forward. For example, 12 gives 10 and then 15, and 55 moves on to minute
                        // 0 of the next hour.
                        int roundedMinute = (minuteOfHour / 5) * 5;
                        // withZone keeps the instant but reads its fields in the event timezone,
                        // so the hour and minute follow the event's local clock rather than the
                        // device's.
                        DateTime start = now.withMinuteOfHour(roundedMinute).plusMinutes(5);
                        // Hour and minute are read after the five minutes are added, so at 14:57
                        // the picker opens at 15:00 rather than at 14:00.
                        int startHour = start.getHourOfDay();
                        int startMinute = start.getMinuteOfHour();
                        // The fragment is passed as the time-set listener, so the chosen time
                        // comes back through the fragment's callback.
                        TimePickerDialog dialog = TimePickerDialog.newInstance(fragment, startHour, startMinute, DateFormat.is24HourFormat(fragment.getContext()));
                        EventColorsDomainModel eventColors = fragment._eventColors;
                        if (eventColors == null) {
                            // _eventColors must be set before the tap; otherwise an
                            // uninitialized-property exception is thrown and no dialog is shown.
                            Intrinsics.throwUninitializedPropertyAccessException("_eventColors");
                            throw null;
                        }
                        dialog.setOkColor(eventColors.getPrimaryColor());
                        EventColorsDomainModel eventColors2 = fragment._eventColors;
                        if (eventColors2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("_eventColors");
                            throw null;
                        }
                        dialog.setCancelColor(eventColors2.getPrimaryColor());
                        dialog.setAccentColor(color);
                        // Hours step by 1 and minutes by 5, matching the five-minute start
                        // computed above.
                        dialog.setTimeInterval(1, 5);
                        // With this limit, no time earlier than the computed start can be picked
                        // on the current day.
                        dialog.setMinTime(startHour, startMinute, 0);
                        FragmentManager fragmentManager = fragment.getFragmentManager();
                        // getFragmentManager must return non-null here, or the check throws before
                        // the dialog is shown.
                        Intrinsics.checkNotNull(fragmentManager);
                        dialog.show(fragmentManager, "time_picker");
                    } else {
                        // Any other day opens at 0:00 with no minimum time, so every slot on that
                        // day can be picked.
                        TimePickerDialog dialog = TimePickerDialog.newInstance(fragment, 0, 0, DateFormat.is24HourFormat(fragment.getContext()));
                        EventColorsDomainModel eventColors = fragment._eventColors;
                        if (eventColors == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("_eventColors");
                            throw null;
                        }
                        dialog.setOkColor(eventColors.getPrimaryColor());
                        EventColorsDomainModel eventColors2 = fragment._eventColors;
                        if (eventColors2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("_eventColors");
                            throw null;
                        }
                        dialog.setCancelColor(eventColors2.getPrimaryColor());
                        dialog.setAccentColor(color);
                        dialog.setTimeInterval(1, 5);
                        FragmentManager fragmentManager2 = fragment.getFragmentManager();
                        Intrinsics.checkNotNull(fragmentManager2);
                        dialog.show(fragmentManager2, "time_picker");
                    }
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Focus moves to the tapped view before the three views are updated.
                view.requestFocus();
                MaterialButton materialButton = (MaterialButton) fragment._$_findCachedViewById(R.id.bm_meeting_other_time_slots_button);
                // Each cached view lookup is checked for null, so a layout without these ids
                // throws here.
                Intrinsics.checkNotNullExpressionValue(materialButton, "bm_meeting_other_time_slots_button");
                bq.a_2.gone(materialButton);
                TextView titleTextView = (TextView) fragment._$_findCachedViewById(R.id.bm_meeting_other_title_text_view);
                Intrinsics.checkNotNullExpressionValue(titleTextView, "bm_meeting_other_title_text_view");
                bq.a_2.visible(titleTextView);
                RecyclerView recyclerView = (RecyclerView) fragment._$_findCachedViewById(R.id.bm_meeting_other_time_slots_recycler_view);
                Intrinsics.checkNotNullExpressionValue(recyclerView, "bm_meeting_other_time_slots_recycler_view");
                bq.a_2.visible(recyclerView);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                view.requestFocus();
                String message = String.valueOf(((MaterialEditText) fragment._$_findCachedViewById(R.id.bm_meeting_message_edit_text)).getText());
                // Blank or whitespace-only input becomes null, so empty fields are sent as absent
                // rather than as empty strings.
                if (kotlin.text.StringsKt.isBlank(message)) {
                    message = null;
                }
                String customPlace = String.valueOf(((MaterialEditText) fragment._$_findCachedViewById(R.id.bm_meeting_free_custom_place_edit_text)).getText());
                if (kotlin.text.StringsKt.isBlank(customPlace)) {
                    customPlace = null;
                }
                PelraVanMeetingFragmentType pelraVanMeetingFragmentType = fragment.getNavArgs().type;
                // The component type decides the view model: MeetingsFilter.INSTANCE uses the free
                // meeting model, which also receives the custom place, and any other type uses the
                // semi model, which never receives it.
                if (Intrinsics.areEqual(fragment.get_componentInfo().getType(), MeetingsFilter.INSTANCE)) {
                    if (pelraVanMeetingFragmentType instanceof PelraVanMeetingFragmentType.Create) {
                        // Creating sends the id of the person from the navigation arguments
                        // together with the message and the place.
                        fragment.get_freeMeetingViewModel().createInvitation(fragment.getNavArgs().person.getId(), message, customPlace);
                        return;
                    } else if (pelraVanMeetingFragmentType instanceof PelraVanMeetingFragmentType.Accept) {
                        fragment.get_freeMeetingViewModel().acceptInvitation(((PelraVanMeetingFragmentType.Accept) pelraVanMeetingFragmentType).invitation, customPlace);
                        return;
                    } else if (pelraVanMeetingFragmentType instanceof PelraVanMeetingFragmentType.Reschedule) {
                        fragment.get_freeMeetingViewModel().rescheduleInvitation(((PelraVanMeetingFragmentType.Reschedule) pelraVanMeetingFragmentType).invitation, message, customPlace);
                        return;
                    } else {
                        // Any other navigation type makes the tap do nothing.
                        return;
                    }
                } else if (pelraVanMeetingFragmentType instanceof PelraVanMeetingFragmentType.Create) {
                    fragment.get_semiMeetingViewModel().createInvitation(fragment.getNavArgs().person.getId(), message);
                    return;
                } else if (pelraVanMeetingFragmentType instanceof PelraVanMeetingFragmentType.Accept) {
                    // In the semi flow, accepting sends neither the message nor a place.
                    fragment.get_semiMeetingViewModel().acceptInvitation(((PelraVanMeetingFragmentType.Accept) pelraVanMeetingFragmentType).invitation);
                    return;
                } else if (pelraVanMeetingFragmentType instanceof PelraVanMeetingFragmentType.Reschedule) {
                    fragment.get_semiMeetingViewModel().rescheduleInvitation(((PelraVanMeetingFragmentType.Reschedule) pelraVanMeetingFragmentType).invitation, message);
                    return;
                } else {
                    return;
                }
            }
        }
    }
}
