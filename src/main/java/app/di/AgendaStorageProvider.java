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
import app.callbacks.RestDataRepository;
import app.data.component.ComponentDao;
import app.data.component.EventDayDao;
import app.speaker.db.SpeakerCategoryDao;
import app.speaker.db.SpeakerDaoImpl;
import com.quaderel.domain.storage.StorageRepository;
import app.module.ComponentRouteFactory;

/**
 * Builds a SessionsStorage from seventeen injected providers. A new SessionsStorage is created on
 * every get(), and this class never reuses one.
 */
public final class AgendaStorageProvider implements kp.b_2 {
    public final ComponentRouteFactory module;
    public final kr.a_2 context;
    public final kr.a_2 componentDao;
    public final kr.a_2 sessionAttachmentDao;
    public final kr.a_2 storageRepository;
    public final kr.a_2 eventDayDao;
    public final kr.a_2 sessionDao;
    public final kr.a_2 agendaSessionTicketReservationDao;
    public final kr.a_2 sessionAttendanceDao;
    public final kr.a_2 sessionTicketDao;
    public final kr.a_2 sessionSpeakerJoinDao;
    public final kr.a_2 alreNorDao;
    public final kr.a_2 mySessionDao;
    public final kr.a_2 speakerDao;
    public final kr.a_2 speakerCategoryDao;
    public final kr.a_2 userDao;
    public final kr.a_2 restDataRepository;
    public final kr.a_2 roomDb;
    /**
     * Both branches of get() perform identical work, so this value never changes the object
     * produced.
     */
    public final int index;

    /**
     * Arguments are stored in the order given, and none is checked. A provider wired to the wrong
     * slot only shows up as a ClassCastException when get() casts its result.
     */
    public AgendaStorageProvider(ComponentRouteFactory module, kr.a_2 context, kr.a_2 componentDao, kr.a_2 sessionAttachmentDao, kr.a_2 storageRepository, kr.a_2 eventDayDao, kr.a_2 sessionDao, kr.a_2 agendaSessionTicketReservationDao, kr.a_2 sessionAttendanceDao, kr.a_2 sessionTicketDao, kr.a_2 sessionSpeakerJoinDao, kr.a_2 alreNorDao, kr.a_2 mySessionDao, kr.a_2 speakerDao, kr.a_2 speakerCategoryDao, kr.a_2 userDao, kr.a_2 restDataRepository, kr.a_2 roomDb, int index) {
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

    /**
     * Each call pulls all seventeen dependencies, including the database, fresh from their
     * providers. The cost and the identity of what is injected depend on how those providers scope
     * their values.
     */
    @Override
    public final Object get() {
        switch (index) {
            case 0: {
                // Dependencies are resolved in declaration order before the storage is built.
                Context context = (Context) this.context.get();
                ComponentDao componentDao = (ComponentDao) this.componentDao.get();
                // The cast targets the Impl class, so the bound provider must yield that concrete
                // type and not just an interface.
                SessionAttachmentDaoImpl sessionAttachmentDao = (SessionAttachmentDaoImpl) this.sessionAttachmentDao.get();
                StorageRepository storageRepository = (StorageRepository) this.storageRepository.get();
                EventDayDao eventDayDao = (EventDayDao) this.eventDayDao.get();
                SessionDaoImpl sessionDao = (SessionDaoImpl) this.sessionDao.get();
                AgendaSessionTicketReservationDao agendaSessionTicketReservationDao = (AgendaSessionTicketReservationDao) this.agendaSessionTicketReservationDao.get();
                SessionAttendanceDao sessionAttendanceDao = (SessionAttendanceDao) this.sessionAttendanceDao.get();
                AgendaSessionTicketDao sessionTicketDao = (AgendaSessionTicketDao) this.sessionTicketDao.get();
                SessionSpeakerJoinDao sessionSpeakerJoinDao = (SessionSpeakerJoinDao) this.sessionSpeakerJoinDao.get();
                // This field is named for discussions, yet it is cast to SessionDaoBase. Whatever
                // is bound here must be a SessionDaoBase.
                SessionDaoBase alreNorDao = (SessionDaoBase) this.alreNorDao.get();
                MySessionDao mySessionDao = (MySessionDao) this.mySessionDao.get();
                SpeakerDaoImpl speakerDao = (SpeakerDaoImpl) this.speakerDao.get();
                SpeakerCategoryDao speakerCategoryDao = (SpeakerCategoryDao) this.speakerCategoryDao.get();
                UserDao userDao = (UserDao) this.userDao.get();
                RestDataRepository restDataRepository = (RestDataRepository) this.restDataRepository.get();
                RoomDB roomDb = (RoomDB) this.roomDb.get();
                // The constructor takes its arguments in a different order from the lookups above,
                // so match each argument by type. Several DAOs share a package, and a swapped pair
                // of the same type would still compile.
                return new SessionsStorage(context, roomDb, componentDao, eventDayDao, mySessionDao, sessionAttachmentDao, sessionAttendanceDao, sessionDao, alreNorDao, sessionSpeakerJoinDao, sessionTicketDao, speakerCategoryDao, speakerDao, agendaSessionTicketReservationDao, userDao, restDataRepository, storageRepository);
            }
            // Catches every index other than 0, including negatives. Its body repeats case 0, so
            // edits to one branch have to be copied into the other.
            default: {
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
                return new SessionsStorage(context, roomDb, componentDao, eventDayDao, mySessionDao, sessionAttachmentDao, sessionAttendanceDao, sessionDao, alreNorDao, sessionSpeakerJoinDao, sessionTicketDao, speakerCategoryDao, speakerDao, agendaSessionTicketReservationDao, userDao, restDataRepository, storageRepository);
            }
        }
    }
}
