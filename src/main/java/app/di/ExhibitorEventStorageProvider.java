/*
 * Builds one of several storage objects from six providers, choosing the kind by an index fixed at
 * construction. The constructor only stores the owner, six providers and the index. get() reads
 * all six providers in slot order, casts each value to the type the chosen branch expects, checks
 * the owner and every value for null, then returns a newly constructed storage. Slot meanings
 * change from branch to branch: the first slot holds the REST repository for index 0 but a RoomDB
 * for every other index, so the caller must wire providers to match the index. Index 3, every
 * index above it and every negative index build the same friends storage.
 */
package app.di;

import app.attendee.dao.UserDao;
import app.attendee.dao.UserTagDao;
import com.quaderel.data.rest.RestDataRepository;
import app.data.component.ComponentDao;
import app.data.component.EventDao;
import app.data.component.EventDayDao;
import app.data.component.UnavailabilityDao;
import app.data.bravano.ExhibitorAttachmentDao;
import app.data.bravano.ExhibitorContactPersonDao;
import app.data.bravano.ExhibitorContactUserDao;
import app.data.bravano.ExhibitorDao;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.friend.FriendDao;
import com.quaderel.data.database.dao.friend.FriendInvitationDao;
import com.quaderel.data.storage.events.EventsStorageImpl;
import com.quaderel.data.storage.events.UnavailabilityStorageImpl;
import com.quaderel.data.storage.bravano.BravanoStorage;
import com.quaderel.data.storage.friends.FriendsStorage;
import com.quaderel.domain.storage.StorageRepository;
import kotlin.jvm.internal.Intrinsics;
import routes.ComponentRouteFactory;

public final class ExhibitorEventStorageProvider implements dagger.internal.Factory {
    // Selects which storage get() builds.
    public final int providerIndex;
    /**
     * Within this class the owner is only null-checked in get(); it is never passed to any
     * storage.
     */
    public final ComponentRouteFactory owner;
    /**
     * All six slots are read on every get() call, whichever branch runs, and always in order from
     * first to sixth.
     */
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;
    public final javax.inject.Provider fourthProvider;
    public final javax.inject.Provider fifthProvider;
    public final javax.inject.Provider sixthProvider;

    public ExhibitorEventStorageProvider(ComponentRouteFactory owner, javax.inject.Provider firstProvider,
                                         javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider,
                                         javax.inject.Provider fourthProvider, javax.inject.Provider fifthProvider,
                                         javax.inject.Provider sixthProvider, int i) {
        // Any int is accepted. get() maps 0 to 2 to their own storages and every other value,
        // negative ones included, to FriendsStorage.
        this.providerIndex = i;
        this.owner = owner;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
    }

