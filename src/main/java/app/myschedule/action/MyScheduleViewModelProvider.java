/*
 * Dagger factory that builds one of two view models from the same eleven injected providers. The
 * variant, fixed at construction, decides whether get() creates a MyScheduleViewModel (variant 0)
 * or a JoinEventViewModel (any other value). Each provider slot is cast to a different type
 * depending on the variant, so the field names do not state what a slot holds; the casts in get()
 * do. The binding code must therefore pass providers whose objects match the chosen variant. Every
 * get() call asks each provider once and constructs a new view model.
 */
package app.myschedule.action;

import android.content.Context;

import app.domain.inbox.GetInboxThreadsByRecipientsUseCase;
import auth.AuthUseCase;
import app.banner.BannerLoadSingle;
import app.banner.BannerSaveSingle;
import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleViewModel;
import com.quaderel.app.ui.global.joinevent.JoinEventViewModel;
import com.quaderel.domain.agenda.myschedule.usecase.LoadMyScheduleUseCase;
import com.quaderel.domain.agenda.myschedule.usecase.ObserveMyScheduleUseCase;
import com.quaderel.domain.agenda.ticket.HandleAgendaSessionSelectionUseCase;
import com.quaderel.domain.booking.usecase.CancelBookingReservationUseCase;
import com.quaderel.domain.pelravan.usecase.DeletePelraVanMeetingUseCase;
import com.quaderel.domain.pelravan.usecase.LoadPelraVanMeetingsFromEventUseCase;
import com.quaderel.domain.event.usecase.SetAsCurrentEventUseCase;
import pelravan.PelraVanSearchUseCase;
import pelravan.RestDomainDeleteUseCase;
import app.domain.eventcomponents.LoadEventComponentsUseCaseHolder;
import dagger.internal.Factory;
import app.event.usecase.EventSearchUseCase;
import app.event.usecase.RestDomainSync;
import app.event.usecase.RestDomainUseCase;
import javax.inject.Provider;
import repository.EventRepository;
import com.quaderel.domain.storage.StorageRepository;
import user.UserDataRepository;

public final class MyScheduleViewModelProvider implements Factory {
    // selects which view model this instance creates
    public final int variant;
    public final Provider bookingUseCaseProvider;
    public final Provider pelraVanMeetingUseCaseProvider;
    public final Provider pelraVanUseCaseProvider;
    public final Provider chatUseCaseProvider;
    public final Provider componentUseCaseProvider;
    public final Provider contextProvider;
    public final Provider myScheduleFilterUseCaseProvider;
    public final Provider myScheduleUseCaseProvider;
    public final Provider repositoryProvider;
    public final Provider ticketUseCaseProvider;
    public final Provider userUseCaseProvider;

    /**
     * Parameters map in order to the context, schedule, filter, ticket, repository, pelraVan,
     * user, chat, pelraVanMeeting, component and booking slots, with the variant last; this order
     * differs from the field declaration order.
     */
    public MyScheduleViewModelProvider(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, int i) {
        this.variant = i;
        this.contextProvider = provider;
        this.myScheduleUseCaseProvider = provider2;
        this.myScheduleFilterUseCaseProvider = provider3;
        this.ticketUseCaseProvider = provider4;
        this.repositoryProvider = provider5;
        this.pelraVanUseCaseProvider = provider6;
        this.userUseCaseProvider = provider7;
        this.chatUseCaseProvider = provider8;
        this.pelraVanMeetingUseCaseProvider = provider9;
        this.componentUseCaseProvider = provider10;
        this.bookingUseCaseProvider = provider11;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Six slots are aliased to locals for use in both branches; the other five are read
        // through their fields directly.
        Provider provider = this.componentUseCaseProvider;
        Provider provider2 = this.bookingUseCaseProvider;
        Provider provider3 = this.contextProvider;
        Provider provider4 = this.pelraVanMeetingUseCaseProvider;
        Provider provider5 = this.userUseCaseProvider;
        Provider provider6 = this.ticketUseCaseProvider;
        switch (this.variant) {
            case 0:
                // Both branches pass constructor provider N as argument N, so for variant 0
                // provider 1 must yield a Context, provider 7 a GetInboxThreadsByRecipientsUseCase
                // and provider 11 a CancelBookingReservationUseCase.
                return new MyScheduleViewModel((Context) provider3.get(), (LoadMyScheduleUseCase) this.myScheduleUseCaseProvider.get(), (ObserveMyScheduleUseCase) this.myScheduleFilterUseCaseProvider.get(), (HandleAgendaSessionSelectionUseCase) provider6.get(), (StorageRepository) this.repositoryProvider.get(), (DeletePelraVanMeetingUseCase) this.pelraVanUseCaseProvider.get(), (GetInboxThreadsByRecipientsUseCase) provider5.get(), (PelraVanSearchUseCase) this.chatUseCaseProvider.get(), (LoadPelraVanMeetingsFromEventUseCase) provider4.get(), (RestDomainDeleteUseCase) provider.get(), (CancelBookingReservationUseCase) provider2.get());
            default:
                // Any variant other than 0 lands here and reuses the same slots with
                // JoinEventViewModel's types; for example contextProvider must now yield a
                // SetAsCurrentEventUseCase and bookingUseCaseProvider a UserDataRepository, and a
                // mismatched provider throws ClassCastException at this call.
                return new JoinEventViewModel((SetAsCurrentEventUseCase) provider3.get(), (EventSearchUseCase) this.myScheduleUseCaseProvider.get(), (RestDomainUseCase) this.myScheduleFilterUseCaseProvider.get(), (RestDomainSync) provider6.get(), (EventRepository) this.repositoryProvider.get(), (LoadEventComponentsUseCaseHolder) this.pelraVanUseCaseProvider.get(), (BannerSaveSingle) provider5.get(), (BannerLoadSingle) this.chatUseCaseProvider.get(), (AuthUseCase) provider4.get(), (StorageRepository) provider.get(), (UserDataRepository) provider2.get());
        }
    }
}
