/*
 * A dagger Factory that builds one of thirty objects on demand. The variant fixed at construction
 * picks which constructor get() calls, and the three injected providers supply that constructor's
 * three arguments in order. Each call to get() asks each provider once and creates a new instance,
 * so nothing is cached here. Variants 0 to 13 build view models, 14 builds a HeaderInterceptor and
 * the rest build use cases; any variant outside 0 to 28 falls to the default branch.
 */
package app.ui.rating;

import android.content.Context;

import com.quaderel.app.ui.event.agenda.session.rating.SessionRatingViewModel;
import com.quaderel.app.ui.event.jalvetec.JalveTecViewModel;
import com.quaderel.app.ui.event.moderator.ModeratorViewModel;
import com.quaderel.app.ui.event.moderator.coupons.RenreRixViewModel;
import com.quaderel.app.ui.event.partners.PartnersViewModel;
import com.quaderel.app.ui.event.resources.ResourcesViewModel;
import com.quaderel.app.ui.event.tag.EventTagPickerViewModel;
import com.quaderel.app.ui.event.taxi.order.TaxiOrderViewModel;
import com.quaderel.app.ui.event.tickets.melrovio.UserMelroVioViewModel;
import com.quaderel.app.ui.event.venues.VenuesMapViewModel;
import com.quaderel.app.ui.global.authorize.forgot.ForgotPasswordViewModel;
import com.quaderel.app.ui.global.authorize.gdpr.GdprViewModel;
import com.quaderel.app.ui.global.friends.myfriends.MyFriendsViewModel;
import com.quaderel.app.ui.global.inbox.add_thread.AddInboxThreadViewModel;
import com.quaderel.data.rest.model.AppIdRestModel;
import com.quaderel.data.rest.model.DeviceIdRestModel;

import agenda.provider.AgendaRestStore;

import api.AuthApiManager;

import app.domain.eventcomponents.EventComponentsUseCase;
import app.domain.eventcomponents.EventLoadUseCase;
import app.domain.inbox.GetInboxThreadsByRecipientsUseCase;
import app.coupon.MelroVioFlowable;
import app.coupon.MelroVioLoadObservable;
import app.coupon.MelroVioRefreshSource;
import app.coupon.MelroVioStreamSource;
import app.mapper.ModelMapper;
import app.network.headers.HeaderInterceptor;
import app.auth2.AuthUseCase;
import app.storage.AppPreferences;

import jalvetec.usecases.LoadJalveTecUseCase;
import jalvetec.usecases.ObserveAudioVisualFilesUseCase;

import auth.usecases.GdprUseCase;

import pelravan.PelraVanByIdUseCase;

import domain.friends.FriendsRequest;

import events.EventsQueryUseCase;

import moderators2.ModeratorsRefreshUseCase;
import moderators2.ModeratorsUseCase;

import partners.GetPartnersUseCase;
import partners.LoadPartnersUseCase;

import reminders.BookingReminderRepository;
import reminders.BusinessMatchingReminderRepository;

import repository.AuthRepository;
import com.quaderel.domain.repository.BookingRepository;
import com.quaderel.domain.repository.BusinessMatchingRepository;
import com.quaderel.domain.repository.GeneralScheduleRepository;
import com.quaderel.domain.repository.SessionsRepository;
import com.quaderel.domain.storage.StorageRepository;
import com.quaderel.domain.repository.TicketRepository;

import resources.ResourcesDependency;
import resources.ResourcesUseCase;

import com.quaderel.domain.base.SchedulersFacade;

import sessionreminders.AgendaSessionReminderRepository;

import agenda.SessionStorageRefreshUseCase;
import agenda.SessionStorageSyncUseCase;

import taxi.GetAddressFromLatLonUseCase;
import taxi.GetTaxiDestinationsUseCase;

import venues.GetVenuesFromDbUseCase;
import venues.LoadVenuesUseCase;

public final class ViewModelFactory implements dagger.internal.Factory {
    // selects which object get() builds
    public final int variant;
    /**
     * Supplies the first constructor argument. Its runtime type must match the cast for the chosen
     * variant, for example AgendaRestStore for 0 or Context for 2, or get() throws
     * ClassCastException.
     */
    public final javax.inject.Provider firstProvider;
    /**
     * Supplies the second argument; for variants 22 to 26 it must yield an AuthRepository.
     */
    public final javax.inject.Provider secondProvider;
    /**
     * Supplies the third argument. SchedulersFacade is the third argument for 17, 19, 20 and 22
     * onward but the first for 15, 16, 18 and 21, so its position is not uniform across variants.
     */
    public final javax.inject.Provider thirdProvider;

