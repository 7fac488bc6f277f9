/*
 * Routes callbacks for several view models and paging data sources through one class that
 * implements both Consumer2 and Consumer3. The action number fixed at construction decides what
 * accept and apply do with the wrapped function. accept hands the incoming value and the function
 * to a static helper of the matching class, or for actions 1 and 13 calls the function directly.
 * apply either invokes the function and casts its result to String, or hands both to a mapper
 * helper.
 */
package gdpr;

import com.quaderel.app.ui.global.authorize.gdpr.GdprViewModel;
import com.quaderel.app.ui.global.authorize.login.LoginViewModel;
import com.quaderel.app.ui.global.authorize.register.RegisterViewModel;
import com.quaderel.app.ui.global.consents.UserConsentsViewModel;
import com.quaderel.app.ui.global.dashboard.DashboardViewModel;
import com.quaderel.app.ui.global.dashboard.pagination.DashboardEventsPaginationDataSource;
import com.quaderel.app.ui.global.dashboard.pagination.EventsByLocationDataSource;
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsViewModel;
import com.quaderel.app.ui.global.friends.invitations.InvitationsViewModel;

import rx.Consumer2;
import rx.Consumer3;

import kotlin.jvm.functions.Function1;

/**
 * Shared callback object; the action index picks which handler the wrapped function is passed to.
 */
public final class ViewModelCallback implements Consumer2, Consumer3 {
    /**
     * accept names 0, 1, 4, 10 and 12 to 28 and sends any other number to InvitationsViewModel.
     * apply names 2, 3, 5 to 9 and 11 and sends any other number to DashboardViewModel's mapper. A
     * number listed for one method therefore falls to the other method's default; for example,
     * apply with action 0 runs DashboardViewModel.setupObserversMapper.
     */
    public final int action;
    /**
     * The wrapped Kotlin function, either passed on to a helper or invoked with the incoming
     * value.
     */
    public final Function1 function;

    public ViewModelCallback(int i, Function1 function1) {
        this.action = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.action) {
            case 0:
                // Each helper case passes the value and the function along unchanged, and the
                // helper decides how to use them.
                GdprViewModel.setupObserversLambda0(obj, this.function);
                return;
            case 1:
                // Actions 1 and 13 skip any helper and invoke the function directly, discarding
                // its result.
                this.function.invoke(obj);
                return;
            case 4:
                LoginViewModel.setupObserversLambda0(obj, this.function);
                return;
            case 10:
                RegisterViewModel.setupObserversLambda0(obj, this.function);
                return;
            case 12:
                UserConsentsViewModel.setupObserversLambda0(obj, this.function);
                return;
            case 13:
                this.function.invoke(obj);
                return;
            case 14:
                DashboardViewModel.setupObserversLambda3(obj, this.function);
                return;
            case 15:
                DashboardViewModel.setupObserversLambda4(obj, this.function);
                return;
            case 17:
                DashboardViewModel.setupObserversLambda2(obj, this.function);
                return;
            case 18:
                DashboardViewModel.setupObserversLambda0(obj, this.function);
                return;
            case 19:
                DashboardViewModel.setupObserversLambda1(obj, this.function);
                return;
            case 20:
                DashboardEventsPaginationDataSource.loadInitialLambda0(obj, this.function);
                return;
            case 21:
                DashboardEventsPaginationDataSource.loadAfterLambda1(obj, this.function);
                return;
            case 22:
                DashboardEventsPaginationDataSource.loadBeforeLambda4(obj, this.function);
                return;
            case 23:
                DashboardEventsPaginationDataSource.invalidateLambda8(obj, this.function);
                return;
            case 24:
                EventsByLocationDataSource.loadInitialLambda7(obj, this.function);
                return;
            case 25:
                EventsByLocationDataSource.loadAfterLambda8(obj, this.function);
                return;
            case 26:
                EventsByLocationDataSource.loadInitialLambda8(obj, this.function);
                return;
            case 27:
                EventsByLocationDataSource.loadAfterLambda9(obj, this.function);
                return;
            case 28:
                SeeAllEventsViewModel.setupObserversLambda0(obj, this.function);
                return;
            default:
                InvitationsViewModel.setupObserversLambda0(obj, this.function);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.action) {
            case 2:
                // Actions 2, 3 and 5 to 9 all invoke the function and cast the result to String,
                // so a result of another type throws ClassCastException here; null passes the
                // cast.
                return (String) this.function.invoke(obj);
            case 3:
                return (String) this.function.invoke(obj);
            case 5:
                return (String) this.function.invoke(obj);
            case 6:
                return (String) this.function.invoke(obj);
            case 7:
                return (String) this.function.invoke(obj);
            case 8:
                return (String) this.function.invoke(obj);
            case 9:
                return (String) this.function.invoke(obj);
            case 11:
                // Action 11 passes the value and the function to UserConsentsViewModel's mapper.
                return UserConsentsViewModel.setupObserversMapper(obj, this.function);
            default:
                // Every action not named above, including the numbers accept handles, ends up
                // here.
                return DashboardViewModel.setupObserversMapper(obj, this.function);
        }
    }
}
