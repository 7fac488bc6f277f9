package app.injection;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import app.bookings.BookingCompletableUseCase;
import app.bookings.BookingObservableUseCase;
import app.bookings.BookingSingleUseCase;
import app.bookings.BookingUseCase;

import com.quaderel.app.ui.event.availability.AvailabilityFragment;
import com.quaderel.app.ui.event.booking.BookingAcceptedFragment;
import com.quaderel.app.ui.event.booking.BookingPendingFragment;
import com.quaderel.app.ui.event.booking.BookingViewModel;
import com.quaderel.app.ui.event.pelravan.PelraVanAcceptedFragment;
import com.quaderel.app.ui.event.pelravan.PelraVanFragment;
import com.quaderel.app.ui.event.pelravan.PelraVanPendingFragment;
import com.quaderel.app.ui.event.pelravan.PelraVanViewModel;
import com.quaderel.app.ui.event.pelravan.person.PelraVanChoosePersonFragment;
import com.quaderel.app.ui.event.pelravan.person.PelraVanChoosePersonViewModel;
import com.quaderel.data.storage.attendee.AttendeeStorage;
import com.quaderel.domain.repository.AttendeeRepository;
import app.domain.attendees2.QueryAttendeeByTicketSingle;
import app.domain.attendees2.UpdateAttendeeSingle;
import app.jalmeno.PelraVanPageLoader;
import app.jalmeno.PelraVanRefresher;
import events.EventsQueryUseCase;
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanFreeMeetingViewModel;
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanSemiMeetingViewModel;
import com.quaderel.app.ui.event.booking.reservation.BookingReservationViewModel;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.data.storage.booking.BookingStorage;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.booking.usecase.CancelBookingReservationUseCase;
import com.quaderel.domain.booking.usecase.LoadBookingReservationsUseCase;
import com.quaderel.domain.pelravan.usecase.AcceptPelraVanMeetingUseCase;
import com.quaderel.domain.pelravan.usecase.DeletePelraVanMeetingUseCase;
import com.quaderel.domain.pelravan.usecase.LoadPelraVanUseCase;
import com.quaderel.domain.repository.BusinessMatchingRepository;
import com.quaderel.domain.repository.EventsRepository;
import com.quaderel.domain.repository.InboxRepository;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;
import com.quaderel.domain.repository.BookingRepository;
import app.rest.repositories.RestDomainRepository;
import com.quaderel.domain.repository.UserRepository;
import com.quaderel.domain.storage.StorageRepository;
import com.quaderel.domain.validation.CredentialsValidationUseCase;
import com.quaderel.domain.validation.usecase.NotEmptyTextValidationUseCase;
import com.quaderel.domain.validation.usecase.PhoneNumberValidationUseCase;

import dagger.internal.DoubleCheck;

import java.util.Map;

import javax.inject.Provider;

import app.domain.inbox.GetInboxThreadsByRecipientsUseCase;
import app.event.usecase.EventListUseCase;
import pelravan.PelraVanByIdUseCase;
import pelravan.PelraVanCancelUseCase;
import pelravan.PelraVanListUseCase;
import pelravan.PelraVanRemoveUseCase;
import pelravan.RestDomainFetchUseCase;
import pelravan.RestDomainSaveUseCase;
import preferences.BookingSharedPreferencesRepository;
import preferences.BusinessMatchingSharedPreferencesRepository;
import reminders.BusinessMatchingReminderRepository;
import profile.UpdateMyProfileUseCase;
import reminders.BookingReminderRepository;
import user.GetLocalCurrentUserUseCase;

/**
 * The view models and screens of the booking (reservations list, reservation form), business
 * matching (meetings, meeting request) and availability parts.
 */
final class MeetingViewModels {

    private MeetingViewModels() {
    }

