/*
 * Wraps a one-argument function so that it can serve as both a Consumer and a Function. accept
 * branches on kind. Kinds 0 to 3 pass the function through Checks.checkNotNullParameter and then
 * invoke it with the value. Kinds 5 to 27 each hand the value and the function to their own static
 * accept helper on TormeTorFormEditViewModel, and every other kind goes to
 * acceptDeleteDraftResult. apply ignores kind, invokes the function and returns its result cast to
 * String.
 */
package tormetor.formeditor;

import com.quaderel.app.ui.event.tormetor.formeditor.TormeTorFormEditFragment;
import com.quaderel.app.ui.event.tormetor.formeditor.TormeTorFormEditViewModel;

import kotlin.jvm.functions.Function1;

import reactive.Consumer;
import reactive.Function;

import runtime.Checks;

public final class ViewModelConsumer implements Consumer, Function {
    /**
     * Set at construction; only accept reads it, and apply behaves the same for every kind.
     */
    public final int kind;
    public final Function1 function;

    public ViewModelConsumer(int i, Function1 function1) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object p0) {
        int kind = this.kind;
        Function1 function = this.function;
        // Kind 4 has no own branch and falls through to the default handler.
        switch (kind) {
            // Kinds 0 to 3 behave the same way: each invokes the function itself with the value.
            case 0:
                {
                    Checks.checkNotNullParameter(function, "$tmp0");
                    function.invoke(p0);
                    return;
                }
            case 1:
                {
                    Checks.checkNotNullParameter(function, "$tmp0");
                    function.invoke(p0);
                    return;
                }
            case 2:
                {
                    Checks.checkNotNullParameter(function, "$tmp0");
                    function.invoke(p0);
                    return;
                }
            case 3:
                {
                    Checks.checkNotNullParameter(function, "$tmp0");
                    function.invoke(p0);
                    return;
                }
            // From kind 5 on, the function is not invoked here. It is passed to the helper
            // together with the value, with the value first.
            case 5:
                TormeTorFormEditViewModel.acceptObservedEditable(p0, function);
                return;
            case 6:
                TormeTorFormEditViewModel.acceptObservedFields(p0, function);
                return;
            case 7:
                TormeTorFormEditViewModel.acceptObservedTitle(p0, function);
                return;
            case 8:
                TormeTorFormEditViewModel.acceptObservedDefault(p0, function);
                return;
            case 9:
                TormeTorFormEditViewModel.acceptObservedFieldErrors(p0, function);
                return;
            case 10:
                TormeTorFormEditViewModel.acceptObservedInitForm(p0, function);
                return;
            case 11:
                TormeTorFormEditViewModel.acceptObservedComponent(p0, function);
                return;
            case 12:
                TormeTorFormEditViewModel.acceptObservedLeadForm(p0, function);
                return;
            case 13:
                TormeTorFormEditViewModel.acceptObservedNetworkState(p0, function);
                return;
            case 14:
                TormeTorFormEditViewModel.acceptAddFieldResult(p0, function);
                return;
            case 15:
                TormeTorFormEditViewModel.acceptRemoveFieldResult(p0, function);
                return;
            case 16:
                TormeTorFormEditViewModel.acceptMoveFieldResult(p0, function);
                return;
            case 17:
                TormeTorFormEditViewModel.acceptUpdateFieldResult(p0, function);
                return;
            case 18:
                TormeTorFormEditViewModel.acceptSaveFormResult(p0, function);
                return;
            case 19:
                TormeTorFormEditViewModel.acceptCreateFormResult(p0, function);
                return;
            case 20:
                TormeTorFormEditViewModel.acceptUpdateFormResult(p0, function);
                return;
            case 21:
                TormeTorFormEditViewModel.acceptDeleteFormResult(p0, function);
                return;
            case 22:
                TormeTorFormEditViewModel.acceptLoadFormResult(p0, function);
                return;
            case 23:
                TormeTorFormEditViewModel.acceptSaveDraftResult(p0, function);
                return;
            case 24:
                TormeTorFormEditViewModel.acceptLoadDraftResult(p0, function);
                return;
            case 25:
                TormeTorFormEditViewModel.acceptValidationResult(p0, function);
                return;
            case 26:
                TormeTorFormEditViewModel.acceptPublishResult(p0, function);
                return;
            case 27:
                TormeTorFormEditViewModel.acceptErrorResult(p0, function);
                return;
            // This branch is also reached for negative kinds and for kinds above 27.
            default:
                TormeTorFormEditViewModel.acceptDeleteDraftResult(p0, function);
                return;
        }
    }

    @Override
    public final Object apply(Object p0) {
        int defaultValue = TormeTorFormEditFragment.DEFAULT_VALUE;
        Function1 function = this.function;
        Checks.checkNotNullParameter(function, "$tmp0");
        // The function must return a String or null; any other result type throws
        // ClassCastException at this cast.
        return (String) function.invoke(p0);
    }
}
