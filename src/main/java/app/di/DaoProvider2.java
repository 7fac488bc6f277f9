/*
 * Hands out Room DAOs for dependency injection by switching on an index fixed at construction.
 * Each call to get() fetches the RoomDB from the stored provider and calls the one accessor that
 * the index selects. It rejects a null result with a NullPointerException and returns the DAO as a
 * plain Object. Indices 0 through 28 each map to one accessor, and every other value falls to the
 * resource category DAO. One class can therefore serve thirty DAO bindings by being constructed
 * with different indices.
 */
package app.di;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.bralavo.BralaVoDao;
import com.quaderel.data.database.dao.friend.FriendDao;
import com.quaderel.data.database.dao.friend.FriendInvitationDao;
import com.quaderel.data.database.dao.inbox.InboxMessageAdapter;
import com.quaderel.data.database.dao.inbox.InboxMessageDao;
import com.quaderel.data.database.dao.inbox.InboxThreadUserJoinDao;
import com.quaderel.data.database.dao.notification.NotificationDaoBase;
import com.quaderel.data.database.dao.session.AgendaSessionRatingResponseDaoImpl;
import com.quaderel.data.database.dao.session.MySessionDao;
import routes.ComponentRouteFactory;
import app.agenda.dao.AgendaSessionTicketReservationDao;
import app.agenda.dao.EventAddonDaoImpl;
import com.quaderel.data.database.dao.session.AgendaSessionTicketDao;
import app.attendee.dao.UserSpecificFieldsDao;
import app.attendee.dao.UserTagDao;
import app.data.component.ComponentDao;
import app.data.component.EventDao;
import app.data.component.EventDayDao;
import app.data.bravano.ExhibitorDao;
import app.db.partners.PartnerContactPersonDao;
import app.db.partners.PartnerDao;
import app.db.partners.PartnersCategoryDao;
import app.quiz.dao.QuizAnswerDao;
import app.quiz.dao.QuizDao;
import app.quiz.dao.QuizQuestionDao;
import app.quiz.dao.QuizResponseDao;
import app.quiz.dao.QuizResultDao;
import app.resources.db.ResourceCategoryDao;
import app.venues.dao.VenueDao;
import app.venues.dao.VenuesCategoryDao;
import dagger.internal.Preconditions;
import moderators.SpeakerModeratorDao;

/**
 * Holds nothing beyond its three final fields, so one instance can be called repeatedly. Each call
 * re-reads the database provider rather than caching the DAO.
 */
public final class DaoProvider2 implements dagger.internal.Factory {
    public final ComponentRouteFactory module;
    /**
     * Raw provider: the cast to RoomDB in each branch is the only type check, so a provider of
     * another type fails with a ClassCastException on the first get().
     */
    public final javax.inject.Provider roomDbProvider;
    /**
     * Chooses which DAO get() returns. For example, 3 yields the VenueDao, while 29, 100 or -1 all
     * yield the ResourceCategoryDao.
     */
    public final int index;

    /**
     * Stores its arguments without touching the database. The index is not range-checked here,
     * since get() sends out-of-range values to its default branch.
     */
    public DaoProvider2(ComponentRouteFactory module, javax.inject.Provider roomDbProvider, int index) {
        this.module = module;
        this.roomDbProvider = roomDbProvider;
        this.index = index;
    }

