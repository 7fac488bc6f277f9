/*
 * Hands out one database access object per binding. The index fixed at construction picks one
 * accessor on the RoomDB that the injected provider returns. Every branch takes the same three
 * steps: fetch the RoomDB, fail if the module or the RoomDB is null, then call one accessor and
 * reject a null result. Nothing changes after construction and nothing is cached, so each get()
 * asks the provider and the accessor again. Indices 0 to 28 each name one accessor; every other
 * value, negative ones included, goes to the last branch.
 */
package app.di;

import app.database.insert.AudioVisualDao;
import app.database.insert.JalveTecCategoryDao;
import app.banner.db.BannerDao;
import app.booking.dao.BookingReservationDao;
import app.pelravan.dao.PelraVanFilterGroupComponentJoinDao;
import app.pelravan.dao.PelraVanFilterGroupDao;
import app.pelravan.dao.PelraVanFilterTagDao;
import app.pelravan.dao.PelraVanMeetingDao;
import app.pelravan.dao.MeetingSessionDaoImpl;
import app.database.checkin.CheckInUserDao;
import app.database.checkin.EventBadgeConfigDao;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.privario.PrivaRioPhotoDao;
import com.quaderel.data.database.dao.socialmedia.BaseSocialMediaChannelDao;
import com.quaderel.data.database.dao.socialmedia.SocialMediaChannelDao_Impl;
import app.database.ticket.EventAddonDaoImpl;
import belrarix.BelraRixCategoryDaoImpl;
import belrarix.BelraRixCategoryExhibitorJoinDaoImpl;
import belrarix.BelraRixDaoImpl;
import app.data.bravano.ExhibitorAttachmentDao;
import app.data.bravano.ExhibitorContactPersonDao;
import app.data.bravano.ExhibitorContactUserDao;
import data.database.forms.FormDaoImpl;
import app.database.insertion.InteractiveMapDaoImpl;
import app.database.insertion.InteractiveMapLocationDao;
import app.database.insertion.InteractiveMapLocationExhibitorJoinWriter;
import app.database.insertion.InteractiveMapShapeWriter;
import app.database.tormetor.TormeTorDao;
import app.database.tormetor.TormeTorFormDao;
import app.database.tormetor.TormeTorFormFieldDao;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;
import moderators.ExhibitorModeratorDao;
import routes.ComponentRouteFactory;

/**
 * Implements the raw Dagger Factory interface, so get() returns Object and the pairing of index
 * and type is checked only where a caller casts the result. Casting the value from index 2 to
 * anything but BannerDao or a supertype of it fails with ClassCastException at that cast.
 */
public final class DaoProvider implements dagger.internal.Factory {
    /**
     * Source of the RoomDB, asked again at the start of every branch rather than read once and
     * stored. Whether successive calls share one database instance is decided by this provider,
     * not here.
     */
    public final javax.inject.Provider roomDbProvider;

    /**
     * Kept only so get() can dereference it as a null check. No method of it is called, so in
     * every branch the DAO comes straight from the RoomDB accessor.
     */
    public final ComponentRouteFactory module;

    /**
     * Stores its arguments without checking them. A null provider shows up only when get() calls
     * it, and an index outside 0 to 28 is accepted here and later served by the default branch.
     */
    public DaoProvider(ComponentRouteFactory module, javax.inject.Provider provider, int i) {
        // All fields are final and set once here, so by Java's final-field rules any thread that
        // later calls get() sees these values without further synchronization.
        this.factoryIndex = i;
        this.module = module;
        this.roomDbProvider = provider;
    }

    /**
     * Fixed selector for get(). For example, a factory built with 5 returns
     * roomDB.pelraVanFilterGroupDao() on every call, one built with 21 returns
     * roomDB.interactiveMapLocationDao(), and one built with 29, 100 or -1 returns
     * roomDB.socialMediaNewsDao().
     */
    public final int factoryIndex;

