/*
 * Runs a friend search as an RxJava Single. The constructor gives ReactiveRequest the Android
 * main-thread scheduler, the facade's IO scheduler and the value 2, and search passes the
 * repository's result through toSingle.
 */
package rest;

import app.event.domain.PersonsSearchResultDomainModel;
import com.quaderel.data.rest.RestApiManager;
import domain.friends.SearchFriendsDomainBody;
import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;
import app.rest.repositories.RestDomainRepository;
import kotlin.jvm.internal.Intrinsics;
import com.quaderel.domain.base.SchedulersFacade;
import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;

public final class SearchFriendsUseCase extends ReactiveRequest
{

    public final RestDomainRepository repository;

    public SearchFriendsUseCase(SchedulersFacade schedulersFacade, RestDomainRepository restDomainRepository)
    {
        // super must come first, so a null facade fails at getIoScheduler before the parameter
        // checks run; the facade must also be an IoSchedulerProvider.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider)schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        Intrinsics.checkNotNullParameter(restDomainRepository, "_restDomainRepository");
        this.repository = restDomainRepository;
    }

    /** One page of the user's friends matching the body's query, after its maxId. */
    @SuppressWarnings("unchecked")
    public final Single<PersonsSearchResultDomainModel> search(SearchFriendsDomainBody body) {
        // The repository must be a RestApiManager, or this cast throws ClassCastException.
        return toSingle(((RestApiManager) this.repository).searchFriends(body));
    }
}
