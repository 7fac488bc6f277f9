/*
 * Receives the accepted meeting as its argument. It wraps the current-event lookup in a Single,
 * and that Single's map step does the scheduling, so true is emitted only after the lookup has
 * produced a value.
 */
package com.quaderel.domain.pelravan.usecase;

import com.quaderel.domain.event.model.EventDomainModel;
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import optional.BannerOptional;

import kotlin.jvm.functions.Function1;

/** Schedules the reminder of the accepted meeting in the current event, then reports success. */
public final class AcceptPelraVanMeetingUseCase$execute$1 implements Function1<PelraVanMeetingDomainModel, SingleSource<Boolean>> {
    public final AcceptPelraVanMeetingUseCase useCase;

    public AcceptPelraVanMeetingUseCase$execute$1(AcceptPelraVanMeetingUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public SingleSource<Boolean> invoke(PelraVanMeetingDomainModel meeting) {
        // An error from the event lookup, or from scheduling, is emitted instead of true.
        return Single.wrap(useCase.getCurrentEventUseCase.execute()).map(currentEvent -> {
            EventDomainModel event = currentEvent.value;
            // With no current event nothing is scheduled, yet the result is still true.
            if (event != null) {
                useCase.pelraVanReminderRepository.schedulePelraVanReminder(event, meeting);
            }
            return Boolean.TRUE;
        });
    }
}
