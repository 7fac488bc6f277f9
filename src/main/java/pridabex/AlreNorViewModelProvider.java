/*
 * A Dagger Factory that builds one of six view models, chosen by the integer variant, from nine
 * injected Providers. Each call to get asks every one of the nine providers for a value and passes
 * the values positionally to a new view model, so no instance is cached or shared between calls.
 * The providers are bound by position only: contextProvider is always the first constructor
 * argument and eighthDependencyProvider the last. What each position must yield depends on the
 * variant, and a provider that yields the wrong type fails with ClassCastException only when get
 * runs.
 */
package pridabex;

import android.content.Context;

import app.agenda.transactions.AgendaDataProvider;
import app.sessions.SessionRepositoryUseCase;
import app.sessions.SessionsBackgroundUseCase;
import app.sessions.SessionUseCase;
import app.sessions.SessionsUseCase;

import com.google.gson.Gson;
import com.quaderel.app.ui.event.agenda.session.discussion.AlreNorViewModel;
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanFreeMeetingViewModel;
import com.quaderel.app.ui.event.privario.PrivaRioViewModel;
import com.quaderel.app.ui.event.quiz.QuizViewModel;
import com.quaderel.app.ui.global.dashboard.DashboardViewModel;
import com.quaderel.app.ui.pusher.PusherViewModel;
import com.quaderel.domain.agenda.ObserveSessionUseCase;
import com.quaderel.domain.pelravan.usecase.AcceptPelraVanMeetingUseCase;
import com.quaderel.domain.friends.myfriends.UpdateMyFriendsUseCase;
import com.quaderel.domain.initialization.InitializationUseCase;
import com.quaderel.domain.validation.usecase.NotEmptyTextValidationUseCase;

import pelravan.PelraVanByIdUseCase;
import pelravan.PelraVanCancelUseCase;
import pelravan.PelraVanListUseCase;
import pelravan.PelraVanRemoveUseCase;
import pelravan.RestDomainFetchUseCase;

import app.usecase.FormCloseUseCase;
import app.usecase.FormObserveUseCase;
import app.usecase.FormsLoadUseCase;
import app.usecase.FormsObserveUseCase;

import domain.attachment.RestUploadRequest;

import users.UsersRepository;

import privario.PrivaRioUseCase;

import app.event.usecase.EventListUseCase;
import app.event.usecase.EventSearchUseCase;
import app.event.usecase.EventStatsUseCase;
import app.event.usecase.EventDetailUseCase;
import app.event.usecase.EventRefreshUseCase;
import app.event.usecase.RestFetchUseCase;
import app.event.usecase.RestSyncUseCase;

import domain.quiz.QuizAnswerRequest;
import domain.quiz.QuizCacheRequest;
import domain.quiz.QuizDetailRequest;
import domain.quiz.QuizListRequest;
import domain.quiz.QuizResultRequest;
import domain.quiz.QuizSaveRequest;
import domain.quiz.QuizSubmitRequest;

import app.domain.inbox.GetInboxThreadUseCase;
import app.domain.inbox.GetInboxThreadsUseCase;

import app.domain.eventcomponents.EventComponentsUseCase;

import app.friends.ObserveFriendsListUseCase;

import app.pusher.event.PusherChannelManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.quaderel.domain.storage.StorageRepository;
import storage.DashboardCacheUseCase;

import profile.GetMyProfileUseCase;

import pusherconfiguration.PusherConfigurationUseCase;

public final class AlreNorViewModelProvider implements Factory {
    /**
     * Values 0 to 4 select AlreNorViewModel, PelraVanFreeMeetingViewModel, PrivaRioViewModel,
     * QuizViewModel and DashboardViewModel in that order; any other value builds PusherViewModel.
     */
    public final int variant;
    /**
     * Despite the name, this is simply the first argument: a Context for variants 0, 1, 3 and 4, a
     * FormObserveUseCase for 2, and a StorageRepository for the default branch.
     */
    public final Provider contextProvider;
    public final Provider firstDependencyProvider;
    public final Provider secondDependencyProvider;
    public final Provider thirdDependencyProvider;
    public final Provider fourthDependencyProvider;
    public final Provider fifthDependencyProvider;
    public final Provider sixthDependencyProvider;
    public final Provider seventhDependencyProvider;
    public final Provider eighthDependencyProvider;

