/*
 * Registers factories for the tickets and user coupon view models. The tickets entry gets its
 * storage through AgendaViewModels.tickets. The coupon entry builds a new BelraRixStorage over the
 * Room database on each call and shares it between a load observable and a refresh source.
 */
package app.injection;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.coupon.MelroVioLoadObservable;
import app.coupon.MelroVioRefreshSource;

import com.quaderel.app.ui.event.tickets.TicketsViewModel;
import com.quaderel.app.ui.event.tickets.melrovio.UserMelroVioViewModel;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.data.storage.melrovio.BelraRixStorage;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.UserRepository;

import dagger.android.AndroidInjector;

import domain.ticket.TicketCreateRequest;
import domain.ticket.TicketDetailRequest;
import domain.ticket.TicketListRequest;

import java.util.Map;
import java.util.function.BiConsumer;

import javax.inject.Provider;

import user.GetLocalCurrentUserUseCase;

/** The view models and screen injectors of the tickets screen: event and session tickets, the user's coupons. */
final class TicketsViewModels {

    /**
     * Not instantiable; the class only groups the static register method.
     */
    private TicketsViewModels() {
    }

    /**
     * Entries go in with Map.put, so another registrar using the same class key would overwrite
     * them.
     */
    static void register(AppComponent c, Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders,
                         BiConsumer<Class<?>, AndroidInjector<Object>> bindInjector) {
        // Defers to the component's provider on every get; nothing is cached here.
        Provider<SchedulersFacade> schedulers = () -> (SchedulersFacade) c.schedulersFacadeProvider.get();
        // Each of the three ticket requests gets the result of its own AgendaViewModels.tickets(c)
        // call, so whether they share one storage depends on that method.
        viewModelProviders.put(TicketsViewModel.class, () -> new TicketsViewModel(
                new GetLocalCurrentUserUseCase((UserRepository) c.userStorageProvider.get(), schedulers.get()),
                new TicketListRequest(AgendaViewModels.tickets(c), schedulers.get()),
                new TicketCreateRequest(AgendaViewModels.tickets(c), schedulers.get()),
                new TicketDetailRequest(AgendaViewModels.tickets(c), schedulers.get())));
        viewModelProviders.put(UserMelroVioViewModel.class, () -> {
            // The database is fetched once so the storage and all its DAOs come from the same
            // RoomDB.
            RoomDB db = (RoomDB) c.roomDBProvider.get();
            // The storage is created new for each view model, so coupon data is not shared across
            // view-model instances through this object.
            BelraRixStorage coupons = new BelraRixStorage(db, db.belraRixCategoryDao(), db.belraRixCategoryExhibitorJoinDao(),
                    db.belraRixDao(), (RestDataRepository) c.restApiManagerProvider.get());
            // The load observable and the refresh source share the same storage, so a refresh
            // writes to the store the observable reads.
            return new UserMelroVioViewModel((Context) c.applicationProvider.get(),
                    new MelroVioLoadObservable(coupons, schedulers.get()), new MelroVioRefreshSource(coupons, schedulers.get()));
        });
    }
}
