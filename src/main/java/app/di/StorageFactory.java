/*
 * Builds one storage or service object per get() call, choosing what to build by the index fixed
 * at construction. Every branch follows one pattern: cast the module, take one value from each of
 * the four providers in slot order, reject nulls, then pass the values to a constructor, sometimes
 * in an order other than the slot order. Indices 0 to 13 are listed; any other value builds a
 * PrinterService. Each call creates a new object, and the factory keeps no state beyond what its
 * constructor stored.
 */
package app.di;

import android.content.Context;

import app.database.insert.AudioVisualDao;
import app.database.insert.JalveTecCategoryDao;
import app.banner.db.BannerDao;
import app.booking.dao.BookingReservationDao;
import app.database.checkin.EventBadgeConfigDao;
import com.quaderel.app.services.printer.PrinterService;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.notification.NotificationDaoBase;
import com.quaderel.data.database.dao.privario.PrivaRioPhotoDao;
import com.quaderel.data.database.dao.session.AgendaSessionRatingResponseDaoImpl;
import com.quaderel.data.database.dao.session.SessionRatingDaoImpl;
import com.quaderel.data.database.dao.socialmedia.BaseSocialMediaChannelDao;
import com.quaderel.data.database.dao.socialmedia.SocialMediaChannelDao_Impl;
import com.quaderel.data.storage.agenda.AgendaSessionRatingStorage;
import com.quaderel.data.storage.jalvetec.JalveTecStorage;
import com.quaderel.data.storage.banner.BannerStorage;
import com.quaderel.data.storage.booking.BookingStorage;
import com.quaderel.data.storage.meldedor.EventBadgeStorage;
import com.quaderel.data.storage.notifications.NotificationsStorage;
import com.quaderel.data.storage.privario.PrivaRioStorage;
import com.quaderel.data.storage.resources.ResourcesStorage;
import com.quaderel.data.storage.socialmedia.SocialMediaStorage;
import com.quaderel.data.storage.speakers.SpeakersStorage;
import com.quaderel.data.storage.venues.VenuesStorage;
import com.quaderel.domain.eventbadge.usecase.GetEventBadgeConfigUseCase;
import app.data.component.ComponentDao;
import kotlin.jvm.internal.Intrinsics;
import routes.ComponentRouteFactory;
import preferences.NotificationSharedPreferencesRepository;
import preferences.PrinterSharedPreferencesRepository;
import com.quaderel.domain.storage.StorageRepository;
import app.resources.db.ResourceCategoryDao;
import app.resources.db.ResourceDao;
import com.quaderel.data.rest.RestDataRepository;
import app.rest.repositories.RestDomainRepository;
import app.speaker.db.SpeakerCategoryDao;
import app.speaker.db.SpeakerDaoImpl;
import app.attendee.dao.UserDao;
import app.venues.dao.VenueDao;
import app.venues.dao.VenuesCategoryDao;

/**
 * Raw Factory, so the caller casts get()'s Object result. One class covers fifteen branches, and
 * the provider types differ per branch.
 */
public final class StorageFactory implements dagger.internal.Factory {
    /**
     * The four slots carry different types per index. Slot one, for example, is the
     * RestDataRepository for indices 0, 4 and 5, the RoomDB for 1 to 3 and 6 to 12, the
     * SpeakerDaoImpl for 13 and a Context for the default.
     */
    public final javax.inject.Provider firstProvider;
    /**
     * Declared Object but cast to ComponentRouteFactory in every branch. After the cast it is used
     * only for the null check that getClass() gives.
     */
    public final Object module;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;
    public final javax.inject.Provider fourthProvider;

