/*
 * Dagger factory that builds a new GeneralScheduleViewModel or BookingReservationViewModel on each
 * get call, with kind choosing which one. Both cases read the same ten provider slots, but each
 * slot supplies a different dependency type depending on kind. Every get call asks all ten
 * providers for a value and passes the results to the chosen constructor in slot order.
 */
package app.schedule.ui;

import android.content.Context;

import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleViewModel;
import com.quaderel.app.ui.event.booking.reservation.BookingReservationViewModel;
import com.quaderel.domain.agenda.SaveAgendaFiltersUseCase;
import com.quaderel.domain.agenda.generalschedule.usecase.ObserveAgendaSessionsUseCase;
import com.quaderel.domain.agenda.ticket.HandleAgendaSessionSelectionUseCase;
import com.quaderel.domain.validation.CredentialsValidationUseCase;
import com.quaderel.domain.validation.usecase.NotEmptyTextValidationUseCase;
import com.quaderel.domain.validation.usecase.PhoneNumberValidationUseCase;

import app.agenda5.AgendaScheduleLoader;
import app.agenda5.AgendaScheduleRefresher;
import app.banner.BannerLoadObservable;
import app.bookings.BookingObservableUseCase;
import app.bookings.BookingUseCase;
import app.domain.eventcomponents.EventComponentsUseCase;
import preferences.AgendaSharedPreferencesRepository;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.storage.StorageRepository;
import user.GetLocalCurrentUserUseCase;
import profile.UpdateMyProfileUseCase;

public final class ViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider saveUseCase;
    public final javax.inject.Provider mapper;
    public final javax.inject.Provider paymentUseCase;
    public final javax.inject.Provider dataLoader;
    public final javax.inject.Provider checkInUseCase;
    public final javax.inject.Provider eventRepository;
    public final javax.inject.Provider validationUseCase;
    public final javax.inject.Provider ticketUseCase;
    public final javax.inject.Provider reservationUseCase;
    /**
     * Supplies the Context for both view models.
     */
    public final javax.inject.Provider context;
    // 0: GeneralScheduleViewModel, otherwise: BookingReservationViewModel
    public final int kind;

    /**
     * The parameter order here, not the field order, matches the constructor argument order used
     * in get. The fourth argument is typed as a Dagger Factory, which extends Provider, so it can
     * be stored in a Provider field. Callers must put each provider in the slot whose cast in get
     * matches the chosen kind.
     */
    public ViewModelFactory(javax.inject.Provider context, javax.inject.Provider dataLoader, javax.inject.Provider mapper, dagger.internal.Factory eventRepository, javax.inject.Provider ticketUseCase, javax.inject.Provider saveUseCase, javax.inject.Provider checkInUseCase, javax.inject.Provider validationUseCase, javax.inject.Provider reservationUseCase, javax.inject.Provider paymentUseCase, int kind) {
        this.kind = kind;
        this.context = context;
        this.dataLoader = dataLoader;
        this.mapper = mapper;
        this.eventRepository = eventRepository;
        this.ticketUseCase = ticketUseCase;
        this.saveUseCase = saveUseCase;
        this.checkInUseCase = checkInUseCase;
        this.validationUseCase = validationUseCase;
        this.reservationUseCase = reservationUseCase;
        this.paymentUseCase = paymentUseCase;
    }

    @Override
    public final Object get() {
        // The casts are checked only here, so a provider in the wrong slot fails with
        // ClassCastException when get is called, not when the factory is built.
        switch(kind) {
            case 0:
                // For kind 0, the slots supply in order: Context, StorageRepository,
                // EventComponentsUseCase, AgendaScheduleLoader, ObserveAgendaSessionsUseCase,
                // AgendaScheduleRefresher, HandleAgendaSessionSelectionUseCase,
                // SaveAgendaFiltersUseCase, BannerLoadObservable and
                // AgendaSharedPreferencesRepository.
                return new GeneralScheduleViewModel((Context) this.context.get(),
                        (StorageRepository) this.dataLoader.get(),
                        (EventComponentsUseCase) this.mapper.get(),
                        (AgendaScheduleLoader) this.eventRepository.get(),
                        (ObserveAgendaSessionsUseCase) this.ticketUseCase.get(),
                        (AgendaScheduleRefresher) this.saveUseCase.get(),
                        (HandleAgendaSessionSelectionUseCase) this.checkInUseCase.get(),
                        (SaveAgendaFiltersUseCase) this.validationUseCase.get(),
                        (BannerLoadObservable) this.reservationUseCase.get(),
                        (AgendaSharedPreferencesRepository) this.paymentUseCase.get());
            // Any kind other than 0 builds the booking view model. Here dataLoader supplies
            // SchedulersFacade and mapper supplies StorageRepository, so the same slot holds
            // different types across kinds; for example, dataLoader is a StorageRepository for
            // kind 0.
            default:
                return new BookingReservationViewModel((Context) this.context.get(),
                        (SchedulersFacade) this.dataLoader.get(),
                        (StorageRepository) this.mapper.get(),
                        (PhoneNumberValidationUseCase) this.eventRepository.get(),
                        (CredentialsValidationUseCase) this.ticketUseCase.get(),
                        (NotEmptyTextValidationUseCase) this.saveUseCase.get(),
                        (BookingObservableUseCase) this.checkInUseCase.get(),
                        (BookingUseCase) this.validationUseCase.get(),
                        (GetLocalCurrentUserUseCase) this.reservationUseCase.get(),
                        (UpdateMyProfileUseCase) this.paymentUseCase.get());
        }
    }
}
