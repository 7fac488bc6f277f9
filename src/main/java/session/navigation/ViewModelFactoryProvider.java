/*
 * Dagger factory that, on each get call, constructs a new view model of one of four kinds,
 * selected by sessionOrScreenType, from fifteen positional providers. The caller must supply the
 * providers in the exact constructor order of the chosen view model, because get pulls each
 * provider once, left to right, and casts the result to that slot's parameter type. One instance
 * therefore serves a single kind, since each slot's meaning differs from kind to kind.
 */
package session.navigation;

import app.agenda2.GetSessionsUseCase;
import app.agenda2.GetSpeakersUseCase;

import android.content.Context;

import app.domain.attendees2.DeleteAttendeeSingle;
import app.domain.attendees2.QueryAttendeeSingle;

import checkin.CheckInStatusUseCase;
import checkin.CheckInUpdateUseCase;
import checkin.CheckInUseCase;
import checkin.PrinterStatusUseCase;
import checkin.PrinterUseCase;
import checkin.RestDomainCheckInUseCase;
import checkin.RestDomainCheckOutUseCase;

import com.quaderel.app.ui.event.agenda.session.SessionDescriptionViewModel;
import com.quaderel.app.ui.event.bralavo.BralaVoViewModel;
import com.quaderel.app.ui.event.tormetor.formeditor.TormeTorFormEditViewModel;
import com.quaderel.app.ui.qrreader.QrReaderViewModel;
import com.quaderel.domain.agenda.ObserveNestedAgendaSessionsUseCase;
import com.quaderel.domain.agenda.ObserveSessionUseCase;
import com.quaderel.domain.agenda.myschedule.usecase.SetReminderForAgendaSessionUseCase;
import com.quaderel.domain.agenda.ticket.HandleAgendaSessionSelectionUseCase;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;

import app.coupon.RestMelroVioSource;
import app.coupon.RestMelroVioStream;

import dagger.internal.Factory;

import app.meldedor.MeldeDorPrimaryFlow;
import app.meldedor.MeldeDorSecondaryFlow;

import app.domain.eventcomponents.EventComponentsUseCase;

import feedwallusecase.LoadBralaVoChannelsUseCase;
import feedwallusecase.ObserveBralaVoChannelsUseCase;
import feedwallusecase.DeleteLocalBralaVoThreadUseCase;
import feedwallusecase.DeleteLocalBralaVoCommentUseCase;
import feedwallusecase.LoadBralaVoThreadsPageUseCase;
import feedwallusecase.GetLocalBralaVoThreadUseCase;
import feedwallusecase.IsBralaVoChannelDataLoadedUseCase;
import feedwallusecase.DeleteLocalBralaVoChannelUseCase;
import feedwallusecase.UpdateBralaVoThreadIsLikedStatusUseCase;
import feedwallusecase.UpdateBralaVoThreadsUseCase;
import feedwallusecase.DeleteBralaVoThreadUseCase;

import javax.inject.Provider;

import lead.scan.TormeTorLoader;
import lead.scan.TormeTorMerger;

import app.mivitia.TormeTorCacheTask;
import app.mivitia.TormeTorDeleteTask;
import app.mivitia.TormeTorExportTask;
import app.mivitia.TormeTorFetchTask;
import app.mivitia.TormeTorImportTask;
import app.mivitia.TormeTorQueryTask;
import app.mivitia.TormeTorRefreshTask;
import app.mivitia.TormeTorSearchTask;
import app.mivitia.TormeTorSyncTask;
import app.mivitia.TormeTorUpdateTask;
import app.mivitia.TormeTorUploadTask;

import preferences.AgendaSharedPreferencesRepository;
import preferences.SharedPreferencesRepository;

import profile.GetMyProfileUseCase;

import agenda.provider.AgendaSessionRatingCache;
import agenda.provider.AgendaSessionRatingStore;
import agenda.provider.AgendaSessionRatingSyncer;

import scanner.ScannerRepository;

import com.quaderel.domain.base.SchedulersFacade;

import sessions.SessionsInteractor;

import com.quaderel.domain.storage.StorageRepository;

import work.WorkScheduler;

public final class ViewModelFactoryProvider implements Factory {
    /**
     * 0 builds SessionDescriptionViewModel, 1 BralaVoViewModel and 2 TormeTorFormEditViewModel;
     * any other value, including a negative one, builds QrReaderViewModel.
     */
    public final int sessionOrScreenType;
    /**
     * Positional provider slots run from dependency1, holding provider0, to dependency15, holding
     * provider14; the numbering shifts by one between constructor parameter and field.
     */
    public final Provider dependency1;
    public final Provider dependency2;
    public final Provider dependency3;
    public final Provider dependency4;
    public final Provider dependency5;
    public final Provider dependency6;
    public final Provider dependency7;
    public final Provider dependency8;
    public final Provider dependency9;
    public final Provider dependency10;
    public final Provider dependency11;
    public final Provider dependency12;
    public final Provider dependency13;
    public final Provider dependency14;
    /**
     * Last slot: nested agenda sessions for type 0, a WorkScheduler for 1, TormeTorUploadTask for
     * 2, and otherwise a REST check-in use case.
     */
    public final Provider dependency15;

