/*
 * Dagger factory that builds one of two view models from the same fourteen providers, with
 * viewModelType deciding which. Slots are shared by position, not by meaning: for example, config
 * supplies a StorageRepository to AuthorizationViewModel but a ConfigRepository to
 * UserProfileViewModel. Field names often disagree with the casts in either branch;
 * componentUseCase becomes an EventStatsUseCase in one branch and a RestDomainLoadTask in the
 * other, so read each slot by position. Each get call queries every provider of the chosen branch
 * again and returns a new view model.
 */
package authorization.state;

import android.content.Context;

import com.quaderel.app.ui.global.authorize.AuthorizationViewModel;
import com.quaderel.app.ui.global.profile.userprofile.UserProfileViewModel;
import com.quaderel.domain.agenda.attendance.AssignUnassignedSessionsAttendancesUseCase;
import com.quaderel.domain.authorization.login.LoginUserWithEmailUseCase;
import com.quaderel.domain.authorization.login.LoginUserWithFacebookUseCase;
import com.quaderel.domain.authorization.login.LoginUserWithLinkedInUseCase;
import com.quaderel.domain.authorization.login.LoginUserWithMagicLinkUseCase;
import com.quaderel.domain.authorization.register.RegisterUserUseCase;
import com.quaderel.domain.component.usecase.GetPelraVanComponentsUseCase;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;

import app.domain.eventcomponents.EventsLoadUseCase;
import app.domain.inbox.GetInboxThreadsByRecipientsUseCase;
import app.event.usecase.EventStatsUseCase;
import app.bravano.BravanoTaskOne;
import app.friends.GetFriendUseCase;
import app.friends.ObserveFriendsStatusUseCase;
import app.mapper.SettingsMapper;
import app.rest.RestDomainFetchTask;
import app.rest.RestDomainLoadTask;
import app.rest.RestDomainSyncTask;
import auth.body.AuthUseCase;
import eventdata.EventUseCase;
import dagger.internal.Factory;
import profiledata.ConfigRepository;
import profiledata.ProfileRepository;
import com.quaderel.domain.storage.StorageRepository;
import com.quaderel.domain.repository.UserRepository;
import javax.inject.Provider;

public final class ViewModelFactory implements Factory {

    // 0 = AuthorizationViewModel, otherwise UserProfileViewModel
    public final int viewModelType;
    /**
     * The only slot cast to the same type, Context, in both branches.
     */
    public final Provider context;
    public final Provider config;
    public final Provider userRepository;
    public final Provider registerUseCase;
    public final Provider emailLoginUseCase;
    public final Provider loginUseCase;
    public final Provider linkedInLoginUseCase;
    public final Provider magicLinkUseCase;
    public final Provider attendanceUseCase;
    public final Provider eventUseCase;
    public final Provider componentUseCase;
    public final Provider profileRepository;
    public final Provider eventRepository;
    /**
     * Last slot: AuthUseCase for the authorization model, SettingsMapper for the profile model.
     */
    public final Provider settingsUseCase;

    /**
     * Argument order must match the parameter order of both view-model constructors, since get
     * passes slot n to parameter n. The providers are raw, so swapping two still compiles and can
     * fail with ClassCastException only when get runs.
     */
    public ViewModelFactory(Provider context, Provider config, Provider userRepository, Provider registerUseCase, Provider emailLoginUseCase, Provider loginUseCase, Provider linkedInLoginUseCase, Provider magicLinkUseCase, Provider attendanceUseCase, Provider eventUseCase, Provider componentUseCase, Provider profileRepository, Provider eventRepository, Provider settingsUseCase, int viewModelType) {
        this.viewModelType = viewModelType;
        this.context = context;
        this.config = config;
        this.userRepository = userRepository;
        this.registerUseCase = registerUseCase;
        this.emailLoginUseCase = emailLoginUseCase;
        this.loginUseCase = loginUseCase;
        this.linkedInLoginUseCase = linkedInLoginUseCase;
        this.magicLinkUseCase = magicLinkUseCase;
        this.attendanceUseCase = attendanceUseCase;
        this.eventUseCase = eventUseCase;
        this.componentUseCase = componentUseCase;
        this.profileRepository = profileRepository;
        this.eventRepository = eventRepository;
        this.settingsUseCase = settingsUseCase;
    }

    @Override
    public Object get() {
        // Only 0 builds AuthorizationViewModel; every other value, including negatives, builds
        // UserProfileViewModel.
        switch (this.viewModelType) {
            case 0:
                // Providers are resolved in field order from context to settingsUseCase, and each
                // result is cast to the type the constructor expects at that position.
                return new AuthorizationViewModel((Context) this.context.get(), (StorageRepository) this.config.get(), (UserRepository) this.userRepository.get(), (RegisterUserUseCase) this.registerUseCase.get(), (LoginUserWithEmailUseCase) this.emailLoginUseCase.get(), (LoginUserWithFacebookUseCase) this.loginUseCase.get(), (LoginUserWithLinkedInUseCase) this.linkedInLoginUseCase.get(), (LoginUserWithMagicLinkUseCase) this.magicLinkUseCase.get(), (AssignUnassignedSessionsAttendancesUseCase) this.attendanceUseCase.get(), (EventUseCase) this.eventUseCase.get(), (EventStatsUseCase) this.componentUseCase.get(), (ProfileRepository) this.profileRepository.get(), (GetCurrentEventUseCase) this.eventRepository.get(), (AuthUseCase) this.settingsUseCase.get());
            default:
                // The same slots are reused with other types here: loginUseCase supplies a
                // GetCurrentEventUseCase and eventRepository a StorageRepository.
                return new UserProfileViewModel((Context) this.context.get(), (ConfigRepository) this.config.get(), (GetFriendUseCase) this.userRepository.get(), (ObserveFriendsStatusUseCase) this.registerUseCase.get(), (GetInboxThreadsByRecipientsUseCase) this.emailLoginUseCase.get(), (GetCurrentEventUseCase) this.loginUseCase.get(), (GetPelraVanComponentsUseCase) this.linkedInLoginUseCase.get(), (RestDomainSyncTask) this.magicLinkUseCase.get(), (RestDomainFetchTask) this.attendanceUseCase.get(), (EventsLoadUseCase) this.eventUseCase.get(), (RestDomainLoadTask) this.componentUseCase.get(), (BravanoTaskOne) this.profileRepository.get(), (StorageRepository) this.eventRepository.get(), (SettingsMapper) this.settingsUseCase.get());
        }
    }
}
