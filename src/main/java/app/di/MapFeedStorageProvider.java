/*
 * Builds one of several storage objects from seven providers, choosing the kind by an index fixed
 * at construction. The constructor only stores the owner, seven providers and the index. get()
 * reads all seven providers in slot order, casts each value to the type its branch expects, checks
 * the owner and each value for null, and returns a new storage. Slots carry different types per
 * branch, though the first always holds a RoomDB, so providers must be wired to match the chosen
 * index. Indexes 2 and 3 give the same feed storage, and any index from 5 up or below 0 gives the
 * ticket storage.
 */
package app.di;

import app.attendee.dao.UserDao;
import com.quaderel.data.rest.RestDataRepository;
import app.data.bravano.ExhibitorDao;
import app.database.insertion.InteractiveMapDaoImpl;
import app.database.insertion.InteractiveMapLocationDao;
import app.database.insertion.InteractiveMapLocationExhibitorJoinWriter;
import app.database.insertion.InteractiveMapShapeWriter;
import app.agenda.dao.AgendaSessionTicketReservationDao;
import app.agenda.dao.EventAddonDaoImpl;
import app.data.component.EventDao;
import app.quiz.dao.QuizAnswerDao;
import app.quiz.dao.QuizDao;
import app.quiz.dao.QuizQuestionDao;
import app.quiz.dao.QuizResponseDao;
import app.quiz.dao.QuizResultDao;
import app.speaker.db.SpeakerDaoImpl;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.bralavo.BralaVoDao;
import com.quaderel.data.storage.bralavo.BralaVoStorage;
import com.quaderel.data.storage.interactivemap.InteractiveMapStorage;
import com.quaderel.data.storage.moderator.ModeratorStorage;
import com.quaderel.data.storage.quiz.QuizStorage;
import com.quaderel.data.storage.ticket.TicketStorage;
import kotlin.jvm.internal.Intrinsics;
import preferences.FeedWallSharedPreferencesRepository;
import com.quaderel.domain.repository.EventsRepository;
import com.quaderel.domain.storage.StorageRepository;
import com.quaderel.domain.repository.UserRepository;
import moderators.ExhibitorModeratorDao;
import moderators.SpeakerModeratorDao;
import routes.ComponentRouteFactory;

public final class MapFeedStorageProvider implements dagger.internal.Factory {
    // Selects which storage get() builds.
    public final int providerIndex;
    /**
     * Within this class the owner is only null-checked in get(); no storage receives it.
     */
    public final ComponentRouteFactory owner;
    /**
     * Every get() reads all seven slots from first to seventh regardless of branch; only the casts
     * and the constructor called differ.
     */
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;
    public final javax.inject.Provider fourthProvider;
    public final javax.inject.Provider fifthProvider;
    public final javax.inject.Provider sixthProvider;
    public final javax.inject.Provider seventhProvider;

    public MapFeedStorageProvider(ComponentRouteFactory owner, javax.inject.Provider firstProvider,
                                  javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider,
                                  javax.inject.Provider fourthProvider, javax.inject.Provider fifthProvider,
                                  javax.inject.Provider sixthProvider, javax.inject.Provider seventhProvider, int i) {
        // The index is not validated. 0, 1 and 4 select the map, moderator and quiz storages, 2
        // and 3 the feed storage, and every other int the ticket storage.
        this.providerIndex = i;
        this.owner = owner;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
    }

