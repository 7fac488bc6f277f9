package navigation;

import android.content.Context;

import api.MeetingApi;

import app.welvavio.ViewModelProviderFactory;

import pelravan.PelraVanAcceptUseCase;
import pelravan.PelraVanByIdUseCase;
import pelravan.PelraVanRejectUseCase;
import pelravan.PelraVanUpdateUseCase;
import pelravan.RestDomainDeleteUseCase;

import com.quaderel.app.ui.event.pelravan.PelraVanViewModel;
import com.quaderel.domain.pelravan.usecase.AcceptPelraVanMeetingUseCase;
import com.quaderel.domain.pelravan.usecase.DeletePelraVanMeetingUseCase;
import com.quaderel.domain.pelravan.usecase.LoadPelraVanMeetingsUseCase;

import app.domain.eventcomponents.EventComponentsUseCase;
import app.domain.eventcomponents.EventComponentsUseCaseFactory;

import app.domain.inbox.GetInboxThreadsByRecipientsUseCase;
import app.domain.inbox.InboxUseCaseProvider;

import app.bookings.ProviderSwitch;

import app.ui.rating.ViewModelFactory;

import session.AppSession;
import session.EventSession;
import session.UserSession;

import com.quaderel.domain.storage.StorageRepository;

/**
 * Provider-backed factory; each get call builds a new view model and reads every dependency fresh
 * from its provider.
 */
public final class PelraVanViewModelFactory implements kp.b_2 {
    public final kr.a_2 contextProvider;
    public final kr.a_2 storageRepositoryProvider;
    public final kr.a_2 meetingApiProvider;
    public final kr.a_2 byIdUseCaseProvider;
    public final kr.a_2 loadMeetingsUseCaseProvider;
    public final kr.a_2 rejectUseCaseProvider;
    public final kr.a_2 acceptUseCaseProvider;
    public final kr.a_2 updateUseCaseProvider;
    public final kr.a_2 deleteMeetingUseCaseProvider;
    public final kr.a_2 acceptMeetingUseCaseProvider;
    public final kr.a_2 restDomainDeleteUseCaseProvider;
    public final kr.a_2 inboxThreadsUseCaseProvider;
    public final kr.a_2 eventComponentsUseCaseProvider;
    public final kr.a_2 userSessionProvider;
    public final kr.a_2 eventSessionProvider;
    public final kr.a_2 appSessionProvider;

    /**
     * Some providers are typed as specific factory classes, but every one is stored and read only
     * through the common provider type.
     */
    public PelraVanViewModelFactory(kr.a_2 contextProvider, kr.a_2 storageRepositoryProvider, kr.a_2 meetingApiProvider, ProviderSwitch byIdUseCaseProvider, ViewModelProviderFactory loadMeetingsUseCaseProvider, kr.a_2 rejectUseCaseProvider, kr.a_2 acceptUseCaseProvider, kr.a_2 updateUseCaseProvider, ViewModelFactory deleteMeetingUseCaseProvider, kr.a_2 acceptMeetingUseCaseProvider,
            ProviderSwitch restDomainDeleteUseCaseProvider, InboxUseCaseProvider inboxThreadsUseCaseProvider, EventComponentsUseCaseFactory eventComponentsUseCaseProvider, kr.a_2 userSessionProvider, kr.a_2 eventSessionProvider, kr.a_2 appSessionProvider) {
        this.contextProvider = contextProvider;
        this.storageRepositoryProvider = storageRepositoryProvider;
        this.meetingApiProvider = meetingApiProvider;
        this.byIdUseCaseProvider = byIdUseCaseProvider;
        this.loadMeetingsUseCaseProvider = loadMeetingsUseCaseProvider;
        this.rejectUseCaseProvider = rejectUseCaseProvider;
        this.acceptUseCaseProvider = acceptUseCaseProvider;
        this.updateUseCaseProvider = updateUseCaseProvider;
        this.deleteMeetingUseCaseProvider = deleteMeetingUseCaseProvider;
        this.acceptMeetingUseCaseProvider = acceptMeetingUseCaseProvider;
        this.restDomainDeleteUseCaseProvider = restDomainDeleteUseCaseProvider;
        this.inboxThreadsUseCaseProvider = inboxThreadsUseCaseProvider;
        this.eventComponentsUseCaseProvider = eventComponentsUseCaseProvider;
        this.userSessionProvider = userSessionProvider;
        this.eventSessionProvider = eventSessionProvider;
        this.appSessionProvider = appSessionProvider;
    }

    @Override
    public final Object get() {
        // Arguments must keep the order of the view model constructor; each cast must match the
        // type its provider gives, or a ClassCastException is thrown when the view model is built.
        return new PelraVanViewModel((Context) this.contextProvider.get(), (StorageRepository) this.storageRepositoryProvider.get(), (MeetingApi) this.meetingApiProvider.get(), (PelraVanByIdUseCase) this.byIdUseCaseProvider.get(), (LoadPelraVanMeetingsUseCase) this.loadMeetingsUseCaseProvider.get(), (PelraVanRejectUseCase) this.rejectUseCaseProvider.get(), (PelraVanAcceptUseCase) this.acceptUseCaseProvider.get(), (PelraVanUpdateUseCase) this.updateUseCaseProvider.get(), (DeletePelraVanMeetingUseCase) this.deleteMeetingUseCaseProvider.get(), (AcceptPelraVanMeetingUseCase) this.acceptMeetingUseCaseProvider.get(), (RestDomainDeleteUseCase) this.restDomainDeleteUseCaseProvider.get(), (GetInboxThreadsByRecipientsUseCase) this.inboxThreadsUseCaseProvider.get(), (EventComponentsUseCase) this.eventComponentsUseCaseProvider.get(), (UserSession) this.userSessionProvider.get(), (EventSession) this.eventSessionProvider.get(), (AppSession) this.appSessionProvider.get());
    }
}
