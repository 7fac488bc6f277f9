/*
 * Puts the builders for the GDPR, register, edit-profile, speaker-profile and settings view models
 * into the shared map of view-model providers. Each builder is a lambda that runs only when its
 * view model is requested, so the component's providers are read at that point, not at
 * registration. Scheduler and storage lookups go through two small local providers. The speaker
 * profile takes its session-selection use case from AgendaViewModels.sessionSelection, which
 * builds a new one for each view model.
 */
package app.injection;

import android.content.Context;

import app.editprofile.CommonDataFlow;
import app.rest.repositories.RestDomainRepository;

import androidx.lifecycle.ViewModel;

import apimanager.AuthApiManager;

import com.quaderel.app.ui.global.authorize.gdpr.GdprViewModel;
import com.quaderel.app.ui.global.authorize.register.RegisterViewModel;
import com.quaderel.app.ui.event.speakers.SpeakerProfileViewModel;
import com.quaderel.app.ui.global.settings.SettingsViewModel;
import com.quaderel.app.ui.global.settings.editprofile.EditProfileViewModel;
import com.quaderel.domain.authorization.DeleteAccountUseCase;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;
import com.quaderel.domain.repository.EventsRepository;
import com.quaderel.domain.repository.SessionsRepository;
import com.quaderel.domain.repository.SpeakersRepository;
import com.quaderel.domain.speakers.usecase.LoadSpeakerUseCase;
import com.quaderel.domain.repository.UserRepository;
import com.quaderel.domain.settings.editprofile.CountryValidationUseCase;
import com.quaderel.domain.settings.editprofile.GetAvailableUserTagsUseCase;
import com.quaderel.domain.settings.editprofile.TagValidationUseCase;
import com.quaderel.domain.storage.StorageRepository;
import com.quaderel.domain.validation.CredentialsValidationUseCase;
import com.quaderel.domain.validation.usecase.EmailValidationUseCase;
import com.quaderel.domain.validation.usecase.FirstNameValidationUseCase;
import com.quaderel.domain.validation.usecase.LastNameValidationUseCase;
import com.quaderel.domain.validation.usecase.PasswordValidationUseCase;
import com.quaderel.domain.validation.usecase.RepeatPasswordValidationUseCase;
import com.quaderel.domain.user.DeleteAvatarUseCase;

import domain.attachment.RestAttachmentRequest;
import domain.attachment.RestUploadRequest;

import consents.LoadUserConsentsUseCase;

import dagger.android.AndroidInjector;

import java.util.Map;

import app.di.viewmodel2.ViewModelFactory;

import preferences.AuthSharedPreferencesRepository;
import java.util.function.BiConsumer;

import javax.inject.Provider;

import profile.UpdateMyProfileUseCase;

import speakerusecase.GetSessionsForSpeakerUseCase;
import speakerusecase.ObserveSpeakerUseCase;

import repository.CommonDataRepository;

import usecase.GetSystemUserConsentsUseCase;


/**
 * The account screens (login, register, GDPR consents, e-mail confirmation, forgot password, change
 * e-mail and password, settings and about, edit profile, my QR code, my, another user's, a speaker's and a contact person's
 * profile, the actions on a scanned person): their view models and the injectors that give each screen the view-model factory.
 */
final class AccountViewModels {

    /**
     * Holds only static registration, so no instance is ever made.
     */
    private AccountViewModels() {
    }

    /**
     * Map.put replaces any earlier provider for the same class, so when a view model is registered
     * twice, the registration that runs last wins.
     */
    static void register(AppComponent c, Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders,
                         BiConsumer<Class<?>, AndroidInjector<Object>> bindInjector) {
        // Each get() on these asks the component's provider again when a view model is built, so
        // every use case below gets whatever that provider returns then. A value of another type
        // fails the cast with ClassCastException.
        Provider<SchedulersFacade> schedulers = () -> (SchedulersFacade) c.schedulersFacadeProvider.get();
        Provider<StorageRepository> storage = () -> (StorageRepository) c.storageRepositoryProvider.get();

        // Consents come from the auth API manager: LoadUserConsentsUseCase loads them and
        // GetSystemUserConsentsUseCase wraps that loader. The view model uses the result together
        // with the application context and storage.
        viewModelProviders.put(GdprViewModel.class, () -> new GdprViewModel((Context) c.applicationProvider.get(), storage.get(),
                new GetSystemUserConsentsUseCase(new LoadUserConsentsUseCase((AuthApiManager) c.restAuthApiManagerProvider.get(), schedulers.get()))));
        // Every validator here is a new instance with no arguments, made for each view model.
        viewModelProviders.put(RegisterViewModel.class, () -> new RegisterViewModel(storage.get(), new FirstNameValidationUseCase(),
                new LastNameValidationUseCase(), new EmailValidationUseCase(), new PasswordValidationUseCase(),
                new RepeatPasswordValidationUseCase(), new CredentialsValidationUseCase(), schedulers.get()));
        viewModelProviders.put(EditProfileViewModel.class, () -> {
            // The user repository and the REST repository are read once per build and passed to
            // the use cases below that take them. Users go to the profile update, current-user
            // observation and avatar deletion; REST goes to the tag lookup, upload and attachment
            // requests.
            UserRepository users = (UserRepository) c.userStorageProvider.get();
            RestDomainRepository rest = (RestDomainRepository) c.restApiManagerProvider.get();
            return new EditProfileViewModel((Context) c.applicationProvider.get(), new CredentialsValidationUseCase(),
                    new FirstNameValidationUseCase(), new LastNameValidationUseCase(), new CountryValidationUseCase(),
                    new CommonDataFlow(schedulers.get(), new CommonDataRepository() {
                    }),
                    new GetAvailableUserTagsUseCase((EventsRepository) c.eventsRepositoryProvider.get(),
                            (GetCurrentEventUseCase) c.getCurrentEventUseCaseProvider.get(), rest, schedulers.get()),
                    new TagValidationUseCase(), new UpdateMyProfileUseCase(users, schedulers.get()),
                    new usecase.ObserveLocalCurrentUserUseCase(users, schedulers.get()), new RestUploadRequest(schedulers.get(), rest),
                    new DeleteAvatarUseCase(users, new RestAttachmentRequest(schedulers.get(), rest), schedulers.get()));
        });

        viewModelProviders.put(SpeakerProfileViewModel.class, () -> {
            // The speaker repository is read once and shared by the observe and load use cases, so
            // both work on the same object; loading also takes the storage repository.
            SpeakersRepository speakers = (SpeakersRepository) c.speakersStorageProvider.get();
            return new SpeakerProfileViewModel(new GetSessionsForSpeakerUseCase(schedulers.get(), (SessionsRepository) c.sessionsStorageProvider.get()),
                    new ObserveSpeakerUseCase(schedulers.get(), speakers), new LoadSpeakerUseCase(speakers, schedulers.get(), storage.get()),
                    AgendaViewModels.sessionSelection(c));
        });

        // Settings is built through ViewModelFactory from the application provider and a provider
        // of DeleteAccountUseCase. The storage repository provider's value must also be an
        // AuthSharedPreferencesRepository for that cast to succeed.
        viewModelProviders.put(SettingsViewModel.class, new ViewModelFactory(c.applicationProvider,
                () -> new DeleteAccountUseCase(schedulers.get(), (AuthApiManager) c.restAuthApiManagerProvider.get(),
                        (AuthSharedPreferencesRepository) c.storageRepositoryProvider.get(), storage.get()), 5));

    }
}
