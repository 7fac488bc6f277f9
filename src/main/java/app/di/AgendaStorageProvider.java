/*
 * Builds a SessionsStorage from seventeen injected providers covering a Context, the Room
 * database, storage and REST repositories, and thirteen DAOs. The constructor only stores the
 * providers and an index. get() switches on that index, and both branches read every provider once
 * into a local. They then pass those locals to the SessionsStorage constructor in a different
 * order from the one in which they were read. Because the two branches are identical, the object
 * built is the same for every index value.
 */
package app.di;

import android.content.Context;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.session.AgendaSessionTicketDao;
import com.quaderel.data.database.dao.session.MySessionDao;
import com.quaderel.data.database.dao.session.SessionAttachmentDaoImpl;
import com.quaderel.data.database.dao.session.SessionAttendanceDao;
import com.quaderel.data.database.dao.session.SessionDaoBase;
import com.quaderel.data.database.dao.session.SessionDaoImpl;
import com.quaderel.data.database.dao.session.SessionSpeakerJoinDao;
import com.quaderel.data.storage.agenda.SessionsStorage;
import app.agenda.dao.AgendaSessionTicketReservationDao;
import app.attendee.dao.UserDao;
import com.quaderel.data.rest.RestDataRepository;
import app.data.component.ComponentDao;
import app.data.component.EventDayDao;
import app.speaker.db.SpeakerCategoryDao;
import app.speaker.db.SpeakerDaoImpl;
import com.quaderel.domain.storage.StorageRepository;
import routes.ComponentRouteFactory;

public final class AgendaStorageProvider implements dagger.internal.Factory {
    public final ComponentRouteFactory module;
    /**
     * Raw providers: their element types are enforced only by the casts in get(), so a wrongly
     * bound provider surfaces as a ClassCastException when it is resolved.
     */
    public final javax.inject.Provider context;
    public final javax.inject.Provider componentDao;
    public final javax.inject.Provider sessionAttachmentDao;
    public final javax.inject.Provider storageRepository;
    public final javax.inject.Provider eventDayDao;
    public final javax.inject.Provider sessionDao;
    public final javax.inject.Provider agendaSessionTicketReservationDao;
    public final javax.inject.Provider sessionAttendanceDao;
    public final javax.inject.Provider sessionTicketDao;
    public final javax.inject.Provider sessionSpeakerJoinDao;
    /**
     * Resolved as a SessionDaoBase and passed to SessionsStorage directly after the
     * SessionDaoImpl, so two session DAO types reach the storage side by side.
     */
    public final javax.inject.Provider alreNorDao;
    public final javax.inject.Provider mySessionDao;
    public final javax.inject.Provider speakerDao;
    public final javax.inject.Provider speakerCategoryDao;
    public final javax.inject.Provider userDao;
    public final javax.inject.Provider restDataRepository;
    /**
     * Declared last and therefore resolved last in get(), even though the database is the second
     * argument of the SessionsStorage constructor.
     */
    public final javax.inject.Provider roomDb;
    /**
     * Selects a branch in get(). Both branches build the same object, so any int, negative ones
     * included, gives the same result.
     */
    public final int index;

    /**
     * Only stores its arguments; no provider is invoked here. With seventeen raw providers of one
     * static type, two swapped arguments compile fine and only fail in get() when a cast does not
     * match.
     */
    public AgendaStorageProvider(ComponentRouteFactory module, javax.inject.Provider context, javax.inject.Provider componentDao, javax.inject.Provider sessionAttachmentDao, javax.inject.Provider storageRepository, javax.inject.Provider eventDayDao, javax.inject.Provider sessionDao, javax.inject.Provider agendaSessionTicketReservationDao, javax.inject.Provider sessionAttendanceDao, javax.inject.Provider sessionTicketDao, javax.inject.Provider sessionSpeakerJoinDao, javax.inject.Provider alreNorDao, javax.inject.Provider mySessionDao, javax.inject.Provider speakerDao, javax.inject.Provider speakerCategoryDao, javax.inject.Provider userDao, javax.inject.Provider restDataRepository, javax.inject.Provider roomDb, int index) {
        this.module = module;
        this.context = context;
        this.componentDao = componentDao;
        this.sessionAttachmentDao = sessionAttachmentDao;
        this.storageRepository = storageRepository;
        this.eventDayDao = eventDayDao;
        this.sessionDao = sessionDao;
        this.agendaSessionTicketReservationDao = agendaSessionTicketReservationDao;
        this.sessionAttendanceDao = sessionAttendanceDao;
        this.sessionTicketDao = sessionTicketDao;
        this.sessionSpeakerJoinDao = sessionSpeakerJoinDao;
        this.alreNorDao = alreNorDao;
        this.mySessionDao = mySessionDao;
        this.speakerDao = speakerDao;
        this.speakerCategoryDao = speakerCategoryDao;
        this.userDao = userDao;
        this.restDataRepository = restDataRepository;
        this.roomDb = roomDb;
        this.index = index;
    }

