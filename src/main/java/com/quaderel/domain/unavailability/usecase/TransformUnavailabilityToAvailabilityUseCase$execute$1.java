/*
 * Inverts unavailability into availability with the same sweep. Items are sorted by fromTimestamp,
 * a cursor walks from the day's start, and each gap before the next item becomes an available
 * Sponsor tagged with the model's day.
 */
package com.quaderel.domain.unavailability.usecase;

import availability.UnavailabilityModel;

import dates.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

import unavailability.Sponsor;
import unavailability.UnavailabilityItem;

import kotlin.jvm.functions.Function1;

/**
 * Step of TransformUnavailabilityToAvailabilityUseCase.execute: the parts of the day between the
 * unavailable periods become the day's available periods.
 */
public final class TransformUnavailabilityToAvailabilityUseCase$execute$1 implements Function1<Object, List<Sponsor>> {
    public static final TransformUnavailabilityToAvailabilityUseCase$execute$1 INSTANCE = new TransformUnavailabilityToAvailabilityUseCase$execute$1();

    @Override
    public List<Sponsor> invoke(Object emitted) {
        UnavailabilityModel model = (UnavailabilityModel) emitted;
        Pair<Long, Long> dayRange = DateUtils.getTimeRange(model.day, model.timeZone);
        List<UnavailabilityItem> unavailability = new ArrayList<>(model.unavailability);
        // The model's list is copied before sorting, so the caller's list keeps its order.
        Collections.sort(unavailability, (first, second) -> Long.compare(first.fromTimestamp, second.fromTimestamp));
        List<Sponsor> availability = new ArrayList<>();
        long from = dayRange.getFirst();
        for (UnavailabilityItem unavailable : unavailability) {
            if (unavailable.fromTimestamp > from) {
                availability.add(new Sponsor(model.day, from, unavailable.fromTimestamp));
            }
            // With items 0–20 and 50–60 on a day of 0–100, the result is 20–50 and 60–100. An item
            // nested inside an earlier one leaves the cursor where it is.
            from = Math.max(from, unavailable.toTimestamp);
        }
        if (from < dayRange.getSecond()) {
            availability.add(new Sponsor(model.day, from, dayRange.getSecond()));
        }
        return availability;
    }
}
