/*
 * Plugs email pattern checking into a stream through compose. Each value is flat-mapped through
 * EmailValidationUseCase$verifyEmailPattern$1$1, wrapped in ValidationMapper id 11, whose apply
 * casts the result to ObservableSource.
 */
package com.quaderel.domain.validation.usecase;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import kotlin.jvm.internal.Intrinsics;

public final class EmailPatternTransformer implements ObservableTransformer {
    public final EmailValidationUseCase useCase;

    public EmailPatternTransformer(EmailValidationUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public final Observable apply(Observable observable) {
        EmailValidationUseCase useCase = this.useCase;
        // The use case is checked only when apply runs, so a null one given to the constructor
        // fails at compose time.
        Intrinsics.checkNotNullParameter(useCase, "this$0");
        Intrinsics.checkNotNullParameter(observable, "observable");
        EmailValidationUseCase$verifyEmailPattern$1$1 verifyPattern = new EmailValidationUseCase$verifyEmailPattern$1$1(useCase);
        return observable.flatMap(new ValidationMapper(11, verifyPattern));
    }
}
