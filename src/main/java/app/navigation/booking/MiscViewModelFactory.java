/*
 * Builds one of six view models from seven positional providers, with the branch fixed by the
 * index passed at construction. Each get() call asks every provider for one value in order, casts
 * the values to the chosen constructor's parameter types and returns a new view model. Index 0
 * gives the booking view model, and any index outside 0 to 4 gives the taxi order summary view
 * model. The provider order chosen by the caller must therefore match that branch.
 */
package app.navigation.booking;

import android.content.Context;

import com.google.gson.Gson;
import com.quaderel.app.ui.event.booking.BookingViewModel;
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanSemiMeetingViewModel;
import com.quaderel.app.ui.event.interactivemap.InteractiveMapViewModel;
import com.quaderel.app.ui.event.interactivemap.usecase.InitializeInteractiveMapShapesUseCase;
import com.quaderel.app.ui.event.interactivemap.usecase.SetFigureSelectionFromTapUseCase;
import com.quaderel.app.ui.event.tormetor.newlead.NewLeadViewModel;
import com.quaderel.app.ui.event.socialmedia.SocialMediaViewModel;
import com.quaderel.app.ui.event.taxi.summary.TaxiOrderSummaryViewModel;
import com.quaderel.domain.booking.usecase.CancelBookingReservationUseCase;
import com.quaderel.domain.booking.usecase.LoadBookingReservationsUseCase;
import com.quaderel.domain.pelravan.usecase.AcceptPelraVanMeetingUseCase;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;
import com.quaderel.domain.validation.CredentialsValidationUseCase;
import com.quaderel.domain.validation.usecase.PhoneNumberValidationUseCase;

import lead.scan.TormeTorDeleter;
import lead.scan.TormeTorFinder;
import lead.scan.TormeTorImporter;
import lead.scan.TormeTorLister;
import lead.scan.TormeTorUpdater;

import app.booking.GetBookingDaysUseCase;
import app.booking.ObserveBookingReservationsUseCase;
import app.pelravan.meeting.GetMeetingPlacesUseCase;
import app.pelravan.meeting.GetMeetingSlotsUseCase;
import app.pelravan.meeting.GetMeetingUseCase;
import app.pelravan.meeting.UpdateMeetingUseCase;
import app.domain.eventcomponents.EventComponentsUseCase;
import app.domain.eventcomponents.GetEventComponentUseCase;
import app.interactivemap.GetInteractiveMapUseCase;
import app.interactivemap.ObserveInteractiveMapUseCase;
import app.settings.GetBookingSettingsUseCase;
import app.socialmedia.SocialMediaLinksLoader;
import app.socialmedia.SocialMediaLoader;
import app.socialmedia.SocialMediaRefresher;
import app.storage.AppPreferences;
import app.storage.socialmedia.AttendeesSearchConfigCreator;
import app.taxi.OrderTaxiUseCase;

import app.repository.AdminPanelFragmentTag;

import app.profile.GetLocalCurrentUserUseCase;
import app.profile.UpdateMyProfileUseCase;

import com.quaderel.domain.base.SchedulersFacade;

/**
 * get() returns Object, so the code holding this factory must cast the result to the view model
 * its index selects.
 */
public final class MiscViewModelFactory implements dagger.internal.Factory {
    /**
     * Values 0 to 4 select a named branch; every other value, including negatives, falls to the
     * default.
     */
    public final int index;
    /**
     * Positional providers: dependency1 feeds the first constructor argument and dependency7 the
     * seventh, whatever the branch.
     */
    public final javax.inject.Provider dependency1;
    public final javax.inject.Provider dependency2;
    public final javax.inject.Provider dependency3;
    public final javax.inject.Provider dependency4;
    public final javax.inject.Provider dependency5;
    public final javax.inject.Provider dependency6;
    public final javax.inject.Provider dependency7;

    /**
     * Stores references only; no provider is called until get() runs, so a wrongly ordered
     * provider shows up on first use rather than here.
     */
    public MiscViewModelFactory(javax.inject.Provider dependency1, javax.inject.Provider dependency2, javax.inject.Provider dependency3, javax.inject.Provider dependency4, javax.inject.Provider dependency5, javax.inject.Provider dependency6, javax.inject.Provider dependency7, int index) {
        this.index = index;
        this.dependency1 = dependency1;
        this.dependency2 = dependency2;
        this.dependency3 = dependency3;
        this.dependency4 = dependency4;
        this.dependency5 = dependency5;
        this.dependency6 = dependency6;
        this.dependency7 = dependency7;
    }

