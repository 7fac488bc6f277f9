package app.injection;

import android.content.Context;
import androidx.lifecycle.ViewModel;
import app.agenda.transactions.AgendaDataProvider;
import app.sessions.SessionRepositoryUseCase;
import app.sessions.SessionUseCase;
import app.sessions.SessionsBackgroundUseCase;
import app.sessions.SessionsUseCase;
import com.quaderel.app.ui.event.agenda.session.discussion.AlreNorViewModel;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.data.storage.ticket.TicketStorage;
import com.quaderel.domain.agenda.ObserveSessionUseCase;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.SessionsRepository;
import com.quaderel.domain.repository.UserRepository;
import com.quaderel.domain.storage.StorageRepository;
import com.quaderel.domain.validation.usecase.NotEmptyTextValidationUseCase;
import java.util.Map;
import javax.inject.Provider;
import profile.GetMyProfileUseCase;

/**
 * The agenda's view models (session Q&A), over the sessions and tickets stores.
 */
final class AgendaViewModels {

    private AgendaViewModels() {
    }

    static TicketStorage tickets(AppComponent c) {
        RoomDB db = (RoomDB) c.roomDBProvider.get();
        return new TicketStorage(db, (StorageRepository) c.storageRepositoryProvider.get(), db.eventDao(),
                db.eventTicketReservationDao(), db.agendaSessionTicketReservationDao(), db.eventAddonDao(),
                (RestDataRepository) c.restApiManagerProvider.get());
    }

    static void register(AppComponent c, Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders) {
        viewModelProviders.put(AlreNorViewModel.class, () -> {
            SchedulersFacade schedulers = (SchedulersFacade) c.schedulersFacadeProvider.get();
            SessionsRepository sessions = (SessionsRepository) c.sessionsStorageProvider.get();
            return new AlreNorViewModel((Context) c.applicationProvider.get(),
                    (AgendaDataProvider) c.sessionsStorageProvider.get(),
                    new GetMyProfileUseCase((UserRepository) c.userStorageProvider.get(), schedulers),
                    new SessionRepositoryUseCase(schedulers, sessions),
                    new SessionsBackgroundUseCase(schedulers, sessions),
                    new SessionUseCase(schedulers, sessions),
                    new SessionsUseCase(schedulers, sessions),
                    new NotEmptyTextValidationUseCase(),
                    new ObserveSessionUseCase(schedulers, sessions, tickets(c)));
        });
    }
}
