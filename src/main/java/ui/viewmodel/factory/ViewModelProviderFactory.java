package ui.viewmodel.factory;

import com.quaderel.app.ui.event.admin.checkin.event.CheckInViewModel;
import com.quaderel.app.ui.global.authorize.register.RegisterViewModel;
import com.quaderel.domain.eventbadge.usecase.GetEventBadgeConfigUseCase;
import com.quaderel.domain.validation.CredentialsValidation;
import com.quaderel.domain.validation.usecase.EmailValidationUseCase;
import com.quaderel.domain.validation.usecase.FirstNameValidationUseCase;
import com.quaderel.domain.validation.usecase.LastNameValidationUseCase;
import com.quaderel.domain.validation.usecase.PasswordValidationUseCase;
import com.quaderel.domain.validation.usecase.RepeatPasswordValidation;

import checkin.CheckInSingleThreadUseCase;
import checkin.CheckInStateUseCase;
import checkin.CheckInStatusUseCase;
import checkin.CheckInUpdateUseCase;
import checkin.CheckInUseCase;
import checkin.PrinterUseCase;

import app.meldedor.MeldeDorPrimaryFlow;

import com.quaderel.domain.base.SchedulersFacade;

import com.quaderel.domain.storage.StorageRepository;

/**
 * One provider serving two view models; index picks which one get() builds, and the eight
 * providers are read positionally with different meaning for each.
 */
public final class ViewModelProviderFactory implements dependency.Provider {
    public final inject.Provider firstProvider;
    public final inject.Provider secondProvider;
    public final inject.Provider thirdProvider;
    public final inject.Provider fourthProvider;
    public final inject.Provider fifthProvider;
    public final inject.Provider sixthProvider;
    public final inject.Provider seventhProvider;
    public final inject.Provider eighthProvider;
    public final int index;

    /**
     * The caller must pass the providers in the order the chosen view model's constructor expects,
     * since get() casts each result to that position's type.
     */
    public ViewModelProviderFactory(final inject.Provider firstProvider, final dependency.Provider secondProvider, final dependency.Provider thirdProvider, final dependency.Provider fourthProvider, final dependency.Provider fifthProvider, final dependency.Provider sixthProvider, final dependency.Provider seventhProvider, final inject.Provider eighthProvider, final int index) {
        this.index = index;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
    }

    @Override
    public final Object get() {
        final int index = this.index;
        final inject.Provider eighthProvider = this.eighthProvider;
        final inject.Provider seventhProvider = this.seventhProvider;
        final inject.Provider sixthProvider = this.sixthProvider;
        final inject.Provider fifthProvider = this.fifthProvider;
        final inject.Provider fourthProvider = this.fourthProvider;
        final inject.Provider thirdProvider = this.thirdProvider;
        final inject.Provider secondProvider = this.secondProvider;
        final inject.Provider firstProvider = this.firstProvider;
        // Only index 0 builds a CheckInViewModel; every other value, including negative ones,
        // falls to the default branch and builds a RegisterViewModel, so a wrong index fails with
        // a ClassCastException rather than a clear error.
        switch (index) {
            default: {
                // Each get() call asks its provider afresh, so whether dependencies are shared
                // between view models depends on how those providers are scoped.
                return new RegisterViewModel((StorageRepository) firstProvider.get(), (FirstNameValidationUseCase) secondProvider.get(), (LastNameValidationUseCase) thirdProvider.get(), (EmailValidationUseCase) fourthProvider.get(), (PasswordValidationUseCase) fifthProvider.get(), (RepeatPasswordValidation) sixthProvider.get(), (CredentialsValidation) seventhProvider.get(), (SchedulersFacade) eighthProvider.get());
            }
            case 0: {
                return new CheckInViewModel((CheckInUpdateUseCase) firstProvider.get(), (CheckInStatusUseCase) secondProvider.get(), (CheckInUseCase) thirdProvider.get(), (CheckInStateUseCase) fourthProvider.get(), (MeldeDorPrimaryFlow) fifthProvider.get(), (PrinterUseCase) sixthProvider.get(), (GetEventBadgeConfigUseCase) seventhProvider.get(), (CheckInSingleThreadUseCase) eighthProvider.get());
            }
        }
    }
}