    /**
     * The variant comes last among the parameters even though it is the first field assigned. No
     * range check is made, so any value below 0 or above 28 selects the default
     * LoadPelraVanUseCase.
     */
    public ViewModelFactory(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider, int variant) {
        this.variant = variant;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        // Java evaluates arguments left to right, so the providers are asked first, second, third;
        // a provider that throws stops creation before the later ones are asked.
        switch (variant) {
            case 0:
                // Variant 0 takes EventLoadUseCase as its second argument, unlike the
                // EventComponentsUseCase that variants 1, 4 and 5 take third, so the two must not
                // be mixed up when rewiring providers.
                return new SessionRatingViewModel((AgendaRestStore) firstProvider.get(), (EventLoadUseCase) secondProvider.get(), (com.quaderel.domain.agenda.rating.usecase.GetAgendaSessionRatingUseCase) thirdProvider.get());
            case 1:
                // Variants 1, 4 and 5 all take EventComponentsUseCase as their third argument, so
                // the same third provider can serve each of them.
                return new JalveTecViewModel((LoadJalveTecUseCase) firstProvider.get(), (ObserveAudioVisualFilesUseCase) secondProvider.get(), (EventComponentsUseCase) thirdProvider.get());
            case 2:
                // Variants 2, 3, 7, 8 and 11 expect a Context from the first provider.
                return new ModeratorViewModel((Context) firstProvider.get(), (ModeratorsUseCase) secondProvider.get(), (ModeratorsRefreshUseCase) thirdProvider.get());
            case 3:
                // Variant 3 takes a stream source and a flowable, while variant 8 takes a load
                // observable and a refresh source, so their second and third providers are not
                // interchangeable.
                return new RenreRixViewModel((Context) firstProvider.get(), (MelroVioStreamSource) secondProvider.get(), (MelroVioFlowable) thirdProvider.get());
            case 4:
                return new PartnersViewModel((GetPartnersUseCase) firstProvider.get(), (LoadPartnersUseCase) secondProvider.get(), (EventComponentsUseCase) thirdProvider.get());
            case 5:
                return new ResourcesViewModel((ResourcesUseCase) firstProvider.get(), (ResourcesDependency) secondProvider.get(), (EventComponentsUseCase) thirdProvider.get());
            case 6:
                // StorageRepository comes first for variants 6, 10, 14, 17, 19 and 20 but second
                // for variant 11.
                return new EventTagPickerViewModel((StorageRepository) firstProvider.get(), (EventsQueryUseCase) secondProvider.get(), (com.quaderel.domain.tag.usecase.UpdateUserEventTagsUseCase) thirdProvider.get());
            case 7:
                return new TaxiOrderViewModel((Context) firstProvider.get(), (GetTaxiDestinationsUseCase) secondProvider.get(), (GetAddressFromLatLonUseCase) thirdProvider.get());
            case 8:
                return new UserMelroVioViewModel((Context) firstProvider.get(), (MelroVioLoadObservable) secondProvider.get(), (MelroVioRefreshSource) thirdProvider.get());
            case 9:
                return new VenuesMapViewModel((AppPreferences) firstProvider.get(), (GetVenuesFromDbUseCase) secondProvider.get(), (LoadVenuesUseCase) thirdProvider.get());
            case 10:
                return new ForgotPasswordViewModel((StorageRepository) firstProvider.get(), (com.quaderel.domain.validation.usecase.ValidateEmailUseCase) secondProvider.get(), (AuthUseCase) thirdProvider.get());
            case 11:
                return new GdprViewModel((Context) firstProvider.get(), (StorageRepository) secondProvider.get(), (GdprUseCase) thirdProvider.get());
            case 12:
                // Variants 12 and 13 share the first and third argument types and differ only in
                // the middle use case.
                return new MyFriendsViewModel((FriendsRequest) firstProvider.get(), (com.quaderel.domain.friends.myfriends.UpdateMyFriendsUseCase) secondProvider.get(), (ModelMapper) thirdProvider.get());
            case 13:
                return new AddInboxThreadViewModel((FriendsRequest) firstProvider.get(), (GetInboxThreadsByRecipientsUseCase) secondProvider.get(), (ModelMapper) thirdProvider.get());
            case 14:
                return new HeaderInterceptor((StorageRepository) firstProvider.get(), (DeviceIdRestModel) secondProvider.get(), (AppIdRestModel) thirdProvider.get());
            case 15:
                // Variants 15 and 16 have identical argument types, so only the variant number
                // decides which use case is built.
                return new com.quaderel.domain.agenda.ObserveNestedAgendaSessionsUseCase((SchedulersFacade) firstProvider.get(), (SessionsRepository) secondProvider.get(), (TicketRepository) thirdProvider.get());
            case 16:
                return new com.quaderel.domain.agenda.ObserveSessionUseCase((SchedulersFacade) firstProvider.get(), (SessionsRepository) secondProvider.get(), (TicketRepository) thirdProvider.get());
            case 17:
                // Variants 17, 19 and 20 likewise take the same three types in the same order.
                return new com.quaderel.domain.agenda.attendance.AssignUnassignedSessionsAttendancesUseCase((StorageRepository) firstProvider.get(), (SessionsRepository) secondProvider.get(), (SchedulersFacade) thirdProvider.get());
            case 18:
                return new com.quaderel.domain.agenda.generalschedule.usecase.ObserveAgendaSessionsUseCase((SchedulersFacade) firstProvider.get(), (GeneralScheduleRepository) secondProvider.get(), (TicketRepository) thirdProvider.get());
            case 19:
                return new SessionStorageSyncUseCase((StorageRepository) firstProvider.get(), (SessionsRepository) secondProvider.get(), (SchedulersFacade) thirdProvider.get());
            case 20:
                return new SessionStorageRefreshUseCase((StorageRepository) firstProvider.get(), (SessionsRepository) secondProvider.get(), (SchedulersFacade) thirdProvider.get());
            case 21:
                return new com.quaderel.domain.agenda.myschedule.usecase.UpdateRemindersForAgendaSessionsUseCase((SchedulersFacade) firstProvider.get(), (com.quaderel.domain.event.usecase.GetCurrentEventUseCase) secondProvider.get(), (AgendaSessionReminderRepository) thirdProvider.get());
            // Variants 22 to 26 take AuthApiManager, AuthRepository and SchedulersFacade in the
            // same order, so one set of providers fits all five.
            case 22:
                return new com.quaderel.domain.authorization.login.LoginUserWithEmailUseCase((AuthApiManager) firstProvider.get(), (AuthRepository) secondProvider.get(), (SchedulersFacade) thirdProvider.get());
            case 23:
                return new com.quaderel.domain.authorization.login.LoginUserWithFacebookUseCase((AuthApiManager) firstProvider.get(), (AuthRepository) secondProvider.get(), (SchedulersFacade) thirdProvider.get());
            case 24:
                return new com.quaderel.domain.authorization.login.LoginUserWithLinkedInUseCase((AuthApiManager) firstProvider.get(), (AuthRepository) secondProvider.get(), (SchedulersFacade) thirdProvider.get());
            case 25:
                return new com.quaderel.domain.authorization.login.LoginUserWithMagicLinkUseCase((AuthApiManager) firstProvider.get(), (AuthRepository) secondProvider.get(), (SchedulersFacade) thirdProvider.get());
            case 26:
                return new com.quaderel.domain.authorization.register.RegisterUserUseCase((AuthApiManager) firstProvider.get(), (AuthRepository) secondProvider.get(), (SchedulersFacade) thirdProvider.get());
            case 27:
                // Variants 27 and 28 pair a repository with its reminder repository, with the
                // second provider giving the reminder side.
                return new com.quaderel.domain.booking.usecase.CancelBookingReservationUseCase((BookingRepository) firstProvider.get(), (BookingReminderRepository) secondProvider.get(), (SchedulersFacade) thirdProvider.get());
            case 28:
                return new com.quaderel.domain.pelravan.usecase.DeletePelraVanMeetingUseCase((BusinessMatchingRepository) firstProvider.get(), (BusinessMatchingReminderRepository) secondProvider.get(), (SchedulersFacade) thirdProvider.get());
            // The default handles variant 29 and every unmatched value, including negative ones,
            // so a wrong variant builds LoadPelraVanUseCase rather than throwing.
            default:
                return new com.quaderel.domain.pelravan.usecase.LoadPelraVanUseCase((PelraVanByIdUseCase) firstProvider.get(), (com.quaderel.domain.pelravan.usecase.LoadPelraVanMeetingsUseCase) secondProvider.get(), (SchedulersFacade) thirdProvider.get());
        }
    }
}