    /**
     * The nine providers fill the fields in argument order and the variant comes last, so a caller
     * must order them exactly as the chosen constructor's parameters.
     */
    public AlreNorViewModelProvider(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, int i) {
        this.variant = i;
        this.contextProvider = provider;
        this.firstDependencyProvider = provider2;
        this.secondDependencyProvider = provider3;
        this.thirdDependencyProvider = provider4;
        this.fourthDependencyProvider = provider5;
        this.fifthDependencyProvider = provider6;
        this.sixthDependencyProvider = provider7;
        this.seventhDependencyProvider = provider8;
        this.eighthDependencyProvider = provider9;
    }

    @Override
    public final Object get() {
        int i = variant;
        // The locals number the providers in reverse: provider is the ninth
        // (eighthDependencyProvider) and provider9 the first (contextProvider). They are passed
        // from provider9 down to provider in each branch below.
        Provider provider = eighthDependencyProvider;
        Provider provider2 = seventhDependencyProvider;
        Provider provider3 = sixthDependencyProvider;
        Provider provider4 = fifthDependencyProvider;
        Provider provider5 = fourthDependencyProvider;
        Provider provider6 = thirdDependencyProvider;
        Provider provider7 = secondDependencyProvider;
        Provider provider8 = firstDependencyProvider;
        Provider provider9 = contextProvider;
        switch (i) {
            case 0:
                // Variant 0: the context, then an AgendaDataProvider, profile, session and
                // validation use cases, and the ObserveSessionUseCase last.
                return new AlreNorViewModel((Context) provider9.get(), (AgendaDataProvider) provider8.get(), (GetMyProfileUseCase) provider7.get(), (SessionRepositoryUseCase) provider6.get(), (SessionsBackgroundUseCase) provider5.get(), (SessionUseCase) provider4.get(), (SessionsUseCase) provider3.get(), (NotEmptyTextValidationUseCase) provider2.get(), (ObserveSessionUseCase) provider.get());
            case 1:
                // Variant 1: the second position must yield a StorageRepository and the last an
                // AcceptPelraVanMeetingUseCase.
                return new PelraVanFreeMeetingViewModel((Context) provider9.get(), (StorageRepository) provider8.get(), (EventListUseCase) provider7.get(), (PelraVanByIdUseCase) provider6.get(), (PelraVanCancelUseCase) provider5.get(), (RestDomainFetchUseCase) provider4.get(), (PelraVanListUseCase) provider3.get(), (PelraVanRemoveUseCase) provider2.get(), (AcceptPelraVanMeetingUseCase) provider.get());
            case 2:
                // Variant 2 takes no Context; its first provider must yield a FormObserveUseCase
                // and its sixth a StorageRepository.
                return new PrivaRioViewModel((FormObserveUseCase) provider9.get(), (FormCloseUseCase) provider8.get(), (FormsObserveUseCase) provider7.get(), (FormsLoadUseCase) provider6.get(), (RestUploadRequest) provider5.get(), (StorageRepository) provider4.get(), (UsersRepository) provider3.get(), (PrivaRioUseCase) provider2.get(), (EventComponentsUseCase) provider.get());
            case 3:
                // Variant 3: after the context come seven quiz request objects, then an
                // EventComponentsUseCase.
                return new QuizViewModel((Context) provider9.get(), (QuizResultRequest) provider8.get(), (QuizSaveRequest) provider7.get(), (QuizCacheRequest) provider6.get(), (QuizAnswerRequest) provider5.get(), (QuizSubmitRequest) provider4.get(), (QuizListRequest) provider3.get(), (QuizDetailRequest) provider2.get(), (EventComponentsUseCase) provider.get());
            case 4:
                // Variant 4 puts the StorageRepository in the last position, unlike variants 1 and
                // 2.
                return new DashboardViewModel((Context) provider9.get(), (InitializationUseCase) provider8.get(), (RestSyncUseCase) provider7.get(), (EventRefreshUseCase) provider6.get(), (EventStatsUseCase) provider5.get(), (RestFetchUseCase) provider4.get(), (EventDetailUseCase) provider3.get(), (DashboardCacheUseCase) provider2.get(), (StorageRepository) provider.get());
            default:
                // Default branch: a StorageRepository first and a Gson third, so a mistyped
                // variant silently builds this view model and fails only if the providers do not
                // match.
                return new PusherViewModel((StorageRepository) provider9.get(), (PusherChannelManager) provider8.get(), (Gson) provider7.get(), (GetInboxThreadsUseCase) provider6.get(), (GetInboxThreadUseCase) provider5.get(), (PusherConfigurationUseCase) provider4.get(), (ObserveFriendsListUseCase) provider3.get(), (UpdateMyFriendsUseCase) provider2.get(), (EventSearchUseCase) provider.get());
        }
    }
}