    /**
     * The type comes last, after the fifteen providers. None of the providers is null-checked
     * here, and each branch of get reads every one, so all fifteen must be usable whatever the
     * type.
     */
    public ViewModelFactoryProvider(Provider provider0, Provider provider1, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12, Provider provider13, Provider provider14, int sessionOrScreenType) {
        this.sessionOrScreenType = sessionOrScreenType;
        this.dependency1 = provider0;
        this.dependency2 = provider1;
        this.dependency3 = provider2;
        this.dependency4 = provider3;
        this.dependency5 = provider4;
        this.dependency6 = provider5;
        this.dependency7 = provider6;
        this.dependency8 = provider7;
        this.dependency9 = provider8;
        this.dependency10 = provider9;
        this.dependency11 = provider10;
        this.dependency12 = provider11;
        this.dependency13 = provider12;
        this.dependency14 = provider13;
        this.dependency15 = provider14;
    }

    @Override
    public final Object get() {
        // Each call creates a fresh instance and calls all fifteen Provider.get methods, so any
        // reuse of dependencies comes from the providers themselves. Java evaluates the arguments
        // left to right, so dependency1 is asked before dependency2 and so on; providers with side
        // effects see that order.
        switch(this.sessionOrScreenType) {
            case 0: {
                // Slot order mirrors the SessionDescriptionViewModel constructor: storage, session
                // observation, sessions and speakers, three rating components, attendee query and
                // delete, reminder, current event, interactor, selection handling, agenda
                // preferences, nested sessions.
                return new SessionDescriptionViewModel(((StorageRepository)this.dependency1.get()), ((ObserveSessionUseCase)this.dependency2.get()), ((GetSessionsUseCase)this.dependency3.get()), ((GetSpeakersUseCase)this.dependency4.get()), ((AgendaSessionRatingStore)this.dependency5.get()), ((AgendaSessionRatingSyncer)this.dependency6.get()), ((AgendaSessionRatingCache)this.dependency7.get()), ((QueryAttendeeSingle)this.dependency8.get()), ((DeleteAttendeeSingle)this.dependency9.get()), ((SetReminderForAgendaSessionUseCase)this.dependency10.get()), ((GetCurrentEventUseCase)this.dependency11.get()), ((SessionsInteractor)this.dependency12.get()), ((HandleAgendaSessionSelectionUseCase)this.dependency13.get()), ((AgendaSharedPreferencesRepository)this.dependency14.get()), ((ObserveNestedAgendaSessionsUseCase)this.dependency15.get()));
            }
            case 1: {
                // Slot 1 here must yield a Context, whereas for type 0 it yields a
                // StorageRepository; a provider of the wrong type fails with ClassCastException
                // only when get runs.
                return new BralaVoViewModel(((Context)this.dependency1.get()), ((GetMyProfileUseCase)this.dependency2.get()), ((DeleteLocalBralaVoChannelUseCase)this.dependency3.get()), ((UpdateBralaVoThreadsUseCase)this.dependency4.get()), ((LoadBralaVoThreadsPageUseCase)this.dependency5.get()), ((UpdateBralaVoThreadIsLikedStatusUseCase)this.dependency6.get()), ((DeleteBralaVoThreadUseCase)this.dependency7.get()), ((DeleteLocalBralaVoThreadUseCase)this.dependency8.get()), ((DeleteLocalBralaVoCommentUseCase)this.dependency9.get()), ((GetLocalBralaVoThreadUseCase)this.dependency10.get()), ((ObserveBralaVoChannelsUseCase)this.dependency11.get()), ((LoadBralaVoChannelsUseCase)this.dependency12.get()), ((IsBralaVoChannelDataLoadedUseCase)this.dependency13.get()), ((EventComponentsUseCase)this.dependency14.get()), ((WorkScheduler)this.dependency15.get()));
            }
            case 2: {
                // TormeTorFormEditViewModel also takes a Context first, then a SchedulersFacade,
                // then the TormeTor tasks, a loader and a merger, with TormeTorUploadTask in the
                // last slot.
                return new TormeTorFormEditViewModel(((Context)this.dependency1.get()), ((SchedulersFacade)this.dependency2.get()), ((TormeTorDeleteTask)this.dependency3.get()), ((TormeTorImportTask)this.dependency4.get()), ((TormeTorExportTask)this.dependency5.get()), ((TormeTorUpdateTask)this.dependency6.get()), ((TormeTorSyncTask)this.dependency7.get()), ((TormeTorFetchTask)this.dependency8.get()), ((TormeTorRefreshTask)this.dependency9.get()), ((TormeTorSearchTask)this.dependency10.get()), ((TormeTorQueryTask)this.dependency11.get()), ((TormeTorCacheTask)this.dependency12.get()), ((TormeTorLoader)this.dependency13.get()), ((TormeTorMerger)this.dependency14.get()), ((TormeTorUploadTask)this.dependency15.get()));
            }
            default: {
                // Fallback for every unlisted value: QrReaderViewModel takes a Context, storage,
                // printer and printer status, shared preferences, scanner, three check-in use
                // cases, the two RestMelroVio pieces and the two MeldeDor flows, then the
                // check-out and check-in REST use cases.
                return new QrReaderViewModel(((Context)this.dependency1.get()), ((StorageRepository)this.dependency2.get()), ((PrinterUseCase)this.dependency3.get()), ((PrinterStatusUseCase)this.dependency4.get()), ((SharedPreferencesRepository)this.dependency5.get()), ((ScannerRepository)this.dependency6.get()), ((CheckInUseCase)this.dependency7.get()), ((CheckInUpdateUseCase)this.dependency8.get()), ((CheckInStatusUseCase)this.dependency9.get()), ((RestMelroVioSource)this.dependency10.get()), ((RestMelroVioStream)this.dependency11.get()), ((MeldeDorPrimaryFlow)this.dependency12.get()), ((MeldeDorSecondaryFlow)this.dependency13.get()), ((RestDomainCheckOutUseCase)this.dependency14.get()), ((RestDomainCheckInUseCase)this.dependency15.get()));
            }
        }
    }
}
