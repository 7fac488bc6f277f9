/*
 * A Dagger Factory that builds one of ten types, chosen by the index fixed at construction, from
 * six positional providers. Each get() asks every provider for an object, casts it to the matching
 * constructor parameter type and returns a new instance. Index 0 yields the
 * EventComponentsDependencies holder, 1 to 8 yield view model classes, and any other index falls
 * through to HandleAgendaSessionSelectionUseCase.
 */
package app.event.injection;

import android.content.Context;

import app.agenda.tickets.BuyAgendaSessionTicketUseCase;
import app.agenda.tickets.DeleteAgendaSessionTicketUseCase;
import app.coupon.MelroVioFlowable;
import app.coupon.MelroVioStreamSource;
import app.domain.attendees2.DeleteAttendeeSingle;
import app.domain.attendees2.InsertAttendeeSingle;
import app.domain.attendees2.QueryAttendeeByEmailSingle;
import app.domain.attendees2.QueryAttendeeSingle;
import app.domain.eventcomponents.EventComponentsUseCase;
import app.domain.eventcomponents.EventLoadUseCase;
import app.bravano.BravanoTaskThree;
import app.friends.GetFriendUseCase;
import app.rest.RestDomainCacheTask;
import app.rest.UserSyncTask;

import dagger.internal.Factory;

import com.quaderel.app.ui.event.attendees.AttendeesViewModel;
import com.quaderel.app.ui.event.availability.AvailabilityViewModel;
import com.quaderel.app.ui.event.forms.FormsViewModel;
import com.quaderel.app.ui.event.tormetor.TormeTorViewModel;
import com.quaderel.app.ui.event.moderator.exhibitor.ExhibitorModeratorViewModel;
import com.quaderel.app.ui.event.pelbenor.PelbeNorViewModel;
import com.quaderel.app.ui.global.notifications.NotificationsViewModel;
import com.quaderel.app.ui.global.user.UserActionsViewModel;
import com.quaderel.domain.agenda.myschedule.usecase.ChangeMyScheduleUseCase;
import com.quaderel.domain.agenda.ticket.HandleAgendaSessionSelectionUseCase;
import com.quaderel.domain.component.usecase.GetResourcesComponentsUseCase;
import com.quaderel.domain.component.usecase.LoadEventComponentsUseCase;
import com.quaderel.domain.tormetor.usecase.GetTormeTorComponentUseCase;
import com.quaderel.domain.partners.usecase.GetPartnersFromEventUseCase;
import com.quaderel.domain.resources.GetResourcesFromEventUseCase;
import com.quaderel.domain.unavailability.usecase.LoadUnavailabilityUseCase;
import com.quaderel.domain.unavailability.usecase.TransformAvailabilityToUnavailabilityUseCase;
import com.quaderel.domain.unavailability.usecase.TransformUnavailabilityToAvailabilityUseCase;

import downloads.DownloadFileUseCase;

import events.EventsQueryUseCase;
import events.EventsUseCase;

import fair.LoadFairDataUseCase;

import forms.paging.FormsPagingSourceFirst;
import forms.paging.FormsPagingSourceThird;

import interactivemaps.GetInteractiveMapsFromEventUseCase;

import lead.scan.TormeTorSearcher;
import lead.scan.TormeTorSyncer;
import lead.scan.TormeTorUpdater;
import lead.scan.RestDomainLoader;

import moderators2.ModeratorsObserveUseCase;

import notifications.DeleteNotificationUseCase;
import notifications.LoadNotificationsUseCase;
import notifications.MarkNotificationReadUseCase;
import notifications.ObserveNotificationsUseCase;

import profile.GetMyProfileUseCase;

import push.PushNotificationsManager;

import repository.AgendaRepository;
import com.quaderel.domain.repository.EventsRepository;
import com.quaderel.domain.storage.StorageRepository;

import com.quaderel.domain.base.SchedulersFacade;

import session.SessionManager;

import javax.inject.Provider;

import unavailability.ObserveDaysWithUnavailabilityUseCase;
import unavailability.SendUnavailabilityUseCase;

