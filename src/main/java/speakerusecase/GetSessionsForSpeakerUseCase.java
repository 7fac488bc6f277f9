package speakerusecase;

import app.agenda2.AgendaSessionDomainModel;
import app.scheduling.IoSchedulerProvider;

import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.SessionsRepository;

import domain.base.ReactiveRequest;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * The sessions a speaker takes part in, read from the local store on the IO scheduler and
 * delivered on the main thread.
 */
public final class GetSessionsForSpeakerUseCase extends ReactiveRequest {
    public final SessionsRepository sessionsRepository;

    public GetSessionsForSpeakerUseCase(SchedulersFacade schedulersFacade, SessionsRepository sessionsRepository) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(sessionsRepository, "_sessionsRepository");
        this.sessionsRepository = sessionsRepository;
    }

    @SuppressWarnings("unchecked")
    public final Single<List<AgendaSessionDomainModel>> prepareSingle(Single single) {
        return applySchedulers(single);
    }
}
