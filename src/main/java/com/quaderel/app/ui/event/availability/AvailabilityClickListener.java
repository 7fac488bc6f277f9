/*
 * Handles two kinds of click on the availability screen, chosen by the type code given at
 * construction. Type 0 sends the fragment's current availabilities to its view model. Any other
 * type adds a new range bar for the view model's current day. The new bar is kept in the
 * fragment's rangeBars list and appended to the seek bar container, and its delete callback hands
 * it back to the fragment.
 */
package com.quaderel.app.ui.event.availability;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import app.agenda2.CalendarDay;

import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.viamedica.R;

import dates.DateUtils;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;
import rangebar.AvailabilityRangeBar;

import unavailability.Sponsor;

public final class AvailabilityClickListener implements android.view.View.OnClickListener {
    public final AvailabilityFragment fragment;
    public final int type;

    public AvailabilityClickListener(AvailabilityFragment fragment, int type) {
        super();
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0:
                this.fragment.getAvailabilityViewModel().sendAvailability(this.fragment.getAvailabilities());
                break;
            default:
                AvailabilityFragment availabilityFragment = this.fragment;
                CalendarDay currentDay = availabilityFragment.getAvailabilityViewModel().getCurrentDay();
                // With no current day selected, the click does nothing.
                if (currentDay != null) {
                    String timezone = availabilityFragment.eventTimezone;
                    // An unset eventTimezone or eventColors raises
                    // UninitializedPropertyAccessException, so the fragment must set both before
                    // this button is pressed.
                    if (timezone == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_eventTimezone");
                        throw null;
                    }

                    // The pair's first and second values become the start and end of the new bar's
                    // availability for the current day, worked out with the event timezone.
                    Pair dayRange = DateUtils.getTimeRange(currentDay, timezone);
                    Context context = availabilityFragment.getContext();
                    // Throws if the fragment is no longer attached to a context.
                    Intrinsics.checkNotNull(context);
                    EventColorsDomainModel eventColors = availabilityFragment.eventColors;
                    if (eventColors == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_eventColors");
                        throw null;
                    }

                    String rangeTimezone = availabilityFragment.eventTimezone;
                    if (rangeTimezone == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_eventTimezone");
                        throw null;
                    }

                    AvailabilityRangeBar rangeBar = new AvailabilityRangeBar(context, eventColors, rangeTimezone);
                    long start = ((Number)dayRange.getFirst()).longValue();
                    long end = ((Number)dayRange.getSecond()).longValue();
                    rangeBar.setAvailability(new Sponsor(currentDay, start, end));
                    // The callback returns Unit because the listener is a Kotlin function type.
                    rangeBar.setOnDeleteClickListener(bar -> {
                        availabilityFragment.onRangeBarDeleted((AvailabilityRangeBar) bar);
                        return kotlin.Unit.INSTANCE;
                    });
                    // The same bar instance is stored in rangeBars, shown in the container and
                    // later passed to onRangeBarDeleted.
                    availabilityFragment.rangeBars.add(rangeBar);
                    LinearLayout container = (LinearLayout)availabilityFragment.requireView().findViewById(R.id.availability_seek_bars_container_linear_layout);
                    container.addView(rangeBar);
                }
        }

    }
}
