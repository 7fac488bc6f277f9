/*
 * Serves the general schedule: the agenda components of an event and the sessions under one
 * component, read from Room, plus a load that starts from local data. Both observe methods are
 * live queries that re-run whenever any listed table changes and pass each result through a
 * mapping step. The sessions mapping step receives this storage, so it can reach the injected
 * DAOs. loadAgendaSessions first reads the event's speaker component ids locally and only then
 * hands that result, with the input, to the next step. Every collaborator arrives through the
 * constructor and is held in a final field, so an instance keeps the same DAOs for its lifetime.
 */
package com.quaderel.data.storage.agenda;

import android.content.Context;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import io.reactivex.internal.operators.observable.ObservableMap;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.session.AgendaSessionTicketDao;
import com.quaderel.data.database.dao.session.SessionAttachmentDaoImpl;
import com.quaderel.data.database.dao.session.SessionDaoImpl;
import com.quaderel.data.database.dao.session.SessionSpeakerJoinDao;
import com.quaderel.data.database.dao.session.SessionsQueryCallable;

import app.speaker.db.SpeakerCategoryDao;
import app.speaker.db.SpeakerDaoImpl;

import com.quaderel.data.rest.RestDataRepository;

import io.reactivex.Observable;
import io.reactivex.Single;

import com.quaderel.domain.repository.GeneralScheduleRepository;
import com.quaderel.domain.storage.StorageRepository;

import app.agenda.transactions.TaggedFunctionWrapper;

import app.data.component.ComponentDao;
import app.data.component.ComponentQueryCallable;
import app.data.component.EventDayDao;

import app.agenda4.LoadAgendaComponentInput;
import app.agenda4.ObserveAgendaComponentsInput;
import app.agenda4.ObserveAgendaSessionsInput;

public final class GeneralScheduleStorage implements GeneralScheduleRepository {
    public final Context context;
    public final StorageRepository storage;
    public final RoomDB database;
    public final RestDataRepository restService;
    public final ComponentDao componentDao;
    public final SessionDaoImpl sessionDao;
    public final EventDayDao scheduleDao;
    public final AgendaSessionTicketDao sessionTicketDao;
    public final SessionSpeakerJoinDao sessionSpeakerJoinDao;
    public final SpeakerDaoImpl speakerDao;
    public final SessionAttachmentDaoImpl attachmentDao;
    public final SpeakerCategoryDao speakerCategoryDao;

    public final Observable observeAgendaComponents(ObserveAgendaComponentsInput input) {
        // Only rows whose componentName is exactly 'AgendaComponent' are returned, sorted by the
        // order column; the backticks are needed because ORDER is an SQL keyword.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM components WHERE eventId=? AND componentName='AgendaComponent' ORDER BY components.`order`",
                1);
        query.bindLong(1, input.eventId);
        String[] tables = {"components"};
        // Only the components table is watched, so changes to any other table do not cause a new
        // emission.
        Observable observable = RxRoom.createObservable(componentDao.__db, false, tables,
                new ComponentQueryCallable(componentDao, query, 5));
        return new ObservableMap(observable,
                new TaggedFunctionWrapper(16, new GeneralScheduleStorage$observeAgendaComponents$1()));
    }

    public final Observable observeAgendaSessions(ObserveAgendaSessionsInput input) {
        // agendaSessionParentId IS NULL keeps only top-level sessions; their children are read by
        // SessionsStorage.observeNestedSessions using the parent's id.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sessions WHERE agendaComponentId=? AND agendaSessionParentId IS NULL", 1);
        query.bindLong(1, input.componentId);
        // Eight tables are watched, not only sessions. A change to event days, tickets,
        // my_sessions, attendances, speaker joins, speakers or speaker categories also re-runs the
        // query and re-emits the whole list.
        String[] tables = {"event_days", "session_tickets", "my_sessions", "sessions_attendances", "session_speaker_join",
                "speakers", "speaker_categories", "sessions"};
        // Re-emits whenever one of the listed tables changes
        Observable observable = RxRoom.createObservable(sessionDao.db, false, tables,
                new SessionsQueryCallable(sessionDao, query, 2));
        return new ObservableMap(observable,
                new TaggedFunctionWrapper(17, new GeneralScheduleStorage$observeAgendaSessions$1(this)));
    }

    public final io.reactivex.Single loadAgendaSessions(LoadAgendaComponentInput dto) {
        // If this local read fails, the error ends the chain and the next step never runs; on
        // success the emitted value goes to the flatMap step together with the dto captured here.
        Single components = componentDao.getSpeakerComponentIds(dto.eventId);
        return new io.reactivex.internal.operators.single.SingleFlatMap(components,
                new TaggedFunctionWrapper(18, new GeneralScheduleStorage$loadAgendaSessions$1(this, dto)));
    }

    /**
     * Each of the twelve arguments is stored in the field of matching role. None is null-checked
     * here, so a null argument fails only where it is first used.
     */
    public GeneralScheduleStorage(Context context, RoomDB database, StorageRepository storage, RestDataRepository restService, ComponentDao componentDao, SessionDaoImpl sessionDao, EventDayDao scheduleDao, AgendaSessionTicketDao sessionTicketDao, SessionSpeakerJoinDao sessionSpeakerJoinDao, SpeakerDaoImpl speakerDao, SpeakerCategoryDao speakerCategoryDao, SessionAttachmentDaoImpl attachmentDao) {
        this.context = context;
        this.database = database;
        this.storage = storage;
        this.restService = restService;
        this.componentDao = componentDao;
        this.sessionDao = sessionDao;
        this.scheduleDao = scheduleDao;
        this.sessionTicketDao = sessionTicketDao;
        this.sessionSpeakerJoinDao = sessionSpeakerJoinDao;
        this.speakerDao = speakerDao;
        this.speakerCategoryDao = speakerCategoryDao;
        this.attachmentDao = attachmentDao;
    }
}
