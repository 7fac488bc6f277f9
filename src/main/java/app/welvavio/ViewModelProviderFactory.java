/*
 * Dagger factory that builds one of many view models or use cases, chosen by an integer id fixed
 * at construction. It holds four providers, and each get() call pulls a value from all four, casts
 * each to the type the chosen constructor expects and returns a newly created object. Ids 0 to 12
 * build classes named as view models, while 13 to 24 and every other id build use cases, so the
 * providers must be wired in the order that the selected case expects.
 */
package app.welvavio;

import android.content.Context;

import agenda.AgendaSessionReminderRepository;
import app.domain.attendance.SessionsLoader;

import api.AuthApiManager;
import api.ProfileApiManager;

import com.quaderel.app.bravano.LoadExhibitorDetailsUseCase;
import com.quaderel.app.bravano.LoadBravanoUseCase;
import com.quaderel.app.bravano.ObserveBravanoUseCase;
import com.quaderel.app.ui.event.jalvetec.category.JalveTecCategoryViewModel;
import com.quaderel.app.ui.event.bravano.BravanoViewModel;
import com.quaderel.app.ui.event.bravano.details.ExhibitorDetailsViewModel;
import com.quaderel.app.ui.event.quiz.question.QuizQuestionViewModel;
import com.quaderel.app.ui.event.speakers.SpeakerProfileViewModel;
import com.quaderel.app.ui.event.taxi.TaxiViewModel;
import com.quaderel.app.ui.event.tickets.TicketsViewModel;
import com.quaderel.app.ui.event.venues.VenuesViewModel;
import com.quaderel.app.ui.global.authorize.login.LoginViewModel;
import com.quaderel.app.ui.global.consents.UserConsentsViewModel;
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsViewModel;
import com.quaderel.app.ui.global.settings.email.ChangeEmailViewModel;
import com.quaderel.app.ui.global.settings.password.ChangePasswordViewModel;
import com.quaderel.domain.agenda.myschedule.usecase.ChangeMyScheduleUseCase;
import com.quaderel.domain.agenda.myschedule.usecase.LoadMyScheduleUseCase;
import com.quaderel.domain.agenda.myschedule.usecase.UpdateRemindersForAgendaSessionsUseCase;
import com.quaderel.domain.agenda.ticket.HandleAgendaSessionSelectionUseCase;
import jalvetec.usecases.LoadJalveTecUseCase;
import jalvetec.usecases.ObserveAudioVisualCategoriesUseCase;
import com.quaderel.domain.authorization.DeleteAccountUseCase;
import com.quaderel.domain.authorization.RefreshTokenUseCase;
import com.quaderel.domain.authorization.login.LoginUserWithEmailUseCase;
import com.quaderel.domain.banner.usecase.ShouldShowBannerUseCase;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.booking.usecase.LoadBookingReservationsUseCase;
import com.quaderel.domain.pelravan.usecase.AcceptPelraVanMeetingUseCase;
import com.quaderel.domain.pelravan.usecase.LoadPelraVanMeetingsFromEventUseCase;
import com.quaderel.domain.pelravan.usecase.LoadPelraVanMeetingsUseCase;
import com.quaderel.domain.consent.usecase.SubmitUserConsentsUseCase;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;
import com.quaderel.domain.event.usecase.LeaveEventUseCase;
import domain.quiz.QuizCacheRequest;
import domain.quiz.QuizListRequest;
import domain.quiz.QuizStorageQueryRequest;
import domain.quiz.QuizStorageRequest;
import com.quaderel.domain.repository.AuthRepository;
import com.quaderel.domain.repository.BannerRepository;
import com.quaderel.domain.repository.BookingRepository;
import com.quaderel.domain.repository.BusinessMatchingRepository;
import com.quaderel.domain.repository.EventsRepository;
import com.quaderel.domain.repository.SessionsRepository;
import com.quaderel.domain.repository.SettingsRepository;
import com.quaderel.domain.repository.UserRepository;
import com.quaderel.domain.settings.editprofile.UpdateMyProfileUseCase;
import com.quaderel.domain.settings.email.ChangeEmailUseCase;
import com.quaderel.domain.speakers.usecase.ToggleSpeakerFavoriteUseCase;
import com.quaderel.domain.tag.usecase.ShouldShowEventTagPickerUseCase;
import com.quaderel.domain.validation.CredentialsValidator;
import com.quaderel.domain.validation.usecase.EmailValidationUseCase;
import com.quaderel.domain.validation.usecase.PasswordValidationUseCase;

