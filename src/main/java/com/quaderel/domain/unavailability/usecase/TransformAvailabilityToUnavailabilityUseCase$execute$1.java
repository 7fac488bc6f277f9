/*
 * Turns a day's available periods into the gaps between them. The periods are sorted by start and
 * swept once, with a cursor marking the end of the time covered so far, and each stretch the
 * cursor jumps over becomes an unavailability item.
 */
package com.quaderel.domain.unavailability.usecase;

import availability.AvailabilityRequest;

import dates.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

import unavailability.Sponsor;
import unavailability.UnavailabilityItem;

import kotlin.jvm.functions.Function1;

/**
 * Step of TransformAvailabilityToUnavailabilityUseCase.execute: the parts of the request's day
 * that no available period covers become the day's unavailability.
 */
public final class TransformAvailabilityToUnavailabilityUseCase$execute$1 implements Function1<Object, List<UnavailabilityItem>> {
    public final TransformAvailabilityToUnavailabilityUseCase this$0;
    public final AvailabilityRequest $request;

    public TransformAvailabilityToUnavailabilityUseCase$execute$1(TransformAvailabilityToUnavailabilityUseCase useCase, AvailabilityRequest request) {
        this.this$0 = useCase;
        this.$request = request;
    }

    @Override
    public List<UnavailabilityItem> invoke(Object emitted) {
        // The emitted request drives the result; the captured $request field is not read here.
        AvailabilityRequest request = (AvailabilityRequest) emitted;
        Pair<Long, Long> dayRange = DateUtils.getTimeRange(request.day, request.timeZone);
        List<Sponsor> availability = new ArrayList<>(request.availability);
        // A copy is sorted so that the request's own list keeps its order, while the sweep still
        // gets ascending starts.
        Collections.sort(availability, (first, second) -> Long.compare(first.start, second.start));
        List<UnavailabilityItem> unavailability = new ArrayList<>();
        long from = dayRange.getFirst();
        for (Sponsor available : availability) {
            if (available.start > from) {
                unavailability.add(new UnavailabilityItem(0, from, available.start));
            }
            // Math.max keeps an overlapping period from moving the cursor back. For a day of 0–100
            // with periods 10–40 and 20–30, the gaps are 0–10 and then 40–100, because the cursor
            // stays at 40.
            from = Math.max(from, available.end);
        }
        // This adds the tail after the last period. No tail is added when a period reaches the
        // day's end, and an empty list yields the whole day.
        if (from < dayRange.getSecond()) {
            unavailability.add(new UnavailabilityItem(0, from, dayRange.getSecond()));
        }
        return unavailability;
    }
}
