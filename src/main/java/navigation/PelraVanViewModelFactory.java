/*
 * Dagger factory that builds a PelraVanViewModel from sixteen injected providers. The constructor
 * only stores the providers; each get() call asks every provider for a value and passes the values
 * in a fixed order to the view model constructor, returning a new view model each time. Whether
 * the dependencies themselves are shared depends on how each provider was bound.
 */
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

public final class PelraVanViewModelFactory implements dagger.internal.Factory {
    /**
     * Only get() reads each of these fields, and none is checked for null, so a missing provider
     * fails on the first get() call.
     */
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider storageRepositoryProvider;
    public final javax.inject.Provider meetingApiProvider;
    public final javax.inject.Provider byIdUseCaseProvider;
    public final javax.inject.Provider loadMeetingsUseCaseProvider;
    public final javax.inject.Provider rejectUseCaseProvider;
    public final javax.inject.Provider acceptUseCaseProvider;
    public final javax.inject.Provider updateUseCaseProvider;
    public final javax.inject.Provider deleteMeetingUseCaseProvider;
    public final javax.inject.Provider acceptMeetingUseCaseProvider;
    public final javax.inject.Provider restDomainDeleteUseCaseProvider;
    public final javax.inject.Provider inboxThreadsUseCaseProvider;
    public final javax.inject.Provider eventComponentsUseCaseProvider;
    public final javax.inject.Provider userSessionProvider;
    public final javax.inject.Provider eventSessionProvider;
    public final javax.inject.Provider appSessionProvider;

    /**
     * Several parameters are declared with narrower provider types but stored in plain Provider
     * fields, so those types must implement javax.inject.Provider. The parameter order must match
     * what the caller passes in; two same-typed Provider parameters swapped would still compile
     * but would feed the wrong objects.
     */
    public PelraVanViewModelFactory(javax.inject.Provider contextProvider, javax.inject.Provider storageRepositoryProvider, javax.inject.Provider meetingApiProvider, ProviderSwitch byIdUseCaseProvider, ViewModelProviderFactory loadMeetingsUseCaseProvider, javax.inject.Provider rejectUseCaseProvider, javax.inject.Provider acceptUseCaseProvider, javax.inject.Provider updateUseCaseProvider, ViewModelFactory deleteMeetingUseCaseProvider, javax.inject.Provider acceptMeetingUseCaseProvider,
            ProviderSwitch restDomainDeleteUseCaseProvider, InboxUseCaseProvider inboxThreadsUseCaseProvider, EventComponentsUseCaseFactory eventComponentsUseCaseProvider, javax.inject.Provider userSessionProvider, javax.inject.Provider eventSessionProvider, javax.inject.Provider appSessionProvider) {
        // Stores the providers without calling them, so no dependency is created until get() runs.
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
        // Values are read in the same order as the view model's constructor parameters. Each
        // result is cast to its expected type, so a provider that yields some other class throws
        // ClassCastException here. Nothing is cached: a second get() calls all sixteen providers
        // again, and any provider that creates objects will create fresh ones.
        return new PelraVanViewModel((Context) this.contextProvider.get(), (StorageRepository) this.storageRepositoryProvider.get(), (MeetingApi) this.meetingApiProvider.get(), (PelraVanByIdUseCase) this.byIdUseCaseProvider.get(), (LoadPelraVanMeetingsUseCase) this.loadMeetingsUseCaseProvider.get(), (PelraVanRejectUseCase) this.rejectUseCaseProvider.get(), (PelraVanAcceptUseCase) this.acceptUseCaseProvider.get(), (PelraVanUpdateUseCase) this.updateUseCaseProvider.get(), (DeletePelraVanMeetingUseCase) this.deleteMeetingUseCaseProvider.get(), (AcceptPelraVanMeetingUseCase) this.acceptMeetingUseCaseProvider.get(), (RestDomainDeleteUseCase) this.restDomainDeleteUseCaseProvider.get(), (GetInboxThreadsByRecipientsUseCase) this.inboxThreadsUseCaseProvider.get(), (EventComponentsUseCase) this.eventComponentsUseCaseProvider.get(), (UserSession) this.userSessionProvider.get(), (EventSession) this.eventSessionProvider.get(), (AppSession) this.appSessionProvider.get());
    }
}
