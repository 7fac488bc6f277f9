package eventinfo;

import com.quaderel.app.ui.event.info.EventInfoViewModel;
import com.quaderel.app.ui.global.authorize.login.LoginViewModel;
import com.quaderel.app.ui.global.dashboard.DashboardViewModel;
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsViewModel;

import java.util.List;

import app.agenda2.AgendaSessionDomainModel;
import kotlin.jvm.functions.Function2;
import reactive.PairMapper;
import reactive.PairPredicate;
import results.CombinedResult;
import runtime.Checks;

/**
 * Wraps one two-argument function for either predicate or mapper use, with kind choosing the
 * delegate.
 */
public final class FunctionWrapper implements PairPredicate, PairMapper {

    // Selects which view-model callback or cast this wrapper delegates to.
    public final int kind;
    public final Function2 function;

    public FunctionWrapper(Function2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final boolean test(Object p0, Object p1) {
        // In test, kinds other than 0 and 2 all go to the see-all events check.
        switch (kind) {
            case 0:
                return EventInfoViewModel.testEvents(function, p0, p1);
            case 2:
                return DashboardViewModel.testObservedEvents(function, p0, p1);
            default:
                return SeeAllEventsViewModel.testEvents(function, p0, p1);
        }
    }

    @Override
    public final Object apply(Object p0, Object p1) {
        // In apply, kinds 1, 4, 5 and 6 are explicit and any other kind returns the result cast to
        // List.
        switch (kind) {
            case 1:
                return LoginViewModel.invokeBiPredicate(function, p0, p1);
            case 4: {
                Checks.checkNotNullParameter(function, "$tmp0");
                // The cast fails with ClassCastException when the function returns something other
                // than the type this kind expects.
                return (CombinedResult) function.invoke(p0, p1);
            }
            case 5: {
                Checks.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(p0, p1);
            }
            case 6: {
                Checks.checkNotNullParameter(function, "$tmp0");
                return (AgendaSessionDomainModel) function.invoke(p0, p1);
            }
            default:
                Checks.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(p0, p1);
        }
    }
}