public final class ViewModelFactory
implements Factory {

    /**
     * The providers carry no type, so what each slot must supply depends on index. The code that
     * creates a factory must follow the slot order of its case.
     */
    public final int index;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;

    /**
     * index comes after the six providers. Nothing is checked here, so a null or mistyped provider
     * fails only when get() reaches it.
     */
    public ViewModelFactory(
        Provider firstProvider,
        Provider secondProvider,
        Provider thirdProvider,
        Provider fourthProvider,
        Provider fifthProvider,
        Provider sixthProvider,
        int index) {
        this.index = index;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
    }

    /**
     * Java evaluates constructor arguments left to right, so providers are queried first to sixth.
     * A provider returning the wrong type throws ClassCastException at its cast, and the
     * constructor is never called.
     */
    @Override
    public final Object get() {
        switch (index) {
            case 0: {
                // StorageRepository comes first here but sixth at index 2, second at 3 and 6, and
                // third at 8; the same dependency moves between slots by index.
                return new EventComponentsDependencies((StorageRepository)firstProvider.get(), (EventsRepository)secondProvider.get(), (LoadEventComponentsUseCase)thirdProvider.get(), (GetPartnersFromEventUseCase)fourthProvider.get(), (GetResourcesFromEventUseCase)fifthProvider.get(), (GetInteractiveMapsFromEventUseCase)sixthProvider.get());
            }
            case 1: {
                // This is the only case needing neither a Context nor a StorageRepository; the
                // four attendee query and edit singles fill slots one to four.
                return new AttendeesViewModel((QueryAttendeeByEmailSingle)firstProvider.get(), (QueryAttendeeSingle)secondProvider.get(), (InsertAttendeeSingle)thirdProvider.get(), (DeleteAttendeeSingle)fourthProvider.get(), (EventsUseCase)fifthProvider.get(), (EventsQueryUseCase)sixthProvider.get());
            }
            case 2: {
                // Unavailability loading, observing and sending come first, then the two
                // transforms between availability and unavailability, with storage last.
                return new AvailabilityViewModel((LoadUnavailabilityUseCase)firstProvider.get(), (ObserveDaysWithUnavailabilityUseCase)secondProvider.get(), (SendUnavailabilityUseCase)thirdProvider.get(), (TransformAvailabilityToUnavailabilityUseCase)fourthProvider.get(), (TransformUnavailabilityToAvailabilityUseCase)fifthProvider.get(), (StorageRepository)sixthProvider.get());
            }
            case 3: {
                // From index 3 to 8, a Context always fills the first slot, so those first
                // providers must yield a Context.
                return new FormsViewModel((Context)firstProvider.get(), (StorageRepository)secondProvider.get(), (FormsPagingSourceFirst)thirdProvider.get(), (FormsPagingSourceThird)fourthProvider.get(), (EventComponentsUseCase)fifthProvider.get(), (UserSyncTask)sixthProvider.get());
            }
            case 4: {
                // The event components use case sits second here but fifth at index 3; the other
                // four slots take the searcher, syncer, loader and updater.
                return new TormeTorViewModel((Context)firstProvider.get(), (EventComponentsUseCase)secondProvider.get(), (TormeTorSearcher)thirdProvider.get(), (TormeTorSyncer)fourthProvider.get(), (RestDomainLoader)fifthProvider.get(), (TormeTorUpdater)sixthProvider.get());
            }
            case 5: {
                // No repository is passed here; slots four and five take MelroVioStreamSource and
                // MelroVioFlowable.
                return new ExhibitorModeratorViewModel((Context)firstProvider.get(), (BravanoTaskThree)secondProvider.get(), (ModeratorsObserveUseCase)thirdProvider.get(), (MelroVioStreamSource)fourthProvider.get(), (MelroVioFlowable)fifthProvider.get(), (EventLoadUseCase)sixthProvider.get());
            }
            case 6: {
                // Storage is second, followed by fair data, resource components, file downloads
                // and the user's own profile.
                return new PelbeNorViewModel((Context)firstProvider.get(), (StorageRepository)secondProvider.get(), (LoadFairDataUseCase)thirdProvider.get(), (GetResourcesComponentsUseCase)fourthProvider.get(), (DownloadFileUseCase)fifthProvider.get(), (GetMyProfileUseCase)sixthProvider.get());
            }
            case 7: {
                // All four notification use cases fill slots two to five, and the push manager
                // takes the last slot.
                return new NotificationsViewModel((Context)firstProvider.get(), (LoadNotificationsUseCase)secondProvider.get(), (ObserveNotificationsUseCase)thirdProvider.get(), (MarkNotificationReadUseCase)fourthProvider.get(), (DeleteNotificationUseCase)fifthProvider.get(), (PushNotificationsManager)sixthProvider.get());
            }
            case 8: {
                // Storage is third here, after Context and the RestDomainCacheTask, and the
                // session manager takes the last slot.
                return new UserActionsViewModel((Context)firstProvider.get(), (RestDomainCacheTask)secondProvider.get(), (StorageRepository)thirdProvider.get(), (GetTormeTorComponentUseCase)fourthProvider.get(), (GetFriendUseCase)fifthProvider.get(), (SessionManager)sixthProvider.get());
            }
        }
        // Reached for every index outside 0 to 8, negatives included. Unlike the cases above, it
        // returns a use case, with storage first and a SchedulersFacade last.
        return new HandleAgendaSessionSelectionUseCase((StorageRepository)firstProvider.get(), (AgendaRepository)secondProvider.get(), (ChangeMyScheduleUseCase)thirdProvider.get(), (BuyAgendaSessionTicketUseCase)fourthProvider.get(), (DeleteAgendaSessionTicketUseCase)fifthProvider.get(), (SchedulersFacade)sixthProvider.get());
    }
}
