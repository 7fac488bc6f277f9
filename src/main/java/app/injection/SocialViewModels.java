/*
 * Registers view-model factories for the inbox, inbox thread, new thread, user profile, user
 * actions, friend invitations and my-friends screens. Two storages are built lazily behind
 * DoubleCheck providers created once per register call. Every view model registered here then
 * shares one FriendsStorage and one InboxStorage, created on the first get and reused afterwards.
 * Schedulers and the REST client are not memoized here; each get defers to the component's own
 * providers.
 */
package app.injection;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.bravano.BravanoTaskOne;
import app.domain.eventcomponents.EventsLoadUseCase;
import app.domain.inbox.DeleteInboxThreadUseCase;
import app.domain.inbox.GetInboxMessagesUseCase;
import app.domain.inbox.GetInboxThreadUseCase;
import app.domain.inbox.GetInboxThreadsUseCase;
import app.domain.inbox.GetInboxThreadsByRecipientsUseCase;
import app.domain.inbox.SendInboxMessageUseCase;
import app.domain.inbox.SendInboxReplyUseCase;
import app.friends.GetFriendUseCase;
import app.friends.ObserveFriendsCountUseCase;
import app.friends.ObserveFriendsListUseCase;
import app.friends.ObserveFriendsSearchUseCase;
import app.friends.ObserveFriendsStatusUseCase;
import app.friends.ObserveFriendsUseCase;
import app.rest.RestDomainCacheTask;
import app.rest.RestDomainFetchTask;
import app.rest.RestDomainLoadTask;
import app.rest.RestDomainSyncTask;
import app.rest.repositories.RestDomainRepository;

import com.quaderel.app.ui.global.friends.invitations.InvitationsViewModel;
import com.quaderel.app.ui.global.friends.myfriends.MyFriendsViewModel;
import com.quaderel.app.ui.global.inbox.InboxViewModel;
import com.quaderel.app.ui.global.inbox.add_thread.AddInboxThreadViewModel;
import com.quaderel.app.ui.global.inbox.thread.InboxThreadViewModel;
import com.quaderel.app.ui.global.profile.userprofile.UserProfileViewModel;
import com.quaderel.app.ui.global.user.UserActionsViewModel;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.data.storage.friends.FriendsStorage;
import com.quaderel.data.storage.inbox.InboxStorage;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.component.usecase.GetPelraVanComponentsUseCase;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;
import com.quaderel.domain.repository.BravanoRepository;
import com.quaderel.domain.repository.EventsRepository;
import com.quaderel.domain.repository.FriendsMapper;
import com.quaderel.domain.repository.FriendsRepository;
import com.quaderel.domain.repository.InboxRepository;
import com.quaderel.domain.repository.InboxRxRepository;
import com.quaderel.domain.repository.UserRepository;
import com.quaderel.domain.storage.StorageRepository;
import com.quaderel.domain.tormetor.usecase.GetTormeTorComponentUseCase;
import com.quaderel.domain.validation.usecase.NotEmptyTextValidationUseCase;

import com.quaderel.domain.friends.myfriends.UpdateMyFriendsUseCase;

import dagger.internal.DoubleCheck;

import domain.friends.FriendsRequest;

import inbox.MarkInboxThreadAsReadUseCase;
import inbox.ResendInboxMessageUseCase;

import java.util.Map;

import javax.inject.Provider;

import preferences.MyFriendsSharedPreferencesRepository;
import profile.GetMyProfileUseCase;
import user.GetUserUseCase;

/**
 * The view models of the social screens (inbox thread, a user's profile and actions, friend
 * invitations), built over the friends and inbox storages.
 */
final class SocialViewModels {

    /**
     * Not instantiable; the class only groups the static register method.
     */
    private SocialViewModels() {
    }

