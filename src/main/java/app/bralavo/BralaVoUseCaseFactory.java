/*
 * Builds one of many use-case objects on demand, and the index fixed at construction picks which
 * one. The two DependencySource providers supply the constructor arguments. Each call to get()
 * pulls a value from both providers and casts each value to the type the selected use case needs,
 * so the provider pair must match the index. Indices 0 to 15 build feed wall use cases from a
 * scheduler facade and a FeedWallRepository. The remaining indices build REST, event and friends
 * use cases, and the argument order differs by group.
 */
package app.bralavo;

import com.quaderel.domain.bralavo.usecase.LoadBralaVoUseCase;
import feedwallusecase.GetLocalBralaVoCommentUseCase;
import feedwallusecase.GetLocalBralaVoThreadUseCase;
import feedwallusecase.IsBralaVoChannelDataLoadedUseCase;
import feedwallusecase.LoadBralaVoChannelsUseCase;
import feedwallusecase.LoadBralaVoCommentsPageUseCase;
import feedwallusecase.LoadBralaVoThreadUseCase;
import feedwallusecase.LoadBralaVoThreadsPageUseCase;
import feedwallusecase.ObserveBralaVoChannelsUseCase;
import feedwallusecase.ObserveBralaVoThreadUseCase;
import feedwallusecase.PostBralaVoCommentUseCase;
import feedwallusecase.PostBralaVoThreadUseCase;
import feedwallusecase.ResendBralaVoCommentUseCase;
import feedwallusecase.UpdateBralaVoCommentsUseCase;
import feedwallusecase.UpdateBralaVoThreadIsLikedStatusUseCase;
import feedwallusecase.UpdateBralaVoThreadsUseCase;
import dependency.DependencySource;
import events.EventTaskFour;
import events.EventTaskOne;
import events.EventTaskThree;
import events.EventTaskTwo;
import app.friends.GetFriendUseCase;
import app.friends.ObserveFriendRequestsUseCase;
import app.friends.ObserveFriendsCountUseCase;
import app.friends.ObserveFriendsListUseCase;
import app.friends.ObserveFriendsSearchUseCase;
import app.friends.ObserveFriendsStatusUseCase;
import app.friends.ObserveFriendsUseCase;
import dagger.internal.Factory;
import remote.RestDomainRepository;
import repository.EventRepository;
import com.quaderel.domain.repository.FeedWallRepository;
import com.quaderel.domain.repository.FriendsRepository;
import domain.friends.FriendsRequest;
import rest.RestTaskOne;
import com.quaderel.domain.base.SchedulersFacade;
import search.SearchFriendsUseCase;

public final class BralaVoUseCaseFactory implements Factory {
    /**
     * Selects the branch in get() and never changes, so one instance always builds the same kind
     * of use case. Values 0 to 28 each have their own case, and any other value, negative ones
     * included, falls to the default.
     */
    public final int index;
    /**
     * Its role depends on the index. It yields the SchedulersFacade for indices 0 to 16 and 21,
     * and the repository (EventRepository or FriendsRepository) for 17 to 20 and from 22 on.
     */
    public final DependencySource firstProvider;
    /**
     * Counterpart of firstProvider: it yields the repository for indices 0 to 16 and 21, and the
     * SchedulersFacade for 17 to 20 and from 22 on.
     */
    public final DependencySource secondProvider;

    /**
     * Only stores the providers without calling them, so a provider pair that does not fit the
     * index fails in get(), not here.
     */
    public BralaVoUseCaseFactory(DependencySource first, DependencySource second, int i) {
        this.index = i;
        this.firstProvider = first;
        this.secondProvider = second;
    }

