package com.quaderel.domain.validation.usecase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import ar.i_2;

public final class NotEmptyTextValidationUseCase {
    public final ValidationObservableTransformer notEmptyTextTransformer = new ValidationObservableTransformer(2);

    /**
     * Returns a ValidationSingle instead of a ValidationObservable. Mapper id 16 has no case of
     * its own and falls to the Boolean default.
     */
    public final i_2 validateNotEmptyText(Observable argument, Function1<? super Boolean, Unit> onResult) {
        Intrinsics.checkNotNullParameter(argument, "argument");
        Observable verified = argument.compose(this.notEmptyTextTransformer);
        NotEmptyTextValidationUseCase$execute$1 onValidated = new NotEmptyTextValidationUseCase$execute$1(onResult);
        ValidationMapper mapper = new ValidationMapper(16, onValidated);
        return new i_2(verified, mapper);
    }
}
