/*
 * Serves as both an RxJava Consumer and an RxJava Function, with behavior fixed by an int selector
 * at construction. accept and apply each switch on the selector and pass the item with the Kotlin
 * handler to a static PusherViewModel method; apply also returns that method's result. The two
 * switches list disjoint selector values, and any value a switch does not list falls to that
 * method's default call.
 */
package app.pusher.event;

import com.quaderel.app.ui.pusher.PusherViewModel;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class PusherEventDispatcher implements Function, Consumer {

    /**
     * Values 0, 1, 10, 13, 16, 17 and 23 have cases only in apply. The other values up to 28 have
     * cases only in accept, and 26 appears in neither.
     */
    public final int selector;
    public final kotlin.jvm.functions.Function1 handler;

    public PusherEventDispatcher(int selector, kotlin.jvm.functions.Function1 handler) {
        this.selector = selector;
        this.handler = handler;
    }

    @Override
    public final void accept(Object object) {
        int selector = this.selector;
        kotlin.jvm.functions.Function1 handler = this.handler;

        // Every case returns right after its call, so control reaches the fallback only for
        // unlisted selectors.
        switch (selector) {
            case 2:
                PusherViewModel.C(object, handler);
                return;
            case 3:
                PusherViewModel.e(object, handler);
                return;
            case 4:
                PusherViewModel.t(object, handler);
                return;
            case 5:
                PusherViewModel.s(object, handler);
                return;
            case 6:
                PusherViewModel.w(object, handler);
                return;
            case 7:
                PusherViewModel.b(object, handler);
                return;
            case 8:
                PusherViewModel.u(object, handler);
                return;
            case 9:
                PusherViewModel.v(object, handler);
                return;
            case 11:
                PusherViewModel.B(object, handler);
                return;
            case 12:
                PusherViewModel.y(object, handler);
                return;
            case 14:
                PusherViewModel.k(object, handler);
                return;
            case 15:
                PusherViewModel.x(object, handler);
                return;
            case 18:
                PusherViewModel.g(object, handler);
                return;
            case 19:
                PusherViewModel.h(object, handler);
                return;
            case 20:
                PusherViewModel.r(object, handler);
                return;
            case 21:
                PusherViewModel.n(object, handler);
                return;
            case 22:
                PusherViewModel.o(object, handler);
                return;
            case 24:
                PusherViewModel.q(object, handler);
                return;
            case 25:
                PusherViewModel.c(object, handler);
                return;
            case 27:
                PusherViewModel.A(object, handler);
                return;
            case 28:
                PusherViewModel.i(object, handler);
                return;
        }
        // Fallback for accept: selector 26, an apply-only value such as 1, or any value outside 0
        // to 28 calls PusherViewModel.a.
        PusherViewModel.a(object, handler);
    }

    @Override
    public final Object apply(Object object) {
        int selector = this.selector;
        kotlin.jvm.functions.Function1 handler = this.handler;

        switch (selector) {
            case 0:
                // Selector 0 bypasses PusherViewModel and returns the handler's own result for the
                // item.
                return handler.invoke(object);
            case 1:
                return PusherViewModel.p(object, handler);
            case 10:
                return PusherViewModel.l(object, handler);
            case 13:
                return PusherViewModel.j(object, handler);
            case 16:
                return PusherViewModel.f(object, handler);
            case 17:
                return PusherViewModel.d(object, handler);
            case 23:
                return PusherViewModel.m(object, handler);
        }
        // Fallback for apply: a selector such as 2 or 26 returns the result of PusherViewModel.z.
        return PusherViewModel.z(object, handler);
    }
}