    /**
     * No argument is checked here. A null provider or a mismatched type appears only when get()
     * runs the branch that uses it.
     */
    public StorageFactory(Object module, javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider, javax.inject.Provider fourthProvider, int i) {
        this.factoryIndex = i;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    /**
     * For example, index 4 builds ResourcesStorage, index 13 builds SpeakersStorage, and 14 or any
     * unlisted value builds PrinterService.
     */
    public final int factoryIndex;

    // The index given at construction selects which storage this factory builds;
    // the meaning of each provider depends on that index.
    @Override
    public final Object get() {
        // Each branch returns a new instance. The casts happen as the providers are read, so a
        // provider bound to the wrong type fails with ClassCastException before any null check
        // runs.
        switch (this.factoryIndex) {
            case 0: {
                ComponentRouteFactory storageModule = (ComponentRouteFactory) this.module;
                RestDataRepository restDataRepository = (RestDataRepository) this.firstProvider.get();
                RoomDB roomDB = (RoomDB) this.secondProvider.get();
                JalveTecCategoryDao jalveTecCategoryDao = (JalveTecCategoryDao) this.thirdProvider.get();
                // All four providers are read before the first null check, so every slot is
                // resolved even when the first value turns out to be null.
                AudioVisualDao audioVisualDao = (AudioVisualDao) this.fourthProvider.get();
                // getClass() on the cast module throws NullPointerException for a null module; its
                // result is unused.
                storageModule.getClass();
                // The check messages name the constructor's parameters, so a null value is
                // reported under names such as restDataRepository or jalveTecCategoryDao.
                Intrinsics.checkNotNullParameter(restDataRepository, "restDataRepository");
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                Intrinsics.checkNotNullParameter(jalveTecCategoryDao, "jalveTecCategoryDao");
                Intrinsics.checkNotNullParameter(audioVisualDao, "audioVisualDao");
                // Here the arguments follow slot order, first to fourth.
                return new JalveTecStorage(restDataRepository, roomDB, jalveTecCategoryDao, audioVisualDao);
            }
            case 1: {
                ComponentRouteFactory storageModule = (ComponentRouteFactory) this.module;
                RoomDB roomDB = (RoomDB) this.firstProvider.get();
                RestDataRepository restDataRepository = (RestDataRepository) this.secondProvider.get();
                BannerDao bannerDao = (BannerDao) this.thirdProvider.get();
                ComponentDao componentDao = (ComponentDao) this.fourthProvider.get();
                storageModule.getClass();
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                Intrinsics.checkNotNullParameter(restDataRepository, "restDataRepository");
                Intrinsics.checkNotNullParameter(bannerDao, "bannerDao");
                Intrinsics.checkNotNullParameter(componentDao, "componentDao");
                return new BannerStorage(roomDB, restDataRepository, bannerDao, componentDao);
            }
            case 2: {
                ComponentRouteFactory storageModule = (ComponentRouteFactory) this.module;
                RoomDB roomDB = (RoomDB) this.firstProvider.get();
                RestDataRepository restDataRepository = (RestDataRepository) this.secondProvider.get();
                RestDomainRepository restDomainRepository = (RestDomainRepository) this.thirdProvider.get();
                BookingReservationDao bookingReservationDao = (BookingReservationDao) this.fourthProvider.get();
                storageModule.getClass();
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                Intrinsics.checkNotNullParameter(restDataRepository, "restDataRepository");
                Intrinsics.checkNotNullParameter(restDomainRepository, "restDomainRepository");
                Intrinsics.checkNotNullParameter(bookingReservationDao, "bookingReservationDao");
                // BookingStorage is the only branch that takes both the data and the domain REST
                // repositories.
                return new BookingStorage(roomDB, restDataRepository, restDomainRepository, bookingReservationDao);
            }
            case 3: {
                ComponentRouteFactory storageModule = (ComponentRouteFactory) this.module;
                RoomDB roomDB = (RoomDB) this.firstProvider.get();
                RestDataRepository restDataRepository = (RestDataRepository) this.secondProvider.get();
                EventBadgeConfigDao eventBadgeConfigDao = (EventBadgeConfigDao) this.thirdProvider.get();
                // Index 3 is one of two branches that take PrinterSharedPreferencesRepository.
                // Here it sits in slot four; in the default it sits in slot two.
                PrinterSharedPreferencesRepository printerSharedPreferencesRepository = (PrinterSharedPreferencesRepository) this.fourthProvider.get();
                storageModule.getClass();
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                Intrinsics.checkNotNullParameter(restDataRepository, "restDataRepository");
                Intrinsics.checkNotNullParameter(eventBadgeConfigDao, "eventBadgeConfigDao");
                Intrinsics.checkNotNullParameter(printerSharedPreferencesRepository, "printerSharedPreferencesRepository");
                // EventBadgeStorage takes slot three, the badge config DAO, as its second argument
                // and slot two, the REST repository, as its third. Keep this swap if the slot
                // bindings change.
                return new EventBadgeStorage(roomDB, eventBadgeConfigDao, restDataRepository, printerSharedPreferencesRepository);
            }
            case 4: {
                ComponentRouteFactory storageModule = (ComponentRouteFactory) this.module;
                RestDataRepository restDataRepository = (RestDataRepository) this.firstProvider.get();
                RoomDB roomDB = (RoomDB) this.secondProvider.get();
                ResourceDao resourceDao = (ResourceDao) this.thirdProvider.get();
                ResourceCategoryDao resourceCategoryDao = (ResourceCategoryDao) this.fourthProvider.get();
                storageModule.getClass();
                Intrinsics.checkNotNullParameter(restDataRepository, "restDataRepository");
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                Intrinsics.checkNotNullParameter(resourceDao, "resourceDao");
                Intrinsics.checkNotNullParameter(resourceCategoryDao, "resourceCategoryDao");
                return new ResourcesStorage(restDataRepository, roomDB, resourceDao, resourceCategoryDao);
            }
            case 5: {
                ComponentRouteFactory storageModule = (ComponentRouteFactory) this.module;
                RestDataRepository restDataRepository = (RestDataRepository) this.firstProvider.get();
                RoomDB roomDB = (RoomDB) this.secondProvider.get();
                VenuesCategoryDao venuesCategoryDao = (VenuesCategoryDao) this.thirdProvider.get();
                VenueDao venueDao = (VenueDao) this.fourthProvider.get();
                storageModule.getClass();
                Intrinsics.checkNotNullParameter(restDataRepository, "restDataRepository");
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                Intrinsics.checkNotNullParameter(venuesCategoryDao, "venuesCategoryDao");
                Intrinsics.checkNotNullParameter(venueDao, "venueDao");
                // Slot three is the category DAO and slot four the venue DAO, and the constructor
                // takes them in that same order.
                return new VenuesStorage(restDataRepository, roomDB, venuesCategoryDao, venueDao);
            }
            case 6: {
                ComponentRouteFactory storageModule = (ComponentRouteFactory) this.module;
                RoomDB roomDB = (RoomDB) this.firstProvider.get();
                RestDataRepository restDataRepository = (RestDataRepository) this.secondProvider.get();
                // Slots three and four are cast to the concrete classes SessionRatingDaoImpl and
                // AgendaSessionRatingResponseDaoImpl, so their providers must yield those classes
                // or subclasses of them.
                SessionRatingDaoImpl ratingDao = (SessionRatingDaoImpl) this.thirdProvider.get();
                AgendaSessionRatingResponseDaoImpl ratingResponseDao = (AgendaSessionRatingResponseDaoImpl) this.fourthProvider.get();
                storageModule.getClass();
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                Intrinsics.checkNotNullParameter(restDataRepository, "restDataRepository");
                Intrinsics.checkNotNullParameter(ratingDao, "agendaSessionRatingDao");
                Intrinsics.checkNotNullParameter(ratingResponseDao, "agendaSessionRatingResponseDao");
                // The check messages name agendaSessionRatingDao and
                // agendaSessionRatingResponseDao, so a null here is reported under those names
                // rather than the local names.
                return new AgendaSessionRatingStorage(roomDB, restDataRepository, ratingDao, ratingResponseDao);
            }
            case 7: {
                ComponentRouteFactory storageModule = (ComponentRouteFactory) this.module;
                RoomDB roomDB = (RoomDB) this.firstProvider.get();
                // In this branch the notification DAO comes from slot two and the REST repository
                // from slot four, unlike branches 0 to 6.
                NotificationDaoBase notificationDao = (NotificationDaoBase) this.secondProvider.get();
                NotificationSharedPreferencesRepository notificationSharedPreferencesRepository = (NotificationSharedPreferencesRepository) this.thirdProvider.get();
                RestDataRepository restDataRepository = (RestDataRepository) this.fourthProvider.get();
                storageModule.getClass();
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                Intrinsics.checkNotNullParameter(notificationDao, "notificationDao");
                Intrinsics.checkNotNullParameter(notificationSharedPreferencesRepository, "notificationSharedPreferencesRepository");
                Intrinsics.checkNotNullParameter(restDataRepository, "restDataRepository");
                return new NotificationsStorage(roomDB, notificationDao, notificationSharedPreferencesRepository, restDataRepository);
            }
            // Indices 7 and 8 run identical code, so both build a separate NotificationsStorage
            // from the same slot layout. A change to one branch has to be copied to the other if
            // both are to stay alike.
            case 8: {
                ComponentRouteFactory storageModule = (ComponentRouteFactory) this.module;
                RoomDB roomDB = (RoomDB) this.firstProvider.get();
                NotificationDaoBase notificationDao = (NotificationDaoBase) this.secondProvider.get();
                NotificationSharedPreferencesRepository notificationSharedPreferencesRepository = (NotificationSharedPreferencesRepository) this.thirdProvider.get();
                RestDataRepository restDataRepository = (RestDataRepository) this.fourthProvider.get();
                storageModule.getClass();
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                Intrinsics.checkNotNullParameter(notificationDao, "notificationDao");
                Intrinsics.checkNotNullParameter(notificationSharedPreferencesRepository, "notificationSharedPreferencesRepository");
                Intrinsics.checkNotNullParameter(restDataRepository, "restDataRepository");
                return new NotificationsStorage(roomDB, notificationDao, notificationSharedPreferencesRepository, restDataRepository);
            }
            // Indices 9 and 10 are also identical: both build a PrivaRioStorage with the slots
            // passed in order.
            case 9: {
                ComponentRouteFactory storageModule = (ComponentRouteFactory) this.module;
                RoomDB roomDB = (RoomDB) this.firstProvider.get();
                PrivaRioPhotoDao privaRioPhotoDao = (PrivaRioPhotoDao) this.secondProvider.get();
                UserDao userDao = (UserDao) this.thirdProvider.get();
                RestDataRepository restDataRepository = (RestDataRepository) this.fourthProvider.get();
                storageModule.getClass();
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                Intrinsics.checkNotNullParameter(privaRioPhotoDao, "privaRioPhotoDao");
                Intrinsics.checkNotNullParameter(userDao, "userDao");
                Intrinsics.checkNotNullParameter(restDataRepository, "restDataRepository");
                return new PrivaRioStorage(roomDB, privaRioPhotoDao, userDao, restDataRepository);
            }
            case 10: {
                ComponentRouteFactory storageModule = (ComponentRouteFactory) this.module;
                RoomDB roomDB = (RoomDB) this.firstProvider.get();
                PrivaRioPhotoDao privaRioPhotoDao = (PrivaRioPhotoDao) this.secondProvider.get();
                UserDao userDao = (UserDao) this.thirdProvider.get();
                RestDataRepository restDataRepository = (RestDataRepository) this.fourthProvider.get();
                storageModule.getClass();
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                Intrinsics.checkNotNullParameter(privaRioPhotoDao, "privaRioPhotoDao");
                Intrinsics.checkNotNullParameter(userDao, "userDao");
                Intrinsics.checkNotNullParameter(restDataRepository, "restDataRepository");
                return new PrivaRioStorage(roomDB, privaRioPhotoDao, userDao, restDataRepository);
            }
            // Indices 11 and 12 are identical as well.
            case 11: {
                ComponentRouteFactory storageModule = (ComponentRouteFactory) this.module;
                RoomDB roomDB = (RoomDB) this.firstProvider.get();
                BaseSocialMediaChannelDao socialMediaNewsDao = (BaseSocialMediaChannelDao) this.secondProvider.get();
                // Slot three must yield a SocialMediaChannelDao_Impl or a subclass of it, or this
                // cast throws.
                SocialMediaChannelDao_Impl socialMediaChannelDao = (SocialMediaChannelDao_Impl) this.thirdProvider.get();
                RestDataRepository restDataRepository = (RestDataRepository) this.fourthProvider.get();
                storageModule.getClass();
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                Intrinsics.checkNotNullParameter(socialMediaNewsDao, "socialMediaNewsDao");
                Intrinsics.checkNotNullParameter(socialMediaChannelDao, "socialMediaChannelDao");
                Intrinsics.checkNotNullParameter(restDataRepository, "restDataRepository");
                // The constructor takes the channel DAO from slot three before the news DAO from
                // slot two, the reverse of slot order.
                return new SocialMediaStorage(roomDB, socialMediaChannelDao, socialMediaNewsDao, restDataRepository);
            }
            case 12: {
                ComponentRouteFactory storageModule = (ComponentRouteFactory) this.module;
                RoomDB roomDB = (RoomDB) this.firstProvider.get();
                BaseSocialMediaChannelDao socialMediaNewsDao = (BaseSocialMediaChannelDao) this.secondProvider.get();
                SocialMediaChannelDao_Impl socialMediaChannelDao = (SocialMediaChannelDao_Impl) this.thirdProvider.get();
                RestDataRepository restDataRepository = (RestDataRepository) this.fourthProvider.get();
                storageModule.getClass();
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                Intrinsics.checkNotNullParameter(socialMediaNewsDao, "socialMediaNewsDao");
                Intrinsics.checkNotNullParameter(socialMediaChannelDao, "socialMediaChannelDao");
                Intrinsics.checkNotNullParameter(restDataRepository, "restDataRepository");
                return new SocialMediaStorage(roomDB, socialMediaChannelDao, socialMediaNewsDao, restDataRepository);
            }
            case 13: {
                ComponentRouteFactory storageModule = (ComponentRouteFactory) this.module;
                // Index 13 reads the speaker DAO first and the RoomDB last, unlike the other
                // RoomDB-based branches.
                SpeakerDaoImpl speakerDao = (SpeakerDaoImpl) this.firstProvider.get();
                SpeakerCategoryDao speakerCategoryDao = (SpeakerCategoryDao) this.secondProvider.get();
                RestDataRepository restDataRepository = (RestDataRepository) this.thirdProvider.get();
                RoomDB roomDB = (RoomDB) this.fourthProvider.get();
                storageModule.getClass();
                Intrinsics.checkNotNullParameter(speakerDao, "speakerDao");
                Intrinsics.checkNotNullParameter(speakerCategoryDao, "speakerCategoryDao");
                Intrinsics.checkNotNullParameter(restDataRepository, "restDataRepository");
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                // Traced for index 13: slot four, the RoomDB, becomes the first argument, slot two
                // the second, slot one the third and slot three the fourth.
                return new SpeakersStorage(roomDB, speakerCategoryDao, speakerDao, restDataRepository);
            }
            // Reached for 14 and every other unlisted index, negative ones included. It builds a
            // PrinterService from a Context, and it is the only branch whose slots hold no RoomDB
            // or DAO.
            default: {
                ComponentRouteFactory storageModule = (ComponentRouteFactory) this.module;
                Context context = (Context) this.firstProvider.get();
                PrinterSharedPreferencesRepository printerSharedPreferencesRepository = (PrinterSharedPreferencesRepository) this.secondProvider.get();
                GetEventBadgeConfigUseCase getEventBadgeConfigUseCase = (GetEventBadgeConfigUseCase) this.thirdProvider.get();
                StorageRepository storageRepository = (StorageRepository) this.fourthProvider.get();
                storageModule.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(printerSharedPreferencesRepository, "printerSharedPreferencesRepository");
                Intrinsics.checkNotNullParameter(getEventBadgeConfigUseCase, "getEventBadgeConfigUseCase");
                Intrinsics.checkNotNullParameter(storageRepository, "storageRepository");
                // Here the arguments follow slot order.
                return new PrinterService(context, printerSharedPreferencesRepository, getEventBadgeConfigUseCase, storageRepository);
            }
        }
    }
}
