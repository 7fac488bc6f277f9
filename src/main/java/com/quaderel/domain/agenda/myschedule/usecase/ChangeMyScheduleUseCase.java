/*
 * Changes a user's schedule along one of two paths, chosen by the body's userId. With a userId,
 * the attendances are sent for the event through the sender's sessions storage, then a step given
 * this use case and the body runs, then a second step given this use case. Without one, the body
 * is saved through saveAttendancesAndChangeMyScheduleLocally and a single follow-up step runs.
 * Each path is wrapped first by the collaborator's own toSingle, then by this use case's toSingle.
 */
package com.quaderel.domain.agenda.myschedule.usecase;

import agenda.FunctionAdapter;

import app.domain.attendance.SessionsLoader;
import app.domain.attendance.SessionsRefresher;

import app.schedule.ChangeMyScheduleDomainBody;

import app.scheduling.IoSchedulerProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

import com.quaderel.data.storage.agenda.SessionsStorage;

import domain.base.ReactiveRequest;

import com.quaderel.domain.base.SchedulersFacade;

import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.Single;


public final class ChangeMyScheduleUseCase extends ReactiveRequest {

    public final SessionsRefresher sendSessionsAttendancesUseCase;
    public final SessionsLoader saveAttendancesAndChangeMyScheduleLocallyUseCase;
    /**
     * execute does not call this field directly; the follow-up steps receive this use case and can
     * reach it through it.
     */
    public final UpdateRemindersForAgendaSessionsUseCase updateRemindersForAgendaSessionsUseCase;

    public ChangeMyScheduleUseCase(
        SchedulersFacade facade,
        SessionsRefresher _sendSessionsAttendancesUseCase,
        SessionsLoader _saveAttendancesAndChangeMyScheduleLocallyUseCase,
        UpdateRemindersForAgendaSessionsUseCase _updateRemindersForAgendaSessionsUseCase
    ) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) facade).getIoScheduler(), 2);

        Intrinsics.checkNotNullParameter(facade, "facade");
        Intrinsics.checkNotNullParameter(_sendSessionsAttendancesUseCase, "_sendSessionsAttendancesUseCase");
        Intrinsics.checkNotNullParameter(
            _saveAttendancesAndChangeMyScheduleLocallyUseCase,
            "_saveAttendancesAndChangeMyScheduleLocallyUseCase"
        );
        Intrinsics.checkNotNullParameter(
            _updateRemindersForAgendaSessionsUseCase,
            "_updateRemindersForAgendaSessionsUseCase"
        );

        this.sendSessionsAttendancesUseCase = _sendSessionsAttendancesUseCase;
        this.saveAttendancesAndChangeMyScheduleLocallyUseCase = _saveAttendancesAndChangeMyScheduleLocallyUseCase;
        this.updateRemindersForAgendaSessionsUseCase = _updateRemindersForAgendaSessionsUseCase;
    }

    public final Single execute(ChangeMyScheduleDomainBody body) {
        // The path is chosen when execute is called, not on subscription. The storage calls below
        // also run inside execute, while the Singles they return run later. Each following step
        // starts only after the previous Single succeeds, so a failed send skips both follow-up
        // steps.
        if (body.userId != null) {
            return toSingle(
                new SingleFlatMap(
                    new SingleFlatMap(
                        this.sendSessionsAttendancesUseCase
                            .toSingle(
                                ((SessionsStorage) this.sendSessionsAttendancesUseCase.sessionsRepository)
                                    .sendSessionsAttendances(
                                        body.eventId,
                                        body.attendances
                                    )
                            ),
                        new FunctionAdapter(
                            new ChangeMyScheduleUseCase$execute$1(this, body),
                            2
                        )),
                    new FunctionAdapter(
                        new ChangeMyScheduleUseCase$execute$2(this),
                        3
                    ))
            );

        }
        // A null userId, for example a body with an eventId and attendances but no user, takes
        // this path. The whole body goes to local saving, and the body-aware first step of the
        // other path never runs.
        return toSingle(
            new SingleFlatMap(
                this.saveAttendancesAndChangeMyScheduleLocallyUseCase
                    .toSingle(
                        ((SessionsStorage) this.saveAttendancesAndChangeMyScheduleLocallyUseCase.sessionsRepository)
                            .saveAttendancesAndChangeMyScheduleLocally(body)
                    ),
                new FunctionAdapter(
                    new ChangeMyScheduleUseCase$execute$3(this),
                    4
                ))
        );
    }


}