import consents.LoadUserConsentsUseCase;
import consents.ObserveUserConsentsUseCase;

import dagger.internal.Factory;

import downloads.DownloadFileUseCase;

import events.LoadEventsUseCase;
import events.ObserveEventsUseCase;
import events.SearchEventsUseCase;

import exhibitorcontact.ExhibitorContactUseCase;

import favorites.FavoritesUseCase;

import interactivemap.InteractiveMapUseCase;

import javax.inject.Provider;

import notifications.NotificationScheduler;

import password.ChangePasswordUseCase;

import preferences.BannerSharedPreferencesRepository;
import preferences.EventTagPickerSharedPreferencesRepository;
import preferences.TaxiSharedPreferencesRepository;

import reminders.BookingReminderRepository;
import reminders.BusinessMatchingReminderRepository;

import speakers.GetSpeakerSessionsUseCase;
import speakers.GetSpeakerUseCase;

import com.quaderel.domain.storage.StorageRepository;

import taxi.CancelTaxiUseCase;
import taxi.GetTaxiOrdersUseCase;

import domain.ticket.TicketCreateRequest;
import domain.ticket.TicketDetailRequest;
import domain.ticket.TicketListRequest;

import user.GetLocalCurrentUserUseCase;
import user.SaveLocalUserUseCase;

import validators.RepeatPasswordValidator;

import venues.LoadVenueCategoriesUseCase;
import venues.LoadVenuesUseCase;

public final class ViewModelProviderFactory implements Factory {
    /**
     * Any value outside 0 to 24, including negatives, reaches the default branch.
     */
    public final int viewModelId;
    /**
     * Because the Provider types are raw, a mismatched binding only shows up as a
     * ClassCastException when get() casts the value.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    /**
     * The id comes last in the parameter list; the four providers are positional, and nothing here
     * checks that their values fit the chosen case.
     */
    public ViewModelProviderFactory(Provider firstProvider2, Provider secondProvider2, Provider thirdProvider2, Provider fourthProvider2, int id) {
        this.viewModelId = id;
        this.firstProvider = firstProvider2;
        this.secondProvider = secondProvider2;
        this.thirdProvider = thirdProvider2;
        this.fourthProvider = fourthProvider2;
    }

