/*
 * Sends a new discussion post for a session through the sessions repository's SessionsStorage
 * implementation and reports the outcome as a Single<Boolean> via the inherited toSingle.
 */
package app.sessions;

import app.scheduling.IoSchedulerProvider;
import kotlin.jvm.internal.Intrinsics;
import domain.base.ReactiveRequest;
import com.quaderel.domain.repository.SessionsRepository;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.data.storage.agenda.SessionsStorage;
import app.session.requests.SendAlreNorPostDomainBody;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;

public final class SessionsBackgroundUseCase extends ReactiveRequest {

    public final SessionsRepository sessionsRepository;

    public SessionsBackgroundUseCase(final SchedulersFacade facade, final SessionsRepository _sessionsRepository) {
        // The facade comes first, unlike the booking use cases, and is cast to IoSchedulerProvider
        // inside super before its null check runs.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) facade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(facade, "facade");
        Intrinsics.checkNotNullParameter(_sessionsRepository, "_sessionsRepository");
        this.sessionsRepository = _sessionsRepository;
    }

    /**
     * Sends a new question to the session's discussion and stores the post the server returns.
     */
    @SuppressWarnings("unchecked")
    public final Single<Boolean> execute(SendAlreNorPostDomainBody body) {
        // The field is typed SessionsRepository but the call needs SessionsStorage, so any other
        // implementation throws ClassCastException here, when execute runs, not at construction.
        return toSingle(((SessionsStorage) this.sessionsRepository).sendAlreNorPost(body));
    }
}
