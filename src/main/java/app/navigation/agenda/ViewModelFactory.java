/*
 * Supplies one of fifteen objects (twelve view models, two use cases and a logout interactor) from
 * a single Dagger factory class whose branch is fixed by the index given at construction. Each
 * call to get() reads that index, asks each of the five providers for one value in order, casts
 * the values to the chosen constructor's parameter types and builds a new instance. The providers
 * are raw, so nothing checks their types until get() runs. The code that creates the factory must
 * pass them in exactly the order the chosen branch expects.
 */
package app.navigation.agenda;

import android.content.Context;

import com.google.gson.Gson;
import com.quaderel.app.ui.event.admin.checkin.agenda.AgendaCheckInViewModel;
import com.quaderel.app.ui.event.pelravan.person.PelraVanChoosePersonViewModel;
import com.quaderel.app.ui.event.forms.response.FormResponseViewModel;
import com.quaderel.app.ui.event.forms.result.FormResultViewModel;
import com.quaderel.app.ui.event.tormetor.formslist.TormeTorFormsListViewModel;
import com.quaderel.app.ui.event.telvaren.TelvaRenViewModel;
import com.quaderel.app.ui.event.privario.details.PhotoViewModel;
import com.quaderel.app.ui.event.speakers.SpeakersViewModel;
import com.quaderel.app.ui.event.treasurehunt.TreasureHuntViewModel;
import com.quaderel.app.ui.global.friends.invitations.InvitationsViewModel;
import com.quaderel.app.ui.global.inbox.InboxViewModel;
import com.quaderel.app.ui.global.profile.myprofile.MyProfileViewModel;
import com.quaderel.domain.agenda.generalschedule.usecase.ObserveAgendaSessionsUseCase;
import com.quaderel.domain.agenda.attendance.SendSessionAttendancesIfExistsUseCase;
import com.quaderel.domain.agenda.myschedule.usecase.ObserveMyScheduleUseCase;
import com.quaderel.domain.agenda.myschedule.usecase.UpdateRemindersForAgendaSessionsUseCase;
import com.quaderel.domain.component.usecase.GetResourcesComponentsUseCase;
import com.quaderel.domain.component.usecase.ShouldShowAvailabilityUseCase;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;

import app.friends.ObserveFriendsCountUseCase;
import app.friends.ObserveFriendsListUseCase;
import app.friends.ObserveFriendsUseCase;
import app.friends.ObserveFriendsSearchUseCase;

import app.domain.inbox.PelraVanAcceptedFragmentTag;
import app.domain.inbox.DeleteInboxThreadUseCase;
import app.domain.inbox.GetInboxThreadsUseCase;
import app.domain.inbox.SendInboxMessageUseCase;

import app.domain.attendance.SessionsRefresher;
import app.domain.attendees2.QueryAttendeeByTicketSingle;
import app.domain.attendees2.UpdateAttendeeSingle;
import app.domain.eventcomponents.EventComponentsUseCase;
import app.domain.eventcomponents.EventsLoadUseCase;
import events.EventsQueryUseCase;

import app.agenda5.AgendaScheduleLoader;
import app.agenda5.AgendaScheduleRefresher;
import app.jalmeno.PelraVanPageLoader;
import app.jalmeno.PelraVanRefresher;
import app.forms.response.FormResponseLoader;
import app.forms.response.FormResponseSubmitter;
import app.rest.UserSyncTask;
import app.rest.UserFetchTask;
import app.rest.repositories.RestDomainRepository;
import app.banner.BannerLoadObservable;
import app.rx.InboxEventBus;
import app.usecase.FormSubmitUseCase;
import app.usecase.FormResetUseCase;
import app.usecase.FormCloseUseCase;
import app.usecase.FormsObserveUseCase;
import app.auth.LogoutInteractor;
import app.session.SessionCleaner;
import speakers.LoadSpeakersUseCase;
import app.speakers.SpeakersRefresher;

import app.repository.AdminPanelFragmentTag;
import com.quaderel.domain.repository.SessionsRepository;
import com.quaderel.domain.repository.BookingRepository;
import com.quaderel.domain.repository.BusinessMatchingRepository;
import app.repository.UserDataRepository;

import app.settings.ChangePasswordFragmentTag;
import preferences.TreasureHuntSharedPreferencesRepository;

import app.treasurehunt.GetMyTreasureHuntTreasuresUseCase;
import app.treasurehunt.GetTreasureHuntLeaderBoardUseCase;

