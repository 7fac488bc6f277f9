package equality;

import io.reactivex.Observable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Compares a new password with its repetition whenever either changes (once both have a value),
 * reports each result to onResult and passes it on.
 */
public final class PasswordsEqualityUseCase {

    public final Observable<Boolean> checkPasswordsEquality(Observable<String> passwordObservable, Observable<String> repeatedPasswordObservable, Function1<? super Boolean, ?> onResult) {
        Intrinsics.checkNotNullParameter(passwordObservable, "passwordObservable");
        Intrinsics.checkNotNullParameter(repeatedPasswordObservable, "repeatedPasswordObservable");
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        return Observable.combineLatest(passwordObservable, repeatedPasswordObservable, (password, repeated) -> password.equals(repeated))
                .map(equal -> {
                    onResult.invoke(equal);
                    return equal;
                });
    }
}