    static void register(AppComponent c, Application application, Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders) {
        Provider bookingStorage = DoubleCheck.provider(() -> {
            RoomDB db = (RoomDB) c.roomDBProvider.get();
            return new BookingStorage(db, (RestDataRepository) c.restApiManagerProvider.get(),
                    (RestDomainRepository) c.restApiManagerProvider.get(), db.bookingReservationDao());
        });
        viewModelProviders.put(BookingViewModel.class, () -> {
            BookingRepository storage = (BookingRepository) bookingStorage.get();
            BookingReminderRepository reminders = (BookingReminderRepository) c.reminderRepositoryProvider.get();
            SchedulersFacade schedulers = (SchedulersFacade) c.schedulersFacadeProvider.get();
            return new BookingViewModel(application, (StorageRepository) c.storageRepositoryProvider.get(),
                    (BookingSharedPreferencesRepository) c.storageRepositoryProvider.get(),
                    new LoadBookingReservationsUseCase(storage, reminders, (GetCurrentEventUseCase) c.getCurrentEventUseCaseProvider.get(), schedulers),
                    new CancelBookingReservationUseCase(storage, reminders, schedulers),
                    new BookingSingleUseCase(storage, schedulers), new BookingCompletableUseCase(storage, schedulers));
        });
        viewModelProviders.put(BookingReservationViewModel.class, () -> {
            BookingRepository storage = (BookingRepository) bookingStorage.get();
            SchedulersFacade schedulers = (SchedulersFacade) c.schedulersFacadeProvider.get();
            UserRepository users = (UserRepository) c.userStorageProvider.get();
            return new BookingReservationViewModel(application, schedulers, (StorageRepository) c.storageRepositoryProvider.get(),
                    new PhoneNumberValidationUseCase(), new CredentialsValidationUseCase(), new NotEmptyTextValidationUseCase(),
                    new BookingObservableUseCase(storage, schedulers), new BookingUseCase(storage, schedulers),
                    new GetLocalCurrentUserUseCase(users, schedulers), new UpdateMyProfileUseCase(users, schedulers));
        });
        viewModelProviders.put(PelraVanViewModel.class, () -> {
            BusinessMatchingRepository storage = (BusinessMatchingRepository) c.pelraVanStorageProvider.get();
            SchedulersFacade schedulers = (SchedulersFacade) c.schedulersFacadeProvider.get();
            return new PelraVanViewModel((StorageRepository) c.storageRepositoryProvider.get(),
                    (BusinessMatchingSharedPreferencesRepository) c.storageRepositoryProvider.get(), storage,
                    (LoadPelraVanUseCase) c.loadPelraVanUseCaseProvider.get(),
                    new DeletePelraVanMeetingUseCase(storage, (BusinessMatchingReminderRepository) c.reminderRepositoryProvider.get(), schedulers),
                    new GetInboxThreadsByRecipientsUseCase((InboxRepository) c.inboxStorageProvider.get(), schedulers));
        });
        Provider attendeeStorage = DoubleCheck.provider(() -> {
            RoomDB db = (RoomDB) c.roomDBProvider.get();
            return new AttendeeStorage(db, db.userJoinDao(), db.userDao(), (RestDataRepository) c.restApiManagerProvider.get(),
                    (StorageRepository) c.storageRepositoryProvider.get());
        });
        viewModelProviders.put(PelraVanChoosePersonViewModel.class, () -> {
            AttendeeRepository attendees = (AttendeeRepository) attendeeStorage.get();
            BusinessMatchingRepository storage = (BusinessMatchingRepository) c.pelraVanStorageProvider.get();
            SchedulersFacade schedulers = (SchedulersFacade) c.schedulersFacadeProvider.get();
            return new PelraVanChoosePersonViewModel(new QueryAttendeeByTicketSingle(attendees, schedulers),
                    new UpdateAttendeeSingle(attendees, schedulers), new EventsQueryUseCase(schedulers, (EventsRepository) c.eventsRepositoryProvider.get()),
                    new PelraVanPageLoader(storage, schedulers), new PelraVanRefresher(storage, schedulers));
        });
        viewModelProviders.put(PelraVanFreeMeetingViewModel.class, () -> {
            BusinessMatchingRepository storage = (BusinessMatchingRepository) c.pelraVanStorageProvider.get();
            SchedulersFacade schedulers = (SchedulersFacade) c.schedulersFacadeProvider.get();
            return new PelraVanFreeMeetingViewModel(application, (StorageRepository) c.storageRepositoryProvider.get(),
                    new EventListUseCase(schedulers, (EventsRepository) c.eventsRepositoryProvider.get()),
                    (PelraVanByIdUseCase) c.loadPelraVanMeetingSessionsUseCaseProvider.get(), new PelraVanListUseCase(storage, schedulers),
                    new RestDomainFetchUseCase(schedulers, (RestDomainRepository) c.restApiManagerProvider.get()),
                    new PelraVanCancelUseCase(storage, schedulers), new PelraVanRemoveUseCase(storage, schedulers),
                    new AcceptPelraVanMeetingUseCase(storage, (BusinessMatchingReminderRepository) c.reminderRepositoryProvider.get(),
                            (GetCurrentEventUseCase) c.getCurrentEventUseCaseProvider.get(), schedulers));
        });
        viewModelProviders.put(PelraVanSemiMeetingViewModel.class, () -> {
            BusinessMatchingRepository storage = (BusinessMatchingRepository) c.pelraVanStorageProvider.get();
            SchedulersFacade schedulers = (SchedulersFacade) c.schedulersFacadeProvider.get();
            GetCurrentEventUseCase getCurrentEvent = (GetCurrentEventUseCase) c.getCurrentEventUseCaseProvider.get();
            return new PelraVanSemiMeetingViewModel((StorageRepository) c.storageRepositoryProvider.get(),
                    new PelraVanListUseCase(storage, schedulers), new PelraVanRemoveUseCase(storage, schedulers),
                    new AcceptPelraVanMeetingUseCase(storage, (BusinessMatchingReminderRepository) c.reminderRepositoryProvider.get(), getCurrentEvent, schedulers),
                    new RestDomainSaveUseCase(schedulers, (RestDomainRepository) c.restApiManagerProvider.get()),
                    (PelraVanByIdUseCase) c.loadPelraVanMeetingSessionsUseCaseProvider.get(), getCurrentEvent);
        });
    }

