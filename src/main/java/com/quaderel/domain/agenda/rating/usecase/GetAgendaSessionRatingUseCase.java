/*
 * Reads the stored rating responses for one session from the repository, maps each emitted value
 * through a generated lambda that captures the request body, and hands the chain to the base
 * class's applySchedulers. The constructor must run first so the repository field is set before
 * execute builds the chain.
 */
package com.quaderel.domain.agenda.rating.usecase;

import app.scheduling.IoSchedulerProvider;
import app.rx.LambdaAdapter;

import domain.base.ReactiveRequest;

import com.quaderel.data.storage.agenda.AgendaSessionRatingStorage;

import com.quaderel.domain.base.SchedulersFacade;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;
import rating.GetAgendaSessionRatingDomainBody;

import com.quaderel.domain.repository.AgendaSessionRatingRepository;


public final class GetAgendaSessionRatingUseCase extends ReactiveRequest {

    public final AgendaSessionRatingRepository agendaSessionRatingRepository;

    public GetAgendaSessionRatingUseCase(SchedulersFacade facade, AgendaSessionRatingRepository _agendaSessionRatingRepository) {
        // The facade is cast to IoSchedulerProvider, so any other facade fails here with a
        // ClassCastException, and a null facade fails with a NullPointerException before the
        // checks below run.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) facade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(facade, "facade");
        Intrinsics.checkNotNullParameter(_agendaSessionRatingRepository, "_agendaSessionRatingRepository");
        this.agendaSessionRatingRepository = _agendaSessionRatingRepository;
    }

    public final Single execute(GetAgendaSessionRatingDomainBody body) {
        // Loads the stored rating of the session and passes it through the execute lambda
        return applySchedulers(new SingleMap(((AgendaSessionRatingStorage) agendaSessionRatingRepository).getRatingResponses(body.sessionId), new LambdaAdapter(15, new GetAgendaSessionRatingUseCase$execute$1(body))));
    }
}
