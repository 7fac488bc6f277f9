/*
 * Adapts a two-argument function to the Combiner interface. combine passes the stored function and
 * both inputs to TormeTorFormEditViewModel.combineFieldErrors when kind is 0, and to
 * combineInitForm for any other kind.
 */
package tormetor.formeditor;

import com.quaderel.app.ui.event.tormetor.formeditor.TormeTorFormEditViewModel;

import kotlin.jvm.functions.Function2;

import reactive.Combiner;

public final class ViewModelBiFunction implements Combiner {
    public final int kind;
    public final Function2 function;

    public ViewModelBiFunction(Function2 function2, int i) {
        this.kind = i;
        this.function = function2;
    }

    @Override
    public final Object combine(Object t1, Object t2) {
        int kind = this.kind;
        Function2 function = this.function;
        switch (kind) {
            case 0:
                return TormeTorFormEditViewModel.combineFieldErrors(function, t1, t2);
            default:
                return TormeTorFormEditViewModel.combineInitForm(function, t1, t2);
        }
    }
}
