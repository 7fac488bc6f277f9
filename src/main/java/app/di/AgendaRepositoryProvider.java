/*
 * Builds a GeneralScheduleStorage for dependency injection from twelve injected providers: a
 * Context, the Room database, a storage repository, a REST data repository and eight DAOs. The
 * constructor only stores the providers. Nothing is resolved until get() is called; then each
 * provider is asked for its value once, and the results are cast and passed positionally into a
 * new storage object.
 */
package app.di;

import android.content.Context;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.session.AgendaSessionTicketDao;
import com.quaderel.data.database.dao.session.SessionAttachmentDaoImpl;
import com.quaderel.data.database.dao.session.SessionDaoImpl;
import com.quaderel.data.database.dao.session.SessionSpeakerJoinDao;
import com.quaderel.data.storage.agenda.GeneralScheduleStorage;
import com.quaderel.data.rest.RestDataRepository;
import app.data.component.ComponentDao;
import app.data.component.EventDayDao;
import app.speaker.db.SpeakerCategoryDao;
import app.speaker.db.SpeakerDaoImpl;
import com.quaderel.domain.storage.StorageRepository;
import routes.ComponentRouteFactory;

public final class AgendaRepositoryProvider implements dagger.internal.Factory {
    public final ComponentRouteFactory module;
    /**
     * Providers are raw javax.inject.Provider types, so their element types are checked only by
     * the casts in get(). A provider bound to the wrong type fails there with a
     * ClassCastException, not at compile time.
     */
    public final javax.inject.Provider context;
    public final javax.inject.Provider roomDb;
    public final javax.inject.Provider storageRepository;
    public final javax.inject.Provider restDataRepository;
    public final javax.inject.Provider componentDao;
    public final javax.inject.Provider sessionDao;
    public final javax.inject.Provider eventDayDao;
    public final javax.inject.Provider sessionTicketDao;
    public final javax.inject.Provider sessionSpeakerJoinDao;
    public final javax.inject.Provider speakerDao;
    public final javax.inject.Provider speakerCategoryDao;
    public final javax.inject.Provider sessionAttachmentDao;

    /**
     * Stores each provider without calling it, so creating the factory does no work. All twelve
     * providers share one raw type, so swapping two arguments still compiles and only shows up as
     * a cast failure in get().
     */
    public AgendaRepositoryProvider(ComponentRouteFactory module,
                                    javax.inject.Provider context,
                                    javax.inject.Provider roomDb,
                                    javax.inject.Provider storageRepository,
                                    javax.inject.Provider restDataRepository,
                                    javax.inject.Provider componentDao,
                                    javax.inject.Provider sessionDao,
                                    javax.inject.Provider eventDayDao,
                                    javax.inject.Provider sessionTicketDao,
                                    javax.inject.Provider sessionSpeakerJoinDao,
                                    javax.inject.Provider speakerDao,
                                    javax.inject.Provider speakerCategoryDao,
                                    javax.inject.Provider sessionAttachmentDao) {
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
        // Each call resolves the twelve providers left to right in argument order and returns a
        // new GeneralScheduleStorage. Whether the DAOs and repositories inside are shared between
        // calls depends on what those providers return. The argument order is the constructor's
        // parameter order: Context, database, storage repository, REST repository, then the DAOs.
        return new GeneralScheduleStorage((Context) context.get(), (RoomDB) roomDb.get(), (StorageRepository) storageRepository.get(), (RestDataRepository) restDataRepository.get(), (ComponentDao) componentDao.get(), (SessionDaoImpl) sessionDao.get(), (EventDayDao) eventDayDao.get(), (AgendaSessionTicketDao) sessionTicketDao.get(), (SessionSpeakerJoinDao) sessionSpeakerJoinDao.get(), (SpeakerDaoImpl) speakerDao.get(), (SpeakerCategoryDao) speakerCategoryDao.get(), (SessionAttachmentDaoImpl) sessionAttachmentDao.get());
    }
}
