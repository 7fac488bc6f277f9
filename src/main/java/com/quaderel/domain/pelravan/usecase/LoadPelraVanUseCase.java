/*
 * Loads data for one component by chaining two use cases. execute copies eventId and id from
 * domainBody.component into a new sessions body and calls fetchMatching on the first use case with
 * it. The result is flat-mapped through a step object holding this instance and the original body,
 * so the final value comes from that step's Single.
 */
package com.quaderel.domain.pelravan.usecase;

import domain.base.ReactiveRequest;

import pelravan.PelraVanByIdUseCase;
import pelravan.IndexedFunctionAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.Single;

import app.pelravan.LoadPelraVanDomainBody;
import app.pelravan.LoadPelraVanMeetingSessionsDomainBody;

import com.quaderel.domain.base.SchedulersFacade;

public final class LoadPelraVanUseCase extends ReactiveRequest {

    /**
     * Only fetchMatching is called on it, in execute.
     */
    public final PelraVanByIdUseCase loadPelraVanMeetingSessionsUseCase;
    public final LoadPelraVanMeetingsUseCase loadPelraVanMeetingsUseCase;

    public LoadPelraVanUseCase(PelraVanByIdUseCase _loadPelraVanMeetingSessionsUseCase,
                                       LoadPelraVanMeetingsUseCase _loadPelraVanMeetingsUseCase,
                                       SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.getIoScheduler(), 2);

        this.loadPelraVanMeetingSessionsUseCase = _loadPelraVanMeetingSessionsUseCase;
        this.loadPelraVanMeetingsUseCase = _loadPelraVanMeetingsUseCase;
    }

    public final Single execute(LoadPelraVanDomainBody domainBody) {
        // domainBody.component must be non-null, or this line throws straight to the caller before
        // any Single is built, rather than as a Single error.
        LoadPelraVanMeetingSessionsDomainBody loadPelraVanMeetingSessionsDomainBody = new LoadPelraVanMeetingSessionsDomainBody(domainBody.component.eventId, domainBody.component.id);
        IndexedFunctionAdapter transform = new IndexedFunctionAdapter(10, new LoadPelraVanUseCase$execute$1(this, domainBody));

        return toSingle(new SingleFlatMap(loadPelraVanMeetingSessionsUseCase.fetchMatching(loadPelraVanMeetingSessionsDomainBody), transform));
    }
}