    @Override
    public final Object get() {
        int index = this.index;
        javax.inject.Provider dep7 = this.dependency7;
        javax.inject.Provider dep6 = this.dependency6;
        javax.inject.Provider dep5 = this.dependency5;
        javax.inject.Provider dep4 = this.dependency4;
        javax.inject.Provider dep3 = this.dependency3;
        javax.inject.Provider dep2 = this.dependency2;
        javax.inject.Provider dep1 = this.dependency1;

        // Each branch calls each of the seven providers once, dep1 first, and casts the raw
        // results, so a provider supplying the wrong type fails with ClassCastException inside
        // get().
        switch (index) {
            // Index 0 takes the Context from dep1 and the AdminPanelFragmentTag from dep2,
            // followed by the five booking use cases in dep3 to dep7.
            case 0:
                return new BookingViewModel(
                        (Context) dep1.get(),
                        (AdminPanelFragmentTag) dep2.get(),
                        (GetBookingSettingsUseCase) dep3.get(),
                        (LoadBookingReservationsUseCase) dep4.get(),
                        (CancelBookingReservationUseCase) dep5.get(),
                        (GetBookingDaysUseCase) dep6.get(),
                        (ObserveBookingReservationsUseCase) dep7.get());

            // Index 1 has no Context argument: AdminPanelFragmentTag comes first and
            // GetCurrentEventUseCase last.
            case 1:
                return new PelraVanSemiMeetingViewModel(
                        (AdminPanelFragmentTag) dep1.get(),
                        (GetMeetingUseCase) dep2.get(),
                        (UpdateMeetingUseCase) dep3.get(),
                        (AcceptPelraVanMeetingUseCase) dep4.get(),
                        (GetMeetingSlotsUseCase) dep5.get(),
                        (GetMeetingPlacesUseCase) dep6.get(),
                        (GetCurrentEventUseCase) dep7.get());

            // Index 2 starts with a SchedulersFacade instead of a Context and takes both event
            // component use cases in the last two positions.
            case 2:
                return new InteractiveMapViewModel(
                        (SchedulersFacade) dep1.get(),
                        (GetInteractiveMapUseCase) dep2.get(),
                        (ObserveInteractiveMapUseCase) dep3.get(),
                        (InitializeInteractiveMapShapesUseCase) dep4.get(),
                        (SetFigureSelectionFromTapUseCase) dep5.get(),
                        (GetEventComponentUseCase) dep6.get(),
                        (EventComponentsUseCase) dep7.get());

            // Index 3 opens with Context then Gson, the same first two types as the form response
            // and form result branches of the agenda ViewModelFactory.
            case 3:
                return new NewLeadViewModel(
                        (Context) dep1.get(),
                        (Gson) dep2.get(),
                        (TormeTorImporter) dep3.get(),
                        (TormeTorDeleter) dep4.get(),
                        (TormeTorUpdater) dep5.get(),
                        (TormeTorFinder) dep6.get(),
                        (TormeTorLister) dep7.get());

            // Index 4 takes EventComponentsUseCase from dep6, unlike index 2, which takes it from
            // dep7.
            case 4:
                return new SocialMediaViewModel(
                        (Context) dep1.get(),
                        (AppPreferences) dep2.get(),
                        (SocialMediaLoader) dep3.get(),
                        (SocialMediaRefresher) dep4.get(),
                        (SocialMediaLinksLoader) dep5.get(),
                        (EventComponentsUseCase) dep6.get(),
                        (AttendeesSearchConfigCreator) dep7.get());

            // Reached for any index other than 0 to 4, so an unexpected index still builds a
            // TaxiOrderSummaryViewModel; its SchedulersFacade comes second, after the Context.
            default:
                return new TaxiOrderSummaryViewModel(
                        (Context) dep1.get(),
                        (SchedulersFacade) dep2.get(),
                        (OrderTaxiUseCase) dep3.get(),
                        (GetLocalCurrentUserUseCase) dep4.get(),
                        (PhoneNumberValidationUseCase) dep5.get(),
                        (CredentialsValidationUseCase) dep6.get(),
                        (UpdateMyProfileUseCase) dep7.get());
        }
    }
}