    /** Binds the meeting, availability and booking screens to the injectors that fill them. */
    static void bindInjectors(AppComponent c) {
        c.bindInjector(AvailabilityFragment.class, i -> ((AvailabilityFragment) i).viewModelFactory = AppComponent.createViewModelMap(c));
        c.bindInjector(BookingAcceptedFragment.class, i -> ((BookingAcceptedFragment) i).viewModelFactory = AppComponent.createViewModelMap(c));
        c.bindInjector(BookingPendingFragment.class, i -> ((BookingPendingFragment) i).vmFactory = AppComponent.createViewModelMap(c));
        c.bindInjector(PelraVanFragment.class, i -> ((PelraVanFragment) i).viewModelFactory = AppComponent.createViewModelMap(c));
        c.bindInjector(PelraVanAcceptedFragment.class, i -> ((PelraVanAcceptedFragment) i).viewModelFactory = AppComponent.createViewModelMap(c));
        c.bindInjector(PelraVanChoosePersonFragment.class, i -> ((PelraVanChoosePersonFragment) i).viewModelFactory = AppComponent.createViewModelMap(c));
        c.bindInjector(PelraVanPendingFragment.class, i -> ((PelraVanPendingFragment) i).viewModelFactory = AppComponent.createViewModelMap(c));
        c.bindInjector(com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingFragment.class, i -> ((com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingFragment) i).viewModelFactory = AppComponent.createViewModelMap(c));
    }
}