    /**
     * The storages below are memoized per call, so calling register a second time would create a
     * second pair for the new entries.
     */
    static void register(AppComponent c, Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders) {
        // DoubleCheck.provider runs the lambda on the first get only, with locking, and returns
        // that same instance later. The provider is raw, so each use site casts the result.
        // FriendsStorage is used as FriendsRepository and as FriendsMapper, so it must implement
        // both.
        Provider friendsStorage = DoubleCheck.provider(() -> {
            // The database is fetched inside the lambda, so it is not touched until a view model
            // first needs friends.
            RoomDB db = (RoomDB) c.roomDBProvider.get();
            // The REST client is cast to RestDataRepository here, while the rest provider below
            // casts the same binding to RestDomainRepository.
            return new FriendsStorage(db, db.friendDao(), db.userDao(), db.friendInvitationDao(),
                    (RestDataRepository) c.restApiManagerProvider.get(), (StorageRepository) c.storageRepositoryProvider.get());
        });
        // Memoized the same way as the friends storage. The instance is cast to both
        // InboxRepository and InboxRxRepository, so it must implement both.
        Provider inboxStorage = DoubleCheck.provider(() -> {
            // Fetched lazily, on the first get of the inbox storage.
            RoomDB db = (RoomDB) c.roomDBProvider.get();
            // InboxStorage also depends on the user storage and the storage repository from the
            // component, not only on the database DAOs.
            return new InboxStorage(db, db.inboxMessageAdapter(), db.inboxMessageDao(), db.inboxThreadUserJoinDao(), db.userDao(),
                    (RestDataRepository) c.restApiManagerProvider.get(), (UserRepository) c.userStorageProvider.get(),
                    (StorageRepository) c.storageRepositoryProvider.get());
        });
        // A plain deferring provider: each get calls the component's provider again, with no
        // caching here.
        Provider<SchedulersFacade> schedulers = () -> (SchedulersFacade) c.schedulersFacadeProvider.get();
        // Deferring like the schedulers provider; every REST-backed task below gets the
        // component's current REST instance.
        Provider<RestDomainRepository> rest = () -> (RestDomainRepository) c.restApiManagerProvider.get();

        // Every inbox use case here receives the single memoized InboxStorage, so messages sent,
        // resent, replied to, marked read or deleted all act on the same store the view model
        // observes through InboxRxRepository.
        viewModelProviders.put(InboxThreadViewModel.class, () -> new InboxThreadViewModel(
                new GetInboxMessagesUseCase((InboxRepository) inboxStorage.get(), schedulers.get()),
                new GetInboxThreadUseCase((InboxRepository) inboxStorage.get(), schedulers.get()),
                (InboxRxRepository) inboxStorage.get(),
                new GetMyProfileUseCase((UserRepository) c.userStorageProvider.get(), schedulers.get()),
                new GetUserUseCase((UserRepository) c.userStorageProvider.get(), schedulers.get()),
                new SendInboxMessageUseCase((InboxRepository) inboxStorage.get(), schedulers.get()),
                new ResendInboxMessageUseCase((InboxRepository) inboxStorage.get(), schedulers.get()),
                new SendInboxReplyUseCase((InboxRepository) inboxStorage.get(), schedulers.get()),
                new MarkInboxThreadAsReadUseCase((InboxRepository) inboxStorage.get(), schedulers.get()),
                new DeleteInboxThreadUseCase((InboxRepository) inboxStorage.get(), schedulers.get()),
                new NotEmptyTextValidationUseCase(),
                new RestDomainLoadTask(schedulers.get(), rest.get())));
        // Friend lookups and friend status read the shared FriendsStorage, and thread lookups read
        // the shared InboxStorage. Event, REST and exhibitor use cases come from the component's
        // providers.
        viewModelProviders.put(UserProfileViewModel.class, () -> new UserProfileViewModel(
                (Context) c.applicationProvider.get(),
                new GetUserUseCase((UserRepository) c.userStorageProvider.get(), schedulers.get()),
                new GetFriendUseCase((FriendsRepository) friendsStorage.get(), schedulers.get()),
                new ObserveFriendsStatusUseCase((FriendsRepository) friendsStorage.get(), schedulers.get()),
                new GetInboxThreadsByRecipientsUseCase((InboxRepository) inboxStorage.get(), schedulers.get()),
                (GetCurrentEventUseCase) c.getCurrentEventUseCaseProvider.get(),
                new GetPelraVanComponentsUseCase(schedulers.get(), (EventsRepository) c.eventsRepositoryProvider.get()),
                new RestDomainSyncTask(schedulers.get(), rest.get()),
                new RestDomainFetchTask(schedulers.get(), rest.get()),
                new EventsLoadUseCase(schedulers.get(), (EventsRepository) c.eventsRepositoryProvider.get()),
                new RestDomainLoadTask(schedulers.get(), rest.get()),
                new BravanoTaskOne((BravanoRepository) c.bravanoStorageProvider.get(), schedulers.get()),
                (StorageRepository) c.storageRepositoryProvider.get(),
                (FriendsMapper) friendsStorage.get()));
        // The same FriendsStorage instance is passed both inside GetFriendUseCase and directly as
        // FriendsMapper.
        viewModelProviders.put(UserActionsViewModel.class, () -> new UserActionsViewModel(
                (Context) c.applicationProvider.get(),
                new RestDomainCacheTask(schedulers.get(), rest.get()),
                (StorageRepository) c.storageRepositoryProvider.get(),
                new GetTormeTorComponentUseCase(schedulers.get(), (EventsRepository) c.eventsRepositoryProvider.get()),
                new GetFriendUseCase((FriendsRepository) friendsStorage.get(), schedulers.get()),
                (FriendsMapper) friendsStorage.get()));
        // All four observers read the one memoized FriendsStorage, so counts, lists and search
        // results stay in step.
        viewModelProviders.put(InvitationsViewModel.class, () -> new InvitationsViewModel(
                (Context) c.applicationProvider.get(),
                new ObserveFriendsCountUseCase((FriendsRepository) friendsStorage.get(), schedulers.get()),
                new ObserveFriendsListUseCase((FriendsRepository) friendsStorage.get(), schedulers.get()),
                new ObserveFriendsUseCase((FriendsRepository) friendsStorage.get(), schedulers.get()),
                new ObserveFriendsSearchUseCase((FriendsRepository) friendsStorage.get(), schedulers.get())));
        // storageRepositoryProvider is cast here to MyFriendsSharedPreferencesRepository and
        // elsewhere to StorageRepository, so the bound object must implement both, or creation
        // throws ClassCastException.
        viewModelProviders.put(MyFriendsViewModel.class, () -> new MyFriendsViewModel(
                new FriendsRequest((FriendsRepository) friendsStorage.get(), schedulers.get()),
                new UpdateMyFriendsUseCase((FriendsRepository) friendsStorage.get(),
                        (MyFriendsSharedPreferencesRepository) c.storageRepositoryProvider.get(), schedulers.get()),
                (FriendsMapper) friendsStorage.get()));
        // The storage is passed directly as well as through the two use cases, so the view model
        // can reach the repository beyond what the use cases offer.
        viewModelProviders.put(InboxViewModel.class, () -> new InboxViewModel(
                new GetInboxThreadsUseCase((InboxRepository) inboxStorage.get(), schedulers.get()),
                new DeleteInboxThreadUseCase((InboxRepository) inboxStorage.get(), schedulers.get()),
                (InboxRepository) inboxStorage.get()));
        // Combines the friends list for picking recipients with the lookup of existing threads by
        // recipients, both over the shared storages.
        viewModelProviders.put(AddInboxThreadViewModel.class, () -> new AddInboxThreadViewModel(
                new FriendsRequest((FriendsRepository) friendsStorage.get(), schedulers.get()),
                new GetInboxThreadsByRecipientsUseCase((InboxRepository) inboxStorage.get(), schedulers.get()),
                (FriendsMapper) friendsStorage.get()));
    }
}
