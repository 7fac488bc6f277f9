/*
 * Wraps a Kotlin Function1 so it can serve as an RxJava Consumer or an RxJava Function, with an
 * integer id fixed at construction. accept passes each emitted value to the handler and discards
 * the result. apply passes the value and returns the handler's result. The id does not change what
 * accept does. In apply it only decides whether the result is cast to MappedResult or
 * SelectFigureResult.
 */
package app.helpdesk;

import app.common.MappedResult;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import interactivemap.SelectFigureResult;

public final class ViewModelDispatcher implements Consumer, Function {

    public final int classId;
    public final Function1 handler;

    @Override
    public final void accept(Object obj) {
        Function1 function1 = this.handler;
        // Every branch, including the default for unlisted ids, forwards the value unchanged to
        // the handler, so any id behaves the same here.
        switch (this.classId) {
            case 0:
                function1.invoke(obj);
                break;
            case 1:
                function1.invoke(obj);
                break;
            case 5:
                function1.invoke(obj);
                break;
            case 6:
                function1.invoke(obj);
                break;
            case 7:
                function1.invoke(obj);
                break;
            case 9:
                function1.invoke(obj);
                break;
            case 10:
                function1.invoke(obj);
                break;
            case 12:
                function1.invoke(obj);
                break;
            case 13:
                function1.invoke(obj);
                break;
            case 14:
                function1.invoke(obj);
                break;
            case 15:
                function1.invoke(obj);
                break;
            case 16:
                function1.invoke(obj);
                break;
            case 17:
                function1.invoke(obj);
                break;
            case 18:
                function1.invoke(obj);
                break;
            case 19:
                function1.invoke(obj);
                break;
            case 20:
                function1.invoke(obj);
                break;
            case 21:
                function1.invoke(obj);
                break;
            case 22:
                function1.invoke(obj);
                break;
            case 23:
                function1.invoke(obj);
                break;
            case 24:
                function1.invoke(obj);
                break;
            case 25:
                function1.invoke(obj);
                break;
            case 27:
                function1.invoke(obj);
                break;
            case 28:
                function1.invoke(obj);
                break;
            default:
                function1.invoke(obj);
                break;
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.classId) {
            // Ids 2 and 3 require a non-null handler and cast its result. A handler returning
            // another type throws ClassCastException here rather than further downstream.
            case 2:
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                return (MappedResult) this.handler.invoke(obj);
            case 3:
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                return (SelectFigureResult) this.handler.invoke(obj);
            // All other ids return the handler's result uncast, leaving type checks to the
            // stream's consumer.
            case 4:
                return this.handler.invoke(obj);
            case 8:
                return this.handler.invoke(obj);
            case 11:
                return this.handler.invoke(obj);
            default:
                return this.handler.invoke(obj);
        }
    }

    /**
     * The handler is kept for the object's lifetime and is invoked on every accept or apply call.
     */
    public ViewModelDispatcher(int i, Function1 function1) {
        this.classId = i;
        this.handler = function1;
    }
}
