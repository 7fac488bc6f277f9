/*
 * Adapts a Kotlin one-argument function to the RxJava Function interface, so that it can be handed
 * to operators such as map or flatMap. The wrapped function does all the work. The integer fixed
 * at construction only decides which type the result is cast to, and every case first checks that
 * the stored function is not null.
 */
package app.editprofile;

import java.util.List;

import io.reactivex.ObservableSource;
import io.reactivex.SingleSource;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

// Applies the wrapped function; the case index selects the result type for each call site.
public final class ProfileMappingFunction implements Function {

    /**
     * Values 0 through 9 pick a specific cast, and any other value falls through to the default
     * EditProfileState cast.
     */
    public final int caseIndex;
    /**
     * Called once per apply with the incoming item; its return value is passed through unchanged
     * apart from the cast.
     */
    public final Function1 mapper;

    public ProfileMappingFunction(int i, Function1 function1) {
        this.caseIndex = i;
        this.mapper = function1;
    }

    @Override
    public final Object apply(Object t1) {
        int casei = this.caseIndex;
        Function1 mappy = this.mapper;
        // Example: with case 6 and a function that returns an Observable, apply returns it as
        // ObservableSource. If that function returned a String instead, the cast would throw
        // ClassCastException. Cases 0 and 3 cast to String, cases 1, 4, 5 and the default to
        // EditProfileState, case 2 to List, cases 7 and 8 to SingleSource, and cases 6 and 9 to
        // ObservableSource.
        switch (casei) {
            case 0: {
                // A null mapper is not rejected by the constructor; it fails here on the first
                // apply, with an exception naming the parameter.
                Intrinsics.checkNotNullParameter(mappy, "$tmp0");
                return (String) mappy.invoke(t1);
            }
            case 1: {
                Intrinsics.checkNotNullParameter(mappy, "$tmp0");
                return (EditProfileState) mappy.invoke(t1);
            }
            case 2: {
                Intrinsics.checkNotNullParameter(mappy, "$tmp0");
                return (List) mappy.invoke(t1);
            }
            case 3: {
                Intrinsics.checkNotNullParameter(mappy, "$tmp0");
                return (String) mappy.invoke(t1);
            }
            case 4: {
                Intrinsics.checkNotNullParameter(mappy, "$tmp0");
                return (EditProfileState) mappy.invoke(t1);
            }
            case 5: {
                Intrinsics.checkNotNullParameter(mappy, "$tmp0");
                return (EditProfileState) mappy.invoke(t1);
            }
            case 6: {
                Intrinsics.checkNotNullParameter(mappy, "$tmp0");
                return (ObservableSource) mappy.invoke(t1);
            }
            case 7: {
                Intrinsics.checkNotNullParameter(mappy, "$tmp0");
                return (SingleSource) mappy.invoke(t1);
            }
            case 8: {
                Intrinsics.checkNotNullParameter(mappy, "$tmp0");
                return (SingleSource) mappy.invoke(t1);
            }
            case 9: {
                Intrinsics.checkNotNullParameter(mappy, "$tmp0");
                return (ObservableSource) mappy.invoke(t1);
            }
            default: {
                Intrinsics.checkNotNullParameter(mappy, "$tmp0");
                return (EditProfileState) mappy.invoke(t1);
            }
        }
    }

}
