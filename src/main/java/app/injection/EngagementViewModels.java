/*
 * Fills the caller's view-model map for the quiz, gamification, treasure-hunt, PelbeNor, TelvaRen
 * and QR screens. register maps each view-model class to a lambda. When asked, that lambda pulls
 * dependencies from the AppComponent's providers and builds a new view model, with fresh request
 * or use-case objects wrapped around those dependencies. Nothing is built while register runs; all
 * the work happens on each Provider.get. It also passes one screen injector to the caller's
 * binder, which sets that dialog's factory from the same component.
 */
package app.injection;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.domain.eventcomponents.EventComponentsUseCase;
import app.rest.repositories.RestDomainRepository;

import com.quaderel.app.ui.event.gamification.GamificationViewModel;
import com.quaderel.app.ui.event.gamification.qr.GamificationQrDialogFragment;
import com.quaderel.app.ui.event.gamification.timer.GamificationTimerViewModel;
import com.quaderel.app.ui.event.pelbenor.PelbeNorViewModel;
import com.quaderel.app.ui.event.qrcode.QrCodeViewModel;
import com.quaderel.app.ui.event.telvaren.TelvaRenViewModel;
import com.quaderel.domain.component.usecase.GetResourcesComponentsUseCase;
import com.quaderel.domain.repository.EventsRepository;
import com.quaderel.domain.repository.UserRepository;
import gamification.timer.GamificationTimerViewModelProvider;
import leaderboard.GetTargiSpecjalLeaderBoardUseCase;
import profile.GetMyProfileUseCase;
import qrcode.QrCodeUseCase;
import telvaren.TelvaRenSharedPreferencesRepository;
import com.quaderel.app.ui.event.quiz.QuizViewModel;
import com.quaderel.app.ui.event.quiz.question.QuizQuestionViewModel;
import com.quaderel.app.ui.event.treasurehunt.TreasureHuntViewModel;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.QuizRepository;
import com.quaderel.domain.storage.StorageRepository;

import dagger.android.AndroidInjector;

import domain.quiz.QuizAnswerRequest;
import domain.quiz.QuizCacheRequest;
import domain.quiz.QuizDetailRequest;
import domain.quiz.QuizListRequest;
import domain.quiz.QuizResultRequest;
import domain.quiz.QuizSaveRequest;
import domain.quiz.QuizStorageQueryRequest;
import domain.quiz.QuizStorageRequest;
import domain.quiz.QuizSubmitRequest;

import java.util.Map;
import java.util.function.BiConsumer;

import javax.inject.Provider;

import preferences.TreasureHuntSharedPreferencesRepository;
import repository.GamificationSharedPreferencesRepository;
import treasurehunt.GetMyTreasureHuntTreasuresUseCase;
import treasurehunt.GetTreasureHuntLeaderBoardUseCase;

/**
 * The view models and screen injectors of the engagement screens: quizzes and surveys,
 * gamification and the treasure hunt.
 */
final class EngagementViewModels {

    /**
     * Private so the class is used only through its static register method.
     */
    private EngagementViewModels() {
    }