    @Override
    public final Object get() {
        // Nothing is cached: each call allocates a new storage object, so two get() calls on one
        // instance return different objects.
        switch (this.providerIndex) {
            case 0:
                // Index 0 is the only branch that fetches the REST repository first; here the
                // RoomDB comes from the second slot.
                RestDataRepository restDataRepository1 = (RestDataRepository) firstProvider.get();
                RoomDB roomDB2 = (RoomDB) secondProvider.get();
                ExhibitorDao exhibitorDao = (ExhibitorDao) thirdProvider.get();
                ExhibitorContactPersonDao exhibitorContactPersonDao = (ExhibitorContactPersonDao) fourthProvider.get();
                ExhibitorContactUserDao exhibitorContactUserDao = (ExhibitorContactUserDao) fifthProvider.get();
                ExhibitorAttachmentDao exhibitorAttachmentDao = (ExhibitorAttachmentDao) sixthProvider.get();
                // getClass() on a null owner throws NullPointerException, stopping the build
                // before the argument checks run; its result is not kept.
                owner.getClass();
                // Each check throws, naming the dependency, if its provider gave null. Null passes
                // the casts above, so a missing value is caught here, whereas a value of the wrong
                // type has already failed with ClassCastException.
                Intrinsics.checkNotNullParameter(restDataRepository1, "restDataRepository");
                Intrinsics.checkNotNullParameter(roomDB2, "roomDB");
                Intrinsics.checkNotNullParameter(exhibitorDao, "exhibitorDao");
                Intrinsics.checkNotNullParameter(exhibitorContactPersonDao, "exhibitorContactPersonDao");
                Intrinsics.checkNotNullParameter(exhibitorContactUserDao, "exhibitorContactUserDao");
                Intrinsics.checkNotNullParameter(exhibitorAttachmentDao, "exhibitorAttachmentDao");
                // BravanoStorage receives the six values in exactly the fetch order.
                return new BravanoStorage(restDataRepository1, roomDB2, exhibitorDao, exhibitorContactPersonDao, exhibitorContactUserDao, exhibitorAttachmentDao);
            case 1:
                RoomDB roomDB3 = (RoomDB) firstProvider.get();
                RestDataRepository restDataRepository2 = (RestDataRepository) secondProvider.get();
                EventDayDao eventDayDao = (EventDayDao) thirdProvider.get();
                EventDao eventDao = (EventDao) fourthProvider.get();
                UnavailabilityDao unavailabilityDao = (UnavailabilityDao) fifthProvider.get();
                // StorageRepository occupies the last slot here, while case 2 uses that slot for
                // the REST repository.
                StorageRepository storageRepository = (StorageRepository) sixthProvider.get();
                owner.getClass();
                Intrinsics.checkNotNullParameter(roomDB3, "roomDB");
                Intrinsics.checkNotNullParameter(restDataRepository2, "restDataRepository");
                Intrinsics.checkNotNullParameter(eventDayDao, "eventDayDao");
                Intrinsics.checkNotNullParameter(eventDao, "eventDao");
                Intrinsics.checkNotNullParameter(unavailabilityDao, "unavailabilityDao");
                Intrinsics.checkNotNullParameter(storageRepository, "storageRepository");
                // Arguments follow fetch order, with the event-day DAO (slot three) ahead of the
                // event DAO (slot four).
                return new UnavailabilityStorageImpl(roomDB3, restDataRepository2, eventDayDao, eventDao, unavailabilityDao, storageRepository);
            case 2:
                RoomDB roomDB4 = (RoomDB) firstProvider.get();
                EventDao eventDao1 = (EventDao) secondProvider.get();
                UserTagDao userTagDao = (UserTagDao) thirdProvider.get();
                ComponentDao componentDao = (ComponentDao) fourthProvider.get();
                EventDayDao eventDayDao1 = (EventDayDao) fifthProvider.get();
                RestDataRepository restDataRepository3 = (RestDataRepository) sixthProvider.get();
                owner.getClass();
                Intrinsics.checkNotNullParameter(roomDB4, "roomDB");
                Intrinsics.checkNotNullParameter(eventDao1, "eventDao");
                Intrinsics.checkNotNullParameter(userTagDao, "userTagDao");
                Intrinsics.checkNotNullParameter(componentDao, "componentDao");
                Intrinsics.checkNotNullParameter(eventDayDao1, "eventDayDao");
                Intrinsics.checkNotNullParameter(restDataRepository3, "restDataRepository");
                // Constructor order differs from slot order. The component DAO from slot four
                // comes second, the event DAO from slot two third, the event-day DAO from slot
                // five fourth, and the user tag DAO from slot three fifth. The result is
                // EventsStorageImpl(roomDB, component, event, eventDay, userTag, rest).
                return new EventsStorageImpl(roomDB4, componentDao, eventDao1, eventDayDao1, userTagDao, restDataRepository3);
            // Case 3 and the default branch read the same slot types and build FriendsStorage the
            // same way, so index 3 behaves exactly like 4, 5 or -1.
            case 3:
                RoomDB roomDB5 = (RoomDB) firstProvider.get();
                FriendDao friendDao = (FriendDao) secondProvider.get();
                UserDao userDao = (UserDao) thirdProvider.get();
                FriendInvitationDao friendInvitationDao = (FriendInvitationDao) fourthProvider.get();
                RestDataRepository restDataRepository4 = (RestDataRepository) fifthProvider.get();
                StorageRepository storageRepository1 = (StorageRepository) sixthProvider.get();
                owner.getClass();
                Intrinsics.checkNotNullParameter(roomDB5, "roomDB");
                Intrinsics.checkNotNullParameter(friendDao, "friendDao");
                Intrinsics.checkNotNullParameter(userDao, "userDao");
                Intrinsics.checkNotNullParameter(friendInvitationDao, "friendInvitationDao");
                Intrinsics.checkNotNullParameter(restDataRepository4, "restDataRepository");
                Intrinsics.checkNotNullParameter(storageRepository1, "storageRepository");
                return new FriendsStorage(roomDB5, friendDao, userDao, friendInvitationDao, restDataRepository4, storageRepository1);
            default:
                RoomDB roomDB6 = (RoomDB) firstProvider.get();
                FriendDao friendDao1 = (FriendDao) secondProvider.get();
                UserDao userDao1 = (UserDao) thirdProvider.get();
                FriendInvitationDao friendInvitationDao1 = (FriendInvitationDao) fourthProvider.get();
                RestDataRepository restDataRepository5 = (RestDataRepository) fifthProvider.get();
                StorageRepository storageRepository2 = (StorageRepository) sixthProvider.get();
                owner.getClass();
                Intrinsics.checkNotNullParameter(roomDB6, "roomDB");
                Intrinsics.checkNotNullParameter(friendDao1, "friendDao");
                Intrinsics.checkNotNullParameter(userDao1, "userDao");
                Intrinsics.checkNotNullParameter(friendInvitationDao1, "friendInvitationDao");
                Intrinsics.checkNotNullParameter(restDataRepository5, "restDataRepository");
                Intrinsics.checkNotNullParameter(storageRepository2, "storageRepository");
                // This builds the same construction as case 3: a fresh FriendsStorage with its
                // arguments in fetch order.
                return new FriendsStorage(roomDB6, friendDao1, userDao1, friendInvitationDao1, restDataRepository5, storageRepository2);
        }
    }
}