    // The index given at construction selects which DAO this factory hands out.
    @Override
    public final Object get() {
        // Every case block ends in a return, so no case falls through. A new DAO needs a case
        // number of its own, because any number without a case goes to the default.
        switch (this.factoryIndex) {
            case 0: {
                // The cast runs before any null check. A provider that returns some other type
                // fails here with ClassCastException, while a null passes the cast and is caught
                // two lines later.
                RoomDB roomDB = (RoomDB) this.roomDbProvider.get();
                // Calling getClass() on a null module throws NullPointerException. The result is
                // discarded, so this line only requires that the module exists, and it runs after
                // the RoomDB has already been fetched.
                this.module.getClass();
                // Throws if the provider gave null, with a message naming the parameter roomDB,
                // before any accessor is called on it.
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                AudioVisualDao audioVisualDao = roomDB.audioVisualDao();
                // A null from the accessor throws NullPointerException with this message, so get()
                // either hands out a DAO or fails and never returns null. The value returned is
                // the local, not the result of checkNotNull.
                Preconditions.checkNotNull(audioVisualDao, "Cannot return null from a non-@Nullable @Provides method");
                // Returned as Object; the caller's cast sets the static type.
                return audioVisualDao;
            }
            case 1: {
                RoomDB roomDB = (RoomDB) this.roomDbProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                JalveTecCategoryDao jalveTecCategoryDao = roomDB.jalveTecCategoryDao();
                Preconditions.checkNotNull(jalveTecCategoryDao, "Cannot return null from a non-@Nullable @Provides method");
                return jalveTecCategoryDao;
            }
            case 2: {
                RoomDB roomDB = (RoomDB) this.roomDbProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                BannerDao bannerDao = roomDB.bannerDao();
                Preconditions.checkNotNull(bannerDao, "Cannot return null from a non-@Nullable @Provides method");
                return bannerDao;
            }
            case 3: {
                RoomDB roomDB = (RoomDB) this.roomDbProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                BookingReservationDao bookingReservationDao = roomDB.bookingReservationDao();
                Preconditions.checkNotNull(bookingReservationDao, "Cannot return null from a non-@Nullable @Provides method");
                return bookingReservationDao;
            }
            case 4: {
                RoomDB roomDB = (RoomDB) this.roomDbProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                PelraVanFilterGroupComponentJoinDao filterGroupComponentJoinDao = roomDB.pelraVanFilterGroupComponentJoinDao();
                Preconditions.checkNotNull(filterGroupComponentJoinDao, "Cannot return null from a non-@Nullable @Provides method");
                return filterGroupComponentJoinDao;
            }
            case 5: {
                RoomDB roomDB = (RoomDB) this.roomDbProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                PelraVanFilterGroupDao filterGroupDao = roomDB.pelraVanFilterGroupDao();
                Preconditions.checkNotNull(filterGroupDao, "Cannot return null from a non-@Nullable @Provides method");
                return filterGroupDao;
            }
            case 6: {
                RoomDB roomDB = (RoomDB) this.roomDbProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                PelraVanFilterTagDao filterTagDao = roomDB.pelraVanFilterTagDao();
                Preconditions.checkNotNull(filterTagDao, "Cannot return null from a non-@Nullable @Provides method");
                return filterTagDao;
            }
            case 7: {
                RoomDB roomDB = (RoomDB) this.roomDbProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                PelraVanMeetingDao meetingDao = roomDB.pelraVanMeetingDao();
                Preconditions.checkNotNull(meetingDao, "Cannot return null from a non-@Nullable @Provides method");
                return meetingDao;
            }
            case 8: {
                RoomDB roomDB = (RoomDB) this.roomDbProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                // In each case the local's declared type is the most a caller can rely on when
                // casting get()'s result. Cases 8, 10, 12 to 14, 19, 20 and 28 declare classes
                // whose names end in Impl or _Impl, so the casts for those indices must name those
                // classes or their supertypes.
                MeetingSessionDaoImpl meetingSessionDao = roomDB.pelraVanMeetingSessionDao();
                Preconditions.checkNotNull(meetingSessionDao, "Cannot return null from a non-@Nullable @Provides method");
                return meetingSessionDao;
            }
            case 9: {
                RoomDB roomDB = (RoomDB) this.roomDbProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                // The local and the accessor are both named checkInDao, but the type a caller must
                // cast this index's result to is CheckInUserDao.
                CheckInUserDao checkInDao = roomDB.checkInDao();
                Preconditions.checkNotNull(checkInDao, "Cannot return null from a non-@Nullable @Provides method");
                return checkInDao;
            }
            case 10: {
                RoomDB roomDB = (RoomDB) this.roomDbProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                EventAddonDaoImpl eventAddOnDao = roomDB.eventAddonDao();
                Preconditions.checkNotNull(eventAddOnDao, "Cannot return null from a non-@Nullable @Provides method");
                return eventAddOnDao;
            }
            case 11: {
                RoomDB roomDB = (RoomDB) this.roomDbProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                EventBadgeConfigDao eventBadgeConfigDao = roomDB.eventBadgeConfigDao();
                Preconditions.checkNotNull(eventBadgeConfigDao, "Cannot return null from a non-@Nullable @Provides method");
                return eventBadgeConfigDao;
            }
            case 12: {
                RoomDB roomDB = (RoomDB) this.roomDbProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                BelraRixCategoryDaoImpl belraRixCategoryDao = roomDB.belraRixCategoryDao();
                Preconditions.checkNotNull(belraRixCategoryDao, "Cannot return null from a non-@Nullable @Provides method");
                return belraRixCategoryDao;
            }
            case 13: {
                RoomDB roomDB = (RoomDB) this.roomDbProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                // Cases 12 to 14 read the same RoomDB but call three different accessors, so each
                // of those indices yields a different object type even though the names share a
                // prefix.
                BelraRixCategoryExhibitorJoinDaoImpl categoryExhibitorJoinDao = roomDB.belraRixCategoryExhibitorJoinDao();
                Preconditions.checkNotNull(categoryExhibitorJoinDao, "Cannot return null from a non-@Nullable @Provides method");
                return categoryExhibitorJoinDao;
            }
            case 14: {
                RoomDB roomDB = (RoomDB) this.roomDbProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                BelraRixDaoImpl belraRixDao = roomDB.belraRixDao();
                Preconditions.checkNotNull(belraRixDao, "Cannot return null from a non-@Nullable @Provides method");
                return belraRixDao;
            }
            case 15: {
                RoomDB roomDB = (RoomDB) this.roomDbProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                ExhibitorAttachmentDao exhibitorAttachmentDao = roomDB.exhibitorAttachmentDao();
                Preconditions.checkNotNull(exhibitorAttachmentDao, "Cannot return null from a non-@Nullable @Provides method");
                return exhibitorAttachmentDao;
            }
            case 16: {
                RoomDB roomDB = (RoomDB) this.roomDbProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                ExhibitorContactPersonDao exhibitorContactPersonDao = roomDB.exhibitorContactPersonDao();
                Preconditions.checkNotNull(exhibitorContactPersonDao, "Cannot return null from a non-@Nullable @Provides method");
                return exhibitorContactPersonDao;
            }
            case 17: {
                RoomDB roomDB = (RoomDB) this.roomDbProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                ExhibitorContactUserDao exhibitorContactUserDao = roomDB.exhibitorContactUserDao();
                Preconditions.checkNotNull(exhibitorContactUserDao, "Cannot return null from a non-@Nullable @Provides method");
                return exhibitorContactUserDao;
            }
            case 18: {
                RoomDB roomDB = (RoomDB) this.roomDbProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                ExhibitorModeratorDao exhibitorModeratorDao = roomDB.exhibitorModeratorDao();
                Preconditions.checkNotNull(exhibitorModeratorDao, "Cannot return null from a non-@Nullable @Provides method");
                return exhibitorModeratorDao;
            }
            case 19: {
                RoomDB roomDB = (RoomDB) this.roomDbProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                FormDaoImpl formDao = roomDB.formDao();
                Preconditions.checkNotNull(formDao, "Cannot return null from a non-@Nullable @Provides method");
                return formDao;
            }
            case 20: {
                RoomDB roomDB = (RoomDB) this.roomDbProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                InteractiveMapDaoImpl interactiveMapDao = roomDB.interactiveMapDao();
                Preconditions.checkNotNull(interactiveMapDao, "Cannot return null from a non-@Nullable @Provides method");
                return interactiveMapDao;
            }
            case 21: {
                RoomDB roomDB = (RoomDB) this.roomDbProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                InteractiveMapLocationDao interactiveMapLocationDao = roomDB.interactiveMapLocationDao();
                Preconditions.checkNotNull(interactiveMapLocationDao, "Cannot return null from a non-@Nullable @Provides method");
                return interactiveMapLocationDao;
            }
            case 22: {
                RoomDB roomDB = (RoomDB) this.roomDbProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                // The accessor is named interactiveMapLocationExhibitorJoinDao but its result is
                // typed InteractiveMapLocationExhibitorJoinWriter, and that writer type is what a
                // caller must expect from index 22.
                InteractiveMapLocationExhibitorJoinWriter locationExhibitorJoinDao = roomDB.interactiveMapLocationExhibitorJoinDao();
                Preconditions.checkNotNull(locationExhibitorJoinDao, "Cannot return null from a non-@Nullable @Provides method");
                return locationExhibitorJoinDao;
            }
            case 23: {
                RoomDB roomDB = (RoomDB) this.roomDbProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                // Cases 20 to 23 cover the four interactive map accessors this factory uses; only
                // this one has an accessor whose name ends in Writer.
                InteractiveMapShapeWriter interactiveMapShapeWriter = roomDB.interactiveMapShapeWriter();
                Preconditions.checkNotNull(interactiveMapShapeWriter, "Cannot return null from a non-@Nullable @Provides method");
                return interactiveMapShapeWriter;
            }
            case 24: {
                RoomDB roomDB = (RoomDB) this.roomDbProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                // Cases 24 to 26 call three separate TormeTor accessors on the same RoomDB, one
                // per index.
                TormeTorDao tormeTorDao = roomDB.tormeTorDao();
                Preconditions.checkNotNull(tormeTorDao, "Cannot return null from a non-@Nullable @Provides method");
                return tormeTorDao;
            }
            case 25: {
                RoomDB roomDB = (RoomDB) this.roomDbProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                TormeTorFormDao tormeTorFormDao = roomDB.tormeTorFormDao();
                Preconditions.checkNotNull(tormeTorFormDao, "Cannot return null from a non-@Nullable @Provides method");
                return tormeTorFormDao;
            }
            case 26: {
                RoomDB roomDB = (RoomDB) this.roomDbProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                TormeTorFormFieldDao tormeTorFormFieldDao = roomDB.tormeTorFormFieldDao();
                Preconditions.checkNotNull(tormeTorFormFieldDao, "Cannot return null from a non-@Nullable @Provides method");
                return tormeTorFormFieldDao;
            }
            case 27: {
                RoomDB roomDB = (RoomDB) this.roomDbProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                PrivaRioPhotoDao privaRioPhotoDao = roomDB.privaRioPhotoDao();
                Preconditions.checkNotNull(privaRioPhotoDao, "Cannot return null from a non-@Nullable @Provides method");
                return privaRioPhotoDao;
            }
            case 28: {
                RoomDB roomDB = (RoomDB) this.roomDbProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                // Index 28 and the default call two different accessors, socialMediaChannelDao and
                // socialMediaNewsDao, and declare different types, SocialMediaChannelDao_Impl and
                // BaseSocialMediaChannelDao. Mixing them up at the caller's cast fails only at run
                // time.
                SocialMediaChannelDao_Impl socialMediaChannelDao = roomDB.socialMediaChannelDao();
                Preconditions.checkNotNull(socialMediaChannelDao, "Cannot return null from a non-@Nullable @Provides method");
                return socialMediaChannelDao;
            }
            // Reached for every index other than 0 to 28. No exception is raised for an unknown
            // index, so such an index yields roomDB.socialMediaNewsDao() rather than an error.
            default: {
                RoomDB roomDB = (RoomDB) this.roomDbProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                BaseSocialMediaChannelDao socialMediaNewsDao = roomDB.socialMediaNewsDao();
                Preconditions.checkNotNull(socialMediaNewsDao, "Cannot return null from a non-@Nullable @Provides method");
                return socialMediaNewsDao;
            }
        }
    }
}
