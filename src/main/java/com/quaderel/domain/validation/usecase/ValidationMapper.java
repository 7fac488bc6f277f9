/*
 * Adapts a Kotlin Function1 to RxJava's Function, Consumer and BiFunction, so one object can serve
 * as a flatMap or map mapper, a doOnEach callback or a two-source combiner. apply(Object) invokes
 * the function and casts its result by classId. accept invokes it and drops the result.
 * apply(Object, Object) ignores classId and treats the function as a callback for a string
 * equality check. Both fields are final, so an instance can be shared across streams.
 */
package com.quaderel.domain.validation.usecase;

import app.validation.ValidationError;
import app.validation.ValidationRule;

import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a Kotlin lambda; classId selects the result type returned by apply.
 */
public final class ValidationMapper implements Function, Consumer, BiFunction {
    /**
     * The callers in these files use ids 11, 13, 14, 17, 19 and 22 where flatMap needs an
     * ObservableSource. They use 12, 15, 18, 21 and 23 where map needs a Boolean, and 16 as a
     * doOnEach consumer.
     */
    public final int classId;
    /**
     * The wrapped lambda. Each of the three entry points invokes it exactly once per call.
     */
    public final Function1 function;

    public ValidationMapper(int classId, Function1 function) {
        this.classId = classId;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        // As a doOnEach onNext consumer, this discards the result and lets the value pass
        // downstream unchanged, so classId has no effect here.
        function.invoke(value);
    }

    @Override
    public final Object apply(Object value) {
        int classId = this.classId;
        Function1 function = this.function;
        // The casts are checked at runtime, and a result of the wrong type throws
        // ClassCastException, which map and flatMap route to onError. A null result passes the
        // cast, but RxJava's map and flatMap then reject it as a null value.
        switch (classId) {
            case 0:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (String) function.invoke(value);
            case 1:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (ValidationError) function.invoke(value);
            case 2:
                {
                    FirstNameValidationUseCase$verifyNameLength$1$1 lambda = FirstNameValidationUseCase$verifyNameLength$1$1.INSTANCE;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    return (String) function.invoke(value);
                }
            case 3:
                {
                    FirstNameValidationUseCase$verifyNameLength$1$1 lambda = FirstNameValidationUseCase$verifyNameLength$1$1.INSTANCE;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    return (ValidationError) function.invoke(value);
                }
            case 4:
                {
                    LastNameValidationUseCase$verifyNameLength$1$1 lambda = LastNameValidationUseCase$verifyNameLength$1$1.INSTANCE;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    return (String) function.invoke(value);
                }
            case 5:
                {
                    LastNameValidationUseCase$verifyNameLength$1$1 lambda = LastNameValidationUseCase$verifyNameLength$1$1.INSTANCE;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    return (ValidationError) function.invoke(value);
                }
            case 6:
                {
                    NotEmptyTextValidationUseCase$verifyNameLength$1$1 lambda = NotEmptyTextValidationUseCase$verifyNameLength$1$1.INSTANCE;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    return (Boolean) function.invoke(value);
                }
            case 7:
                {
                    PasswordValidationUseCase$verifyPasswordPattern$1$1 lambda = PasswordValidationUseCase$verifyPasswordPattern$1$1.INSTANCE;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    return (String) function.invoke(value);
                }
            case 8:
                {
                    PasswordValidationUseCase$verifyPasswordPattern$1$1 lambda = PasswordValidationUseCase$verifyPasswordPattern$1$1.INSTANCE;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    return (ValidationError) function.invoke(value);
                }
            case 9:
                {
                    PhoneNumberValidationUseCase$verifyNameLength$1$1 lambda = PhoneNumberValidationUseCase$verifyNameLength$1$1.INSTANCE;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    return (ValidationRule) function.invoke(value);
                }
            case 10:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(value);
            // Ids 11, 13, 14, 17, 19 and 22 return ObservableSource because they feed flatMap,
            // which subscribes to each inner source and merges its items into the output.
            case 11:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (ObservableSource) function.invoke(value);
            // Ids 12, 15, 18 and 21 are the map steps of the first-name, last-name, password and
            // phone use cases, turning each validation result into the Boolean they emit.
            case 12:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(value);
            case 13:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (ObservableSource) function.invoke(value);
            case 14:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (ObservableSource) function.invoke(value);
            case 15:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(value);
            case 17:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (ObservableSource) function.invoke(value);
            case 18:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(value);
            case 19:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (ObservableSource) function.invoke(value);
            case 21:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(value);
            case 22:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (ObservableSource) function.invoke(value);
            // Ids without their own case, such as 16, 20 and 23, land here and are cast to
            // Boolean. The map step of RepeatPasswordValidationUseCase relies on this branch.
            default:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(value);
        }
    }

    @Override
    public final Object apply(Object first, Object second) {
        // Casting both arguments to String makes non-string values throw ClassCastException. The
        // null checks below then reject a missing password before any comparison.
        String password1 = (String) first;
        String password2 = (String) second;
        Function1 onValidationResult = this.function;
        Intrinsics.checkNotNullParameter(onValidationResult, "$onValidationResult");
        Intrinsics.checkNotNullParameter(password1, "password1");
        Intrinsics.checkNotNullParameter(password2, "password2");
        // The callback gets the equality result before it is returned. For example, "abc" and
        // "abc" call it with true and then return true, while "abc" and "abd" give false both
        // times.
        onValidationResult.invoke(Intrinsics.areEqual(password1, password2));
        return Intrinsics.areEqual(password1, password2);
    }
}
