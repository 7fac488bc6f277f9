/*
 * Runs after a meeting load. It looks up the current event, brings reminders in line with the list
 * of MeetingChange results, and then passes the same list on.
 */
package com.quaderel.domain.pelravan.usecase;

import java.util.List;

import app.schedule.models.MeetingAdded;
import app.schedule.models.MeetingChange;
import app.schedule.models.MeetingDeleted;

import com.quaderel.domain.event.model.EventDomainModel;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import optional.BannerOptional;

import kotlin.jvm.functions.Function1;

/** Schedules a reminder for each meeting the load added, in the current event, and cancels those of the meetings it removed. */
public final class LoadPelraVanMeetingsUseCase$execute$1 implements Function1<List<MeetingChange>, SingleSource<List<MeetingChange>>> {
    public final LoadPelraVanMeetingsUseCase useCase;

    public LoadPelraVanMeetingsUseCase$execute$1(LoadPelraVanMeetingsUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public SingleSource<List<MeetingChange>> invoke(List<MeetingChange> meetingChanges) {
        return Single.wrap(useCase.getCurrentEventUseCase.execute()).map(currentEvent -> {
            // With no current event, no reminder is scheduled or cancelled, but the changes are
            // still passed on.
            EventDomainModel event = currentEvent.value;
            if (event != null) {
                // Changes are handled in list order, and any change that is neither MeetingAdded
                // nor MeetingDeleted is skipped. For example, [added meeting A, deleted id 7,
                // another change] schedules A and cancels 7.
                for (MeetingChange change : meetingChanges) {
                    if (change instanceof MeetingAdded) {
                        useCase.pelraVanReminderRepository.schedulePelraVanReminder(event, ((MeetingAdded) change).meeting);
                    } else if (change instanceof MeetingDeleted) {
                        useCase.pelraVanReminderRepository.cancelPelraVanReminder(((MeetingDeleted) change).meetingId);
                    }
                }
            }
            // Emits the list itself rather than a flag; the separate $execute$2 step maps any
            // value to true.
            return meetingChanges;
        });
    }
}