    /**
     * Returns a new object on every call, after calling get() on the first provider and then the
     * second. A value that is not of the cast type throws ClassCastException, and if the first
     * cast fails the second provider is never called. For example, index 17 casts firstProvider's
     * value to EventRepository, so a factory built with the scheduler provider first fails at that
     * cast.
     */
    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                return new GetLocalBralaVoCommentUseCase((SchedulersFacade) this.firstProvider.get(), (FeedWallRepository) this.secondProvider.get());
            case 1:
                return new GetLocalBralaVoThreadUseCase((SchedulersFacade) this.firstProvider.get(), (FeedWallRepository) this.secondProvider.get());
            case 2:
                return new IsBralaVoChannelDataLoadedUseCase((SchedulersFacade) this.firstProvider.get(), (FeedWallRepository) this.secondProvider.get());
            case 3:
                return new LoadBralaVoChannelsUseCase((SchedulersFacade) this.firstProvider.get(), (FeedWallRepository) this.secondProvider.get());
            case 4:
                return new LoadBralaVoCommentsPageUseCase((SchedulersFacade) this.firstProvider.get(), (FeedWallRepository) this.secondProvider.get());
            case 5:
                return new LoadBralaVoThreadUseCase((SchedulersFacade) this.firstProvider.get(), (FeedWallRepository) this.secondProvider.get());
            case 6:
                return new LoadBralaVoThreadsPageUseCase((SchedulersFacade) this.firstProvider.get(), (FeedWallRepository) this.secondProvider.get());
            case 7:
                // Index 7 is the only feed wall case that builds LoadBralaVoUseCase rather than a
                // numbered task.
                return new LoadBralaVoUseCase((SchedulersFacade) this.firstProvider.get(), (FeedWallRepository) this.secondProvider.get());
            case 8:
                return new ObserveBralaVoChannelsUseCase((SchedulersFacade) this.firstProvider.get(), (FeedWallRepository) this.secondProvider.get());
            case 9:
                return new ObserveBralaVoThreadUseCase((SchedulersFacade) this.firstProvider.get(), (FeedWallRepository) this.secondProvider.get());
            case 10:
                return new PostBralaVoCommentUseCase((SchedulersFacade) this.firstProvider.get(), (FeedWallRepository) this.secondProvider.get());
            case 11:
                return new PostBralaVoThreadUseCase((SchedulersFacade) this.firstProvider.get(), (FeedWallRepository) this.secondProvider.get());
            case 12:
                return new ResendBralaVoCommentUseCase((SchedulersFacade) this.firstProvider.get(), (FeedWallRepository) this.secondProvider.get());
            case 13:
                return new UpdateBralaVoCommentsUseCase((SchedulersFacade) this.firstProvider.get(), (FeedWallRepository) this.secondProvider.get());
            case 14:
                return new UpdateBralaVoThreadIsLikedStatusUseCase((SchedulersFacade) this.firstProvider.get(), (FeedWallRepository) this.secondProvider.get());
            case 15:
                return new UpdateBralaVoThreadsUseCase((SchedulersFacade) this.firstProvider.get(), (FeedWallRepository) this.secondProvider.get());
            // Keeps the scheduler-first order of indices 0 to 15 but needs a RestDomainRepository
            // instead of a FeedWallRepository.
            case 16:
                return new RestTaskOne((SchedulersFacade) this.firstProvider.get(), (RestDomainRepository) this.secondProvider.get());
            // From here through index 20 the order flips: the repository comes from firstProvider
            // and the scheduler from secondProvider.
            case 17:
                return new EventTaskOne((EventRepository) this.firstProvider.get(), (SchedulersFacade) this.secondProvider.get());
            case 18:
                return new EventTaskTwo((EventRepository) this.firstProvider.get(), (SchedulersFacade) this.secondProvider.get());
            case 19:
                return new EventTaskThree((EventRepository) this.firstProvider.get(), (SchedulersFacade) this.secondProvider.get());
            case 20:
                return new EventTaskFour((EventRepository) this.firstProvider.get(), (SchedulersFacade) this.secondProvider.get());
            // Returns to scheduler first and, like index 16, takes a RestDomainRepository, so the
            // same provider pair fits both indices.
            case 21:
                return new SearchFriendsUseCase((SchedulersFacade) this.firstProvider.get(), (RestDomainRepository) this.secondProvider.get());
            case 22:
                return new ObserveFriendsUseCase((FriendsRepository) this.firstProvider.get(), (SchedulersFacade) this.secondProvider.get());
            case 23:
                return new GetFriendUseCase((FriendsRepository) this.firstProvider.get(), (SchedulersFacade) this.secondProvider.get());
            case 24:
                return new ObserveFriendsSearchUseCase((FriendsRepository) this.firstProvider.get(), (SchedulersFacade) this.secondProvider.get());
            case 25:
                return new ObserveFriendsStatusUseCase((FriendsRepository) this.firstProvider.get(), (SchedulersFacade) this.secondProvider.get());
            case 26:
                return new ObserveFriendsListUseCase((FriendsRepository) this.firstProvider.get(), (SchedulersFacade) this.secondProvider.get());
            case 27:
                return new ObserveFriendsCountUseCase((FriendsRepository) this.firstProvider.get(), (SchedulersFacade) this.secondProvider.get());
            case 28:
                return new ObserveFriendRequestsUseCase((FriendsRepository) this.firstProvider.get(), (SchedulersFacade) this.secondProvider.get());
            // Any index without its own case, such as 29 or -1, builds a FriendsRequest with no
            // error for the unknown index; the FriendsRepository and SchedulersFacade casts still
            // apply.
            default:
                return new FriendsRequest((FriendsRepository) this.firstProvider.get(), (SchedulersFacade) this.secondProvider.get());
        }
    }
}
