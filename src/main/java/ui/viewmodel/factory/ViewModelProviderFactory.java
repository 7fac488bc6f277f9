/*
 * javax.inject Provider that builds a view model from eight injected providers, with index
 * choosing which one. Index 0 yields a CheckInViewModel and any other value a RegisterViewModel;
 * each get() asks all eight providers once, in order first through eighth, and returns a new
 * instance.
 */
package ui.viewmodel.factory;

import com.quaderel.app.ui.event.admin.checkin.event.CheckInViewModel;
import com.quaderel.app.ui.global.authorize.register.RegisterViewModel;
import com.quaderel.domain.eventbadge.usecase.GetEventBadgeConfigUseCase;
import com.quaderel.domain.validation.CredentialsValidationUseCase;
import com.quaderel.domain.validation.usecase.EmailValidationUseCase;
import com.quaderel.domain.validation.usecase.FirstNameValidationUseCase;
import com.quaderel.domain.validation.usecase.LastNameValidationUseCase;
import com.quaderel.domain.validation.usecase.PasswordValidationUseCase;
import com.quaderel.domain.validation.usecase.RepeatPasswordValidationUseCase;

import checkin.CheckInSingleThreadUseCase;
import checkin.CheckInStateUseCase;
import checkin.CheckInStatusUseCase;
import checkin.CheckInUpdateUseCase;
import checkin.CheckInUseCase;
import checkin.PrinterUseCase;

import app.meldedor.MeldeDorPrimaryFlow;

import com.quaderel.domain.base.SchedulersFacade;

import com.quaderel.domain.storage.StorageRepository;

public final class ViewModelProviderFactory implements javax.inject.Provider {
    /**
     * Each holds whatever the chosen branch casts it to; their meaning depends on index, so the
     * same field feeds different dependencies.
     */
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;
    public final javax.inject.Provider fourthProvider;
    public final javax.inject.Provider fifthProvider;
    public final javax.inject.Provider sixthProvider;
    public final javax.inject.Provider seventhProvider;
    public final javax.inject.Provider eighthProvider;
    /**
     * Fixed at construction; 0 selects the check-in model and, for example, 1 or 5 selects the
     * register model.
     */
    public final int index;

    public ViewModelProviderFactory(final javax.inject.Provider firstProvider, final javax.inject.Provider secondProvider, final javax.inject.Provider thirdProvider, final javax.inject.Provider fourthProvider, final javax.inject.Provider fifthProvider, final javax.inject.Provider sixthProvider, final javax.inject.Provider seventhProvider, final javax.inject.Provider eighthProvider, final int index) {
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
        final javax.inject.Provider eighthProvider = this.eighthProvider;
        final javax.inject.Provider seventhProvider = this.seventhProvider;
        final javax.inject.Provider sixthProvider = this.sixthProvider;
        final javax.inject.Provider fifthProvider = this.fifthProvider;
        final javax.inject.Provider fourthProvider = this.fourthProvider;
        final javax.inject.Provider thirdProvider = this.thirdProvider;
        final javax.inject.Provider secondProvider = this.secondProvider;
        final javax.inject.Provider firstProvider = this.firstProvider;
        // Java evaluates constructor arguments left to right, so the providers are queried in
        // field order; each result is cast to the type its position expects, and a provider
        // yielding another type raises ClassCastException.
        switch (index) {
            default: {
                // Positions map to StorageRepository, first-name, last-name, email, password and
                // repeat-password validation, credentials validation, and SchedulersFacade; a
                // factory built for this branch must wire its providers in exactly that order.
                return new RegisterViewModel((StorageRepository) firstProvider.get(), (FirstNameValidationUseCase) secondProvider.get(), (LastNameValidationUseCase) thirdProvider.get(), (EmailValidationUseCase) fourthProvider.get(), (PasswordValidationUseCase) fifthProvider.get(), (RepeatPasswordValidationUseCase) sixthProvider.get(), (CredentialsValidationUseCase) seventhProvider.get(), (SchedulersFacade) eighthProvider.get());
            }
            case 0: {
                // Positions map to CheckInUpdateUseCase, CheckInStatusUseCase, CheckInUseCase,
                // CheckInStateUseCase, MeldeDorPrimaryFlow, PrinterUseCase,
                // GetEventBadgeConfigUseCase and CheckInSingleThreadUseCase, in that order.
                return new CheckInViewModel((CheckInUpdateUseCase) firstProvider.get(), (CheckInStatusUseCase) secondProvider.get(), (CheckInUseCase) thirdProvider.get(), (CheckInStateUseCase) fourthProvider.get(), (MeldeDorPrimaryFlow) fifthProvider.get(), (PrinterUseCase) sixthProvider.get(), (GetEventBadgeConfigUseCase) seventhProvider.get(), (CheckInSingleThreadUseCase) eighthProvider.get());
            }
        }
    }
}
