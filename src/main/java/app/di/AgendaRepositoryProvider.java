package app.di;

import android.content.Context;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.session.AgendaSessionTicketDao;
import com.quaderel.data.database.dao.session.SessionAttachmentDaoImpl;
import com.quaderel.data.database.dao.session.SessionDaoImpl;
import com.quaderel.data.database.dao.session.SessionSpeakerJoinDao;
import com.quaderel.data.storage.agenda.GeneralScheduleStorage;
import app.callbacks.RestDataRepository;
import app.data.component.ComponentDao;
import app.data.component.EventDayDao;
import app.speaker.db.SpeakerCategoryDao;
import app.speaker.db.SpeakerDaoImpl;
import com.quaderel.domain.storage.StorageRepository;
import app.module.ComponentRouteFactory;

/**
 * Builds a GeneralScheduleStorage. Unlike the other providers here, it has no index and always
 * produces the same kind of object.
 */
public final class AgendaRepositoryProvider implements kp.b_2 {
    public final ComponentRouteFactory module;
    public final kr.a_2 context;
    public final kr.a_2 roomDb;
    public final kr.a_2 storageRepository;
    public final kr.a_2 restDataRepository;
    public final kr.a_2 componentDao;
    public final kr.a_2 sessionDao;
    public final kr.a_2 eventDayDao;
    public final kr.a_2 sessionTicketDao;
    public final kr.a_2 sessionSpeakerJoinDao;
    public final kr.a_2 speakerDao;
    public final kr.a_2 speakerCategoryDao;
    public final kr.a_2 sessionAttachmentDao;

    /**
     * The parameter order has to line up with the fields and with the constructor call in get().
     * The provider types are all the same, so the compiler cannot catch a swap.
     */
    public AgendaRepositoryProvider(ComponentRouteFactory module,
                                    kr.a_2 context,
                                    kr.a_2 roomDb,
                                    kr.a_2 storageRepository,
                                    kr.a_2 restDataRepository,
                                    kr.a_2 componentDao,
                                    kr.a_2 sessionDao,
                                    kr.a_2 eventDayDao,
                                    kr.a_2 sessionTicketDao,
                                    kr.a_2 sessionSpeakerJoinDao,
                                    kr.a_2 speakerDao,
                                    kr.a_2 speakerCategoryDao,
                                    kr.a_2 sessionAttachmentDao) {
        this.module = module;
        this.context = context;
        this.roomDb = roomDb;
        this.storageRepository = storageRepository;
        this.restDataRepository = restDataRepository;
        this.componentDao = componentDao;
        this.sessionDao = sessionDao;
        this.eventDayDao = eventDayDao;
        this.sessionTicketDao = sessionTicketDao;
        this.sessionSpeakerJoinDao = sessionSpeakerJoinDao;
        this.speakerDao = speakerDao;
        this.speakerCategoryDao = speakerCategoryDao;
        this.sessionAttachmentDao = sessionAttachmentDao;
    }

    @Override
    public final Object get() {
        // Every dependency is fetched and cast inline in argument order, and a new storage is
        // built on each call. A provider returning the wrong type throws ClassCastException here.
        return new GeneralScheduleStorage((Context) context.get(), (RoomDB) roomDb.get(), (StorageRepository) storageRepository.get(), (RestDataRepository) restDataRepository.get(), (ComponentDao) componentDao.get(), (SessionDaoImpl) sessionDao.get(), (EventDayDao) eventDayDao.get(), (AgendaSessionTicketDao) sessionTicketDao.get(), (SessionSpeakerJoinDao) sessionSpeakerJoinDao.get(), (SpeakerDaoImpl) speakerDao.get(), (SpeakerCategoryDao) speakerCategoryDao.get(), (SessionAttachmentDaoImpl) sessionAttachmentDao.get());
    }
}