    @Override
    public Object get() {
        int i = this.viewModelId;
        Provider fourthProvider2 = this.fourthProvider;
        Provider thirdProvider2 = this.thirdProvider;
        Provider secondProvider2 = this.secondProvider;
        Provider firstProvider2 = this.firstProvider;
        // The id selects which object this factory builds
        switch (i) {
            // Context sits in the first slot for ids 0, 1, 5, 7, 9 and 10, so those factories
            // share that wiring position.
            case 0:
                return new JalveTecCategoryViewModel((Context) firstProvider2.get(), (DownloadFileUseCase) secondProvider2.get(), (LoadJalveTecUseCase) thirdProvider2.get(), (ObserveAudioVisualCategoriesUseCase) fourthProvider2.get());
            // InteractiveMapUseCase is fourth here but second for id 7, so the same dependency
            // needs different slots in different cases.
            case 1:
                return new BravanoViewModel((Context) firstProvider2.get(), (LoadBravanoUseCase) secondProvider2.get(), (ObserveBravanoUseCase) thirdProvider2.get(), (InteractiveMapUseCase) fourthProvider2.get());
            // Id 2 is the only view model case with a UserRepository in its first slot; id 8 takes
            // one fourth.
            case 2:
                return new ExhibitorDetailsViewModel((UserRepository) firstProvider2.get(), (LoadExhibitorDetailsUseCase) secondProvider2.get(), (ExhibitorContactUseCase) thirdProvider2.get(), (FavoritesUseCase) fourthProvider2.get());
            // Each of the four slots expects a distinct quiz request class, so a provider bound
            // out of order fails at its cast here.
            case 3:
                return new QuizQuestionViewModel((QuizCacheRequest) firstProvider2.get(), (QuizListRequest) secondProvider2.get(), (QuizStorageQueryRequest) thirdProvider2.get(), (QuizStorageRequest) fourthProvider2.get());
            case 4:
                return new SpeakerProfileViewModel((GetSpeakerUseCase) firstProvider2.get(), (GetSpeakerSessionsUseCase) secondProvider2.get(), (ToggleSpeakerFavoriteUseCase) thirdProvider2.get(), (HandleAgendaSessionSelectionUseCase) fourthProvider2.get());
            case 5:
                return new TaxiViewModel((Context) firstProvider2.get(), (GetTaxiOrdersUseCase) secondProvider2.get(), (CancelTaxiUseCase) thirdProvider2.get(), (TaxiSharedPreferencesRepository) fourthProvider2.get());
            // Unlike the Context-based view model cases, id 6 takes GetLocalCurrentUserUseCase
            // first; the default case takes the same use case in its third slot.
            case 6:
                return new TicketsViewModel((GetLocalCurrentUserUseCase) firstProvider2.get(), (TicketListRequest) secondProvider2.get(), (TicketCreateRequest) thirdProvider2.get(), (TicketDetailRequest) fourthProvider2.get());
            case 7:
                return new VenuesViewModel((Context) firstProvider2.get(), (InteractiveMapUseCase) secondProvider2.get(), (LoadVenuesUseCase) thirdProvider2.get(), (LoadVenueCategoriesUseCase) fourthProvider2.get());
            // Login expects email validation first and password validation second, while ids 11
            // and 12 put password validation first, so these slots are not interchangeable between
            // cases.
            case 8:
                return new LoginViewModel((EmailValidationUseCase) firstProvider2.get(), (PasswordValidationUseCase) secondProvider2.get(), (CredentialsValidator) thirdProvider2.get(), (UserRepository) fourthProvider2.get());
            case 9:
                return new UserConsentsViewModel((Context) firstProvider2.get(), (LoadUserConsentsUseCase) secondProvider2.get(), (ObserveUserConsentsUseCase) thirdProvider2.get(), (SubmitUserConsentsUseCase) fourthProvider2.get());
            // Load is second and observe is third, as in ids 1 and 9; id 0 shifts that pair to
            // slots three and four.
            case 10:
                return new SeeAllEventsViewModel((Context) firstProvider2.get(), (LoadEventsUseCase) secondProvider2.get(), (ObserveEventsUseCase) thirdProvider2.get(), (SearchEventsUseCase) fourthProvider2.get());
            // Takes the same three validator types as id 8 with the first two swapped, plus
            // ChangeEmailUseCase, which id 24 constructs.
            case 11:
                return new ChangeEmailViewModel((PasswordValidationUseCase) firstProvider2.get(), (EmailValidationUseCase) secondProvider2.get(), (CredentialsValidator) thirdProvider2.get(), (ChangeEmailUseCase) fourthProvider2.get());
            // RepeatPasswordValidator replaces the email validator in the second slot, and
            // CredentialsValidator stays third, as in ids 8 and 11.
            case 12:
                return new ChangePasswordViewModel((PasswordValidationUseCase) firstProvider2.get(), (RepeatPasswordValidator) secondProvider2.get(), (CredentialsValidator) thirdProvider2.get(), (ChangePasswordUseCase) fourthProvider2.get());
            // From here on the factory returns use cases; SchedulersFacade is first for ids 13,
            // 15, 16 and 22 but fourth for 14, 17 to 21, 23, 24 and the default.
            case 13:
                return new ChangeMyScheduleUseCase((SchedulersFacade) firstProvider2.get(), (SessionsLoader) secondProvider2.get(), (AgendaSessionReminderRepository) thirdProvider2.get(), (UpdateRemindersForAgendaSessionsUseCase) fourthProvider2.get());
            // GetCurrentEventUseCase is second here, third for ids 18, 19 and 21, second again for
            // 23 and first in the default case.
            case 14:
                return new LoadMyScheduleUseCase((SessionsRepository) firstProvider2.get(), (GetCurrentEventUseCase) secondProvider2.get(), (NotificationScheduler) thirdProvider2.get(), (SchedulersFacade) fourthProvider2.get());
            // Ids 15 and 16 take the same auth dependencies in opposite slots: AuthApiManager is
            // second and AuthRepository third here, and the reverse holds for 16.
            case 15:
                return new DeleteAccountUseCase((SchedulersFacade) firstProvider2.get(), (AuthApiManager) secondProvider2.get(), (AuthRepository) thirdProvider2.get(), (UserRepository) fourthProvider2.get());
            case 16:
                return new RefreshTokenUseCase((SchedulersFacade) firstProvider2.get(), (AuthRepository) secondProvider2.get(), (AuthApiManager) thirdProvider2.get(), (StorageRepository) fourthProvider2.get());
            case 17:
                return new ShouldShowBannerUseCase((UserRepository) firstProvider2.get(), (BannerRepository) secondProvider2.get(), (BannerSharedPreferencesRepository) thirdProvider2.get(), (SchedulersFacade) fourthProvider2.get());
            // Ids 18, 19 and 21 share one slot pattern: a repository, a reminder repository,
            // GetCurrentEventUseCase, then SchedulersFacade.
            case 18:
                return new LoadBookingReservationsUseCase((BookingRepository) firstProvider2.get(), (BookingReminderRepository) secondProvider2.get(), (GetCurrentEventUseCase) thirdProvider2.get(), (SchedulersFacade) fourthProvider2.get());
            // Ids 19 and 21 request identical types in identical slots yet build different use
            // cases, so only the id tells them apart.
            case 19:
                return new LoadPelraVanMeetingsUseCase((BusinessMatchingRepository) firstProvider2.get(), (BusinessMatchingReminderRepository) secondProvider2.get(), (GetCurrentEventUseCase) thirdProvider2.get(), (SchedulersFacade) fourthProvider2.get());
            // Needs a LoadPelraVanMeetingsFromEventUseCase, the type built by id 21, in its third
            // slot.
            case 20:
                return new AcceptPelraVanMeetingUseCase((EventsRepository) firstProvider2.get(), (BusinessMatchingRepository) secondProvider2.get(), (LoadPelraVanMeetingsFromEventUseCase) thirdProvider2.get(), (SchedulersFacade) fourthProvider2.get());
            case 21:
                return new LoadPelraVanMeetingsFromEventUseCase((BusinessMatchingRepository) firstProvider2.get(), (BusinessMatchingReminderRepository) secondProvider2.get(), (GetCurrentEventUseCase) thirdProvider2.get(), (SchedulersFacade) fourthProvider2.get());
            // Shares EventTagPickerSharedPreferencesRepository with the default case, where it
            // sits in the second slot rather than fourth.
            case 22:
                return new LeaveEventUseCase((SchedulersFacade) firstProvider2.get(), (EventsRepository) secondProvider2.get(), (UserRepository) thirdProvider2.get(), (EventTagPickerSharedPreferencesRepository) fourthProvider2.get());
            case 23:
                return new UpdateMyProfileUseCase((EventsRepository) firstProvider2.get(), (GetCurrentEventUseCase) secondProvider2.get(), (ProfileApiManager) thirdProvider2.get(), (SchedulersFacade) fourthProvider2.get());
            // Builds the ChangeEmailUseCase type that id 11 takes in its fourth slot.
            case 24:
                return new ChangeEmailUseCase((SettingsRepository) firstProvider2.get(), (SaveLocalUserUseCase) secondProvider2.get(), (LoginUserWithEmailUseCase) thirdProvider2.get(), (SchedulersFacade) fourthProvider2.get());
            // Catches id 25 and every value not listed above, including negatives, so any unlisted
            // id yields a ShouldShowEventTagPickerUseCase rather than an error.
            default:
                return new ShouldShowEventTagPickerUseCase((GetCurrentEventUseCase) firstProvider2.get(), (EventTagPickerSharedPreferencesRepository) secondProvider2.get(), (GetLocalCurrentUserUseCase) thirdProvider2.get(), (SchedulersFacade) fourthProvider2.get());
        }
    }
}
