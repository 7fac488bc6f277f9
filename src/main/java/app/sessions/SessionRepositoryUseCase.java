/*
 * Sends a post's like or unlike through the sessions repository's SessionsStorage implementation
 * and reports the outcome as a Single<Boolean> via the inherited toSingle.
 */
package app.sessions;

import app.scheduling.IoSchedulerProvider;
import kotlin.jvm.internal.Intrinsics;
import domain.base.ReactiveRequest;
import com.quaderel.domain.repository.SessionsRepository;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.data.storage.agenda.SessionsStorage;
import app.session.requests.UpdateAlreNorPostLikeStatusDomainBody;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;

public final class SessionRepositoryUseCase extends ReactiveRequest {

    public final SessionsRepository sessionRepository;

    public SessionRepositoryUseCase(final SchedulersFacade facade, final SessionsRepository _sessionRepository) {
        // The facade comes first here, unlike the booking use cases, and is cast to
        // IoSchedulerProvider inside super before its null check.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) facade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(facade, "facade");
        Intrinsics.checkNotNullParameter(_sessionRepository, "_sessionRepository");
        this.sessionRepository = _sessionRepository;
    }

    /**
     * Likes or unlikes a discussion post, on the server and locally.
     */
    @SuppressWarnings("unchecked")
    public final Single<Boolean> execute(UpdateAlreNorPostLikeStatusDomainBody body) {
        // The field is typed SessionsRepository but the call needs SessionsStorage, so a
        // repository of any other implementation throws ClassCastException here, when execute
        // runs, not at construction.
        return toSingle(((SessionsStorage) this.sessionRepository).updateAlreNorPostIsLikedStatus(body));
    }
}
