/*
 * Routes RxJava Consumer and Function calls and pull-to-refresh events to one stored target. The
 * target is cast at call time to the type the chosen branch needs, so a target of the wrong type
 * fails with ClassCastException only when that branch runs.
 */
package app.forms;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaderel.app.ui.event.forms.FormsFragment;
import com.quaderel.app.ui.event.forms.FormsViewModel;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

// One class serving several callbacks; arity selects which one runs.
public final class FormsCallbackDispatcher implements Consumer, Function, SwipeRefreshLayout.OnRefreshListener {
    public final int arity;
    public final Object target;

    public FormsCallbackDispatcher(Object target, int arity) {
        this.arity = arity;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        // Arity 0 returns the target's own result; every other arity passes the value and target
        // through FormsViewModel.transformResult.
        switch (this.arity) {
            case 0:
                return ((Function1) this.target).invoke(obj);
            default:
                return FormsViewModel.transformResult(obj, (Function1) this.target);
        }
    }

    /**
     * Ignores arity: the target must be a FormsFragment, whose view model reloads its forms with
     * the flag set to true.
     */
    @Override
    public final void onRefresh() {
        ((FormsFragment) this.target).getViewModel().loadForms(true);
    }

    @Override
    public final void accept(Object obj) {
        // Arities 1 and 2 behave the same; 0 or any value above 3 falls to handleResult.
        switch (this.arity) {
            case 1:
                ((Function1) this.target).invoke(obj);
                return;
            case 2:
                ((Function1) this.target).invoke(obj);
                return;
            case 3:
                FormsViewModel.postResult(obj, (Function1) this.target);
                return;
            default:
                FormsViewModel.handleResult(obj, (Function1) this.target);
                return;
        }
    }
}
