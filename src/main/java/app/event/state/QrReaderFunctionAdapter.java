/*
 * Wraps one Kotlin Function1 so it can be given to RxJava as a Function, Predicate or Consumer.
 * apply returns the function's result, and test casts that result to Boolean. accept uses the type
 * code fixed at construction to choose where the value goes. Because type never changes, one
 * adapter always takes the same branch in accept.
 */
package app.event.state;

import com.quaderel.app.ui.qrreader.QrReaderViewModel;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

public final class QrReaderFunctionAdapter implements Function, Predicate, Consumer {
    public final int type;
    public final Function1 function;

    public QrReaderFunctionAdapter(int type, Function1 function) {
        this.type = type;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        int type = this.type;
        Function1 function = this.function;
        // Types 8 to 20 each pass the value and the function to a different static helper of
        // QrReaderViewModel. Type 21 and every unlisted type call the function directly and
        // discard its result.
        switch (type) {
            case 8:
                QrReaderViewModel.g(obj, function);
                return;
            case 9:
                QrReaderViewModel.f(obj, function);
                return;
            case 10:
                QrReaderViewModel.d(obj, function);
                return;
            case 11:
                QrReaderViewModel.k(obj, function);
                return;
            case 12:
                QrReaderViewModel.e(obj, function);
                return;
            case 13:
                QrReaderViewModel.b(obj, function);
                return;
            case 14:
                QrReaderViewModel.a(obj, function);
                return;
            case 15:
                QrReaderViewModel.h(obj, function);
                return;
            case 16:
                QrReaderViewModel.i(obj, function);
                return;
            case 17:
                QrReaderViewModel.c(obj, function);
                return;
            case 18:
                QrReaderViewModel.m(obj, function);
                return;
            case 19:
                QrReaderViewModel.n(obj, function);
                return;
            case 20:
                QrReaderViewModel.o(obj, function);
                return;
            case 21:
                function.invoke(obj);
                return;
            default:
                function.invoke(obj);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // apply and test ignore type and always call the wrapped function.
        return this.function.invoke(obj);
    }

    @Override
    public final boolean test(Object obj) {
        // Here the function has to return a Boolean. Any other class fails the cast, and a null
        // result throws NullPointerException when it is unboxed.
        return ((Boolean) this.function.invoke(obj)).booleanValue();
    }
}
