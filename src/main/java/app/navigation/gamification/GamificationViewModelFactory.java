/*
 * A single Dagger Factory class that covers eight creation paths keyed by id. Each path makes
 * exactly one get call on the same Provider and casts the result to the type its constructor
 * needs. Ids 0 to 6 select explicit paths. Every other id builds a
 * TransformUnavailabilityToAvailabilityUseCase. Each get call returns a new instance.
 */
package app.navigation.gamification;

import com.quaderel.app.ui.event.gamification.GamificationViewModel;
import com.quaderel.app.ui.event.info.EventInfoViewModel;
import com.quaderel.app.ui.event.qrcode.QrCodeViewModel;
import com.quaderel.app.ui.global.joinevent.whitelist.WhiteListViewModel;
import com.quaderel.app.ui.event.interactivemap.usecase.InitializeInteractiveMapShapesUseCase;
import com.quaderel.app.ui.event.interactivemap.usecase.SetFigureSelectionFromTapUseCase;
import com.quaderel.domain.unavailability.usecase.TransformAvailabilityToUnavailabilityUseCase;
import com.quaderel.domain.unavailability.usecase.TransformUnavailabilityToAvailabilityUseCase;

import dagger.internal.Factory;

import repository.GamificationSharedPreferencesRepository;

import qrcode.QrCodeUseCase;

import javax.inject.Provider;

import com.quaderel.domain.base.SchedulersFacade;

import app.event.usecase.EventDetailUseCase;
import app.event.usecase.RestDeleteUseCase;

public final class GamificationViewModelFactory implements Factory {

    public final int id;
    /**
     * What this Provider supplies must match the id: ids 2, 3, 6 and the default need a
     * SchedulersFacade, and any mismatch fails with ClassCastException inside get.
     */
    public final Provider injector;

    public GamificationViewModelFactory(Provider source, int id) {
        this.id = id;
        this.injector = source;
    }

    @Override
    public final Object get() {
        int id = this.id;
        Provider source = this.injector;
        // The id selects which view model or use case is created.
        switch (id) {
            case 0:
                // source.get() is called afresh on each call, so whether the dependency is shared
                // depends on how the Provider is scoped.
                return new GamificationViewModel((GamificationSharedPreferencesRepository) source.get());
            case 1:
                return new EventInfoViewModel((EventDetailUseCase) source.get());
            case 2:
                return new InitializeInteractiveMapShapesUseCase((SchedulersFacade) source.get());
            case 3:
                return new SetFigureSelectionFromTapUseCase((SchedulersFacade) source.get());
            case 4:
                return new QrCodeViewModel((QrCodeUseCase) source.get());
            case 5:
                return new WhiteListViewModel((RestDeleteUseCase) source.get());
            case 6:
                return new TransformAvailabilityToUnavailabilityUseCase((SchedulersFacade) source.get());
            // Catches 7 and also any unlisted id, including negative ones, so a mistyped id
            // silently builds this use case.
            default:
                return new TransformUnavailabilityToAvailabilityUseCase((SchedulersFacade) source.get());
        }
    }
}