    /**
     * The database provider is resolved anew in every branch, so each call works on whatever
     * RoomDB the provider returns at that moment and calls the DAO accessor on it again.
     */
    @Override
    public final Object get() {
        // Each index selects one DAO from the Room database; any other index yields the resource category DAO.
        switch (index) {
            case 0: {
                SpeakerModeratorDao dao = ((RoomDB) roomDbProvider.get()).speakerModeratorDao();
                // checkNotNull throws a NullPointerException carrying this message if the accessor
                // returns null, so callers never receive null from this factory. The same guard is
                // repeated in every branch.
                Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                return dao;
            }
            // Indices 1 and 2 return the attendee-side DAOs for user-specific fields and user
            // tags.
            case 1: {
                UserSpecificFieldsDao dao = ((RoomDB) roomDbProvider.get()).userSpecificFieldsDao();
                Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                return dao;
            }
            case 2: {
                UserTagDao dao = ((RoomDB) roomDbProvider.get()).userTagDao();
                Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                return dao;
            }
            // Indices 3 and 4 cover venues and their categories.
            case 3: {
                VenueDao dao = ((RoomDB) roomDbProvider.get()).venueDao();
                Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                return dao;
            }
            case 4: {
                VenuesCategoryDao dao = ((RoomDB) roomDbProvider.get()).venuesCategoryDao();
                Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                return dao;
            }
            // Indices 5 to 7 return agenda DAOs for rating responses, ticket reservations and
            // session tickets. The local's declared type shows what a caller must cast the Object
            // result to, for example AgendaSessionRatingResponseDaoImpl for index 5.
            case 5: {
                AgendaSessionRatingResponseDaoImpl dao = ((RoomDB) roomDbProvider.get()).agendaSessionRatingResponseDao();
                Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                return dao;
            }
            case 6: {
                AgendaSessionTicketReservationDao dao = ((RoomDB) roomDbProvider.get()).agendaSessionTicketReservationDao();
                Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                return dao;
            }
            case 7: {
                AgendaSessionTicketDao dao = ((RoomDB) roomDbProvider.get()).agendaSessionTicketDao();
                Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                return dao;
            }
            // Indices 8 to 10 return the component, event and event day DAOs.
            case 8: {
                ComponentDao dao = ((RoomDB) roomDbProvider.get()).componentDao();
                Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                return dao;
            }
            case 9: {
                EventDao dao = ((RoomDB) roomDbProvider.get()).eventDao();
                Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                return dao;
            }
            case 10: {
                EventDayDao dao = ((RoomDB) roomDbProvider.get()).eventDayDao();
                Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                return dao;
            }
            // Index 11 calls eventTicketReservationDao(), but the value is typed
            // EventAddonDaoImpl, so callers bound to index 11 must cast to that class.
            case 11: {
                EventAddonDaoImpl dao = ((RoomDB) roomDbProvider.get()).eventTicketReservationDao();
                Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                return dao;
            }
            case 12: {
                ExhibitorDao dao = ((RoomDB) roomDbProvider.get()).exhibitorDao();
                Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                return dao;
            }
            // Index 13 returns the BralaVoDao from bralaVoDao(). Indices 14 and 15 follow with the
            // friend and friend invitation DAOs.
            case 13: {
                BralaVoDao dao = ((RoomDB) roomDbProvider.get()).bralaVoDao();
                Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                return dao;
            }
            case 14: {
                FriendDao dao = ((RoomDB) roomDbProvider.get()).friendDao();
                Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                return dao;
            }
            case 15: {
                FriendInvitationDao dao = ((RoomDB) roomDbProvider.get()).friendInvitationDao();
                Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                return dao;
            }
            // Indices 16 to 18 serve inbox data. Index 17 returns an InboxMessageAdapter, which
            // goes through the same null check as the DAOs.
            case 16: {
                InboxMessageDao dao = ((RoomDB) roomDbProvider.get()).inboxMessageDao();
                Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                return dao;
            }
            case 17: {
                InboxMessageAdapter dao = ((RoomDB) roomDbProvider.get()).inboxMessageAdapter();
                Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                return dao;
            }
            case 18: {
                InboxThreadUserJoinDao dao = ((RoomDB) roomDbProvider.get()).inboxThreadUserJoinDao();
                Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                return dao;
            }
            // Index 19 returns the MySessionDao, the same type the sessions storage factory casts
            // its mySessionDao provider to.
            case 19: {
                MySessionDao dao = ((RoomDB) roomDbProvider.get()).mySessionDao();
                Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                return dao;
            }
            // Index 20 returns the notification DAO, typed as NotificationDaoBase.
            case 20: {
                NotificationDaoBase dao = ((RoomDB) roomDbProvider.get()).notificationDao();
                Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                return dao;
            }
            // Indices 21 to 23 cover partner categories, contact persons and partners.
            case 21: {
                PartnersCategoryDao dao = ((RoomDB) roomDbProvider.get()).partnersCategoryDao();
                Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                return dao;
            }
            case 22: {
                PartnerContactPersonDao dao = ((RoomDB) roomDbProvider.get()).partnerContactPersonDao();
                Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                return dao;
            }
            case 23: {
                PartnerDao dao = ((RoomDB) roomDbProvider.get()).partnerDao();
                Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                return dao;
            }
            // Indices 24 to 28 cover quiz answers, quizzes, questions, responses and results; 28
            // is the last explicit case.
            case 24: {
                QuizAnswerDao dao = ((RoomDB) roomDbProvider.get()).quizAnswerDao();
                Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                return dao;
            }
            case 25: {
                QuizDao dao = ((RoomDB) roomDbProvider.get()).quizDao();
                Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                return dao;
            }
            case 26: {
                QuizQuestionDao dao = ((RoomDB) roomDbProvider.get()).quizQuestionDao();
                Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                return dao;
            }
            case 27: {
                QuizResponseDao dao = ((RoomDB) roomDbProvider.get()).quizResponseDao();
                Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                return dao;
            }
            case 28: {
                QuizResultDao dao = ((RoomDB) roomDbProvider.get()).quizResultDao();
                Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                return dao;
            }
            // Reached for any index outside 0 to 28, negative values included. An index out of
            // that range therefore still returns a ResourceCategoryDao, and no exception is raised
            // here.
            default: {
                ResourceCategoryDao dao = ((RoomDB) roomDbProvider.get()).resourceCategoryDao();
                Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                return dao;
            }
        }
    }
}
