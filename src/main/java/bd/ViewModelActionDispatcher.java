/*
 * Adapts a Kotlin Function1 to RxJava's Consumer and Function interfaces, so one object can be
 * handed to subscribe or to map. accept passes each value to the callback and drops its result,
 * while apply returns the callback's result as a String. The actionId set at construction picks a
 * branch in accept, but every branch makes the same call.
 */
package bd;

import com.quaderel.app.ui.global.inbox.thread.InboxThreadFragment;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class ViewModelActionDispatcher implements Consumer, Function {
    public final int actionId;
    public final Function1 callback;

    public ViewModelActionDispatcher(int i, Function1 function1) {
        this.actionId = i;
        this.callback = function1;
    }

    // Routes the value to the view model callback selected by actionId
    @Override
    public final void accept(Object obj) {
        int i = this.actionId;
        Function1 function1 = this.callback;
        // Each case, and the default that catches 15, negative values and anything above 28,
        // invokes the same callback with the value, so actionId never changes the outcome.
        switch (i) {
            case 0:
                function1.invoke(obj);
                return;
            case 1:
                function1.invoke(obj);
                return;
            case 2:
                function1.invoke(obj);
                return;
            case 3:
                function1.invoke(obj);
                return;
            case 4:
                function1.invoke(obj);
                return;
            case 5:
                function1.invoke(obj);
                return;
            case 6:
                function1.invoke(obj);
                return;
            case 7:
                function1.invoke(obj);
                return;
            case 8:
                function1.invoke(obj);
                return;
            case 9:
                function1.invoke(obj);
                return;
            case 10:
                function1.invoke(obj);
                return;
            case 11:
                function1.invoke(obj);
                return;
            case 12:
                function1.invoke(obj);
                return;
            case 13:
                function1.invoke(obj);
                return;
            case 14:
                function1.invoke(obj);
                return;
            case 16:
                function1.invoke(obj);
                return;
            case 17:
                function1.invoke(obj);
                return;
            case 18:
                function1.invoke(obj);
                return;
            case 19:
                function1.invoke(obj);
                return;
            case 20:
                function1.invoke(obj);
                return;
            case 21:
                function1.invoke(obj);
                return;
            case 22:
                function1.invoke(obj);
                return;
            case 23:
                function1.invoke(obj);
                return;
            case 24:
                function1.invoke(obj);
                return;
            case 25:
                function1.invoke(obj);
                return;
            case 26:
                function1.invoke(obj);
                return;
            case 27:
                function1.invoke(obj);
                return;
            case 28:
                function1.invoke(obj);
                return;
            default:
                function1.invoke(obj);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        int i = InboxThreadFragment.INITIAL_INDEX;
        Function1 function1 = this.callback;
        // Fails with a message naming "$tmp0" if the callback is null, before it is invoked.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // The callback must return a String or null; any other type throws ClassCastException
        // here, inside the Rx chain.
        return (String) function1.invoke(obj);
    }
}
