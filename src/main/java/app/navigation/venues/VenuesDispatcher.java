/*
 * One object serves as both a Consumer and a Function in the venue view models' reactive chains.
 * accept branches on kind: 0 and 1 call the function directly with the value, 2 to 6 pass the
 * value and function to static view-model helpers, and any other kind takes the default helper.
 * apply ignores kind.
 */
package app.navigation.venues;

import com.quaderel.app.ui.event.venues.VenuesMapViewModel;
import com.quaderel.app.ui.event.venues.VenuesViewModel;

import kotlin.jvm.functions.Function1;

import reactive.Consumer;
import reactive.Function;

// Shared callback for the venue view models; kind selects which behaviour accept runs.
public final class VenuesDispatcher implements Consumer, Function {
    /**
     * Set at construction. Any value outside 0 to 6, such as 7 or -1, reaches the default branch
     * in accept.
     */
    public final int kind;

    public final Function1 function;

    public VenuesDispatcher(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        Function1 function1 = this.function;
        switch (kind) {
            case 0:
                function1.invoke(obj);
                break;
            case 1:
                function1.invoke(obj);
                break;
            case 2:
                VenuesMapViewModel.forwardCategoriesError$lambda$8$lambda$7(obj, function1);
                break;
            case 3:
                VenuesMapViewModel.forwardLocationUpdate$lambda$12$lambda$11(obj, function1);
                break;
            case 4:
                VenuesMapViewModel.forwardLocationUpdateToMap$lambda$14$lambda$13(obj, function1);
                break;
            case 5:
                VenuesMapViewModel.forwardLocationUpdateToMap$lambda$15(obj, function1);
                break;
            case 6:
                VenuesViewModel.dispatchBeforeLoadVenues$lambda$2$lambda$1(obj, function1);
                break;
            default:
                VenuesViewModel.dispatchAfterLoadVenues$lambda$4$lambda$3(obj, function1);
                break;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Always delegates to the loadVenuesCategories helper, whatever kind is.
        return VenuesViewModel.loadVenuesCategories$lambda$6(obj, this.function);
    }
}
