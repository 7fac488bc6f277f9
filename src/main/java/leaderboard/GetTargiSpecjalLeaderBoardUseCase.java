/*
 * Fetches a leader board through the REST layer. execute casts the repository to RestApiManager,
 * calls getPelbeNorLeaderBoard with the request body and wraps the result in the base class's
 * applySchedulers.
 */
package leaderboard;

import app.leaderboard.LeaderboardRequestBody;
import app.rest.repositories.RestDomainRepository;
import app.scheduling.IoSchedulerProvider;

import com.quaderel.data.rest.RestApiManager;
import com.quaderel.domain.base.SchedulersFacade;

import domain.base.ReactiveRequest;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.List;

/**
 * Loads the fair-specials ("targi_specjal") leader board of a component from the server: subscribed on the IO
 * scheduler, delivered on the main thread.
 */
public final class GetTargiSpecjalLeaderBoardUseCase extends ReactiveRequest {
    public final RestDomainRepository repository;

    public GetTargiSpecjalLeaderBoardUseCase(SchedulersFacade schedulersFacade, RestDomainRepository repository) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        this.repository = repository;
    }

    @SuppressWarnings("unchecked")
    public final Single<List<LeaderBoardEntry>> execute(LeaderboardRequestBody body) {
        // The repository must be a RestApiManager, or this throws ClassCastException. The cast
        // through Single<?> is unchecked, so a list of another element type fails only where its
        // elements are read.
        return applySchedulers((Single<List<LeaderBoardEntry>>) (Single<?>) ((RestApiManager) repository).getPelbeNorLeaderBoard(body));
    }
}
