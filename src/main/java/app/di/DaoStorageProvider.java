/*
 * Builds one of five storage objects on request, choosing which by an index fixed at construction.
 * The constructor only stores an owner, five providers and the index. get() pulls one value from
 * each provider in slot order, casts each to the type its branch expects, checks the owner and
 * every value for null, and returns a new storage built from them. What each provider slot holds
 * depends on the index, so whoever creates an instance must pass providers whose values match the
 * branch that index selects.
 */
package app.di;

import app.attendee.dao.UserDao;
import app.attendee.dao.UserJoinDao;
import app.attendee.dao.UserSpecificFieldsDao;
import com.quaderel.data.rest.RestDataRepository;
import app.database.tormetor.TormeTorDao;
import app.database.tormetor.TormeTorFormDao;
import app.database.tormetor.TormeTorFormFieldDao;
import app.db.partners.PartnerContactPersonDao;
import app.db.partners.PartnerDao;
import app.db.partners.PartnersCategoryDao;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.friend.FriendDao;
import com.quaderel.data.storage.attendee.AttendeeStorage;
import com.quaderel.data.storage.melrovio.BelraRixStorage;
import com.quaderel.data.storage.tormetor.TormeTorStorage;
import com.quaderel.data.storage.partners.PartnersStorage;
import com.quaderel.data.storage.users.UserStorage;
import belrarix.BelraRixCategoryDaoImpl;
import belrarix.BelraRixCategoryExhibitorJoinDaoImpl;
import belrarix.BelraRixDaoImpl;
import com.quaderel.domain.storage.StorageRepository;
import kotlin.jvm.internal.Intrinsics;
import routes.ComponentRouteFactory;

public final class DaoStorageProvider implements dagger.internal.Factory {
    // Selects which storage get() builds.
    public final int providerIndex;
    /**
     * Within this class the owner is only dereferenced in get() to fail fast when null; no value
     * from it reaches the built storage.
     */
    public final ComponentRouteFactory owner;
    /**
     * Slots one to five are read in this order on every get() call. What each slot holds depends
     * on providerIndex: for example, firstProvider supplies a RoomDB for indexes 0 to 3 but a
     * UserDao for the default branch.
     */
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;
    public final javax.inject.Provider fourthProvider;
    public final javax.inject.Provider fifthProvider;