    @Override
    public final Object get() {
        // Case 0 and default hold the same code, and every index other than 0 goes to default. For
        // example, index 0 and index 5 both resolve all seventeen providers and return a new
        // SessionsStorage.
        switch (index) {
            case 0: {
                // Dependencies are resolved in declaration order before the storage is built.
                Context context = (Context) this.context.get();
                // Reading each provider into a local first fixes the call order, from componentDao
                // and sessionAttachmentDao down to roomDb. Any side effects of the providers
                // therefore happen in this order, not in constructor argument order.
                ComponentDao componentDao = (ComponentDao) this.componentDao.get();
                SessionAttachmentDaoImpl sessionAttachmentDao = (SessionAttachmentDaoImpl) this.sessionAttachmentDao.get();
                StorageRepository storageRepository = (StorageRepository) this.storageRepository.get();
                EventDayDao eventDayDao = (EventDayDao) this.eventDayDao.get();
                SessionDaoImpl sessionDao = (SessionDaoImpl) this.sessionDao.get();
                AgendaSessionTicketReservationDao agendaSessionTicketReservationDao = (AgendaSessionTicketReservationDao) this.agendaSessionTicketReservationDao.get();
                SessionAttendanceDao sessionAttendanceDao = (SessionAttendanceDao) this.sessionAttendanceDao.get();
                AgendaSessionTicketDao sessionTicketDao = (AgendaSessionTicketDao) this.sessionTicketDao.get();
                SessionSpeakerJoinDao sessionSpeakerJoinDao = (SessionSpeakerJoinDao) this.sessionSpeakerJoinDao.get();
                // alreNorDao is cast to SessionDaoBase, a different type from the SessionDaoImpl
                // above, and the two are passed as separate arguments.
                SessionDaoBase alreNorDao = (SessionDaoBase) this.alreNorDao.get();
                MySessionDao mySessionDao = (MySessionDao) this.mySessionDao.get();
                SpeakerDaoImpl speakerDao = (SpeakerDaoImpl) this.speakerDao.get();
                SpeakerCategoryDao speakerCategoryDao = (SpeakerCategoryDao) this.speakerCategoryDao.get();
                UserDao userDao = (UserDao) this.userDao.get();
                RestDataRepository restDataRepository = (RestDataRepository) this.restDataRepository.get();
                RoomDB roomDb = (RoomDB) this.roomDb.get();
                // Argument order differs from resolution order: roomDb is read last but passed
                // second, and storageRepository is read fourth but passed last. Positions must
                // follow the SessionsStorage constructor's parameter list. Each call returns a new
                // SessionsStorage.
                return new SessionsStorage(context, roomDb, componentDao, eventDayDao, mySessionDao, sessionAttachmentDao, sessionAttendanceDao, sessionDao, alreNorDao, sessionSpeakerJoinDao, sessionTicketDao, speakerCategoryDao, speakerDao, agendaSessionTicketReservationDao, userDao, restDataRepository, storageRepository);
            }
            default: {
                // Mirrors case 0 line for line, resolving the same providers in the same order.
                Context context = (Context) this.context.get();
                ComponentDao componentDao = (ComponentDao) this.componentDao.get();
                SessionAttachmentDaoImpl sessionAttachmentDao = (SessionAttachmentDaoImpl) this.sessionAttachmentDao.get();
                StorageRepository storageRepository = (StorageRepository) this.storageRepository.get();
                EventDayDao eventDayDao = (EventDayDao) this.eventDayDao.get();
                SessionDaoImpl sessionDao = (SessionDaoImpl) this.sessionDao.get();
                AgendaSessionTicketReservationDao agendaSessionTicketReservationDao = (AgendaSessionTicketReservationDao) this.agendaSessionTicketReservationDao.get();
                SessionAttendanceDao sessionAttendanceDao = (SessionAttendanceDao) this.sessionAttendanceDao.get();
                AgendaSessionTicketDao sessionTicketDao = (AgendaSessionTicketDao) this.sessionTicketDao.get();
                SessionSpeakerJoinDao sessionSpeakerJoinDao = (SessionSpeakerJoinDao) this.sessionSpeakerJoinDao.get();
                SessionDaoBase alreNorDao = (SessionDaoBase) this.alreNorDao.get();
                MySessionDao mySessionDao = (MySessionDao) this.mySessionDao.get();
                SpeakerDaoImpl speakerDao = (SpeakerDaoImpl) this.speakerDao.get();
                SpeakerCategoryDao speakerCategoryDao = (SpeakerCategoryDao) this.speakerCategoryDao.get();
                UserDao userDao = (UserDao) this.userDao.get();
                RestDataRepository restDataRepository = (RestDataRepository) this.restDataRepository.get();
                RoomDB roomDb = (RoomDB) this.roomDb.get();
                // Uses the same argument order as case 0, so both branches build their storage
                // from the same providers in the same positions.
                return new SessionsStorage(context, roomDb, componentDao, eventDayDao, mySessionDao, sessionAttachmentDao, sessionAttendanceDao, sessionDao, alreNorDao, sessionSpeakerJoinDao, sessionTicketDao, speakerCategoryDao, speakerDao, agendaSessionTicketReservationDao, userDao, restDataRepository, storageRepository);
            }
        }
    }
}
