package com.quaderel.domain.pelravan.usecase;

import java.util.List;

import app.schedule.models.MeetingAdded;
import app.schedule.models.MeetingChange;

import com.quaderel.domain.event.model.EventDomainModel;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import optional.BannerOptional;

import vr.l_2;

/** Schedules a reminder for each meeting the load added, in the current event. */
public final class LoadPelraVanMeetingsUseCase$execute$1 implements l_2<List<MeetingChange>, SingleSource<List<MeetingChange>>> {
    public final LoadPelraVanMeetingsUseCase useCase;

    public LoadPelraVanMeetingsUseCase$execute$1(LoadPelraVanMeetingsUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public SingleSource<List<MeetingChange>> invoke(List<MeetingChange> meetingChanges) {
        return Single.wrap(useCase.getCurrentEventUseCase.execute()).map(currentEvent -> {
            EventDomainModel event = ((BannerOptional<EventDomainModel>) currentEvent).value;
            if (event != null) {
                for (MeetingChange change : meetingChanges) {
                    if (change instanceof MeetingAdded) {
                        useCase.pelraVanReminderRepository.schedulePelraVanReminder(event, ((MeetingAdded) change).meeting);
                    }
                }
            }
            return meetingChanges;
        });
    }
}