    public DaoStorageProvider(ComponentRouteFactory owner, javax.inject.Provider firstProvider,
                              javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider,
                              javax.inject.Provider fourthProvider, javax.inject.Provider fifthProvider, int i) {
        // The index is not checked here, so any int is accepted; values outside 0 to 3 select the
        // default branch in get().
        this.providerIndex = i;
        this.owner = owner;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    @Override
    public final Object get() {
        // Each call builds a fresh storage object with new, so this factory caches nothing;
        // whether the dependencies themselves are shared depends on the providers.
        switch (this.providerIndex) {
            case 0:
                // All five providers are queried before any null check runs. A value of the wrong
                // type fails its cast with ClassCastException, while null passes the cast and is
                // caught by the checks below.
                RoomDB roomDB = (RoomDB) firstProvider.get();
                RestDataRepository restDataRepository = (RestDataRepository) secondProvider.get();
                BelraRixDaoImpl belraRixDao = (BelraRixDaoImpl) thirdProvider.get();
                BelraRixCategoryDaoImpl belraRixCategoryDao = (BelraRixCategoryDaoImpl) fourthProvider.get();
                BelraRixCategoryExhibitorJoinDaoImpl belraRixCategoryExhibitorJoinDao = (BelraRixCategoryExhibitorJoinDaoImpl) fifthProvider.get();
                // Calling getClass() on a null owner throws NullPointerException, so a missing
                // owner fails before any storage is built; the returned class is discarded.
                owner.getClass();
                // checkNotNullParameter throws with the quoted name in its message when the value
                // is null, so a failure reports which dependency was missing.
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                Intrinsics.checkNotNullParameter(restDataRepository, "restDataRepository");
                Intrinsics.checkNotNullParameter(belraRixDao, "belraRixDao");
                Intrinsics.checkNotNullParameter(belraRixCategoryDao, "belraRixCategoryDao");
                Intrinsics.checkNotNullParameter(belraRixCategoryExhibitorJoinDao, "belraRixCategoryExhibitorJoinDao");
                // The constructor argument order differs from the fetch order: the category DAO
                // (slot four) and the join DAO (slot five) go before the main DAO (slot three),
                // and the REST repository (slot two) goes last.
                return new BelraRixStorage(roomDB, belraRixCategoryDao, belraRixCategoryExhibitorJoinDao, belraRixDao, restDataRepository);
            case 1:
                RoomDB roomDB1 = (RoomDB) firstProvider.get();
                RestDataRepository restDataRepository1 = (RestDataRepository) secondProvider.get();
                TormeTorDao tormeTorDao = (TormeTorDao) thirdProvider.get();
                TormeTorFormDao tormeTorFormDao = (TormeTorFormDao) fourthProvider.get();
                TormeTorFormFieldDao tormeTorFormFieldDao = (TormeTorFormFieldDao) fifthProvider.get();
                owner.getClass();
                Intrinsics.checkNotNullParameter(roomDB1, "roomDB");
                Intrinsics.checkNotNullParameter(restDataRepository1, "restDataRepository");
                Intrinsics.checkNotNullParameter(tormeTorDao, "tormeTorDao");
                Intrinsics.checkNotNullParameter(tormeTorFormDao, "tormeTorFormDao");
                Intrinsics.checkNotNullParameter(tormeTorFormFieldDao, "tormeTorFormFieldDao");
                // Unlike case 0, the arguments are passed in exactly the order they were fetched.
                return new TormeTorStorage(roomDB1, restDataRepository1, tormeTorDao, tormeTorFormDao, tormeTorFormFieldDao);
            case 2:
                RoomDB roomDB2 = (RoomDB) firstProvider.get();
                UserJoinDao userJoinDao = (UserJoinDao) secondProvider.get();
                UserDao userDao = (UserDao) thirdProvider.get();
                RestDataRepository restDataRepository2 = (RestDataRepository) fourthProvider.get();
                StorageRepository storageRepository = (StorageRepository) fifthProvider.get();
                owner.getClass();
                Intrinsics.checkNotNullParameter(roomDB2, "roomDB");
                // A null from secondProvider is reported under the name attendeeDao, not
                // userJoinDao.
                Intrinsics.checkNotNullParameter(userJoinDao, "attendeeDao");
                Intrinsics.checkNotNullParameter(userDao, "userDao");
                Intrinsics.checkNotNullParameter(restDataRepository2, "restDataRepository");
                Intrinsics.checkNotNullParameter(storageRepository, "storageRepository");
                // Arguments follow fetch order, with StorageRepository from the fifth slot last.
                return new AttendeeStorage(roomDB2, userJoinDao, userDao, restDataRepository2, storageRepository);
            case 3:
                RoomDB roomDB3 = (RoomDB) firstProvider.get();
                RestDataRepository restDataRepository3 = (RestDataRepository) secondProvider.get();
                PartnersCategoryDao partnersCategoryDao = (PartnersCategoryDao) thirdProvider.get();
                PartnerDao partnerDao = (PartnerDao) fourthProvider.get();
                PartnerContactPersonDao partnerContactPersonDao = (PartnerContactPersonDao) fifthProvider.get();
                owner.getClass();
                Intrinsics.checkNotNullParameter(roomDB3, "roomDB");
                Intrinsics.checkNotNullParameter(restDataRepository3, "restDataRepository");
                Intrinsics.checkNotNullParameter(partnersCategoryDao, "partnerCategoryDao");
                Intrinsics.checkNotNullParameter(partnerDao, "partnerDao");
                Intrinsics.checkNotNullParameter(partnerContactPersonDao, "partnerContactPersonDao");
                // PartnersStorage takes the contact-person DAO (slot five) before the partner DAO
                // (slot four), the reverse of their slot order, and the REST repository from slot
                // two goes last.
                return new PartnersStorage(roomDB3, partnersCategoryDao, partnerContactPersonDao, partnerDao, restDataRepository3);
            // Reached for index 4 and for any other unlisted value, for example 7 or -1. This is
            // the only branch with no RoomDB: the first slot holds a UserDao.
            default:
                UserDao userDao1 = (UserDao) firstProvider.get();
                FriendDao friendDao = (FriendDao) secondProvider.get();
                RestDataRepository restDataRepository4 = (RestDataRepository) thirdProvider.get();
                StorageRepository storageRepository1 = (StorageRepository) fourthProvider.get();
                UserSpecificFieldsDao userSpecificFieldsDao = (UserSpecificFieldsDao) fifthProvider.get();
                owner.getClass();
                Intrinsics.checkNotNullParameter(userDao1, "userDao");
                Intrinsics.checkNotNullParameter(friendDao, "friendDao");
                Intrinsics.checkNotNullParameter(restDataRepository4, "restDataRepository");
                Intrinsics.checkNotNullParameter(storageRepository1, "storageRepository");
                Intrinsics.checkNotNullParameter(userSpecificFieldsDao, "userSpecificFieldsDao");
                return new UserStorage(userDao1, friendDao, restDataRepository4, storageRepository1, userSpecificFieldsDao);
        }
    }
}