    /**
     * Adds eight entries to viewModelProviders and one injector through bindInjector; as with
     * Map.put, an existing entry for the same class is replaced. The lambdas read c's provider
     * fields only when they run, so those fields need to be set before the first get, not by the
     * time register is called.
     */
    static void register(AppComponent c, Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders,
                         BiConsumer<Class<?>, AndroidInjector<Object>> bindInjector) {
        // The scheduler and repository are fetched once per creation, so all seven quiz request
        // objects share the same pair. A second QuizViewModel gets its own request objects, built
        // from whatever the providers return at that time.
        viewModelProviders.put(QuizViewModel.class, () -> {
            SchedulersFacade s = (SchedulersFacade) c.schedulersFacadeProvider.get();
            QuizRepository quizzes = (QuizRepository) c.quizStorageProvider.get();
            return new QuizViewModel((Context) c.applicationProvider.get(), new QuizListRequest(s, quizzes), new QuizResultRequest(s, quizzes),
                    new QuizSubmitRequest(s, quizzes), new QuizAnswerRequest(s, quizzes), new QuizSaveRequest(s, quizzes),
                    new QuizCacheRequest(s, quizzes), new QuizDetailRequest(s, quizzes),
                    (EventComponentsUseCase) c.eventComponentsUseCaseProvider.get());
        });
        // As in the quiz entry, four request objects share one SchedulersFacade and one
        // QuizRepository. QuizCacheRequest and QuizListRequest are new instances here, not the
        // ones held by any QuizViewModel.
        viewModelProviders.put(QuizQuestionViewModel.class, () -> {
            SchedulersFacade s = (SchedulersFacade) c.schedulersFacadeProvider.get();
            QuizRepository quizzes = (QuizRepository) c.quizStorageProvider.get();
            return new QuizQuestionViewModel(new QuizStorageRequest(s, quizzes), new QuizStorageQueryRequest(s, quizzes),
                    new QuizCacheRequest(s, quizzes), new QuizListRequest(s, quizzes));
        });
        // The object from storageRepositoryProvider must implement
        // GamificationSharedPreferencesRepository, or creating this view model throws
        // ClassCastException.
        viewModelProviders.put(GamificationViewModel.class, () ->
                new GamificationViewModel((GamificationSharedPreferencesRepository) c.storageRepositoryProvider.get()));
        // storageRepositoryProvider is called twice, and the results are cast to two different
        // interfaces, StorageRepository and TreasureHuntSharedPreferencesRepository. Both use
        // cases share the one scheduler and REST repository fetched above.
        viewModelProviders.put(TreasureHuntViewModel.class, () -> {
            SchedulersFacade s = (SchedulersFacade) c.schedulersFacadeProvider.get();
            RestDomainRepository rest = (RestDomainRepository) c.restApiManagerProvider.get();
            return new TreasureHuntViewModel((Context) c.applicationProvider.get(), (StorageRepository) c.storageRepositoryProvider.get(),
                    (TreasureHuntSharedPreferencesRepository) c.storageRepositoryProvider.get(),
                    new GetMyTreasureHuntTreasuresUseCase(s, rest), new GetTreasureHuntLeaderBoardUseCase(s, rest));
        });
        // Here the storage provider feeds both StorageRepository and
        // TelvaRenSharedPreferencesRepository. GetMyProfileUseCase takes its arguments in the
        // reverse order from the other use cases: repository first, then schedulers.
        viewModelProviders.put(PelbeNorViewModel.class, () -> {
            SchedulersFacade s = (SchedulersFacade) c.schedulersFacadeProvider.get();
            RestDomainRepository rest = (RestDomainRepository) c.restApiManagerProvider.get();
            return new PelbeNorViewModel((Context) c.applicationProvider.get(), (StorageRepository) c.storageRepositoryProvider.get(),
                    new GetTargiSpecjalLeaderBoardUseCase(s, rest),
                    new GetResourcesComponentsUseCase(s, (EventsRepository) c.eventsRepositoryProvider.get()),
                    (TelvaRenSharedPreferencesRepository) c.storageRepositoryProvider.get(),
                    new GetMyProfileUseCase((UserRepository) c.userStorageProvider.get(), s));
        });
        // Unlike the PelbeNor entry, the REST repository goes straight to the view model rather
        // than into a use case; only the resources use case is built here.
        viewModelProviders.put(TelvaRenViewModel.class, () -> new TelvaRenViewModel((Context) c.applicationProvider.get(),
                (StorageRepository) c.storageRepositoryProvider.get(), (RestDomainRepository) c.restApiManagerProvider.get(),
                new GetResourcesComponentsUseCase((SchedulersFacade) c.schedulersFacadeProvider.get(), (EventsRepository) c.eventsRepositoryProvider.get()),
                (TelvaRenSharedPreferencesRepository) c.storageRepositoryProvider.get()));
        // The QR use case is the only dependency, and it gets its own scheduler and REST
        // repository on each creation.
        viewModelProviders.put(QrCodeViewModel.class, () -> new QrCodeViewModel(new QrCodeUseCase(
                (SchedulersFacade) c.schedulersFacadeProvider.get(), (RestDomainRepository) c.restApiManagerProvider.get())));
        // Ignores c: the view model comes from the provider's INSTANCE singleton, so whether each
        // get makes a new object depends on that provider.
        viewModelProviders.put(GamificationTimerViewModel.class, () -> (ViewModel) GamificationTimerViewModelProvider.INSTANCE.get());
        // The injector casts whatever instance it receives to GamificationQrDialogFragment, so
        // binding it under any other class would fail. Each injection calls createViewModelMap(c)
        // afresh and stores the result in the fragment's viewModelFactory field.
        bindInjector.accept(GamificationQrDialogFragment.class, i -> ((GamificationQrDialogFragment) i).viewModelFactory = AppComponent.createViewModelMap(c));
    }
}