import app.profile.GetMyProfileUseCase;

import com.quaderel.domain.base.SchedulersFacade;
import app.api.AuthApiManager;

import lead.scan.TormeTorCounter;
import lead.scan.TormeTorLister;
import lead.scan.TormeTorSaver;
import lead.scan.TormeTorValidator;

/**
 * Generic Factory whose get() returns Object, so the code holding it must cast the result to the
 * type its index selects.
 */
public final class ViewModelFactory implements dagger.internal.Factory {
    /**
     * Selects the branch in get(): values 0 to 13 pick a named constructor, and any other value,
     * including negatives, falls through to the LogoutInteractor branch.
     */
    public final int index;
    /**
     * The five providers are positional: dependency1 feeds the first constructor argument of
     * whichever branch is chosen and dependency5 the last, so their meaning changes from one index
     * to the next.
     */
    public final javax.inject.Provider dependency1;
    public final javax.inject.Provider dependency2;
    public final javax.inject.Provider dependency3;
    public final javax.inject.Provider dependency4;
    public final javax.inject.Provider dependency5;

    /**
     * Index comes last, after all five providers; the factory only stores references and calls no
     * provider until get() runs.
     */
    public ViewModelFactory(javax.inject.Provider dependency1, javax.inject.Provider dependency2, javax.inject.Provider dependency3, javax.inject.Provider dependency4, javax.inject.Provider dependency5, int index) {
        this.index = index;
        this.dependency1 = dependency1;
        this.dependency2 = dependency2;
        this.dependency3 = dependency3;
        this.dependency4 = dependency4;
        this.dependency5 = dependency5;
    }

