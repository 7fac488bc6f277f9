/*
 * Applies one validation lambda to every value of a stream through flatMap, chosen by classId. Id
 * 0 uses FirstNameValidationUseCase$verifyNameLength$1$1, 1 the LastNameValidationUseCase one, 2
 * the NotEmptyTextValidationUseCase one, 3 PasswordValidationUseCase$verifyPasswordPattern$1$1,
 * and any other id the PhoneNumberValidationUseCase one. Each lambda is wrapped in a
 * ValidationMapper id whose apply case returns ObservableSource, as flatMap needs. The only state
 * is the final classId, so one instance can be composed into many streams.
 */
package com.quaderel.domain.validation.usecase;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import kotlin.jvm.internal.Intrinsics;

public final class ValidationObservableTransformer implements ObservableTransformer {
    public final int classId;

    public ValidationObservableTransformer(int classId) {
        this.classId = classId;
    }

    @Override
    public final Observable apply(Observable observable) {
        // Each branch null-checks the observable, so the check runs whichever id is chosen. Id 4,
        // used by PhoneNumberValidationUseCase, and any negative id take the default branch.
        switch (this.classId) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(observable, "observable");
                    FirstNameValidationUseCase$verifyNameLength$1$1 verifyLength = FirstNameValidationUseCase$verifyNameLength$1$1.INSTANCE;
                    return observable.flatMap(new ValidationMapper(13, verifyLength));
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(observable, "observable");
                    LastNameValidationUseCase$verifyNameLength$1$1 verifyLength = LastNameValidationUseCase$verifyNameLength$1$1.INSTANCE;
                    return observable.flatMap(new ValidationMapper(14, verifyLength));
                }
            case 2:
                {
                    Intrinsics.checkNotNullParameter(observable, "observable");
                    NotEmptyTextValidationUseCase$verifyNameLength$1$1 verifyLength = NotEmptyTextValidationUseCase$verifyNameLength$1$1.INSTANCE;
                    return observable.flatMap(new ValidationMapper(17, verifyLength));
                }
            case 3:
                {
                    Intrinsics.checkNotNullParameter(observable, "observable");
                    PasswordValidationUseCase$verifyPasswordPattern$1$1 verifyPattern = PasswordValidationUseCase$verifyPasswordPattern$1$1.INSTANCE;
                    return observable.flatMap(new ValidationMapper(19, verifyPattern));
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(observable, "observable");
                    PhoneNumberValidationUseCase$verifyNameLength$1$1 verifyLength = PhoneNumberValidationUseCase$verifyNameLength$1$1.INSTANCE;
                    return observable.flatMap(new ValidationMapper(22, verifyLength));
                }
        }
    }
}
