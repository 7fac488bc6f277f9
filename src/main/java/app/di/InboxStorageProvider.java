/*
 * Builds an InboxStorage from a Room database, three inbox DAOs, the user DAO and three
 * repositories, each taken from its own provider. get() reads every provider, checks the module
 * and each value for null, and passes the eight values to InboxStorage in a fixed order. switchId
 * picks a branch, but case 0 and the default branch run the same steps, so every switchId yields
 * the same kind of object.
 */
package app.di;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.inbox.InboxMessageAdapter;
import com.quaderel.data.database.dao.inbox.InboxMessageDao;
import com.quaderel.data.database.dao.inbox.InboxThreadUserJoinDao;
import com.quaderel.data.storage.inbox.InboxStorage;

import kotlin.jvm.internal.Intrinsics;
import routes.ComponentRouteFactory;

import com.quaderel.domain.storage.StorageRepository;
import com.quaderel.domain.repository.UserRepository;

import com.quaderel.data.rest.RestDataRepository;

import app.attendee.dao.UserDao;

/**
 * Holds only providers, not built objects, so nothing is created until get() is called.
 */
public final class InboxStorageProvider implements dagger.internal.Factory {

    // Selects which branch of get() builds the dependency.
    public final int switchId;
    /**
     * Used only for the null check in get(); its value does not shape the result.
     */
    public final ComponentRouteFactory module;
    /**
     * Raw providers: get() casts each result, so a binding of the wrong type only shows up there,
     * as ClassCastException.
     */
    public final javax.inject.Provider roomDBProvider;
    /**
     * Despite its name, get() casts this provider's value to InboxMessageAdapter and passes it as
     * InboxStorage's second argument.
     */
    public final javax.inject.Provider inboxThreadDaoProvider;
    public final javax.inject.Provider inboxMessageDaoProvider;
    public final javax.inject.Provider inboxThreadUserJoinDaoProvider;
    public final javax.inject.Provider userDaoProvider;
    public final javax.inject.Provider restDataRepositoryProvider;
    public final javax.inject.Provider userRepositoryProvider;
    public final javax.inject.Provider storageRepositoryProvider;

    /**
     * The eight providers must arrive in the order of the fields, and i10 becomes switchId; the
     * constructor checks none of them.
     */
    public InboxStorageProvider(ComponentRouteFactory componentRouteFactory, javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6, javax.inject.Provider provider7, javax.inject.Provider provider8, int i10) {
        this.switchId = i10;
        this.module = componentRouteFactory;
        this.roomDBProvider = provider;
        this.inboxThreadDaoProvider = provider2;
        this.inboxMessageDaoProvider = provider3;
        this.inboxThreadUserJoinDaoProvider = provider4;
        this.userDaoProvider = provider5;
        this.restDataRepositoryProvider = provider6;
        this.userRepositoryProvider = provider7;
        this.storageRepositoryProvider = provider8;
    }

    /**
     * Each call constructs a new InboxStorage and calls get() on all eight providers again, so any
     * sharing of the DAOs or repositories comes from those providers.
     */
    @Override
    public final Object get() {
        // Example: switchId 0 takes case 0 and switchId 7 takes default, and both build an
        // InboxStorage from the same eight providers.
        switch (this.switchId) {
            case 0:
                RoomDB roomDB = (RoomDB) this.roomDBProvider.get();
                InboxMessageAdapter inboxMessageAdapter = (InboxMessageAdapter) this.inboxThreadDaoProvider.get();
                InboxMessageDao inboxMessageDao = (InboxMessageDao) this.inboxMessageDaoProvider.get();
                InboxThreadUserJoinDao inboxThreadUserJoinDao = (InboxThreadUserJoinDao) this.inboxThreadUserJoinDaoProvider.get();
                UserDao userDao = (UserDao) this.userDaoProvider.get();
                RestDataRepository restDataRepository = (RestDataRepository) this.restDataRepositoryProvider.get();
                UserRepository userRepository = (UserRepository) this.userRepositoryProvider.get();
                StorageRepository storageRepository = (StorageRepository) this.storageRepositoryProvider.get();
                // Throws NullPointerException when module is null, before any of the values is
                // checked.
                this.module.getClass();
                // Each check throws, naming its parameter, if the value is null; all eight
                // providers have already been called by this point.
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                Intrinsics.checkNotNullParameter(inboxMessageAdapter, "inboxThreadDao");
                Intrinsics.checkNotNullParameter(inboxMessageDao, "inboxMessageDao");
                Intrinsics.checkNotNullParameter(inboxThreadUserJoinDao, "inboxThreadUserJoinDao");
                Intrinsics.checkNotNullParameter(userDao, "userDao");
                Intrinsics.checkNotNullParameter(restDataRepository, "restDataRepository");
                Intrinsics.checkNotNullParameter(userRepository, "userRepository");
                Intrinsics.checkNotNullParameter(storageRepository, "storageRepository");
                // Arguments follow the field order: database, the three inbox DAO values, user
                // DAO, then the rest, user and storage repositories.
                return new InboxStorage(roomDB, inboxMessageAdapter, inboxMessageDao, inboxThreadUserJoinDao, userDao, restDataRepository, userRepository, storageRepository);
            // Any switchId other than 0 lands here, negative values included, and the steps match
            // case 0 line for line.
            default:
                RoomDB roomDB2 = (RoomDB) this.roomDBProvider.get();
                InboxMessageAdapter inboxMessageAdapter2 = (InboxMessageAdapter) this.inboxThreadDaoProvider.get();
                InboxMessageDao inboxMessageDao2 = (InboxMessageDao) this.inboxMessageDaoProvider.get();
                InboxThreadUserJoinDao inboxThreadUserJoinDao2 = (InboxThreadUserJoinDao) this.inboxThreadUserJoinDaoProvider.get();
                UserDao userDao2 = (UserDao) this.userDaoProvider.get();
                RestDataRepository restDataRepository2 = (RestDataRepository) this.restDataRepositoryProvider.get();
                UserRepository userRepository2 = (UserRepository) this.userRepositoryProvider.get();
                StorageRepository storageRepository2 = (StorageRepository) this.storageRepositoryProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(roomDB2, "roomDB");
                Intrinsics.checkNotNullParameter(inboxMessageAdapter2, "inboxThreadDao");
                Intrinsics.checkNotNullParameter(inboxMessageDao2, "inboxMessageDao");
                Intrinsics.checkNotNullParameter(inboxThreadUserJoinDao2, "inboxThreadUserJoinDao");
                Intrinsics.checkNotNullParameter(userDao2, "userDao");
                Intrinsics.checkNotNullParameter(restDataRepository2, "restDataRepository");
                Intrinsics.checkNotNullParameter(userRepository2, "userRepository");
                Intrinsics.checkNotNullParameter(storageRepository2, "storageRepository");
                return new InboxStorage(roomDB2, inboxMessageAdapter2, inboxMessageDao2, inboxThreadUserJoinDao2, userDao2, restDataRepository2, userRepository2, storageRepository2);
        }
    }
}