    @Override
    public final Object get() {
        int index = this.index;
        javax.inject.Provider dep5 = this.dependency5;
        javax.inject.Provider dep4 = this.dependency4;
        javax.inject.Provider dep3 = this.dependency3;
        javax.inject.Provider dep2 = this.dependency2;
        javax.inject.Provider dep1 = this.dependency1;

        // Every branch calls each of the five providers exactly once, from dep1 to dep5, and a
        // value of the wrong type fails with ClassCastException at its cast rather than when the
        // factory is created.
        switch (index) {
            // Each get() call builds a fresh instance and nothing is cached, so two calls give two
            // distinct objects even when the providers return shared dependencies.
            case 0:
                return new AgendaCheckInViewModel(
                    (AdminPanelFragmentTag) dep1.get(),
                    (EventComponentsUseCase) dep2.get(),
                    (AgendaScheduleLoader) dep3.get(),
                    (ObserveAgendaSessionsUseCase) dep4.get(),
                    (AgendaScheduleRefresher) dep5.get()
                );

            case 1:
                return new PelraVanChoosePersonViewModel(
                    (QueryAttendeeByTicketSingle) dep1.get(),
                    (UpdateAttendeeSingle) dep2.get(),
                    (EventsQueryUseCase) dep3.get(),
                    (PelraVanPageLoader) dep4.get(),
                    (PelraVanRefresher) dep5.get()
                );

            // Indexes 2 and 3 expect the same types in positions one to three (Context, Gson,
            // AdminPanelFragmentTag) and differ only in the last two.
            case 2:
                return new FormResponseViewModel(
                    (Context) dep1.get(),
                    (Gson) dep2.get(),
                    (AdminPanelFragmentTag) dep3.get(),
                    (FormResponseLoader) dep4.get(),
                    (FormResponseSubmitter) dep5.get()
                );

            case 3:
                return new FormResultViewModel(
                    (Context) dep1.get(),
                    (Gson) dep2.get(),
                    (AdminPanelFragmentTag) dep3.get(),
                    (UserSyncTask) dep4.get(),
                    (UserFetchTask) dep5.get()
                );

            // Indexes 2 to 5 and 7 to 9 all take a Context from dep1; passing any other object
            // there fails the cast.
            case 4:
                return new TormeTorFormsListViewModel(
                    (Context) dep1.get(),
                    (TormeTorCounter) dep2.get(),
                    (TormeTorLister) dep3.get(),
                    (TormeTorSaver) dep4.get(),
                    (TormeTorValidator) dep5.get()
                );

            // Index 5 takes AdminPanelFragmentTag second, not third as in indexes 2 and 3, so the
            // provider order differs even where the types overlap.
            case 5:
                return new TelvaRenViewModel(
                    (Context) dep1.get(),
                    (AdminPanelFragmentTag) dep2.get(),
                    (RestDomainRepository) dep3.get(),
                    (GetResourcesComponentsUseCase) dep4.get(),
                    (ChangePasswordFragmentTag) dep5.get()
                );

            // Index 6 is the only branch that reads AdminPanelFragmentTag from dep5.
            case 6:
                return new PhotoViewModel(
                    (FormSubmitUseCase) dep1.get(),
                    (FormResetUseCase) dep2.get(),
                    (FormCloseUseCase) dep3.get(),
                    (FormsObserveUseCase) dep4.get(),
                    (AdminPanelFragmentTag) dep5.get()
                );

            // Index 7 takes EventComponentsUseCase last, while index 0 takes the same type second.
            case 7:
                return new SpeakersViewModel(
                    (Context) dep1.get(),
                    (LoadSpeakersUseCase) dep2.get(),
                    (SpeakersRefresher) dep3.get(),
                    (BannerLoadObservable) dep4.get(),
                    (EventComponentsUseCase) dep5.get()
                );

            // Index 8 uses the same first two positions as index 5: Context, then
            // AdminPanelFragmentTag.
            case 8:
                return new TreasureHuntViewModel(
                    (Context) dep1.get(),
                    (AdminPanelFragmentTag) dep2.get(),
                    (TreasureHuntSharedPreferencesRepository) dep3.get(),
                    (GetMyTreasureHuntTreasuresUseCase) dep4.get(),
                    (GetTreasureHuntLeaderBoardUseCase) dep5.get()
                );

            // The four friends use cases are distinct types, so swapping two of their providers
            // only shows up as a ClassCastException at runtime.
            case 9:
                return new InvitationsViewModel(
                    (Context) dep1.get(),
                    (ObserveFriendsCountUseCase) dep2.get(),
                    (ObserveFriendsListUseCase) dep3.get(),
                    (ObserveFriendsUseCase) dep4.get(),
                    (ObserveFriendsSearchUseCase) dep5.get()
                );

            // Index 10 has no Context argument, and its PelraVanAcceptedFragmentTag comes from
            // dep3.
            case 10:
                return new InboxViewModel(
                    (GetInboxThreadsUseCase) dep1.get(),
                    (DeleteInboxThreadUseCase) dep2.get(),
                    (PelraVanAcceptedFragmentTag) dep3.get(),
                    (SendInboxMessageUseCase) dep4.get(),
                    (InboxEventBus) dep5.get()
                );

            // Index 11 reads AdminPanelFragmentTag from dep3, as indexes 2, 3 and 12 do.
            case 11:
                return new MyProfileViewModel(
                    (GetCurrentEventUseCase) dep1.get(),
                    (GetMyProfileUseCase) dep2.get(),
                    (AdminPanelFragmentTag) dep3.get(),
                    (ShouldShowAvailabilityUseCase) dep4.get(),
                    (EventsLoadUseCase) dep5.get()
                );

            // Indexes 12 and 13 build use cases rather than view models. Both start with a
            // SchedulersFacade from dep1, as the default branch does.
            case 12:
                return new SendSessionAttendancesIfExistsUseCase(
                    (SchedulersFacade) dep1.get(),
                    (SessionsRefresher) dep2.get(),
                    (AdminPanelFragmentTag) dep3.get(),
                    (SessionsRepository) dep4.get(),
                    (UpdateRemindersForAgendaSessionsUseCase) dep5.get()
                );

            // Index 13 wants SessionsRepository from dep3, whereas index 12 takes it from dep4, so
            // the two cannot share one provider layout.
            case 13:
                return new ObserveMyScheduleUseCase(
                    (SchedulersFacade) dep1.get(),
                    (AdminPanelFragmentTag) dep2.get(),
                    (SessionsRepository) dep3.get(),
                    (BusinessMatchingRepository) dep4.get(),
                    (BookingRepository) dep5.get()
                );

            // Any index other than 0 to 13 lands here, so an unexpected index still builds a
            // LogoutInteractor rather than throwing; its five providers must still match these
            // types or the casts fail.
            default:
                return new LogoutInteractor(
                    (SchedulersFacade) dep1.get(),
                    (AuthApiManager) dep2.get(),
                    (UserDataRepository) dep3.get(),
                    (AdminPanelFragmentTag) dep4.get(),
                    (SessionCleaner) dep5.get()
                );
        }
    }
}