    @Override
    public final Object get() {
        // Each call constructs a new storage, so this factory keeps no instance between calls.
        switch (this.providerIndex) {
            case 0:
                RoomDB roomDB = (RoomDB) firstProvider.get();
                RestDataRepository restDataRepository = (RestDataRepository) secondProvider.get();
                InteractiveMapDaoImpl interactiveMapDao = (InteractiveMapDaoImpl) thirdProvider.get();
                InteractiveMapLocationDao interactiveMapLocationDao = (InteractiveMapLocationDao) fourthProvider.get();
                // The fifth and seventh slots are cast to writer types, so their providers must
                // return those exact types; null still passes the casts and is caught by the
                // checks below.
                InteractiveMapShapeWriter interactiveMapShapeDao = (InteractiveMapShapeWriter) fifthProvider.get();
                ExhibitorDao exhibitorDao = (ExhibitorDao) sixthProvider.get();
                InteractiveMapLocationExhibitorJoinWriter interactiveMapLocationExhibitorJoinDao = (InteractiveMapLocationExhibitorJoinWriter) seventhProvider.get();
                owner.getClass();
                // Some check messages use short names that differ from the locals, so a null from
                // slots three, four, five or seven is reported as mapDao, locationDao, shapeDao or
                // locationExhibitorJoinDao.
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                Intrinsics.checkNotNullParameter(restDataRepository, "restDataRepository");
                Intrinsics.checkNotNullParameter(interactiveMapDao, "mapDao");
                Intrinsics.checkNotNullParameter(interactiveMapLocationDao, "locationDao");
                Intrinsics.checkNotNullParameter(interactiveMapShapeDao, "shapeDao");
                Intrinsics.checkNotNullParameter(exhibitorDao, "exhibitorDao");
                Intrinsics.checkNotNullParameter(interactiveMapLocationExhibitorJoinDao, "locationExhibitorJoinDao");
                // InteractiveMapStorage receives all seven values in fetch order.
                return new InteractiveMapStorage(roomDB, restDataRepository, interactiveMapDao, interactiveMapLocationDao, interactiveMapShapeDao, exhibitorDao, interactiveMapLocationExhibitorJoinDao);
            case 1:
                RoomDB roomDB1 = (RoomDB) firstProvider.get();
                RestDataRepository restDataRepository1 = (RestDataRepository) secondProvider.get();
                StorageRepository storageRepository = (StorageRepository) thirdProvider.get();
                SpeakerModeratorDao speakerModeratorDao = (SpeakerModeratorDao) fourthProvider.get();
                ExhibitorModeratorDao exhibitorModeratorDao = (ExhibitorModeratorDao) fifthProvider.get();
                ExhibitorDao exhibitorDao1 = (ExhibitorDao) sixthProvider.get();
                SpeakerDaoImpl speakerDaoImpl = (SpeakerDaoImpl) seventhProvider.get();
                owner.getClass();
                Intrinsics.checkNotNullParameter(roomDB1, "roomDB");
                Intrinsics.checkNotNullParameter(restDataRepository1, "restDataRepository");
                Intrinsics.checkNotNullParameter(storageRepository, "storageRepository");
                Intrinsics.checkNotNullParameter(speakerModeratorDao, "speakerModeratorDao");
                Intrinsics.checkNotNullParameter(exhibitorModeratorDao, "exhibitorModeratorDao");
                Intrinsics.checkNotNullParameter(exhibitorDao1, "exhibitorDao");
                Intrinsics.checkNotNullParameter(speakerDaoImpl, "speakerDao");
                // ModeratorStorage takes its arguments in a different order from the slots. The
                // exhibitor DAO from slot six comes second, then the exhibitor moderator DAO (slot
                // five), the speaker moderator DAO (slot four) and the speaker DAO (slot seven).
                // The REST and storage repositories from slots two and three move to the end.
                return new ModeratorStorage(roomDB1, exhibitorDao1, exhibitorModeratorDao, speakerModeratorDao, speakerDaoImpl, restDataRepository1, storageRepository);
            case 2:
                RoomDB roomDB2 = (RoomDB) firstProvider.get();
                BralaVoDao bralaVoDao = (BralaVoDao) secondProvider.get();
                UserDao userDao = (UserDao) thirdProvider.get();
                // Slots four and five hold repositories rather than DAOs (a UserRepository and an
                // EventsRepository), and slot seven holds a shared-preferences repository.
                UserRepository userStorage = (UserRepository) fourthProvider.get();
                EventsRepository eventStorage = (EventsRepository) fifthProvider.get();
                RestDataRepository restDataRepository2 = (RestDataRepository) sixthProvider.get();
                FeedWallSharedPreferencesRepository bralaVoSharedPrefsRepository = (FeedWallSharedPreferencesRepository) seventhProvider.get();
                owner.getClass();
                Intrinsics.checkNotNullParameter(roomDB2, "roomDB");
                Intrinsics.checkNotNullParameter(bralaVoDao, "bralaVoDao");
                Intrinsics.checkNotNullParameter(userDao, "userDao");
                Intrinsics.checkNotNullParameter(userStorage, "userRepository");
                Intrinsics.checkNotNullParameter(eventStorage, "eventsRepository");
                Intrinsics.checkNotNullParameter(restDataRepository2, "restDataRepository");
                Intrinsics.checkNotNullParameter(bralaVoSharedPrefsRepository, "bralaVoSharedPreferencesRepository");
                // In the constructor, the REST repository (slot six) comes fourth, the preferences
                // repository (slot seven) fifth, the events repository (slot five) sixth, and the
                // user repository (slot four) last.
                return new BralaVoStorage(roomDB2, bralaVoDao, userDao, restDataRepository2, bralaVoSharedPrefsRepository, eventStorage, userStorage);
            // This branch matches case 2 line for line, so indexes 2 and 3 build BralaVoStorage
            // from the same slot layout.
            case 3:
                RoomDB roomDB3 = (RoomDB) firstProvider.get();
                BralaVoDao bralaVoDao1 = (BralaVoDao) secondProvider.get();
                UserDao userDao1 = (UserDao) thirdProvider.get();
                UserRepository userStorage1 = (UserRepository) fourthProvider.get();
                EventsRepository eventStorage1 = (EventsRepository) fifthProvider.get();
                RestDataRepository restDataRepository3 = (RestDataRepository) sixthProvider.get();
                FeedWallSharedPreferencesRepository bralaVoSharedPrefsRepository1 = (FeedWallSharedPreferencesRepository) seventhProvider.get();
                owner.getClass();
                Intrinsics.checkNotNullParameter(roomDB3, "roomDB");
                Intrinsics.checkNotNullParameter(bralaVoDao1, "bralaVoDao");
                Intrinsics.checkNotNullParameter(userDao1, "userDao");
                Intrinsics.checkNotNullParameter(userStorage1, "userRepository");
                Intrinsics.checkNotNullParameter(eventStorage1, "eventsRepository");
                Intrinsics.checkNotNullParameter(restDataRepository3, "restDataRepository");
                Intrinsics.checkNotNullParameter(bralaVoSharedPrefsRepository1, "bralaVoSharedPreferencesRepository");
                return new BralaVoStorage(roomDB3, bralaVoDao1, userDao1, restDataRepository3, bralaVoSharedPrefsRepository1, eventStorage1, userStorage1);
            case 4:
                RoomDB roomDB4 = (RoomDB) firstProvider.get();
                // Five quiz DAOs fill slots two to six, with the REST repository in slot seven.
                QuizDao quizDao = (QuizDao) secondProvider.get();
                QuizQuestionDao quizQuestionDao = (QuizQuestionDao) thirdProvider.get();
                QuizAnswerDao quizAnswerDao = (QuizAnswerDao) fourthProvider.get();
                QuizResponseDao quizResponseDao = (QuizResponseDao) fifthProvider.get();
                QuizResultDao quizResultDao = (QuizResultDao) sixthProvider.get();
                RestDataRepository restDataRepository4 = (RestDataRepository) seventhProvider.get();
                owner.getClass();
                Intrinsics.checkNotNullParameter(roomDB4, "roomDB");
                Intrinsics.checkNotNullParameter(quizDao, "quizDao");
                Intrinsics.checkNotNullParameter(quizQuestionDao, "quizQuestionDao");
                Intrinsics.checkNotNullParameter(quizAnswerDao, "quizAnswerDao");
                Intrinsics.checkNotNullParameter(quizResponseDao, "quizResponseDao");
                Intrinsics.checkNotNullParameter(quizResultDao, "quizResultDao");
                Intrinsics.checkNotNullParameter(restDataRepository4, "restDataRepository");
                // QuizStorage takes the answer DAO from slot four right after the RoomDB. The
                // other DAOs keep their slot order, and the REST repository stays last.
                return new QuizStorage(roomDB4, quizAnswerDao, quizDao, quizQuestionDao, quizResponseDao, quizResultDao, restDataRepository4);
            // Reached for index 5 and for any other unlisted value, for example 9 or -1.
            default:
                RoomDB roomDB5 = (RoomDB) firstProvider.get();
                StorageRepository storageRepository1 = (StorageRepository) secondProvider.get();
                EventDao eventDao = (EventDao) thirdProvider.get();
                // Slots four and six both hold classes named EventAddonDaoImpl, but from different
                // packages. The one from app.agenda.dao is passed as the event ticket reservation
                // DAO, and the one from app.database.ticket as the add-on DAO, so each provider
                // must return the class its slot is cast to.
                EventAddonDaoImpl eventTicketReservationDao = (EventAddonDaoImpl) fourthProvider.get();
                AgendaSessionTicketReservationDao agendaSessionTicketReservationDao = (AgendaSessionTicketReservationDao) fifthProvider.get();
                app.database.ticket.EventAddonDaoImpl eventAddonDao = (app.database.ticket.EventAddonDaoImpl) sixthProvider.get();
                RestDataRepository restDataRepository5 = (RestDataRepository) seventhProvider.get();
                // As in the other branches, a null owner throws NullPointerException here, before
                // any dependency is checked.
                owner.getClass();
                Intrinsics.checkNotNullParameter(roomDB5, "roomDB");
                Intrinsics.checkNotNullParameter(storageRepository1, "storageRepository");
                Intrinsics.checkNotNullParameter(eventDao, "eventDao");
                Intrinsics.checkNotNullParameter(eventTicketReservationDao, "eventTicketReservationDao");
                Intrinsics.checkNotNullParameter(agendaSessionTicketReservationDao, "agendaSessionTicketReservationDao");
                Intrinsics.checkNotNullParameter(eventAddonDao, "eventAddonDao");
                Intrinsics.checkNotNullParameter(restDataRepository5, "restDataRepository");
                // TicketStorage receives all seven values in fetch order.
                return new TicketStorage(roomDB5, storageRepository1, eventDao, eventTicketReservationDao, agendaSessionTicketReservationDao, eventAddonDao, restDataRepository5);
        }
    }
}
