/*
 * Fetches the stored session attendances for one event and hands them, together with the request
 * body, to a follow-up step built from this use case. The lookup goes through sessionsRepository,
 * which must be a SessionsStorage, and the chain is wrapped by the inherited toSingle. execute
 * reads only sessionsRepository itself. The sender, the storage repository and the reminders use
 * case are reachable from the follow-up step through the this it receives.
 */
package com.quaderel.domain.agenda.attendance;

import io.reactivex.Single;
import app.domain.attendance.MappingFunction;
import app.domain.attendance.SessionsRefresher;

import app.scheduling.IoSchedulerProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

import com.quaderel.data.storage.agenda.SessionsStorage;
import com.quaderel.domain.agenda.myschedule.usecase.UpdateRemindersForAgendaSessionsUseCase;

import app.event.domain.EventIdDomainBody;

import domain.base.ReactiveRequest;

import com.quaderel.domain.base.SchedulersFacade;

import io.reactivex.internal.operators.single.SingleFlatMap;

import com.quaderel.domain.repository.SessionsRepository;
import com.quaderel.domain.storage.StorageRepository;



/**
 * This use case should send the attendances from an event.
 */
public final class SendSessionAttendancesIfExistsUseCase extends ReactiveRequest {

    public final SessionsRefresher sendSessionsAttendancesUseCase;
    public final StorageRepository storageRepository;
    public final SessionsRepository sessionsRepository;
    public final UpdateRemindersForAgendaSessionsUseCase updateRemindersForAgendaSessionsUseCase;

    public SendSessionAttendancesIfExistsUseCase(
        SchedulersFacade facade,
        SessionsRefresher _sendSessionsAttendancesUseCase,
        StorageRepository _storageRepository,
        SessionsRepository _sessionsRepository,
        UpdateRemindersForAgendaSessionsUseCase _updateRemindersForAgendaSessionsUseCase
    ) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) facade).getIoScheduler(), 2);

        Intrinsics.checkNotNullParameter(facade, "facade");
        Intrinsics.checkNotNullParameter(_sendSessionsAttendancesUseCase, "_sendSessionsAttendancesUseCase");
        Intrinsics.checkNotNullParameter(_storageRepository, "_storageRepository");
        Intrinsics.checkNotNullParameter(_sessionsRepository, "_sessionsRepository");
        Intrinsics.checkNotNullParameter(
            _updateRemindersForAgendaSessionsUseCase,
            "_updateRemindersForAgendaSessionsUseCase"
        );

        this.sendSessionsAttendancesUseCase = _sendSessionsAttendancesUseCase;
        this.storageRepository = _storageRepository;
        this.sessionsRepository = _sessionsRepository;
        this.updateRemindersForAgendaSessionsUseCase = _updateRemindersForAgendaSessionsUseCase;
    }

    /**
     * body.eventId is read and getSessionsAttendancesFromEvent is called while execute runs; only
     * the Single it returns waits for subscription. If that lookup fails, the follow-up step is
     * not run and the error reaches the subscriber. The follow-up step captures the same body
     * object, so it sees any later changes to it.
     */
    public final Single<Object> execute(EventIdDomainBody body) {
        return toSingle(
            new SingleFlatMap(
                ((SessionsStorage) this.sessionsRepository)
                    .getSessionsAttendancesFromEvent(
                        body.eventId
                    ),
                new MappingFunction(
                    3,
                    new SendSessionAttendancesIfExistsUseCase$execute$1(this, body)
                ))
        );
    }
}
