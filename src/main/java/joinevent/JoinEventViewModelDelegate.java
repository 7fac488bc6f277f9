/*
 * Adapter that wraps a Function1 and a type code so one class can serve either of two reactive
 * callback interfaces. accept sends type 3 to the view model's wrong-access-code handler and every
 * other type to its OK handler. apply calls the function directly for types 0 to 2 and sends types
 * 5 to 8 to the matching view-model mapper. Types 3, 4 and any other code go to mapJoinResult.
 */
package joinevent;

import com.quaderel.app.ui.global.joinevent.JoinEventViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import reactive.Consumer2;
import reactive.Consumer3;

public final class JoinEventViewModelDelegate implements Consumer3, Consumer2 {
    public final int type;
    public final Function1 function;

    public JoinEventViewModelDelegate(int i, Function1 function1) {
        this.type = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function = this.function;
        // Only type 3 differs here; for example, type 0 passed to accept goes to
        // onAccessCodeValidOk.
        switch (this.type) {
            case 3:
                JoinEventViewModel.onAccessCodeValidWrong(obj, function);
                return;
            default:
                JoinEventViewModel.onAccessCodeValidOk(obj, function);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.type;
        Function1 function = this.function;
        switch (i) {
            // Types 0, 1 and 2 act alike: the function is applied to the incoming value unchanged.
            case 0:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return function.invoke(obj);
            case 1:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return function.invoke(obj);
            case 2:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return function.invoke(obj);
            default:
                // A code outside 5 to 8 that reaches this switch, such as 3 or 4, falls through to
                // mapJoinResult.
                switch (i) {
                    case 5:
                        return JoinEventViewModel.mapJoinResponse(obj, function);
                    case 6:
                        return JoinEventViewModel.mapEventResponse(obj, function);
                    case 7:
                        return JoinEventViewModel.mapComponentsResponse(obj, function);
                    case 8:
                        return JoinEventViewModel.mapAccessResponse(obj, function);
                    default:
                        return JoinEventViewModel.mapJoinResult(obj, function);
                }
        }
    }
}
