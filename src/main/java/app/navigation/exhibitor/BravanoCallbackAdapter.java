package app.navigation.exhibitor;

import com.quaderel.app.ui.event.bravano.BravanoViewModel;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards exhibitor stream events to the stored function or to BravanoViewModel, with kind
 * choosing which.
 */
public final class BravanoCallbackAdapter implements Consumer, Function {

    // kind selects which view model callback this adapter forwards to
    public final int kind;
    public final Function1 function;

    public BravanoCallbackAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }


    @Override
    public void accept(Object obj) {
        int kind = this.kind;
        Function1 function = this.function;
        // Kinds 0 and 1 both invoke the function directly; kind 2 is a load success and any other
        // kind is treated as a load error.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
            case 2:
                BravanoViewModel.acceptLoadSuccess(obj, function);
                break;
            default:
                BravanoViewModel.acceptLoadError(obj, function);

        }
    }

    @Override
    public Object apply(Object obj) {
        // Mapping ignores kind and always converts a component into bravano.
        return BravanoViewModel.mapBravanoFromComponent(obj, function);
    }
}
