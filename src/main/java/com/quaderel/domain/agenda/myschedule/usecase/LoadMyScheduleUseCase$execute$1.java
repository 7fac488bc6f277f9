/*
 * Takes the current event as an optional and branches on whether it holds a value. When it is
 * empty, a Single of false is returned without touching storage; otherwise the storage loads My
 * Schedule for that event's id.
 */
package com.quaderel.domain.agenda.myschedule.usecase;

import com.quaderel.data.storage.agenda.SessionsStorage;
import com.quaderel.domain.event.model.EventDomainModel;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import optional.BannerOptional;

/** Loads My Schedule of the current event; without a current event there is nothing to load. */
public final class LoadMyScheduleUseCase$execute$1 extends Lambda<SingleSource> implements Function1<BannerOptional<EventDomainModel>, SingleSource> {
    public final LoadMyScheduleUseCase useCase;

    public LoadMyScheduleUseCase$execute$1(LoadMyScheduleUseCase useCase) {
        super(1);
        this.useCase = useCase;
    }

    @Override
    public SingleSource invoke(BannerOptional<EventDomainModel> currentEvent) {
        EventDomainModel event = currentEvent.value;
        // A missing current event is not treated as an error, and the chain simply continues with
        // false.
        if (event == null) {
            return Single.just(Boolean.FALSE);
        }
        // Only the event's id is passed on; the rest of the event model is not used.
        return ((SessionsStorage) useCase.sessionsRepository).loadMySchedule(event.id);
    }
}
