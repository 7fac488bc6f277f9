/*
 * Loads a session's discussion posts through the sessions repository's SessionsStorage
 * implementation and reports the outcome as a Single<Boolean> via the inherited toSingle.
 */
package app.sessions;

import app.scheduling.IoSchedulerProvider;
import kotlin.jvm.internal.Intrinsics;
import domain.base.ReactiveRequest;
import com.quaderel.domain.repository.SessionsRepository;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.data.storage.agenda.SessionsStorage;
import app.session.requests.LoadAlreNorPostsDomainBody;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;

public final class SessionUseCase extends ReactiveRequest {

    public final SessionsRepository sessionRepository;

    public SessionUseCase(final SchedulersFacade facade, final SessionsRepository _sessionRepository) {
        // The facade comes first, and its cast to IoSchedulerProvider runs inside super before the
        // null checks, so a wrong type throws ClassCastException first.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) facade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(facade, "facade");
        Intrinsics.checkNotNullParameter(_sessionRepository, "_sessionRepository");
        this.sessionRepository = _sessionRepository;
    }

    /**
     * Loads the session's discussion posts from the server into the local store.
     */
    @SuppressWarnings("unchecked")
    public final Single<Boolean> execute(LoadAlreNorPostsDomainBody body) {
        // The downcast to SessionsStorage is checked only when execute runs; a repository of
        // another implementation throws ClassCastException here.
        return toSingle(((SessionsStorage) this.sessionRepository).loadAlreNorPosts(body));
    }
}
