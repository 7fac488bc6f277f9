/*
 * Kinds 0 and 1 both invoke the function directly, kind 3 passes the event to acceptLoadResult,
 * and every other kind, including 2, goes to acceptLoadError. apply uses mapLoadResult whatever
 * the kind.
 */
package app.navigation.tormetor;

import com.quaderel.app.ui.event.tormetor.TormeTorViewModel;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards lead scan stream events to the stored function or to TormeTorViewModel, with kind
 * choosing which.
 */
public final class TormeTorCallbackAdapter implements Consumer, Function {

    // kind selects which view model callback this adapter forwards to
    public final int kind;
    public final Function1 function;

    public TormeTorCallbackAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void accept(Object obj) {
        int kind = this.kind;
        Function1 function = this.function;
        switch (kind) {
            case 0:
                // A null function throws here rather than at the invoke.
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
            case 3:
                TormeTorViewModel.acceptLoadResult(obj, function);
                break;
            default:
                TormeTorViewModel.acceptLoadError(obj, function);
        }
    }

    @Override
    public Object apply(Object obj) {
        return TormeTorViewModel.mapLoadResult(obj, function);
    }


}
